/*
 * Focus handler bound to one delivery screen, reaching the street field through the screen's
 * static getStreetEditText accessor. After the field is cleared, the calculate button is shown
 * again, so a new calculation can be asked for once the street is retyped.
 */
package app.shop.core.listeners;

import android.view.View;

import com.dorbelio.improveshops.activities.OrderShippingDeliveryActivity;

/**
 * Only on gaining focus: empties the street field of the delivery screen and shows the calculate
 * button again. Losing focus changes nothing.
 */
public class StreetFocusListener implements View.OnFocusChangeListener {
    public final OrderShippingDeliveryActivity activity;

    public StreetFocusListener(OrderShippingDeliveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            OrderShippingDeliveryActivity.getStreetEditText(activity).setText("");
            OrderShippingDeliveryActivity.showCalculateButton(activity);
        }
    }
}
