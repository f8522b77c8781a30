/*
 * Drives ProductActivity under Robolectric against the shop data ShopFixture serves and keeps in
 * AppState, checking what the screen shows for a product and what adding it to the cart does. Each
 * test opens the activity through open or loaded, which waits for the API refresh and for layout,
 * then acts through views and dialogs reached by the helpers. Cart outcomes are read back from the
 * shared AppState singleton, whose cart lines and order total assertLines checks together.
 * Favorites and the saved cart are read from default shared preferences, and the reminder from the
 * shadow AlarmManager.
 */
package com.dorbelio.improveshops.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dorbelio.improveshops.ShopFixture;
import com.dorbelio.improveshops.models.Cart;
import com.dorbelio.improveshops.models.CartItem;
import com.dorbelio.improveshops.models.Product;
import com.dorbelio.improveshops.receivers.CartAbandonmentReceiver;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.improveshops.Delifast.R;
import com.shop.core.AppConfig;
import com.shop.core.AppHelper;
import com.shop.core.state.AppState;
import com.shop.core.types.FavoriteProductsTypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class ProductActivityTest {
    /**
     * Millisecond units used to place creation dates and the reminder alarm relative to the
     * current time.
     */
    private static final long HOUR = 3600000L;
    private static final long DAY = 24 * HOUR;

    /**
     * Shared singleton captured after the shop loads; tests change its shop features, favorites
     * and cart before opening activities, and the activity sees those changes.
     */
    private AppState state;

    @Before
    public void setUp() throws Exception {
        // Runs before every test so each one starts from a freshly loaded shop rather than from
        // what the previous test left in AppState.
        ShopFixture.loadShop();
        state = AppState.getInstance();
    }

    /**
     * A Product extra goes in as "product"; anything else must be a Long id, or the cast throws
     * ClassCastException.
     */
    private static ProductActivity open(Serializable extra) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductActivity.class);
        if (extra instanceof Product) {
            intent.putExtra("product", extra);
        } else {
            // The cast to the primitive selects putExtra(String, long) instead of the Serializable
            // overload.
            intent.putExtra("id", (long) (Long) extra);
        }
        // setup() takes the activity through create, start and resume, so whatever it does in
        // those steps, such as the toast and finish for an unknown id, has already happened when
        // this returns.
        return Robolectric.buildActivity(ProductActivity.class, intent).setup().get();
    }

    /** Opens the product by id and waits until the refresh from the API is shown. */
    private static ProductActivity loaded(long id) throws InterruptedException {
        ProductActivity activity = open(id);
        // The refresh completes asynchronously, so this polls until showDetails is set instead of
        // idling the looper once.
        ShopFixture.idleUntil(() -> activity.showDetails);
        settle();
        return activity;
    }

    /** Lets pending layout passes run (the spinner reports its selection on layout). */
    private static void settle() {
        // Advances the paused main looper by 100 ms of fake time so messages posted during the
        // refresh, including layout and the spinner's selection callback, run before the test
        // reads the views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static String text(ProductActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int visibility(ProductActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    /**
     * Depth-first, pre-order search of the view tree that returns the first view matching the
     * predicate, or null; callers use the result directly, so a missing view ends the test with a
     * NullPointerException.
     */
    private static View find(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void addToCart(ProductActivity activity) {
        activity.findViewById(R.id.button_add_cart).performClick();
    }

    /** Clicks add to cart, types the quantity in the dialog and confirms it. */
    private static void addQuantity(ProductActivity activity, String quantity) {
        addToCart(activity);
        // Only valid when the click opened a quantity dialog; otherwise the latest dialog is an
        // older one or null.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) find(dialog.getWindow().getDecorView(), v -> v instanceof EditText)).setText(quantity);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the positive button posted, so the cart and toasts are current when the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the button with that text in the latest (category) dialog; returns the dialog. */
    private static Dialog choose(String choice) {
        // The match is on the exact button text, so a changed label makes find return null.
        Dialog dialog = ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(),
                v -> v instanceof Button && ((Button) v).getText().toString().equals(choice)).performClick();
        return dialog;
    }

    /**
     * Takes a flat list of product id, variant id and quantity triples in cart order; for example
     * assertLines(101L, 1011L, 1) means one line of one unit, and no arguments means an empty
     * cart.
     */
    private void assertLines(Object... productVariantQuantity) {
        List<Object> lines = new ArrayList<>();
        for (CartItem item : state.cart.getCartItems()) {
            lines.addAll(Arrays.asList(item.getProductId(), item.getProductVariantId(), item.getQuantity()));
        }
        assertEquals(Arrays.asList(productVariantQuantity), lines);
        // The order's items amount can be null while nothing has been added, so it counts as 0 to
        // match an empty cart's total.
        Float itemsAmount = state.order.getItems_amount();
        assertEquals(state.cart.getTotal(), itemsAmount == null ? 0F : itemsAmount, 0.001F);
    }

    private static void assertOpensCart(ProductActivity activity) {
        // getNextStartedActivity removes the intent it returns, so a later call in the same test
        // sees only activities started after this one.
        assertEquals(CartActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private static List<Long> savedFavoriteIds() {
        // Reads the favorites list the activity writes to default shared preferences and keeps
        // only the ids, in saved order.
        String json = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("favoriteProducts", "");
        List<Long> ids = new ArrayList<>();
        for (Product product : new Gson().<List<Product>>fromJson(json, new FavoriteProductsTypeToken().getType())) {
            ids.add(product.getId());
        }
        return ids;
    }

    private static int iconRes(ProductActivity activity) {
        // Robolectric records which drawable resource the image was created from, which tells the
        // filled and empty favorite icons apart.
        return shadowOf(((ImageView) activity.findViewById(R.id.image_view_fav)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void refreshByIdShowsPricesDiscountAndStockButton() throws Exception {
        // The discount marker follows from the two prices: 150.00 against an old price of 200.00
        // is 50 off, or 25%.
        ProductActivity yerba = loaded(101L);
        assertEquals("Yerba mate suave 1 kg", yerba.toolbarTitle.getText().toString());
        assertEquals("150.00", text(yerba, R.id.text_view_price));
        assertEquals("200.00", text(yerba, R.id.text_view_price_old));
        assertEquals(View.VISIBLE, visibility(yerba, R.id.text_view_price_old));
        assertEquals("25%", text(yerba, R.id.text_view_marker_discount));
        assertEquals(View.VISIBLE, visibility(yerba, R.id.relative_layout_marker_discount));
        assertEquals(View.GONE, visibility(yerba, R.id.variant_spinner));
        assertEquals("AGREGAR AL CARRITO", text(yerba, R.id.button_add_cart));
        assertTrue(yerba.findViewById(R.id.button_add_cart).isEnabled());

        // A product without stock shows no old price and no discount, and its button reads SIN
        // STOCK and is disabled.
        ProductActivity oil = loaded(102L);
        assertEquals("1850.00", text(oil, R.id.text_view_price));
        assertEquals(View.INVISIBLE, visibility(oil, R.id.text_view_price_old));
        assertEquals(View.INVISIBLE, visibility(oil, R.id.relative_layout_marker_discount));
        assertEquals("SIN STOCK", text(oil, R.id.button_add_cart));
        assertFalse(oil.findViewById(R.id.button_add_cart).isEnabled());
    }

    @Test
    public void unknownIdToastsAndCloses() {
        // No waiting is needed: the toast and finish have already happened during setup, since id
        // 999 is not among the products.
        ProductActivity activity = open(999L);
        assertEquals("El producto seleccionado no se encuentra disponible.", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void newMarkerFor30DaysOnTheExtraKeptOfflineAndOnTheRefreshedOne() throws Exception {
        // Edits the server's JSON in place, so the finally block puts the original created_at back
        // for later tests.
        JsonObject served = ShopFixture.server.data().getAsJsonObject("apps").getAsJsonObject(AppConfig.APP_KEY)
                .getAsJsonArray("products").get(0).getAsJsonObject();
        JsonElement servedDate = served.get("created_at");
        long now = System.currentTimeMillis();
        try {
            // The served date and the extra's date straddle the cutoff by an hour each way: 31
            // days 1 hour old gets no marker, 30 days 23 hours old still gets it.
            served.addProperty("created_at",
                    new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date(now - 31 * DAY - HOUR)));
            Product extra = ShopFixture.product(101);
            extra.setCreated_at(new Date(now - 30 * DAY - 23 * HOUR));

            // Points the API at an address where the request is expected to fail, so the screen
            // can only show the product passed in the extra.
            AppConfig.API_URL = "http://127.0.0.1:1/";
            ProductActivity offline = open(extra);
            ShopFixture.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("No pudimos conectarnos al servidor, intenta una vez mas.", ShadowToast.getTextOfLatestToast());
            assertEquals("Yerba mate suave 1 kg", text(offline, R.id.text_view_name));
            // Without a successful refresh the price stays hidden, while the name and the new
            // marker come from the extra.
            assertEquals(View.INVISIBLE, visibility(offline, R.id.text_view_price));
            assertEquals(View.VISIBLE, visibility(offline, R.id.relative_layout_marker_new));

            AppConfig.API_URL = ShopFixture.server.url();
            // Same extra with the server reachable: the refreshed creation date replaces the
            // extra's, so the marker disappears.
            ProductActivity refreshed = open(extra);
            ShopFixture.idleUntil(() -> refreshed.showDetails);
            assertEquals(View.INVISIBLE, visibility(refreshed, R.id.relative_layout_marker_new));
        } finally {
            served.add("created_at", servedDate);
        }
    }

    @Test
    public void variantChoiceAppliesTheChosenVariant() throws Exception {
        state.shop.getFeatures().remove(2L);
        ProductActivity wine = loaded(103L);
        Spinner spinner = wine.findViewById(R.id.variant_spinner);
        // Two variants are offered; position 0 is shown first, with no discount.
        assertEquals(2, spinner.getAdapter().getCount());
        assertEquals("3200.00", text(wine, R.id.text_view_price));
        assertEquals(View.INVISIBLE, visibility(wine, R.id.text_view_price_old));
        assertEquals(View.INVISIBLE, visibility(wine, R.id.relative_layout_marker_discount));

        spinner.setSelection(1);
        settle();
        // Selecting position 1 applies that variant's prices: 17100.00 against 18000.00 is 900
        // off, the shown 5%.
        assertEquals("17100.00", text(wine, R.id.text_view_price));
        assertEquals("18000.00", text(wine, R.id.text_view_price_old));
        assertEquals("5%", text(wine, R.id.text_view_marker_discount));
        assertEquals(View.VISIBLE, visibility(wine, R.id.relative_layout_marker_discount));

        addToCart(wine);
        // The added line carries the selected variant 1032, not the one first shown.
        assertLines(103L, 1032L, 1);
    }

    @Test
    public void favoriteIconTogglesAndSavesTheIds() throws Exception {
        // Product 103 is a favorite before its screen opens, so the filled icon shows from the
        // start.
        state.favoriteProducts.add(ShopFixture.product(103));
        assertEquals(R.drawable.ic_fav, iconRes(loaded(103L)));

        ProductActivity yerba = loaded(101L);
        assertEquals(R.drawable.ic_fav_no, iconRes(yerba));
        yerba.findViewById(R.id.image_view_fav).performClick();
        assertEquals(R.drawable.ic_fav, iconRes(yerba));
        // Toggling on appends the id after the existing favorite; toggling off removes only that
        // id and keeps 103.
        assertEquals(Arrays.asList(103L, 101L), savedFavoriteIds());
        yerba.findViewById(R.id.image_view_fav).performClick();
        assertEquals(R.drawable.ic_fav_no, iconRes(yerba));
        assertEquals(Arrays.asList(103L), savedFavoriteIds());
    }

    @Test
    public void singleUnitAddsLinesAndSetsTheReminderOnce() throws Exception {
        // Feature ids are removed from the shared shop before the first activity reads it.
        state.shop.getFeatures().removeAll(Arrays.asList(2L, 4L));
        AlarmManager alarmManager = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        ProductActivity yerba = loaded(101L);
        addToCart(yerba);
        assertLines(101L, 1011L, 1);
        assertEquals(150F, state.order.getItems_amount(), 0.001F);
        assertOpensCart(yerba);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).getScheduledAlarms().get(0);
        assertEquals(CartAbandonmentReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // The reminder targets one day from now; the 60 s tolerance covers the time the test
        // itself takes.
        assertEquals(System.currentTimeMillis() + DAY, alarm.triggerAtTime, 60000);

        ProductActivity wine = loaded(103L);
        addToCart(wine);
        assertLines(101L, 1011L, 1, 103L, 1031L, 1);
        assertTrue(state.cart.getUniqueCategories().isEmpty());
        assertOpensCart(wine);
        List<ShadowAlarmManager.ScheduledAlarm> alarms = shadowOf(alarmManager).getScheduledAlarms();
        // After the second add there is still one alarm with the same trigger time, so a later
        // addition does not push the reminder back.
        assertEquals(1, alarms.size());
        assertEquals(alarm.triggerAtTime, alarms.get(0).triggerAtTime);
    }

    @Test
    public void quantityDialogAddsTheTypedQuantityWithinStock() throws Exception {
        ProductActivity first = loaded(107L);
        // An empty entry and 0 both leave the cart empty.
        addQuantity(first, "");
        addQuantity(first, "0");
        assertLines();
        // The stock here is 8, as the toast for 9 shows, and a request above stock is refused
        // without touching the cart.
        addQuantity(first, "9");
        assertEquals("Solo quedan 8 unidades", ShadowToast.getTextOfLatestToast());
        assertLines();
        addQuantity(first, "5");
        assertLines(107L, 1071L, 5);
        assertOpensCart(first);

        // The remaining amount counts what is already in the cart: 8 in stock minus 5 added leaves
        // 3, so 4 is refused and 3 brings the single line to 8.
        ProductActivity second = loaded(107L);
        addQuantity(second, "4");
        assertEquals("Solo quedan 3 unidades", ShadowToast.getTextOfLatestToast());
        addQuantity(second, "3");
        assertLines(107L, 1071L, 8);

        // With all 8 units in the cart even 1 is refused.
        addQuantity(loaded(107L), "1");
        assertEquals("No quedan más unidades", ShadowToast.getTextOfLatestToast());
        assertLines(107L, 1071L, 8);
    }

    @Test
    public void variantWithoutPriceIsNotAdded() throws Exception {
        state.shop.getFeatures().remove(2L);
        ProductActivity detergent = loaded(105L);
        addToCart(detergent);
        assertEquals("El producto seleccionado no tiene precio, no puede ser agregado al carrito.",
                ShadowToast.getTextOfLatestToast());
        assertTrue(state.cart.getCartItems().isEmpty());
        // Nothing is started, so the user stays on the product screen.
        assertNull(shadowOf(detergent).getNextStartedActivity());
    }

    /** The cart holds 2 x yerba (Almacén), as added through the app. */
    private void yerbaInCart() {
        // Builds the cart as the add flow would leave it: the line, the categories it belongs to
        // and recomputed order amounts, so the total check in assertLines holds.
        Product yerba = ShopFixture.product(101);
        state.cart.getCartItems().add(new CartItem(yerba, yerba.getVariants().get(0), 2));
        state.cart.setUniqueCategories(yerba.getCategories());
        AppHelper.updateOrderAmounts();
    }

    @Test
    public void otherCategoryAsksToEmptyOrKeepTheCart() throws Exception {
        state.shop.getFeatures().remove(2L);
        yerbaInCart();
        ProductActivity wine = loaded(103L);
        addToCart(wine);
        // Keeping the cart closes the dialog and leaves the yerba line as it was, with no
        // navigation.
        assertFalse(choose("Conservar los productos del carrito").isShowing());
        assertLines(101L, 1011L, 2);
        assertNull(shadowOf(wine).getNextStartedActivity());

        addToCart(wine);
        // Emptying replaces the line and reduces the category list to the wine's single category,
        // id 2, and the cart is saved.
        choose("Vaciar el carrito y agregar este producto");
        assertLines(103L, 1031L, 1);
        assertEquals(2L, (long) state.cart.getUniqueCategories().get(0).getId());
        assertEquals(1, state.cart.getUniqueCategories().size());
        assertOpensCart(wine);
        // The cart is persisted as Gson JSON under "cart" in default shared preferences.
        Cart saved = new Gson().fromJson(PreferenceManager.getDefaultSharedPreferences(wine).getString("cart", ""), Cart.class);
        assertEquals(103L, (long) saved.getCartItems().get(0).getProductId());
    }

    @Test
    public void addToCartWaitsForTheRefreshedProduct() throws Exception {
        AppConfig.API_URL = "http://127.0.0.1:1/";
        ProductActivity yerba = open(101L);
        ShopFixture.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // When the refresh fails the add button stays disabled, so the extra's data alone cannot
        // be added.
        assertFalse(yerba.findViewById(R.id.button_add_cart).isEnabled());
    }
}
