/*
 * When its view gains focus, it empties the delivery form's extra field and shows the calculate
 * button again; losing focus does nothing. Both steps go through static helpers on
 * OrderShippingDeliveryActivity, which owns the field and the button.
 */
package app.listeners;

import android.view.View;

import com.dorbelio.improveshops.activities.OrderShippingDeliveryActivity;

public class DeliveryFieldClearRefreshListener implements View.OnFocusChangeListener {
    public final OrderShippingDeliveryActivity activity;

    public DeliveryFieldClearRefreshListener(OrderShippingDeliveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus == true) {
            OrderShippingDeliveryActivity.getExtraEditText(activity).setText("");
            OrderShippingDeliveryActivity.showCalculateButton(activity);
        }
    }
}
