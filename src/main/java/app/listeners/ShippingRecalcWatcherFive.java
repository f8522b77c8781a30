/*
 * Text watcher for a field on the OCA shipping screen. Every text change, including one made by
 * code, shows the calculate button again through OrderShippingOcaActivity.callShowCalculateButton;
 * the before and after hooks do nothing.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.dorbelio.improveshops.activities.OrderShippingOcaActivity;

public class ShippingRecalcWatcherFive implements TextWatcher {
    public final OrderShippingOcaActivity activity;

    public ShippingRecalcWatcherFive(OrderShippingOcaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { OrderShippingOcaActivity.callShowCalculateButton(activity); }

    @Override
    public void afterTextChanged(Editable s) { }
}
