/*
 * Success callback of a last-location request on the delivery screen. With a location, it runs the
 * same steps as a map tap: store the point, reverse geocode it into the screen's geocoded address,
 * fill the fields, move the marker and hide the calculate button. A null location, which a
 * successful last-location request can still deliver, instead warns the user and shows the
 * calculate button so the address can be typed.
 */
package app.shop.core.listeners;

import android.location.Location;
import android.widget.Toast;

import com.dorbelio.improveshops.activities.OrderShippingDeliveryActivity;
import com.google.android.gms.tasks.OnSuccessListener;

import es.dmoral.toasty.Toasty;

/**
 * Takes the device's last known location as the delivery point: stores it, fills the address
 * fields when reverse geocoding finds an address, draws the marker and hides the calculate
 * button. Without a location the user types the address.
 */
public class LocationRequestListener implements OnSuccessListener<Location> {
    public final OrderShippingDeliveryActivity activity;

    public LocationRequestListener(OrderShippingDeliveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Location location) {
        if (location != null) {
            OrderShippingDeliveryActivity.setShippingLocation(activity, location);
            // Reads back the location stored just above, so setShippingLocation must run first.
            Location shippingLocation = OrderShippingDeliveryActivity.getShippingLocation(activity);
            // The geocoded address is overwritten every time, even with null, so an address found
            // for an earlier point never fills the fields for this one.
            OrderShippingDeliveryActivity.setGeocodedAddress(activity, OrderShippingDeliveryActivity.reverseGeocode(activity, shippingLocation.getLatitude(), shippingLocation.getLongitude()));
            // The fields are filled only when reverse geocoding gave an address.
            if (OrderShippingDeliveryActivity.getGeocodedAddress(activity) != null) {
                OrderShippingDeliveryActivity.fillAddressFields(activity);
            }
            OrderShippingDeliveryActivity.updateDeliveryMarker(activity);
            OrderShippingDeliveryActivity.hideCalculateButton(activity);
        } else {
            Toasty.warning(activity, "Completa los datos de direccion para poder calcular el envio", Toast.LENGTH_LONG, true).show();
            OrderShippingDeliveryActivity.showCalculateButton(activity);
        }
    }
}
