/*
 * PrettyDialog button callback that closes the dialog it was given and does nothing else, so the
 * cart and the product screen stay unchanged.
 */
package app.listeners;

import com.dorbelio.improveshops.activities.ProductActivity;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

public class PrettyDialogDismissListener implements PrettyDialogCallback {
    public final PrettyDialog dialog;

    public PrettyDialogDismissListener(ProductActivity activity, PrettyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick() {
        dialog.dismiss();
    }
}
