/*
 * Click handler that only forwards to the delivery screen's static saveShippingDelivery, passing
 * the screen it was built with. All checks and navigation happen in that method.
 */
package app.shop.core.listeners;

import android.view.View;

import com.dorbelio.improveshops.activities.OrderShippingDeliveryActivity;

/**
 * Continue button of the delivery screen: checks the range and the address and, when they pass,
 * saves the delivery into the order and opens the payment screen.
 */
public class ContinueClickListener implements View.OnClickListener {
    public final OrderShippingDeliveryActivity activity;

    public ContinueClickListener(OrderShippingDeliveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        OrderShippingDeliveryActivity.saveShippingDelivery(activity);
    }
}
