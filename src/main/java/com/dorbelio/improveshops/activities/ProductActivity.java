/*
 * Shows one product and turns the user's choice of variant and quantity into a line in the shared
 * cart. The product comes from a serialized extra, or is looked up by id in the cached AppState
 * product list. onCreate fills in the name, photos, favourite icon and new marker through
 * bindDetails while the prices stay hidden, then asks the API for the product with a
 * ProductsLoadCallback that holds this activity. The variant spinner and description are filled
 * only when showDetails is true at a bindDetails call, and applyVariant sets the selectedVariant
 * that the add-to-cart path reads. addToCart checks the category rule and stock against the shared
 * cart, saves it, schedules a one-off reminder alarm and opens the cart screen.
 */
package com.dorbelio.improveshops.activities;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.shop.core.AppHelper;

import app.store.core.adapters.ImageSliderAdapter;
import app.store.core.adapters.VariantDropdownAdapter;
import com.shop.core.state.AppState;
import com.shop.core.state.BrowsingHistory;

import app.listeners.AddToCartClickListener;
import app.listeners.CartAddDismissListener;
import app.listeners.FavoriteClickListener;
import app.listeners.PrettyDialogDismissListener;
import app.listeners.ProductVariantSelectedListener;
import app.listeners.ProductsLoadCallback;

import com.improveshops.Delifast.R;
import com.dorbelio.improveshops.models.CartItem;
import com.dorbelio.improveshops.models.Category;
import com.dorbelio.improveshops.models.Product;
import com.dorbelio.improveshops.models.ProductVariant;
import com.dorbelio.improveshops.receivers.CartAbandonmentReceiver;
import com.smarteist.autoimageslider.SliderView;

import es.dmoral.toasty.Toasty;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import libs.mjn.prettydialog.PrettyDialog;

import org.fabiomsr.moneytextview.MoneyTextView;

/**
 * The static helpers below take the activity as an argument and forward to its instance members,
 * so code that holds a reference can toggle details, rebind, pick a variant or add to the cart.
 */
public class ProductActivity extends BaseActivity {
    /**
     * Set only when the product arrives by id; it stays null when the serialized product extra is
     * used.
     */
    public Long productId;
    /**
     * bindDetails and addToCart use it without a null check; onCreate finishes the activity when
     * it cannot be resolved.
     */
    public Product product;
    /**
     * Null until applyVariant runs; addToCart and addToCartIfAvailable read it without a null
     * check.
     */
    public ProductVariant selectedVariant;
    public SliderView photoSlider;
    public RelativeLayout newMarkerLayout;
    public RelativeLayout discountMarkerLayout;
    public TextView discountMarkerText;
    public TextView nameText;
    public ImageView favoriteIcon;
    public MoneyTextView priceView;
    public MoneyTextView oldPriceView;
    public View priceSeparator;
    public Spinner variantSpinner;
    public Button addToCartButton;
    public TextView descriptionText;
    /**
     * Starts false, so the first bindDetails call from onCreate hides the prices and skips the
     * variants and description.
     */
    public Boolean showDetails = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //customize theme
        SharedPreferences sharedPreferences = this.getSharedPreferences("ThemeColors", MODE_PRIVATE);
        // The stored colour selects a theme style named T_ plus its value; the default 004bff
        // looks up style T_004bff. getIdentifier returns 0 when no such style exists, and setTheme
        // runs before setContentView so the inflated views use the theme.
        String textColor = sharedPreferences.getString("color", "004bff");
        Color.parseColor("#" + textColor);
        int id = getResources().getIdentifier("T_" + textColor, "style", getPackageName());
        this.setTheme(id);

        setContentView(R.layout.activity_product);
        super.onCreate(savedInstanceState);
        super.setupToolbar();

        photoSlider = findViewById(R.id.slider_view_photos);
        newMarkerLayout = findViewById(R.id.relative_layout_marker_new);
        discountMarkerLayout = findViewById(R.id.relative_layout_marker_discount);
        discountMarkerText = findViewById(R.id.text_view_marker_discount);
        nameText = findViewById(R.id.text_view_name);
        ImageView shipIcon = findViewById(R.id.image_view_ship);
        ImageView shareIcon = findViewById(R.id.image_view_share);
        favoriteIcon = findViewById(R.id.image_view_fav);
        priceView = findViewById(R.id.text_view_price);
        oldPriceView = findViewById(R.id.text_view_price_old);
        priceSeparator = findViewById(R.id.view_separator_price);
        variantSpinner = findViewById(R.id.variant_spinner);
        addToCartButton = findViewById(R.id.button_add_cart);
        addToCartButton.setOnClickListener(new AddToCartClickListener(this));
        descriptionText = findViewById(R.id.text_view_description);

        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            // A serialized Product extra takes priority over the id extra.
            product = (Product) extras.getSerializable("product");

