package app.listeners;

import android.content.DialogInterface;
import android.widget.EditText;

import com.dorbelio.improveshops.activities.ProductActivity;

public class QuantityDialogOkListener implements DialogInterface.OnClickListener {
    public final AddToCartClickListener owner;
    public final EditText input;

    public QuantityDialogOkListener(AddToCartClickListener owner, EditText input) {
        this.owner = owner;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The field takes digits only, so there is no sign. Empty text (or a number too large for
        // an int) and 0 add nothing.
        Integer quantity;
        try {
            quantity = Integer.valueOf(input.getText().toString());
        } catch (NumberFormatException e) {
            return;
        }
        if (quantity < 1) {
            return;
        }
        ProductActivity.addToCartIfAvailable(owner.activity, quantity);
    }
}
