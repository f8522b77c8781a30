/*
 * Keeps the product screen's selected variant in step with its dropdown. Each selection looks up
 * the variant at the chosen position in the adapter's list and passes it to
 * ProductActivity.selectVariant.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.store.core.adapters.VariantDropdownAdapter;

import com.dorbelio.improveshops.activities.ProductActivity;
import com.dorbelio.improveshops.models.ProductVariant;

public class ProductVariantSelectedListener implements AdapterView.OnItemSelectedListener {
    public final ProductActivity activity;
    public final VariantDropdownAdapter adapter;

    public ProductVariantSelectedListener(ProductActivity activity, VariantDropdownAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position indexes adapter.variants directly, so that list must be in the same order as
        // the dropdown rows.
        ProductVariant selectedVariant = adapter.variants.get(position);
        ProductActivity.selectVariant(activity, selectedVariant);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) { }
}
