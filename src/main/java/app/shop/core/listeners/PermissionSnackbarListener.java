/*
 * Click handler for the snackbar action. It passes the screen as the Activity that receives the
 * permission answer. The request is asynchronous: onClick returns at once, and the answer arrives
 * later through the screen's permission result callback.
 */
package app.shop.core.listeners;

import android.Manifest;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.dorbelio.improveshops.activities.OrderShippingDeliveryActivity;

/**
 * Action of the delivery screen's permission snackbar: asks for fine location. The result arrives
 * tagged with request code 1001, which the screen's handler matches.
 */
public class PermissionSnackbarListener implements View.OnClickListener {
    public final OrderShippingDeliveryActivity activity;

    public PermissionSnackbarListener(OrderShippingDeliveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1001);
    }
}
