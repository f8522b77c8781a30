// Stand-in for the LovelyDialog library's LovelyStandardDialog: a platform Dialog with a
// vertical layout of a coloured header holding the icon, the title, the message and the buttons.
package com.yarolegovich.lovelydialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * A dialog with a coloured header and icon, a title, a message and its buttons stacked below
 * them.
 */
public class LovelyStandardDialog extends Dialog {
    public TextView titleView;
    public TextView messageView;
    private final LinearLayout layout;
    private final LinearLayout header;
    private final ImageView icon;

    /**
     * The layout is the buttons'; VERTICAL, the only one, stacks them under the message.
     */
    public LovelyStandardDialog(Context context, ButtonLayout buttonLayout) {
        // buttonLayout is ignored here; the library also has HORIZONTAL and places the buttons
        // side by side for it.
        super(context);
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        header.addView(icon);
        titleView = new TextView(context);
        messageView = new TextView(context);
        layout.addView(header);
        layout.addView(titleView);
        layout.addView(messageView);
        setContentView(layout);
    }

    /**
     * Colours the header with the given colour resource.
     */
    public void setTopColorRes(int colorRes) {
        header.setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /**
     * Sets the header icon.
     */
    public void setIcon(int drawableRes) {
        icon.setImageResource(drawableRes);
    }

    /**
     * Adds the positive button.
     */
    public void setPositiveButton(String text, View.OnClickListener listener) {
        // Each call adds another button in call order, whereas the library has one fixed positive
        // slot, so a second call there only relabels it.
        addButton(text, listener);
    }

    /**
     * Adds the negative button.
     */
    public void setNegativeButton(String text, View.OnClickListener listener) {
        addButton(text, listener);
    }

    /**
     * A tap runs the listener, if there is one, then closes the dialog.
     */
    private void addButton(String text, final View.OnClickListener listener) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dismiss();
            }
        });
        layout.addView(button);
    }

    public enum ButtonLayout {
        VERTICAL
    }
}
