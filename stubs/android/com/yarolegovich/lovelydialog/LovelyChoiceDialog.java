// Stand-in for the LovelyDialog library's LovelyChoiceDialog: a platform AlertDialog with a
// custom title (coloured top, icon, title text) over the list of items from an ArrayAdapter.
package com.yarolegovich.lovelydialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * A list dialog: tapping an item calls the listener with its position and item, then closes.
 */
public class LovelyChoiceDialog {
    private final Context context;
    private final AlertDialog.Builder builder;
    private final LinearLayout top;
    private final ImageView icon;
    private final TextView title;

    public LovelyChoiceDialog(Context context) {
        this.context = context;
        builder = new AlertDialog.Builder(context);
        top = new LinearLayout(context);
        top.setOrientation(LinearLayout.VERTICAL);
        top.setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        title = new TextView(context);
        top.addView(icon);
        top.addView(title);
        builder.setCustomTitle(top);
    }

    public LovelyChoiceDialog setTitle(String text) {
        title.setText(text);
        return this;
    }

    public LovelyChoiceDialog setIcon(int drawableRes) {
        icon.setImageResource(drawableRes);
        return this;
    }

    public LovelyChoiceDialog setTopColorRes(int colorRes) {
        top.setBackgroundColor(ContextCompat.getColor(context, colorRes));
        return this;
    }

    /**
     * Shows the adapter's items; the AlertDialog closes itself after an item is tapped.
     */
    public <T> LovelyChoiceDialog setItems(final ArrayAdapter<T> adapter, final OnItemSelectedListener<T> listener) {
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onItemSelected(which, adapter.getItem(which));
            }
        });
        return this;
    }

    public Dialog show() {
        return builder.show();
    }

    public interface OnItemSelectedListener<T> {

        void onItemSelected(int position, T item);

    }
}
