// Stand-in for PrettyDialog's drawable ids (shrunk name f.a.a.j_2): the app ships no close
// icon of its own, so the platform's close icon stands for it.
package f.a.a;

/**
 * Drawable ids of the dialog library.
 */
public final class j_2 {
    public static final int pdlg_icon_close = android.R.drawable.ic_menu_close_clear_cancel;

    private j_2() {
    }
}
