/*
 * Receives a location result on the OCA shipping screen. With a location, it hides the calculate
 * button, stores the location and reverse-geocodes its coordinates into an address; if that gives
 * an address, it prefills the address fields and draws the delivery marker. With no location, it
 * warns the user to complete the address and shows the calculate button.
 */
package app.listeners;

import android.location.Location;
import android.widget.Toast;

import com.dorbelio.improveshops.activities.OrderShippingOcaActivity;
import com.google.android.gms.tasks.OnSuccessListener;

import es.dmoral.toasty.Toasty;

public class OcaLocationSuccessListener implements OnSuccessListener<Location> {
    public final OrderShippingOcaActivity activity;

    public OcaLocationSuccessListener(OrderShippingOcaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Location location) {
        // The task can succeed with a null location, so that case is handled here as the else
        // branch.
        if(location != null) {
            OrderShippingOcaActivity.setRecalculate(activity, false);
            OrderShippingOcaActivity.callHideCalculateButton(activity);
            OrderShippingOcaActivity.setShippingLocation(activity, location);
            OrderShippingOcaActivity.setShippingAddress(activity, OrderShippingOcaActivity.callReverseGeocode(activity, OrderShippingOcaActivity.getShippingLocation(activity).getLatitude(), OrderShippingOcaActivity.getShippingLocation(activity).getLongitude()));
            // A null address means geocoding found nothing, so the fields and marker are left as
            // they are.
            if (OrderShippingOcaActivity.getShippingAddress(activity) != null) {
                OrderShippingOcaActivity.prefillAddressFields(activity);
                OrderShippingOcaActivity.callDrawDeliveryMarker(activity);
            }
        } else {
            Toasty.warning(activity, "Completa los datos de direccion para poder calcular el envio", Toast.LENGTH_LONG, true).show();
            OrderShippingOcaActivity.callShowCalculateButton(activity);
        }
    }
}
