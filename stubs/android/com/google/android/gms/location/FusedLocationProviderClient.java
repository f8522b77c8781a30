// Stand-in for Google Play services' FusedLocationProviderClient: there is no fused provider
// here; getLastLocation() answers from the platform LocationManager's last known locations.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Reads the device's last known location.
 */
public class FusedLocationProviderClient {
    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    /**
     * A finished task with the newest last known location over all providers, or null when there
     * is none or the location permission is missing.
     */
    public Task<Location> getLastLocation() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        try {
            for (String provider : locationManager.getAllProviders()) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
        } catch (SecurityException e) {
            newest = null;
        }
        // The task is already complete when returned, unlike Play services, where it completes
        // later from the fused provider.
        return Tasks.forResult(newest);
    }
}
