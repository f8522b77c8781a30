package app.listeners;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorbelio.improveshops.activities.OrderShippingPickupActivity;

/**
 * Info window content for the pickup map. New views are built on every call and never reused.
 */
public class PickupInfoWindowAdapter implements c.e.a.b.i.b_2.b_3 {
    public final OrderShippingPickupActivity activity;

    public PickupInfoWindowAdapter(OrderShippingPickupActivity activity) {
        this.activity = activity;
    }

    /**
     * Builds a centred vertical layout: a bold black title line above a grey snippet line.
     */
    @Override
    public View a(c.e.a.b.i.b.d_2 marker) {
        LinearLayout info = new LinearLayout(activity);
        info.setOrientation(LinearLayout.VERTICAL);

        TextView title = new TextView(activity);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        title.setTypeface(null, Typeface.BOLD);
        title.setText(marker.c());

        TextView snippet = new TextView(activity);
        snippet.setTextColor(Color.GRAY);
        snippet.setGravity(Gravity.CENTER);
        snippet.setText(marker.b());

        info.addView(title);
        info.addView(snippet);

        return info;
    }

    @Override
    public View b(c.e.a.b.i.b.d_2 marker) {
        return null;
    }
}
