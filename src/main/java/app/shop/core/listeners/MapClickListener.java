/*
 * Map-tap handler of the delivery screen. It turns the tapped LatLng into a Location and drives
 * the screen's static helpers in a fixed order: store the point, reverse geocode it, fill the
 * fields, redraw the marker and hide the calculate button.
 */
package app.shop.core.listeners;

import android.location.Location;

import com.dorbelio.improveshops.activities.OrderShippingDeliveryActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

/**
 * A tap on the delivery screen's map makes that point the delivery point: stores it, fills the
 * address fields when reverse geocoding finds an address, draws the marker and hides the
 * calculate button.
 */
public class MapClickListener implements GoogleMap.OnMapClickListener {
    public final OrderShippingDeliveryActivity activity;

    public MapClickListener(OrderShippingDeliveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapClick(LatLng point) {
        // A Location object is built because setShippingLocation takes one. "map" is only the
        // provider name, and only latitude and longitude are set on it.
        Location location = new Location("map");
        location.setLatitude(point.latitude);
        location.setLongitude(point.longitude);
        OrderShippingDeliveryActivity.setShippingLocation(activity, location);
        OrderShippingDeliveryActivity.setGeocodedAddress(activity, OrderShippingDeliveryActivity.reverseGeocode(activity, point.latitude, point.longitude));
        // The fields are filled only when reverse geocoding gave an address.
        if (OrderShippingDeliveryActivity.getGeocodedAddress(activity) != null) {
            OrderShippingDeliveryActivity.fillAddressFields(activity);
        }
        OrderShippingDeliveryActivity.updateDeliveryMarker(activity);
        OrderShippingDeliveryActivity.hideCalculateButton(activity);
    }
}
