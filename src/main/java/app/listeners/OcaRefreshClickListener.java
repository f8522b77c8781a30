/*
 * Click handler that passes each tap on its view on the OCA shipping screen to
 * OrderShippingOcaActivity.validateAndGeocode, which does the validation and geocoding.
 */
package app.listeners;

import android.view.View;

import com.dorbelio.improveshops.activities.OrderShippingOcaActivity;

public class OcaRefreshClickListener implements View.OnClickListener {
    public final OrderShippingOcaActivity activity;

    public OcaRefreshClickListener(OrderShippingOcaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        OrderShippingOcaActivity.validateAndGeocode(activity);
    }
}
