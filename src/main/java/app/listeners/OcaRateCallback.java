/*
 * Retrofit callback for the OCA shipping rate request. Both outcomes first dismiss the progress
 * dialog, and a failure shows an error toast and logs. On success, the quoted price plus the
 * shop's configured additional cost is stored as the activity's shipping cost, and a dialog shows
 * that cost and the delivery term. Its Confirm button gets an OcaConfirmClickListener holding this
 * callback, which reads the activity and shippingOca fields back from it.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.api.responses.OcaRateResponse;
import com.shop.core.state.AppState;

import com.improveshops.Delifast.R;
import com.dorbelio.improveshops.activities.OrderShippingOcaActivity;
import com.dorbelio.improveshops.models.OrderShippingOca;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import es.dmoral.toasty.Toasty;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OcaRateCallback implements Callback<OcaRateResponse> {
    public final OrderShippingOcaActivity activity;
    public final ProgressDialog dialog;
    public final OrderShippingOca shippingOca;

    public OcaRateCallback(OrderShippingOcaActivity activity, ProgressDialog dialog, OrderShippingOca shippingOca) {
        this.activity = activity;
        this.dialog = dialog;
        this.shippingOca = shippingOca;
    }

    @Override
    public void onResponse(Call<OcaRateResponse> call, Response<OcaRateResponse> response) {
        dialog.dismiss();

        // isSuccessful is true only for HTTP 2xx codes; other codes reach the else branch, while
        // network errors go to onFailure instead.
        if(response.isSuccessful()) {
            Log.i("OrderShippingOcaAct", "getOcaRate success, message: " + response.body().message);
            OrderShippingOcaActivity.setShippingCost(activity, Float.valueOf(response.body().rate.getPrice()));
        } else {
            Toasty.error(activity, "No pudimos conectarnos al servidor, intenta una vez mas.", Toast.LENGTH_LONG, true).show();
            Log.e("OrderShippingOcaAct", "getOcaRate fail, message: " + response.raw().message());
            // Returning here skips the cost adjustment and the confirm dialog, so nothing can be
            // confirmed without a quote.
            return;
        }

        float shippingCost = OrderShippingOcaActivity.getShippingCost(activity);
        float additionalCost = Float.valueOf(AppState.getInstance().shop.getShipping_oca().getAdditional_cost());
        // For example, a quoted price of 1500.0 and an additional cost of 200 give a stored
        // shipping cost of 1700.0.
        OrderShippingOcaActivity.setShippingCost(activity, shippingCost + additionalCost);

        int deliveryTime = Integer.valueOf(response.body().rate.getDeliveryTerm());
        int additionalDays = Integer.valueOf(AppState.getInstance().shop.getShipping_oca().getAdditional_days());
        String message = "Costo: $" + String.valueOf(OrderShippingOcaActivity.getShippingCost(activity)) + "\n"
                + "Plazo de entrega: " + (deliveryTime + additionalDays) + " dias.";

        // This local dialog shadows the progress dialog field, which was already dismissed at the
        // top.
        LovelyStandardDialog dialog = new LovelyStandardDialog(activity, LovelyStandardDialog.ButtonLayout.VERTICAL);
        dialog.setTopColorRes(R.color.transparent_green);
        dialog.setIcon(R.drawable.ic_shipping_delivery_w);
        dialog.titleView.setVisibility(View.VISIBLE);
        dialog.titleView.setText("Condiciones de envío");
        dialog.messageView.setVisibility(View.VISIBLE);
        dialog.messageView.setText(message);
        dialog.setPositiveButton("Confirmar", new OcaConfirmClickListener(this));
        dialog.setNegativeButton("Cancelar", null);
        dialog.show();
    }

    @Override
    public void onFailure(Call<OcaRateResponse> call, Throwable t) {
        dialog.dismiss();

        Toasty.error(activity, "No pudimos conectarnos al servidor, intenta una vez mas.", Toast.LENGTH_LONG, true).show();
        Log.e("OrderShippingOcaAct", "getOcaRate fail, error: " + t.getMessage());
    }
}
