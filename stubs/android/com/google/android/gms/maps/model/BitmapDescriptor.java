// Stand-in for the Google Maps SDK's BitmapDescriptor: a marker icon; here it just wraps the
// Bitmap it was made from.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/**
 * A marker icon, made by BitmapDescriptorFactory.
 */
public final class BitmapDescriptor {
    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
