/*
 * Binds a list of products to search result rows. Each row gets the name, a price from the first
 * variant and the first image, and a click opens ProductActivity. The list is held by reference
 * and read on every bind and count. AppState's shop must be loaded, because the price format
 * depends on its store country.
 */
package app.store.core.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.picasso.PicassoHolder;

import com.shop.core.AppHelper;

import com.dorbelio.improveshops.activities.ProductActivity;
import com.dorbelio.improveshops.models.Product;
import com.dorbelio.improveshops.models.ProductVariant;
import com.improveshops.Delifast.R;
import com.shop.core.state.AppState;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Search results: name, price of the first variant (the promotional one when set) and first
 * photo of each product. A tap opens the product screen with the product as extra "product".
 */
public class SearchResultsAdapter extends RecyclerView.Adapter<SearchResultsAdapter.ResultViewHolder> {
    public final Activity activity;
    public final List<Product> products;

    public SearchResultsAdapter(Activity activity, List<Product> products) {
        this.activity = activity;
        this.products = products;
    }

    @Override
    public ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.view_search_result_item, parent, false);
        return new ResultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ResultViewHolder holder, int position) {
        final Product product = products.get(position);
        holder.nameText.setText(product.getName());

        // A product without variants or without a price shows no price.
        String priceText = "";
        if (product.getVariants() != null && !product.getVariants().isEmpty()) {
            ProductVariant variant = product.getVariants().get(0);
            // The promotional price wins whenever it is non-null, even when it is higher. For
            // example, price 100 with promotional 80 shows 80, and price 100 with no promotional
            // price shows 100.
            Float price = variant.getPromotional_price() != null ? variant.getPromotional_price() : variant.getPrice();
            if (price != null) {
                // A new DecimalFormat is built from the store country's pattern resource for each
                // bound row.
                DecimalFormat format = new DecimalFormat(activity.getString(AppHelper.getMoneyPatternRes(AppState.getInstance().shop.getEcommerce().getStore_country())));
                priceText = "$" + format.format(price);
            }
        }
        // The text is set on every bind, empty included, so a recycled row never keeps an older
        // product's price.
        holder.priceText.setText(priceText);

        if (product.getImages() != null && !product.getImages().isEmpty()) {
            PicassoHolder.getPicasso(activity).load(product.getImages().get(0)).into(holder.photoView);
        }

        // A new listener is set on each bind, replacing the one a recycled row had. It captures
        // this row's final product, not the position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ProductActivity.class);
                // The product travels whole as an intent extra, so Product must be a type putExtra
                // accepts, Serializable or Parcelable.
                intent.putExtra("product", product);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * The views of one result.
     */
    public static class ResultViewHolder extends RecyclerView.ViewHolder {
        public final ImageView photoView;
        public final TextView nameText;
        public final TextView priceText;

        public ResultViewHolder(View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.image_view_photo);
            nameText = itemView.findViewById(R.id.text_view_name);
            priceText = itemView.findViewById(R.id.text_view_price);
        }
    }
}
