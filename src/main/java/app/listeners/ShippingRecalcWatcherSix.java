/*
 * Text watcher for a field on the OCA shipping screen. Every edit, including a programmatic
 * setText, calls OrderShippingOcaActivity.callShowCalculateButton so the button reappears; the
 * before and after hooks are left empty.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import com.dorbelio.improveshops.activities.OrderShippingOcaActivity;

public class ShippingRecalcWatcherSix implements TextWatcher {
    public final OrderShippingOcaActivity activity;

    public ShippingRecalcWatcherSix(OrderShippingOcaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { OrderShippingOcaActivity.callShowCalculateButton(activity); }

    @Override
    public void afterTextChanged(Editable s) { }
}
