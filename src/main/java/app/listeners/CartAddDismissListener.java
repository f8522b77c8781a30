/*
 * PrettyDialog button callback on the product screen that empties the cart through
 * AppHelper.clearCart, adds the stored quantity with ProductActivity.addToCart, then closes the
 * dialog.
 */
package app.listeners;

import com.dorbelio.improveshops.activities.ProductActivity;
import com.shop.core.AppHelper;

import libs.mjn.prettydialog.PrettyDialog;
import libs.mjn.prettydialog.PrettyDialogCallback;

public class CartAddDismissListener implements PrettyDialogCallback {
    public final ProductActivity activity;
    public final Integer quantity;
    public final PrettyDialog dialog;

    public CartAddDismissListener(ProductActivity activity, Integer quantity, PrettyDialog dialog) {
        this.activity = activity;
        this.quantity = quantity;
        this.dialog = dialog;
    }

    @Override
    public void onClick() {
        // The clear must run before the add, or it would remove the item just added.
        AppHelper.clearCart(activity);
        ProductActivity.addToCart(activity, quantity);
        dialog.dismiss();
    }
}
