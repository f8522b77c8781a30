/*
 * Handles the pickup screen's continue button. With a branch selected, it builds an address text
 * from the selected location and shows a confirmation dialog whose Yes button runs
 * PickupConfirmClickListener. With no branch selected, it only shows a warning toast.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.improveshops.Delifast.R;
import com.dorbelio.improveshops.activities.OrderShippingPickupActivity;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import es.dmoral.toasty.Toasty;

public class PickupSummaryClickListener implements View.OnClickListener {
    public final OrderShippingPickupActivity activity;

    public PickupSummaryClickListener(OrderShippingPickupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(activity.selectedLocation != null) {
            // For example, street "Main", number "12", floor "3", an empty unit and state "X" give
            // "Main 12 3 \nX". Empty floor, unit and extra parts are skipped, so no stray spaces
            // or lines appear.
            String addressStr = activity.selectedLocation.getStreet() + " " + activity.selectedLocation.getNumber();
            if (!activity.selectedLocation.getFloor().equals("")) {
                addressStr += " " + activity.selectedLocation.getFloor();
            }

            if (!activity.selectedLocation.getUnit().equals("")) {
                addressStr += " " + activity.selectedLocation.getUnit();
            }
            addressStr += " \n" + activity.selectedLocation.getState();

            if (!activity.selectedLocation.getExtra().equals("")) {
                addressStr += " \n" + activity.selectedLocation.getExtra();
            }

            // The closing question sits under a blank line and asks whether the user picks up at
            // this branch.
            addressStr += "\n\n ¿Retiras en esta sucursal?";

            LovelyStandardDialog dialog = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.VERTICAL);
            dialog.setTopColorRes(R.color.transparent_green);
            dialog.setIcon(R.drawable.ic_shipping_pickup_w);
            dialog.titleView.setVisibility(View.VISIBLE);
            dialog.titleView.setText("Confirmación");
            dialog.messageView.setVisibility(View.VISIBLE);
            dialog.messageView.setText(addressStr);
            dialog.setPositiveButton("Si", new PickupConfirmClickListener(this));
            // The second button has no listener, so it only closes the dialog and the user can tap
            // another marker.
            dialog.setNegativeButton("Seleccionar otra", null);
            dialog.show();
        } else {
            Toasty.warning(activity, "Selecciona una sucursal para continuar...", Toast.LENGTH_LONG, true).show();
        }
    }
}
