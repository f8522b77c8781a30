/*
 * Focus handler bound to one delivery screen, reaching the city field through the screen's static
 * getCityEditText accessor. Showing the calculate button again after the field is cleared lets the
 * user ask for a new calculation once a city is typed.
 */
package app.shop.core.listeners;

import android.view.View;

import com.dorbelio.improveshops.activities.OrderShippingDeliveryActivity;

/**
 * Only on gaining focus: empties the city field of the delivery screen and shows the calculate
 * button again. Losing focus changes nothing.
 */
public class CityFocusListener implements View.OnFocusChangeListener {
    public final OrderShippingDeliveryActivity activity;

    public CityFocusListener(OrderShippingDeliveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            OrderShippingDeliveryActivity.getCityEditText(activity).setText("");
            OrderShippingDeliveryActivity.showCalculateButton(activity);
        }
    }
}
