/*
 * Runs when the user confirms the pickup branch. It wraps the activity's selected location in a
 * new OrderShippingPickup, stores it on the shared order and opens the payment screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.shop.core.state.AppState;

import com.dorbelio.improveshops.activities.OrderPaymentActivity;
import com.dorbelio.improveshops.models.OrderShippingPickup;

public class PickupConfirmClickListener implements View.OnClickListener {
    public final PickupSummaryClickListener owner;

    public PickupConfirmClickListener(PickupSummaryClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        OrderShippingPickup shippingPickup = new OrderShippingPickup();
        // The owning PickupSummaryClickListener only shows this dialog after checking that
        // selectedLocation is not null.
        shippingPickup.setLocation(owner.activity.selectedLocation);

        AppState.getInstance().order.setOrderShippingPickup(shippingPickup);

        Intent orderPaymentActivity = new Intent(owner.activity, OrderPaymentActivity.class);
        owner.activity.startActivity(orderPaymentActivity);
    }
}
