/*
 * Shows a splash screen while the shop configuration is fetched, then prepares shared app state
 * and routes the user into the shop. onCreate reads optional product or category ids from the
 * launch intent and enqueues the app fetch with an AppLoadedCallback that holds this activity.
 * initApp needs AppState's shop to be loaded already. It cleans the featured lists, checks the
 * license, stores a theme colour, refreshes notification and tracking setup, then either shows a
 * city picker or opens MainActivity. filterProductsByCity finishes the city path. The three
 * ecommerce methods send status changes to the API, each with its own callback.
 */
package com.dorbelio.improveshops.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.shop.core.AppHelper;

import com.google.gson.Gson;
import com.shop.core.AppConfig;
import com.shop.core.listeners.AppLoadedCallback;
import com.shop.core.listeners.CitySelectedListener;
import com.shop.core.listeners.DisableEcommerceCallback;
import com.shop.core.listeners.EnableEcommerceCallback;
import com.shop.core.listeners.RemoveEcommerceCallback;
import com.shop.core.state.AppState;
import com.shop.core.state.BrowsingHistory;
import com.shop.core.types.FavoriteProductsTypeToken;

import com.github.ybq.android.spinkit.SpinKitView;
import com.improveshops.Delifast.R;
import com.dorbelio.improveshops.ImproveShopsApplication;
import com.dorbelio.improveshops.models.City;
import com.dorbelio.improveshops.models.FeaturedCategory;
import com.dorbelio.improveshops.models.FeaturedProduct;
import com.dorbelio.improveshops.models.Product;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.angmarch.views.NiceSpinner;

