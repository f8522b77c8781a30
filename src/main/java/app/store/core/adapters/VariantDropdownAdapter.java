/*
 * Spinner adapter that lets ArrayAdapter inflate and recycle the given layout for both the closed
 * view and the drop-down rows, then overwrites the text with the variant's name instead of the
 * item's toString.
 */
package app.store.core.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dorbelio.improveshops.models.ProductVariant;

import java.util.List;

/**
 * Variant spinner of the product screen: shows each variant's name. The layout's root must be a
 * TextView. Positions index variants.
 */
public class VariantDropdownAdapter extends ArrayAdapter<ProductVariant> {
    public final List<ProductVariant> variants;

    public VariantDropdownAdapter(Context context, int layout, List<ProductVariant> variants) {
        super(context, layout, variants);
        this.variants = variants;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super.getView first writes the item's toString. The variants field is the very list
        // given to the superclass, so the position indexes the same variant when the name
        // overwrites it.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(variants.get(position).getName());
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        view.setText(variants.get(position).getName());
        return view;
    }
}
