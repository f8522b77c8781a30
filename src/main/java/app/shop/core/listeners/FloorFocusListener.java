/*
 * Focus handler bound to one delivery screen, reaching the floor field through the screen's static
 * getFloorEditText accessor. Gaining focus discards whatever floor was typed or filled in before.
 */
package app.shop.core.listeners;

import android.view.View;

import com.dorbelio.improveshops.activities.OrderShippingDeliveryActivity;

/**
 * Empties the floor field of the delivery screen only when it gains focus; the floor plays no
 * part in the geocoding, so the calculate button stays as it is.
 */
public class FloorFocusListener implements View.OnFocusChangeListener {
    public final OrderShippingDeliveryActivity activity;

    public FloorFocusListener(OrderShippingDeliveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            OrderShippingDeliveryActivity.getFloorEditText(activity).setText("");
        }
    }
}
