/*
 * Static helpers that all work on the one AppState: they build and cache the Retrofit client, read
 * and change the favourites, the cart and the order, and keep the preference copies in step. Every
 * change to the favourites or the cart is followed by a save, so memory and the default
 * preferences agree. Cart changes also recompute the order amounts through updateOrderAmounts.
 * restoreCart needs AppState.products to be filled first, because saved lines are matched against
 * it. rebuildCategories derives AppState.categories from the current products and runs after they
 * change.
 */
package com.shop.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.core.content.ContextCompat;

import app.api.ApiService;

import com.dorbelio.improveshops.models.Cart;
import com.dorbelio.improveshops.models.CartItem;
import com.dorbelio.improveshops.models.Category;
import com.dorbelio.improveshops.models.Order;
import com.dorbelio.improveshops.models.Product;
import com.dorbelio.improveshops.models.ProductVariant;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.improveshops.Delifast.R;
import com.shop.core.state.AppState;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's helper methods: the API client, shop features, favourites, the cart and its saved
 * copy, the order amounts, categories, money patterns and map icons.
 */
public final class AppHelper {
    /**
     * The cached client: null until the first getApiService call, then replaced whenever the URL
     * setting changes.
     */
    public static ApiService apiService;
    /**
     * The AppConfig.API_URL value apiService was built for.
     */
    public static String apiServiceUrl;

