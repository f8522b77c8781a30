// Stand-in for the PrettyDialog library's dialog: a platform Dialog with a vertical layout of
// icon, title, message and the buttons added with addButton(...).
package libs.mjn.prettydialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * A dialog with an icon, a title, a message and buttons below them.
 */
public class PrettyDialog extends Dialog {
    public ImageView iconView;
    /** Whether a touch animates the icon (the app clears it); nothing here reads it. */
    public boolean iconAnimation;
    public TextView titleView;
    public TextView messageView;
    public Context context;
    private final LinearLayout layout;

    public PrettyDialog(Context context) {
        super(context);
        this.context = context;
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        iconView = new ImageView(context);
        titleView = new TextView(context);
        messageView = new TextView(context);
        layout.addView(iconView);
        layout.addView(titleView);
        layout.addView(messageView);
        setContentView(layout);
    }

    /**
     * Adds a button below the others, with the text and background colours of the given colour
     * resources; tapping it runs the callback.
     */
    public PrettyDialog addButton(String text, Integer textColorRes, Integer backgroundColorRes, final PrettyDialogCallback callback) {
        Button button = new Button(context);
        button.setText(text);
        button.setTextColor(ContextCompat.getColor(context, textColorRes));
        button.setBackgroundColor(ContextCompat.getColor(context, backgroundColorRes));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onClick();
            }
        });
        layout.addView(button);
        return this;
    }
}
