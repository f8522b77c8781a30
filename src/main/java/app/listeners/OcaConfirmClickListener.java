/*
 * Runs when the user confirms the quoted shipping conditions. It writes the cost held by the OCA
 * shipping activity into both the shared cart and the order, and attaches the OrderShippingOca
 * from the owning OcaRateCallback to the order. It then recomputes order amounts, saves the
 * address fields to preferences and opens the payment screen.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.shop.core.AppHelper;
import com.shop.core.state.AppState;

import com.dorbelio.improveshops.activities.OrderPaymentActivity;
import com.dorbelio.improveshops.activities.OrderShippingOcaActivity;

public class OcaConfirmClickListener implements View.OnClickListener {
    public final OcaRateCallback owner;

    public OcaConfirmClickListener(OcaRateCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        AppState.getInstance().cart.setShippingCost(OrderShippingOcaActivity.getShippingCost(owner.activity));
        AppState.getInstance().order.setShipping_cost(OrderShippingOcaActivity.getShippingCost(owner.activity));
        AppState.getInstance().order.setOrderShippingOca(owner.shippingOca);
        // This runs after the cost is stored on cart and order, so the recomputed amounts can
        // include the shipping.
        AppHelper.updateOrderAmounts();

        SharedPreferences.Editor pref = OrderShippingOcaActivity.getAddressPreferences(owner.activity).edit();
        pref.putString("state", owner.shippingOca.getState());
        pref.putString("city", owner.shippingOca.getCity());
        pref.putString("street", owner.shippingOca.getStreet());
        pref.putString("number", owner.shippingOca.getNumber());
        pref.putString("floor", owner.shippingOca.getFloor());
        pref.putString("unit", owner.shippingOca.getUnit());
        pref.putString("postalcode", owner.shippingOca.getPostal_code());
        pref.putString("extra", owner.shippingOca.getExtra());
        // commit writes synchronously, so the address is stored before the payment screen starts.
        pref.commit();

        Intent orderPaymentActivity = new Intent(owner.activity, OrderPaymentActivity.class);
        owner.activity.startActivity(orderPaymentActivity);
    }
}
