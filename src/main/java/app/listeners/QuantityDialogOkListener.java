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
        // Empty text throws NumberFormatException. The field takes digits only, so there is no
        // sign, but 0 is passed on.
        Integer quantity = Integer.valueOf(input.getText().toString());
        ProductActivity.addToCartIfAvailable(owner.activity, quantity);
    }
}