public class SplashActivity extends AppCompatActivity {
    public SpinKitView loadingView;
    public TextView notAvailableView;
    public NiceSpinner citySpinner;
    /**
     * Deep-link targets from the launch intent. They stay null when the intent has no extras, and
     * are 0 when extras exist without the key, because Bundle.getLong defaults to 0.
     */
    public Long productId;
    public Long categoryId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        this.loadingView = findViewById(R.id.spin_kit);
        this.notAvailableView = findViewById(R.id.text_view_not_available);
        this.citySpinner = findViewById(R.id.spinner_cities);
        // INVISIBLE rather than GONE keeps the spinner's layout space. initApp shows it only on
        // the city-selection path.
        this.citySpinner.setVisibility(View.INVISIBLE);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.categoryId = extras.getLong("category_id");
            this.productId = extras.getLong("product_id");
        }

        // The request start time goes to the callback along with the activity.
        Date startDate = new Date();

        AppHelper.getApiService(this)
            .fetchApp(AppConfig.APP_KEY)
            .enqueue(new AppLoadedCallback(this, startDate));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Every step reads AppState.getInstance().shop, so it must be populated before this runs. Both
     * routing branches fall through to the favourites and cart restore at the end; only a disabled
     * license returns early.
     */
    public final void initApp() {
        // Featured entries whose product is missing are dropped. filterProductsByCity later calls
        // getProduct().getTags() on each entry without a null check.
        List<FeaturedProduct> validFeaturedProducts= new ArrayList<>();
        for (FeaturedProduct featuredProduct: AppState.getInstance().shop.getFeatured_products()) {
            if (featuredProduct.getProduct() != null) {
                validFeaturedProducts.add(featuredProduct);
            }
        }
        AppState.getInstance().shop.setFeatured_products(validFeaturedProducts);

        List<FeaturedCategory> validFeaturedCategories = new ArrayList<FeaturedCategory>();
        for (FeaturedCategory featuredCategory: AppState.getInstance().shop.getFeatured_categories()) {
            if (featuredCategory.getCategory() != null) {
                validFeaturedCategories.add(featuredCategory);
            }
        }
        AppState.getInstance().shop.setFeatured_categories(validFeaturedCategories);

        // When the license is disabled, the not-available text replaces the loader and nothing
        // else runs. The activity stays open on that message.
        if (!AppState.getInstance().shop.getLicense().getEnable()) {
            loadingView.setVisibility(View.GONE);
            notAvailableView.setVisibility(View.VISIBLE);
            return;
        }

        setTheme(R.style.AppTheme);

        String colorHex;
        // The configured primary colour string is split into its 0–255 channels so each can be
        // snapped.
        int primaryColor = Color.parseColor(AppState.getInstance().shop.getApp().getColor_primary());
        int r = Color.red(primaryColor);
        int g = Color.green(primaryColor);
        int b = Color.blue(primaryColor);

        // Snap each channel down to a multiple of 15
        r = 15 * Math.round(r/15);
        // r/15 is integer division, so each channel is rounded down. For example, 200 → 13 → 195
        // and 14 → 0 → 0.
        g = 15 * Math.round(g/15);
        b = 15 * Math.round(b/15);
        // Color.rgb sets full alpha, so the hex string has 8 digits and substring(2) drops the
        // alpha pair. For example, rgb(195, 75, 0) gives "ffc34b00", which becomes "c34b00".
        colorHex = Integer.toHexString(Color.rgb( r, g, b ));
        colorHex = colorHex.substring(2);

        // UsActivity reads this key and looks up a style named "T_" plus the hex. Snapping limits
        // that name to channel values that are multiples of 15.
        SharedPreferences sharedPreferences = getSharedPreferences("ThemeColors", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("color", colorHex);
        editor.apply();

        // Notifications are set up again only when the shop's id differs from the current one and
        // is non-null. commit() writes synchronously, so the new id is stored before
        // initOneSignal() is called.
        if (!AppHelper.getOneSignalAppId(this).equals(AppState.getInstance().shop.getApp().getOne_signal_app_id())) {
            if (AppState.getInstance().shop.getApp().getOne_signal_app_id() != null) {
                String one_signal_app_id = AppState.getInstance().shop.getApp().getOne_signal_app_id();
                getSharedPreferences("notification", MODE_PRIVATE).edit().putString("one_signal_app_id", one_signal_app_id).commit();

                ImproveShopsApplication improveShopsApplication = (ImproveShopsApplication) getApplication();
                improveShopsApplication.initOneSignal();
            }
        }

        // The tracker is initialised with the application context before "app_start" is tracked
        // and flushed.
        BrowsingHistory.getInstance().init(this.getApplicationContext());
        BrowsingHistory browsingHistory = BrowsingHistory.getInstance();
        browsingHistory.tracker.track("app_start");
        browsingHistory.tracker.flush();
        BrowsingHistory.getInstance().tracker.flush();

        // Feature 1 lets the user pick a city before entering the shop
        if (AppHelper.hasFeature(Long.valueOf(1L)) && AppState.getInstance().shop.getCities().size() >= 1) {
            // This is the city path. The loader is replaced by the spinner, and routing waits for
            // the user's choice.
            loadingView.setVisibility(View.GONE);

            this.citySpinner.setVisibility(View.VISIBLE);
            City selectionOption = new City();
            // The placeholder sits at index 0 of the same list the listener receives, so spinner
            // positions map directly onto dataset indices.
            selectionOption.setName("SELECCIONE UNA CIUDAD");

            final List<City> dataset = new ArrayList<>();
            dataset.add(selectionOption);
            dataset.addAll(AppState.getInstance().shop.getCities());

            ArrayAdapter<City> arrayAdapter = new ArrayAdapter<City>(this, R.layout.view_city_item_dropdown, dataset);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            this.citySpinner.setAdapter(arrayAdapter);
            this.citySpinner.setOnItemSelectedListener(new CitySelectedListener(this, dataset));
        } else {
            // MainActivity is started first and any detail screen after it, so the detail opens on
            // top. A product id wins over a category id, and ids of 0 or null open nothing extra.
            startActivity(new Intent(this, MainActivity.class));

            if(productId != null && productId > 0) {
                Intent intent = new Intent(this, ProductActivity.class);
                intent.putExtra("id", productId);
                startActivity(intent);
            } else if (categoryId != null && categoryId > 0) {
                Intent intent = new Intent(this, CategoryActivity.class);
                intent.putExtra("id", categoryId);
                startActivity(intent);
            }

            AppHelper.rebuildCategories();
            AppHelper.i();
            AppHelper.h();

            // finish() does not return, so the favourites and cart restore below still run on this
            // path.
            finish();
        }

        SharedPreferences sharedPreferences2 = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        Gson gson = new Gson();
        // The favourites are stored as JSON under "favoriteProducts" in the default preferences.
        String json = sharedPreferences2.getString("favoriteProducts", "");
        // Gson returns null for the empty default string, which the null check below handles.
        List<Product> listOfProducts = gson.fromJson(json, new FavoriteProductsTypeToken().getType());
        List<Product> totalListOfProducts = new ArrayList<>();
        if (listOfProducts!=null){
            for(Product favoriteProduct : listOfProducts){
                Long idFavoriteProduct = favoriteProduct.getId();
                // Each saved favourite is matched by id against the loaded catalogue, so the list
                // holds current catalogue objects. Favourites missing from the catalogue are
                // dropped, and a repeated catalogue id adds that product more than once.
                for ( Product totalProduct : AppState.getInstance().products){
                    Long idTotalProduct = totalProduct.getId();
                    if(idFavoriteProduct.equals(idTotalProduct)){
                        totalListOfProducts.add(totalProduct);
                    }
                }
            }
        }
        // This replaces any favourites list already in AppState.
        AppState.getInstance().favoriteProducts = totalListOfProducts;

        AppHelper.restoreCart(this);
    }

    /**
     * The three ecommerce methods use the shop's ecommerce id and differ only in the API call and
     * the callback that handles the reply.
     */
    public final void enableEcommerce() {
        Date startDate = new Date();

        AppHelper.getApiService(this)
            .setEcommerceStatus(AppState.getInstance().shop.getEcommerce().getId(), true)
            .enqueue(new EnableEcommerceCallback(this, startDate));
    }

    public final void disableEcommerce() {
        Date startDate = new Date();

        AppHelper.getApiService(this)
        .setEcommerceStatus(AppState.getInstance().shop.getEcommerce().getId(), false)
        .enqueue(new DisableEcommerceCallback(this, startDate));
    }

    public final void removeEcommerce() {
        Date startDate = new Date();

        AppHelper.getApiService(this)
            .clearEcommerceStatus(AppState.getInstance().shop.getEcommerce().getId())
            .enqueue(new RemoveEcommerceCallback(this, startDate));
    }

    /**
     * A product is kept when its tags string, split on ", ", contains the city's tag exactly. For
     * example, tags "norte, centro" match city tag "centro", but "norte,centro" does not, because
     * it has no space after the comma.
     */
    public final void filterProductsByCity(City city) {
        List<Product> filteredProducts = new ArrayList<>();
        for (Product product: AppState.getInstance().products) {
            if (Arrays.asList(product.getTags().split(", ")).contains(city.getTag())) {
                filteredProducts.add(product);
            }
        }
        AppState.getInstance().setFilteredProducts(filteredProducts);

        List<FeaturedProduct> filteredFeaturedProducts = new ArrayList<>();
        for (FeaturedProduct featuredProduct: AppState.getInstance().shop.getFeatured_products()) {
            // This relies on initApp having removed featured entries with a null product.
            if (Arrays.asList(featuredProduct.getProduct().getTags().split(", ")).contains(city.getTag())) {
                filteredFeaturedProducts.add(featuredProduct);
            }
        }

        // The shop's featured list is overwritten, so for the rest of the session only this city's
        // featured products remain.
        AppState.getInstance().shop.setFeatured_products(filteredFeaturedProducts);

        // These are the same rebuild and cart-restore steps as the non-city path in initApp, run
        // after filtering so they see the filtered state.
        AppHelper.rebuildCategories();
        AppHelper.i();
        AppHelper.h();
        AppHelper.restoreCart(this);

        startActivity(new Intent(this, MainActivity.class));

        finish();
    }
}
