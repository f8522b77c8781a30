package app.listeners;

import android.util.Log;
import android.widget.Toast;

import app.api.responses.ProductResponse;

import com.dorbelio.improveshops.activities.ProductActivity;

public class ProductsLoadCallback implements j.d_2<ProductResponse> {
    public final ProductActivity activity;

    public ProductsLoadCallback(ProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(j.b_2<ProductResponse> call, j.E<ProductResponse> response) {
        // Only a successful response replaces the product and shows details. An error response is
        // logged without a toast, unlike a network failure.
        if(response.a()) {
            Log.i("ProductActivity", "getProducts success, message: " + response.b.message);
            // The product must be assigned before details are shown and refreshed.
            activity.product = response.b.product;
            ProductActivity.setShowDetails(activity, true);
            ProductActivity.refreshDetails(activity);
        } else {
            Log.e("ProductActivity", "getProducts fail, message: " + response.a.d);
        }
    }

    @Override
    public void a(j.b_2<ProductResponse> call, Throwable t) {
        d.a.a.e_2.a(activity, "No pudimos conectarnos al servidor, intenta una vez mas.", Toast.LENGTH_LONG, true).show();
        Log.e("ProductActivity", "getProducts fail, error: " + t.getMessage());
    }
}
