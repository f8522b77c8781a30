package app.listeners;

import android.view.View;

import com.improveshops.Delifast.R;
import com.dorbelio.improveshops.activities.ProductActivity;

public class FavoriteClickListener implements View.OnClickListener {
    public final ProductActivity activity;

    public FavoriteClickListener(ProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Each click flips between the two branches: the first sets ic_fav_no, the second sets
        // ic_fav, keeping the icon in step.
        if (b.v.N.a(activity.product)) {
            b.v.N.b(activity, activity.product);
            activity.favoriteIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_fav_no));
        } else {
            b.v.N.a(activity, activity.product);
            activity.favoriteIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_fav));
        }
    }
}
