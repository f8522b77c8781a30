package app.listeners;

import com.dorbelio.improveshops.activities.OrderShippingPickupActivity;
import com.dorbelio.improveshops.models.Location;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * Marker taps on the pickup map: the tapped marker's branch becomes the selected location, and the
 * map then shows that marker's info window.
 */
public class PickupMapListener implements GoogleMap.OnMarkerClickListener {
    public final OrderShippingPickupActivity activity;

    public PickupMapListener(OrderShippingPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        activity.selectedLocation = (Location) OrderShippingPickupActivity.getMarkerLocations(activity).get(marker);
        // false leaves the default behaviour in place: the info window opens.
        return false;
    }
}
