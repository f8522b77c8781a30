package app.listeners;

import android.Manifest;
import android.view.View;

import com.dorbelio.improveshops.activities.OrderShippingOcaActivity;

/**
 * Asks for fine location. The result arrives tagged with request code 1001, which the handler must
 * match.
 */
public class LocationPermissionClickListener implements View.OnClickListener {
    public final OrderShippingOcaActivity activity;

    public LocationPermissionClickListener(OrderShippingOcaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) { b.i.a.b_2.a(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1001); }
}
