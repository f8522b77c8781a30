/*
 * Toggles the current product in and out of the favourites kept by AppHelper when the product
 * screen's favourite icon is tapped. It then swaps the icon drawable to match.
 */
package app.listeners;

import android.view.View;

import com.improveshops.Delifast.R;
import com.dorbelio.improveshops.activities.ProductActivity;
import com.shop.core.AppHelper;

public class FavoriteClickListener implements View.OnClickListener {
    public final ProductActivity activity;

    public FavoriteClickListener(ProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The check reads the state before the change, so removal shows ic_fav_no and adding shows
        // ic_fav.
        if (AppHelper.isFavorite(activity.product)) {
            AppHelper.removeFavorite(activity, activity.product);
            activity.favoriteIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_fav_no));
        } else {
            AppHelper.addFavorite(activity, activity.product);
            activity.favoriteIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_fav));
        }
    }
}