    /**
     * The API client, built once per AppConfig.API_URL value. Dates in the JSON use the pattern
     * yyyy-MM-dd'T'HH:mm:ss; replies are delivered on the main thread.
     */
    public static ApiService getApiService(Context context) {
        // The URL comparison matters because AppConfig.API_URL is mutable. With only the null
        // check, a client built for the old URL would keep serving after ShopFixture points the
        // app at its server.
        if (apiService == null || !AppConfig.API_URL.equals(apiServiceUrl)) {
            // Reply dates are parsed with this pattern, which has second precision and no zone;
            // the same Gson instance serves every call made through this client.
            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create();
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(AppConfig.API_URL)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            // Callbacks of enqueued calls are posted to the main looper, so
                            // AppLoadedCallback and EcommerceStatusCallback may show toasts and
                            // call the activity directly. Synchronous execute() calls, as in
                            // ShopFixture.loadShop, return on the calling thread instead.
                            mainHandler.post(command);
                        }
                    })
                    .build();
            apiService = retrofit.create(ApiService.class);
            // The URL is recorded only after the client is built, so if building throws (Retrofit
            // rejects a base URL without the trailing "/"), the next call tries again.
            apiServiceUrl = AppConfig.API_URL;
        }
        return apiService;
    }

    /**
     * Whether the shop has the feature with this id (1: city picker, 2: ask the quantity, 4: one
     * category per cart).
     */
    public static boolean hasFeature(Long featureId) {
        // Needs AppState.shop, which is set only after the shop fetch succeeds; contains compares
        // with equals, so ids are passed as Long values such as 4L.
        return AppState.getInstance().shop.getFeatures().contains(featureId);
    }

    /**
     * The push sign-up app id stored in the "notification" preferences, "" when none is stored.
     */
    public static String getOneSignalAppId(Context context) {
        return context.getSharedPreferences("notification", Context.MODE_PRIVATE).getString("one_signal_app_id", "");
    }

    /**
     * The string resource holding the DecimalFormat pattern for money in that country (AR, BR,
     * CO, MX); any other code gets Argentina's.
     */
    public static int getMoneyPatternRes(String countryCode) {
        // Codes are compared case-sensitively and null is accepted, so "br" or null both fall
        // through to the Argentine pattern.
        if ("BR".equals(countryCode)) {
            return R.string.money_pattern_br;
        } else if ("CO".equals(countryCode)) {
            return R.string.money_pattern_co;
        } else if ("MX".equals(countryCode)) {
            return R.string.money_pattern_mx;
        }
        return R.string.money_pattern_ar;
    }

    /**
     * Whole days from the first date to the second, rounded toward zero: 47 hours count 1 day.
     */
    public static long daysBetween(Date from, Date to) {
        // Divides by 86,400,000 ms per day; if the second date is earlier the result is negative,
        // so -47 hours gives -1.
        return (to.getTime() - from.getTime()) / (24L * 60 * 60 * 1000);
    }

    /**
     * Whether the product is a favourite, matched by id.
     */
    public static boolean isFavorite(Product product) {
        for (Product favoriteProduct : AppState.getInstance().favoriteProducts) {
            // Ids are compared with equals, so two distinct Product objects with the same id count
            // as the same favourite.
            if (favoriteProduct.getId().equals(product.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds the product to the favourites and saves them.
     */
    public static void addFavorite(Context context, Product product) {
        // Nothing checks for an existing entry, so adding twice stores two entries, which
        // removeFavorite later drops together.
        AppState.getInstance().favoriteProducts.add(product);
        saveFavoriteProducts(context);
    }

    /**
     * Removes the product (every entry with its id) from the favourites and saves them.
     */
    public static void removeFavorite(Context context, Product product) {
        // A new list is built instead of removing in place, so no iteration is disturbed; anyone
        // still holding the old list no longer sees later changes.
        List<Product> remainingProducts = new ArrayList<>();
        for (Product favoriteProduct : AppState.getInstance().favoriteProducts) {
            if (!favoriteProduct.getId().equals(product.getId())) {
                remainingProducts.add(favoriteProduct);
            }
        }
        AppState.getInstance().favoriteProducts = remainingProducts;
        saveFavoriteProducts(context);
    }

    /**
     * Favourites are saved as JSON under "favoriteProducts" in the default preferences, where
     * SplashActivity reads them back.
     */
    private static void saveFavoriteProducts(Context context) {
        // The whole list is rewritten on every change; apply() updates memory at once and writes
        // the file in the background.
        String json = new Gson().toJson(AppState.getInstance().favoriteProducts);
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("favoriteProducts", json).apply();
    }

    /**
     * Recomputes the order's amounts from the cart: items = cart total, shipping = the cart's
     * shipping cost (0 with free shipping), total = items + shipping - coupon discount (none
     * counts 0).
     */
    public static void updateOrderAmounts() {
        Cart cart = AppState.getInstance().cart;
        Order order = AppState.getInstance().order;
        Float itemsAmount = cart.getTotal();
        // With free shipping the stored shipping cost is 0, whatever cost the cart holds.
        Float shippingCost = cart.getFreeShipping() ? 0F : cart.getShippingCost();
        Float couponDiscount = order.getCoupon_discount() != null ? order.getCoupon_discount() : 0F;
        order.setItems_amount(itemsAmount);
        order.setShipping_cost(shippingCost);
        // Example: cart total 100, shipping 20 without free shipping and a coupon of 15 give items
        // 100, shipping 20 and total 105; with free shipping the total is 85.
        order.setTotal_amount(itemsAmount + shippingCost - couponDiscount);
    }

    /**
     * Saves the cart as JSON under "cart" in the default preferences.
     */
    public static void saveCart(Context context) {
        String json = new Gson().toJson(AppState.getInstance().cart);
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("cart", json).apply();
    }

    /**
     * Restores the saved cart. Only the lines whose product and variant ids are among the current
     * products are kept, and they take the current instances; the saved quantity stays. Without
     * lines left the cart is not limited to categories any more. The order amounts are then
     * recomputed. Nothing saved leaves the cart as it is.
     */
    public static void restoreCart(Context context) {
        // Must run after AppState.products is filled; with an empty product list every saved line
        // is dropped and the categories are cleared.
        String json = PreferenceManager.getDefaultSharedPreferences(context).getString("cart", "");
        Cart savedCart = new Gson().fromJson(json, Cart.class);
        if (savedCart == null) {
            return;
        }
        List<CartItem> keptItems = new ArrayList<>();
        for (CartItem savedItem : savedCart.getCartItems()) {
            // Lines stay in their saved order, and each matching product and variant pair adds one
            // line. A line is dropped when its product is no longer among the current products,
            // for example after narrowing to a city, or when its variant has left the product.
            for (Product product : AppState.getInstance().products) {
                if (product.getId().equals(savedItem.getProductId())) {
                    for (ProductVariant variant : product.getVariants()) {
                        if (variant.getId().equals(savedItem.getProductVariantId())) {
                            keptItems.add(new CartItem(product, variant, savedItem.getQuantity()));
                        }
                    }
                }
            }
        }
        savedCart.setCartItems(keptItems);
        if (keptItems.isEmpty()) {
            savedCart.setUniqueCategories(new ArrayList<Category>());
        }
        // The restored cart replaces the in-memory one before updateOrderAmounts, which reads
        // AppState.cart; nothing is saved back here, so the preferences keep the full saved copy
        // until the next saveCart.
        AppState.getInstance().cart = savedCart;
        updateOrderAmounts();
    }

    /**
     * Empties the cart (lines and categories) and saves it.
     */
    public static void clearCart(Context context) {
        // New lists are set rather than clearing the old ones, so lists handed out earlier keep
        // their contents.
        AppState.getInstance().cart.setCartItems(new ArrayList<CartItem>());
        AppState.getInstance().cart.setUniqueCategories(new ArrayList<Category>());
        saveCart(context);
    }

    /**
     * Sets the quantity of the cart line for that product and variant, recomputes the order
     * amounts and saves the cart.
     */
    public static void setCartItemQuantity(Context context, Product product, ProductVariant variant, Integer quantity) {
        // Every line matching both ids is updated; no line is added or removed here, even when
        // none matches or the quantity is 0.
        for (CartItem cartItem : AppState.getInstance().cart.getCartItems()) {
            if (product.getId().equals(cartItem.getProductId()) && variant.getId().equals(cartItem.getProductVariantId())) {
                cartItem.setQuantity(quantity);
            }
        }
        updateOrderAmounts();
        saveCart(context);
    }

    /**
     * The categories without repeated ids; the first of each id is kept, in order.
     */
    public static List<Category> uniqueCategories(List<Category> categories) {
        List<Category> uniqueCategories = new ArrayList<>();
        // Each category is checked against those already kept, by id. For example, ids 3, 5, 3, 7
        // give 3, 5, 7, keeping the first object with id 3.
        for (Category category : categories) {
            boolean seen = false;
            for (Category uniqueCategory : uniqueCategories) {
                if (uniqueCategory.getId().equals(category.getId())) {
                    seen = true;
                    break;
                }
            }
            if (!seen) {
                uniqueCategories.add(category);
            }
        }
        return uniqueCategories;
    }

    /**
     * Rebuilds AppState.categories from the current products' categories, without repeated ids,
     * first seen first.
     */
    public static void rebuildCategories() {
        List<Category> allCategories = new ArrayList<>();
        for (Product product : AppState.getInstance().products) {
            // A category shared by several products appears once per product here and is merged by
            // uniqueCategories; the order follows the products, then each product's own category
            // order.
            allCategories.addAll(product.getCategories());
        }
        // The list is replaced rather than edited, so callers holding the old list keep the old
        // categories.
        AppState.getInstance().categories = uniqueCategories(allCategories);
    }

    /**
     * Called, like rebuildCategories() and h(), after the products are loaded or narrowed to a city. Nothing in
     * this app reads a list it could build (the home screen has no lists), so it does nothing.
     */
    public static void i() {
    }

    /**
     * Called, like rebuildCategories() and i(), after the products are loaded or narrowed to a city. Nothing in
     * this app reads a list it could build (the home screen has no lists), so it does nothing.
     */
    public static void h() {
    }

    /**
     * A map marker icon: the drawable drawn at its intrinsic size into an ARGB_8888 bitmap. The
     * drawable needs a positive intrinsic width and height.
     */
    public static BitmapDescriptor getMarkerIcon(Context context, int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        // Bounds are set before draw because a drawable draws into its bounds, which start as an
        // empty rectangle.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // Example: a drawable with an intrinsic size of 48 by 64 gives a 48 by 64 bitmap;
        // ARGB_8888 keeps the transparency around the icon's shape.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }
}
