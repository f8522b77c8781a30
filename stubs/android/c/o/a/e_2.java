// Stand-in for the icon-title-message dialog library the app used (shrunk name c.o.a.e_2): a
// platform Dialog with a vertical layout of a coloured header holding the icon, the title d, the
// message e and the buttons.
package c.o.a;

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
 * A dialog with a coloured header and icon, a title (d), a message (e) and its buttons stacked
 * below them.
 */
public class e_2 extends Dialog {
    public TextView d;
    public TextView e;
    private final LinearLayout layout;
    private final LinearLayout header;
    private final ImageView icon;

    /**
     * The orientation is the buttons'; VERTICAL, the only one, stacks them under the message.
     */
    public e_2(Context context, a_2 orientation) {
        super(context);
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        header.addView(icon);
        d = new TextView(context);
        e = new TextView(context);
        layout.addView(header);
        layout.addView(d);
        layout.addView(e);
        setContentView(layout);
    }

    /**
     * Colours the header with the given colour resource.
     */
    public void c(int colorRes) {
        header.setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /**
     * Sets the header icon.
     */
    public void b(int drawableRes) {
        icon.setImageResource(drawableRes);
    }

    /**
     * Adds the positive button.
     */
    public void b(String text, View.OnClickListener listener) {
        addButton(text, listener);
    }

    /**
     * Adds the negative button.
     */
    public void a(String text, View.OnClickListener listener) {
        addButton(text, listener);
    }

    /**
     * Shows the dialog.
     */
    public void b() {
        show();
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

    public enum a_2 {
        VERTICAL
    }
}
