/*
 * Handles the product screen's add-to-cart button. When AppHelper.hasFeature reports the checked
 * feature as enabled, it opens a dialog with a numeric field preset to 1 and passes that field to
 * QuantityDialogOkListener. Otherwise it calls ProductActivity.addToCartIfAvailable directly with
 * a quantity of 1.
 */
package app.listeners;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.dorbelio.improveshops.activities.ProductActivity;
import com.shop.core.AppHelper;

public class AddToCartClickListener implements View.OnClickListener {
    public final ProductActivity activity;

    public AddToCartClickListener(ProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Ask for a quantity when enabled, otherwise add a single unit
        if (AppHelper.hasFeature(Long.valueOf(2L))) {
            EditText input = new EditText(activity);
            // TYPE_CLASS_NUMBER without the signed flag gives a digits-only keyboard, so the typed
            // quantity carries no minus sign.
            input.setInputType(InputType.TYPE_CLASS_NUMBER);
            input.setText("1");

            AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
            dialog.setTitle("Cantidad");
            dialog.setMessage("Ingresa la cantidad que deseas comprar");
            dialog.setView(input);
            QuantityDialogOkListener dialogOkListener = new QuantityDialogOkListener(this, input);
            dialog.setPositiveButton("Agregar", dialogOkListener);
            // A null listener means Cancel only closes the dialog and adds nothing.
            dialog.setNegativeButton("Cancelar", null);
            dialog.create().show();
        } else {
            ProductActivity.addToCartIfAvailable(activity, Integer.valueOf(1));
        }
    }
}
