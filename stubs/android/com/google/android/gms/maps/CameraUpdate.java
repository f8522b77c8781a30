// Stand-in for the Google Maps SDK's CameraUpdate: a camera move, holding what it was made from
// (target, zoom, bounds, padding, width, height) so a run can read it back.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * A camera move made by CameraUpdateFactory. Parts the factory method does not take are null
 * (target, zoom, bounds) or 0 (padding, width, height).
 */
public final class CameraUpdate {
    private final LatLng target;
    private final Float zoom;
    private final LatLngBounds bounds;
    private final int padding;
    private final int width;
    private final int height;

    CameraUpdate(LatLng target, Float zoom, LatLngBounds bounds, int padding, int width, int height) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
        this.width = width;
        this.height = height;
    }

    /**
     * These read-back getters exist only in this stub; the SDK's CameraUpdate is opaque.
     */
    public LatLng getTarget() {
        return target;
    }

    public Float getZoom() {
        return zoom;
    }

    public LatLngBounds getBounds() {
        return bounds;
    }

    public int getPadding() {
        return padding;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
