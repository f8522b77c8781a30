package app.listeners;

import com.dorbelio.improveshops.activities.ProductActivity;

import libs.mjn.prettydialog.PrettyDialog;

/**
 * Closes the given dialog when the callback fires and does nothing else.
 */
public class PrettyDialogDismissListener implements f.a.a.g_2 {
    public final PrettyDialog dialog;

    public PrettyDialogDismissListener(ProductActivity activity, PrettyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void a() {
        dialog.dismiss();
    }
}
