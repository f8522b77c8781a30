/*
 * Click handler that passes each tap on its view to
 * OrderShippingDeliveryActivity.validateAddressAndGeocode for the given activity, which does all
 * the validation and geocoding work.
 */
package app.listeners;

import android.view.View;

import com.dorbelio.improveshops.activities.OrderShippingDeliveryActivity;

public class DeliveryRecalcClickListener implements View.OnClickListener {
    public final OrderShippingDeliveryActivity activity;

    public DeliveryRecalcClickListener(OrderShippingDeliveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        OrderShippingDeliveryActivity.validateAddressAndGeocode(activity);
    }
}
