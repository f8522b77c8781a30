/*
 * Retrofit callback that loads a product into the product screen. On success, it stores the
 * returned product on the activity, turns details on and refreshes them. An HTTP error is only
 * logged, while a network failure shows an error toast and is logged.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import app.api.responses.ProductResponse;

import com.dorbelio.improveshops.activities.ProductActivity;

import es.dmoral.toasty.Toasty;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductsLoadCallback implements Callback<ProductResponse> {
    public final ProductActivity activity;

    public ProductsLoadCallback(ProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ProductResponse> call, Response<ProductResponse> response) {
        if(response.isSuccessful()) {
            Log.i("ProductActivity", "getProducts success, message: " + response.body().message);
            // The product is stored before showDetails and refreshDetails run, so the refresh can
            // read it.
            activity.product = response.body().product;
            ProductActivity.setShowDetails(activity, true);
            ProductActivity.refreshDetails(activity);
        } else {
            Log.e("ProductActivity", "getProducts fail, message: " + response.raw().message());
        }
    }

    @Override
    public void onFailure(Call<ProductResponse> call, Throwable t) {
        Toasty.error(activity, "No pudimos conectarnos al servidor, intenta una vez mas.", Toast.LENGTH_LONG, true).show();
        Log.e("ProductActivity", "getProducts fail, error: " + t.getMessage());
    }
}
