// Stand-in for the Toasty styled-toast library (not served here): error, warning and info were
// its styled toasts; here each is a plain platform Toast with the text and length given.
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts. The boolean flag was the original library's switch for showing an icon; it is
 * accepted and ignored, a plain Toast has no icon.
 */
public class Toasty {

    public static Toast error(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }

    public static Toast error(Context context, CharSequence text, int duration, boolean withIcon) {
        return Toast.makeText(context, text, duration);
    }

    public static Toast warning(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }

    public static Toast warning(Context context, CharSequence text, int duration, boolean withIcon) {
        return Toast.makeText(context, text, duration);
    }

    public static Toast info(Context context, CharSequence text, int duration, boolean withIcon) {
        return Toast.makeText(context, text, duration);
    }
}
