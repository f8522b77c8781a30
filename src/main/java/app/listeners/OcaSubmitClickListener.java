/*
 * Click handler whose only job is to call OrderShippingOcaActivity.startBuildShippingOrder for its
 * activity; order building and any checks are left to that method.
 */
package app.listeners;

import android.view.View;

import com.dorbelio.improveshops.activities.OrderShippingOcaActivity;

public class OcaSubmitClickListener implements View.OnClickListener {
    public final OrderShippingOcaActivity activity;

    public OcaSubmitClickListener(OrderShippingOcaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) { OrderShippingOcaActivity.startBuildShippingOrder(activity); }
}