            // without a product extra, look the product up by its id
            if (product == null) {
                // getLong returns 0 when the id extra is absent, and 0 is treated as no id.
                productId = extras.getLong("id");
                if (productId != null && productId != 0) {
                    Long targetId = productId;
                    // Linear search of the cached product list; the first product with an equal id
                    // is used.
                    for (Product candidate : AppState.getInstance().products) {
                        if (targetId.equals(candidate.getId())) {
                            product = candidate;
                            break;
                        }
                    }
                }
            }
        }

        // With no extras or no match, product stays null and the else branch shows an error and
        // closes the screen.
        if(product != null){
            BrowsingHistory.getInstance().onProductViewed(product);
            toolbarTitle.setText(product.getName());
            photoSlider.setSliderAdapter(new ImageSliderAdapter(product.getImages(), this));
            // Runs while showDetails is still false, so only the name, favourite state and new
            // marker are shown at this point.
            this.bindDetails();
            Long storeId = AppState.getInstance().shop.getEcommerce().getId();
            // The product is requested again for the current store, and the callback receives this
            // activity; the reply arrives asynchronously, after onCreate has returned.
            AppHelper.getApiService(this).getProduct(product.getId(), storeId).enqueue(new ProductsLoadCallback(this));
        }else{
            Toasty.error(this, "El producto seleccionado no se encuentra disponible.", Toast.LENGTH_LONG, true).show();
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        int id = item.getItemId();

        // Home does not return here, so the item also reaches the base class handler at the end.
        if (id == android.R.id.home) {
            onBackPressed();
        }

        if (id == R.id.action_cart) {
            Intent intent = new Intent(this, CartActivity.class);
            startActivity(intent);
            // Handled here: BaseActivity would open the cart a second time.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Can run more than once: from onCreate and again through refreshDetails, each time reading
     * the current showDetails.
     */
    public final void bindDetails(){
        nameText.setText(product.getName());
        if(showDetails){
            // With more than one variant, the spinner and its selection listener offer the choice.
            // With exactly one, the spinner is hidden and that variant is applied directly. An
            // empty variant list makes get(0) throw.
            if(product.getVariants().size() > 1) {
                VariantDropdownAdapter dropdownAdapter = new VariantDropdownAdapter(this, R.layout.view_product_variant_item_dropdown, product.getVariants());
                variantSpinner.setAdapter(dropdownAdapter);
                variantSpinner.setOnItemSelectedListener(new ProductVariantSelectedListener(this, dropdownAdapter));
            }else{
                variantSpinner.setVisibility(View.GONE);
                this.applyVariant(product.getVariants().get(0));
            }

            // Image sources in the exact form <img alt="" src="//...> are rewritten to https URLs
            // before Html.fromHtml parses the markup; img tags in other forms are left unchanged.
            String html = product.getDescription().replace("<img alt=\"\" src=\"//","<img alt=\"\" src=\"https://");
            descriptionText.setText(Html.fromHtml(html));
        }else{
            // The prices stay hidden until details are shown and a variant is applied.
            priceView.setVisibility(View.INVISIBLE);
            oldPriceView.setVisibility(View.INVISIBLE);
        }

        // The icon reflects the saved favourite state on every bind, and FavoriteClickListener
        // receives this activity to handle taps.
        if(AppHelper.isFavorite(product)){
            favoriteIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_fav));
        }else{
            favoriteIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_fav_no));
        }
        favoriteIcon.setOnClickListener(new FavoriteClickListener(this));

        Date productCreatedDate = product.getCreated_at();
        Date now = new Date();
        // The new marker shows when daysBetween returns 30 or less: a result of 12 shows it and a
        // result of 45 hides it.
        long days = AppHelper.daysBetween(productCreatedDate, now);

        if(days <= 30){
            newMarkerLayout.setVisibility(View.VISIBLE);
        }else{
            newMarkerLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns the value it stored. It does not rebind, so refreshDetails must follow for the
     * change to appear.
     */
    public static Boolean setShowDetails(ProductActivity activity, Boolean showDetails){
        activity.showDetails = showDetails;
        return showDetails;
    }

    public static void addToCart(ProductActivity activity, Integer quantity){
        activity.addToCart(quantity);
    }

    public static void refreshDetails(ProductActivity activity){
        activity.bindDetails();
    }

    public static void selectVariant(ProductActivity activity, ProductVariant variant){
        activity.applyVariant(variant);
    }

    /**
     * Stores the variant for the add-to-cart path, then sets the prices, discount marker and
     * button from it.
     */
    public final void applyVariant(ProductVariant variant){
        selectedVariant = variant;
        // There are three price cases. Promotional and regular prices together show both prices
        // and a discount badge. A promotional price alone is shown as the only price. With no
        // promotional price, the regular price is shown or, if it is also null, the price view is
        // hidden.
        if(variant.getPromotional_price() != null){
            if(variant.getPrice() != null){
                priceView.setVisibility(View.VISIBLE);
                oldPriceView.setVisibility(View.VISIBLE);
                priceView.setAmount(variant.getPromotional_price());
                oldPriceView.setAmount(variant.getPrice());
                if(variant.getPrice() != null){
                    // Percentage off the regular price: a price of 200 and a promotional price of
                    // 150 give (50 / 200) * 100 = 25, so the badge reads 25%. The %.0f format
                    // rounds, so 33.33 reads 33.
                    Float off = ((variant.getPrice() - variant.getPromotional_price()) / variant.getPrice()) * 100;
                    discountMarkerText.setText(String.format("%.0f",off) + "%");
                    discountMarkerLayout.setVisibility(View.VISIBLE);
                }
            }else{
                priceView.setVisibility(View.VISIBLE);
                priceView.setAmount(variant.getPromotional_price());
                oldPriceView.setVisibility(View.INVISIBLE);
                priceSeparator.setVisibility(View.INVISIBLE);
                discountMarkerLayout.setVisibility(View.INVISIBLE);
            }
        }else{
            if(variant.getPrice() != null){
                priceView.setVisibility(View.VISIBLE);
                priceView.setAmount(variant.getPrice());
            }else{
                priceView.setVisibility(View.INVISIBLE);
                priceSeparator.setVisibility(View.INVISIBLE);
            }
            oldPriceView.setVisibility(View.INVISIBLE);
            priceSeparator.setVisibility(View.INVISIBLE);
            discountMarkerLayout.setVisibility(View.INVISIBLE);
        }

        // A null stock is treated like available stock and leaves the button enabled; only a stock
        // of zero or less disables it and shows SIN STOCK.
        if(variant.getStock() == null){
            addToCartButton.setText("AGREGAR AL CARRITO");
            addToCartButton.setEnabled(true);
        }else if(variant.getStock() > 0){
            addToCartButton.setText("AGREGAR AL CARRITO");
            addToCartButton.setEnabled(true);
        }else{
            addToCartButton.setText("SIN STOCK");
            addToCartButton.setEnabled(false);
        }
    }

    /**
     * Requires selectedVariant to be set. A variant with neither price is refused with a warning.
     * Otherwise the stock rule matches applyVariant: a null or positive stock proceeds to
     * addToCart.
     */
    public static void addToCartIfAvailable(ProductActivity activity, Integer quantity){
        if(activity.selectedVariant.getPromotional_price() == null && activity.selectedVariant.getPrice() == null){
            Toasty.warning(activity, "El producto seleccionado no tiene precio, no puede ser agregado al carrito.", Toast.LENGTH_LONG, true).show();
        }else{
            if(activity.selectedVariant.getStock() == null){
                activity.addToCart(quantity);
            }else if(activity.selectedVariant.getStock() > 0){
                activity.addToCart(quantity);
            }else{
                Toasty.warning(activity, "No hay mas stock", Toast.LENGTH_LONG, true).show();
            }
        }
    }

    /**
     * When AppHelper.hasFeature(4L) is true and the cart has items, the product must share a
     * category id with the cart's unique categories. If the cart has no unique categories, the
     * check passes.
     */
    public final void addToCart(Integer quantity){
        // The category branch runs only for a non-empty cart; with an empty cart the final else
        // branch adds the product without asking.
        if(AppHelper.hasFeature(4L) && AppState.getInstance().cart.getCartItems().size() > 0){
            Boolean productCategoryMatchCartCategory = false;
            // Compares every cart category with every product category by id; the flag becomes
            // true on any shared id, and the loops do not stop early.
            for(Category cartUniqueCategory : AppState.getInstance().cart.getUniqueCategories()){
                for(Category category : product.getCategories()){
                    if(cartUniqueCategory.getId().equals(category.getId())){
                        productCategoryMatchCartCategory = true;
                    }
                }
            }

            // The dialog offers two choices: empty the cart and add this product, handled by
            // CartAddDismissListener with the quantity, or keep the cart. Nothing is added here in
            // either case.
            if(!productCategoryMatchCartCategory && AppState.getInstance().cart.getUniqueCategories().size() > 0){
                PrettyDialog pDialog = new PrettyDialog(this);
                Integer icon = R.drawable.pdlg_icon_info;
                pDialog.iconView.setImageResource(icon == null ? R.drawable.pdlg_icon_close : icon);
                pDialog.iconAnimation = false;
                pDialog.iconView.setOnTouchListener(null);
                Integer iconTint = R.color.transparent_green;
                if(iconTint == null){
                    pDialog.iconView.setColorFilter(null);
                }else{
                    pDialog.iconView.setColorFilter(pDialog.context.getResources().getColor(iconTint), PorterDuff.Mode.MULTIPLY);
                }
                if("¿Cambiar de categoria?".trim().length()>0) {
                    pDialog.titleView.setVisibility(View.VISIBLE);
                    pDialog.titleView.setText("¿Cambiar de categoria?");
                }else {
                    pDialog.titleView.setVisibility(View.GONE);
                }
                if("Los productos agregados al carrito deben pertenecer a la misma categoria, el producto que deseas agregar pertenece a una categoria diferente a los que ya se encuentra en el carrito. ¿Que deseas hacer?".trim().length()>0) {
                    pDialog.messageView.setVisibility(View.VISIBLE);
                    pDialog.messageView.setText("Los productos agregados al carrito deben pertenecer a la misma categoria, el producto que deseas agregar pertenece a una categoria diferente a los que ya se encuentra en el carrito. ¿Que deseas hacer?");
                }else {
                    pDialog.messageView.setVisibility(View.GONE);
                }
                pDialog.addButton(
                        "Vaciar el carrito y agregar este producto",
                        Integer.valueOf(R.color.pdlg_color_white),
                        Integer.valueOf(R.color.transparent_green),
                        new CartAddDismissListener(this, quantity, pDialog)
                );
                pDialog.addButton(
                        "Conservar los productos del carrito",
                        Integer.valueOf(R.color.pdlg_color_white),
                        Integer.valueOf(R.color.pdlg_color_gray),
                        new PrettyDialogDismissListener(this, pDialog)
                );
                pDialog.show();
            }else{
                // Finds the cart line for this product and the selected variant. Both ids must
                // match, so another variant of the same product gets its own line.
                CartItem cartItem = null;
                for (int index = 0; index < AppState.getInstance().cart.getCartItems().size(); index++) {
                    CartItem candidate = AppState.getInstance().cart.getCartItems().get(index);
                    if (this.product.getId().equals(candidate.getProductId()) && selectedVariant.getId().equals(candidate.getProductVariantId())) {
                        cartItem = candidate;
                        break;
                    }
                }
                Integer newQuantity;
                Integer currentQuantityCartItem;
                if(cartItem == null){
                    newQuantity = quantity;
                    currentQuantityCartItem = 0;
                }else{
                    // newQuantity is what the line would hold after adding;
                    // currentQuantityCartItem is what it holds now.
                    newQuantity = cartItem.getQuantity() + quantity;
                    currentQuantityCartItem = cartItem.getQuantity();
                }
                Boolean aproveQuantity = true;
                if(selectedVariant.getStock() != null){
                    // Stock is compared with the total after adding. With stock 5, 3 already in
                    // the cart and 4 being added, 7 > 5, so the toast says only 2 remain; with 3
                    // already in a stock of 3, it says none remain. A null stock skips the check.
                    if(selectedVariant.getStock() < (currentQuantityCartItem + quantity)){
                        if(selectedVariant.getStock() == 0 || (selectedVariant.getStock() - currentQuantityCartItem) == 0){
                            Toasty.info(this, "No quedan más unidades", Toast.LENGTH_LONG, true).show();
                        }else{
                            Toasty.info(this, "Solo quedan " + (selectedVariant.getStock() - currentQuantityCartItem) + " unidades", Toast.LENGTH_LONG, true).show();
                        }
                        aproveQuantity = false;
                    }
                }

                if(aproveQuantity){
                    if(cartItem == null){
                        // A new line is appended and the order amounts are updated before saveCart
                        // runs, so the saved cart includes the new item.
                        BrowsingHistory.getInstance().onProductAddedToCart(product);
                        CartItem item = new CartItem(this.product, selectedVariant, newQuantity);
                        AppState.getInstance().cart.getCartItems().add(item);
                        AppHelper.updateOrderAmounts();
                        AppHelper.saveCart(this);

                        // schedule the pending cart reminder unless one is already scheduled
                        Intent intent = new Intent(this, CartAbandonmentReceiver.class);
                        // FLAG_NO_CREATE only looks up an existing PendingIntent for this intent
                        // with request code 0. When one exists, no new alarm is set, so an earlier
                        // 24-hour deadline is kept.
                        boolean alarm = (PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_NO_CREATE) != null);
                        if(!alarm) {
                            Calendar calendar = Calendar.getInstance();
                            // The alarm time is 24 hours from now in wall-clock time, and
                            // RTC_WAKEUP wakes the device when it fires.
                            calendar.add(Calendar.HOUR, 24);
                            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, 0);
                            AlarmManager manager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                            // From API level 26 the exact, idle-allowed call is used so the
                            // reminder can fire while the device is idle; older levels use set.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                            } else {
                                manager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                            }
                            Log.i("NotificationHelper", "Notificacion de carrito pendiente ACTIVADA -> 24hs");
                        }

                    }else{
                        // An existing line only has its quantity changed; no reminder is scheduled
                        // and the browsing history is not updated.
                        AppHelper.setCartItemQuantity(this, this.product, selectedVariant, newQuantity);
                    }

                    // The first product added while AppHelper.hasFeature(4L) holds sets the cart's
                    // categories. Later additions are checked against them.
                    if(AppHelper.hasFeature(4L) && AppState.getInstance().cart.getUniqueCategories().size() == 0){
                        List<Category> cleanCategoryList = AppHelper.uniqueCategories(product.getCategories());
                        AppState.getInstance().cart.setUniqueCategories(cleanCategoryList);
                    }

                    //now there is at least one element
                    Intent intent = new Intent(this, CartActivity.class);
                    startActivity(intent);
                    // Reached only when the quantity was approved. Finishing removes the product
                    // screen, so Back from the cart skips it.
                    finish();
                }
            }
        }else{
            // Same flow as above without the category check. It runs when
            // AppHelper.hasFeature(4L) is false or the cart is empty.
            CartItem cartItem = null;
            for (int index = 0; index < AppState.getInstance().cart.getCartItems().size(); index++) {
                CartItem candidate = AppState.getInstance().cart.getCartItems().get(index);
                if (this.product.getId().equals(candidate.getProductId()) && selectedVariant.getId().equals(candidate.getProductVariantId())) {
                    cartItem = candidate;
                    break;
                }
            }
            Integer newQuantity;
            Integer currentQuantityCartItem;
            if(cartItem == null){
                newQuantity = quantity;
                currentQuantityCartItem = 0;
            }else{
                newQuantity = cartItem.getQuantity() + quantity;
                currentQuantityCartItem = cartItem.getQuantity();
            }
            Boolean aproveQuantity = true;
            if(selectedVariant.getStock() != null){
                // For example, with stock 2, nothing in the cart and a quantity of 3, the toast
                // says 2 remain and nothing is added.
                if(selectedVariant.getStock() < (currentQuantityCartItem + quantity)){
                    if(selectedVariant.getStock() == 0 || (selectedVariant.getStock() - currentQuantityCartItem) == 0){
                        Toasty.info(this, "No quedan más unidades", Toast.LENGTH_LONG, true).show();
                    }else{
                        Toasty.info(this, "Solo quedan " + (selectedVariant.getStock() - currentQuantityCartItem) + " unidades", Toast.LENGTH_LONG, true).show();
                    }
                    aproveQuantity = false;
                }
            }

            if(aproveQuantity){
                if(cartItem == null){
                    BrowsingHistory.getInstance().onProductAddedToCart(product);
                    CartItem item = new CartItem(this.product, selectedVariant, newQuantity);
                    AppState.getInstance().cart.getCartItems().add(item);
                    AppHelper.updateOrderAmounts();
                    AppHelper.saveCart(this);

                    // schedule the pending cart reminder unless one is already scheduled
                    Intent intent = new Intent(this, CartAbandonmentReceiver.class);
                    boolean alarm = (PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_NO_CREATE) != null);
                    if(!alarm) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.add(Calendar.HOUR, 24);
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, 0);
                        AlarmManager manager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        } else {
                            manager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
                        }
                        Log.i("NotificationHelper", "Notificacion de carrito pendiente ACTIVADA -> 24hs");
                    }

                }else{
                    AppHelper.setCartItemQuantity(this, this.product, selectedVariant, newQuantity);
                }

                if(AppHelper.hasFeature(4L) && AppState.getInstance().cart.getUniqueCategories().size() == 0){
                    List<Category> cleanCategoryList = AppHelper.uniqueCategories(product.getCategories());
                    AppState.getInstance().cart.setUniqueCategories(cleanCategoryList);
                }

                //now there is at least one element
                Intent intent = new Intent(this, CartActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }
}
