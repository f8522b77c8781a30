// Stand-in for the styled-toast library the app used (shrunk name d.a.a.e_2): a, b and d were
// its styled toasts; here each is a plain platform Toast with the text and length given.
package d.a.a;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts. The boolean flag was the original library's switch for showing an icon; it is
 * accepted and ignored, a plain Toast has no icon.
 */
public class e_2 {

    public static Toast a(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }

    public static Toast a(Context context, CharSequence text, int duration, boolean withIcon) {
        return Toast.makeText(context, text, duration);
    }

    public static Toast b(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }

    public static Toast b(Context context, CharSequence text, int duration, boolean withIcon) {
        return Toast.makeText(context, text, duration);
    }

    public static Toast d(Context context, CharSequence text, int duration, boolean withIcon) {
        return Toast.makeText(context, text, duration);
    }
}
