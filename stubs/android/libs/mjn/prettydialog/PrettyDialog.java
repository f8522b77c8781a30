// Stand-in for the PrettyDialog library's dialog (fields under their shrunk names): a platform
// Dialog with a vertical layout of icon, title, message and the buttons added with a(...).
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
 * A dialog with an icon (f_3), a title (i), a message (j) and buttons below them.
 */
public class PrettyDialog extends Dialog {
    public ImageView f_3;
    /** A flag of the original dialog (the app clears it); nothing here reads it. */
    public boolean h;
    public TextView i;
    public TextView j;
    public Context m_2;
    private final LinearLayout layout;

    public PrettyDialog(Context context) {
        super(context);
        m_2 = context;
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        f_3 = new ImageView(context);
        i = new TextView(context);
        j = new TextView(context);
        layout.addView(f_3);
        layout.addView(i);
        layout.addView(j);
        setContentView(layout);
    }

    /**
     * Adds a button below the others, with the text and background colours of the given colour
     * resources; tapping it runs the callback.
     */
    public PrettyDialog a(String text, Integer textColorRes, Integer backgroundColorRes, final f.a.a.g_2 callback) {
        Button button = new Button(m_2);
        button.setText(text);
        button.setTextColor(ContextCompat.getColor(m_2, textColorRes));
        button.setBackgroundColor(ContextCompat.getColor(m_2, backgroundColorRes));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.a();
            }
        });
        layout.addView(button);
        return this;
    }
}
