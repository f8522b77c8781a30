/*
 * Focus handler bound to one delivery screen, reaching the state field through the screen's static
 * getStateEditText accessor. After the field is cleared, the calculate button is visible again, so
 * a new calculation can be requested for the changed state.
 */
package app.shop.core.listeners;

import android.view.View;

import com.dorbelio.improveshops.activities.OrderShippingDeliveryActivity;

/**
 * Only on gaining focus: empties the state field of the delivery screen and shows the calculate
 * button again. Losing focus changes nothing.
 */
public class StateFocusListener implements View.OnFocusChangeListener {
    public final OrderShippingDeliveryActivity activity;

    public StateFocusListener(OrderShippingDeliveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            OrderShippingDeliveryActivity.getStateEditText(activity).setText("");
            OrderShippingDeliveryActivity.showCalculateButton(activity);
        }
    }
}
