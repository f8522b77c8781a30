// Stand-in for the Google Maps SDK's LatLngBounds: the rectangle between a south-west and a
// north-east corner, built from points with its Builder.
package com.google.android.gms.maps.model;

/**
 * A latitude/longitude rectangle given by its south-west and north-east corners.
 */
public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        // No check is made here, whereas the SDK rejects a north-east latitude below the
        // south-west one.
        this.southwest = southwest;
        this.northeast = northeast;
    }

    /**
     * Collects points; build() gives the smallest rectangle holding all of them (minimum and
     * maximum latitude and longitude).
     */
    public static final class Builder {
        private double south = Double.POSITIVE_INFINITY;
        private double west = Double.POSITIVE_INFINITY;
        private double north = Double.NEGATIVE_INFINITY;
        private double east = Double.NEGATIVE_INFINITY;

        public Builder include(LatLng point) {
            south = Math.min(south, point.latitude);
            north = Math.max(north, point.latitude);
            west = Math.min(west, point.longitude);
            east = Math.max(east, point.longitude);
            return this;
        }

        public LatLngBounds build() {
            // An empty builder gives infinite corners here, whereas the SDK throws
            // IllegalStateException.
            return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        }
    }
}
