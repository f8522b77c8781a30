package app.listeners;

import com.dorbelio.improveshops.activities.OrderShippingPickupActivity;

/**
 * Only stores the pickup activity. The class declares no methods of its own.
 */
public class PickupMapListener implements c.e.a.b.i.b_2.d_2 {
    public final OrderShippingPickupActivity activity;

    public PickupMapListener(OrderShippingPickupActivity activity) {
        this.activity = activity;
    }
}
