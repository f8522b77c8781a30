/*
 * Backs a list of custom delivery options. getView reuses the recycled row when one is given and
 * otherwise inflates the item layout. It then writes the option's name and its cost, formatted
 * with the shop country's money pattern.
 */
package app.shop.core.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.shop.core.AppHelper;

import com.dorbelio.improveshops.models.ShippingCustomDelivery;
import com.improveshops.Delifast.R;
import com.shop.core.state.AppState;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Custom delivery options offered for an address: name and cost of each.
 */
public class ShippingCustomDeliveryAdapter extends ArrayAdapter<ShippingCustomDelivery> {
    public ShippingCustomDeliveryAdapter(Context context, List<ShippingCustomDelivery> deliveries) {
        super(context, R.layout.view_shipping_custom_delivery_item, deliveries);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // With attachToRoot false, the parent's layout params are applied but the list
            // attaches the row itself.
            view = LayoutInflater.from(getContext()).inflate(R.layout.view_shipping_custom_delivery_item, parent, false);
        }
        ShippingCustomDelivery delivery = getItem(position);
        TextView nameText = view.findViewById(R.id.text_view_name);
        TextView costText = view.findViewById(R.id.text_view_cost);
        nameText.setText(delivery.getName());
        // A missing cost shows nothing.
        if (delivery.getCost() != null) {
            // The format is rebuilt for every row from the money pattern of the shop's store
            // country, so AppState's shop and its ecommerce must be set before any row is drawn.
            DecimalFormat format = new DecimalFormat(getContext().getString(AppHelper.getMoneyPatternRes(AppState.getInstance().shop.getEcommerce().getStore_country())));
            costText.setText("$" + format.format(delivery.getCost()));
        } else {
            // The text is cleared here because a reused row may still show the previous option's
            // cost.
            costText.setText("");
        }
        return view;
    }
}
