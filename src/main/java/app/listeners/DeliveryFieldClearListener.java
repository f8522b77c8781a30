/*
 * Empties the delivery form's unit field each time the view it is attached to gains focus. Losing
 * focus changes nothing, and unlike the other clear listeners, this one does not show the
 * calculate button.
 */
package app.listeners;

import android.view.View;

import com.dorbelio.improveshops.activities.OrderShippingDeliveryActivity;

public class DeliveryFieldClearListener implements View.OnFocusChangeListener {
    public final OrderShippingDeliveryActivity activity;

    public DeliveryFieldClearListener(OrderShippingDeliveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) { if (hasFocus == true) OrderShippingDeliveryActivity.getUnitEditText(activity).setText(""); }
}
