// Stand-in for the Google Maps SDK's Marker: a marker on a GoogleMap stand-in, holding the
// position, title and snippet it was added with; remove() takes it off the map's marker list.
package com.google.android.gms.maps.model;

import java.util.List;

/**
 * A marker placed on the map by GoogleMap.addMarker.
 */
public final class Marker {
    private final LatLng position;
    private final String title;
    private final String snippet;
    private final List<Marker> markers;

    /**
     * Made by GoogleMap.addMarker from the options, with the map's marker list it goes on.
     */
    public Marker(MarkerOptions options, List<Marker> markers) {
        this.position = options.position;
        this.title = options.title;
        this.snippet = options.snippet;
        this.markers = markers;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void remove() {
        markers.remove(this);
    }
}
