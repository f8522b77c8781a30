/*
 * Builds the contents of a marker's info window on the pickup map: a vertical layout with the
 * marker's title in bold black above its snippet in grey, both centred. Returning null from
 * getInfoWindow keeps the map's default frame around this view.
 */
package app.listeners;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorbelio.improveshops.activities.OrderShippingPickupActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public class PickupInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
    public final OrderShippingPickupActivity activity;

    public PickupInfoWindowAdapter(OrderShippingPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // A new view is built on every call; the map draws it as a static image, so later changes
        // to it would not show.
        LinearLayout info = new LinearLayout(activity);
        info.setOrientation(LinearLayout.VERTICAL);

        TextView title = new TextView(activity);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        title.setTypeface(null, Typeface.BOLD);
        title.setText(marker.getTitle());

        TextView snippet = new TextView(activity);
        snippet.setTextColor(Color.GRAY);
        snippet.setGravity(Gravity.CENTER);
        snippet.setText(marker.getSnippet());

        info.addView(title);
        info.addView(snippet);

        return info;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }
}
