/*
 * Asks Android for fine location permission when the button on the OCA shipping screen is tapped.
 * The request code 1001 is returned to the activity's onRequestPermissionsResult, so any handler
 * there must check for that same value.
 */
package app.listeners;

import android.Manifest;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.dorbelio.improveshops.activities.OrderShippingOcaActivity;

public class LocationPermissionClickListener implements View.OnClickListener {
    public final OrderShippingOcaActivity activity;

    public LocationPermissionClickListener(OrderShippingOcaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) { ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1001); }
}
