// Stand-in for the Google Maps SDK's OnMapReadyCallback: told of the map by
// SupportMapFragment.getMapAsync.
package com.google.android.gms.maps;

/**
 * Receives the map once it can be used.
 */
public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);

}
