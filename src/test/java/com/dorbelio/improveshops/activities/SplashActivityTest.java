/*
 * Launches SplashActivity against the fixture's API server and follows it through loading the shop
 * into AppState, the failure paths, the city choice and changes to the shop's ecommerce status.
 * ShopFixture.start runs before each test rather than loadShop, so the splash performs the load
 * itself. Most tests wait with atGate until the not-available view shows, when loading has
 * finished and no activity has started. Tests that change the shared server's data or status put
 * it back when they finish.
 */
package com.dorbelio.improveshops.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.shop.core.AppHelper;

import com.dorbelio.improveshops.ShopFixture;
import com.dorbelio.improveshops.models.Category;
import com.dorbelio.improveshops.models.City;
import com.dorbelio.improveshops.models.Product;
import com.google.gson.JsonElement;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.improveshops.Delifast.R;
import com.shop.core.AppConfig;
import com.shop.core.listeners.CitySelectedListener;
import com.shop.core.state.AppState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Function;

import shopapi.ShopApiServer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * One text for both a failed connection and an error answer from the API.
     */
    private static final String CONNECTION_TOAST = "No pudimos conectarnos al servidor, intenta una vez mas.";

    @Before
    public void setUp() throws Exception {
        ShopFixture.start();
    }

    private SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private SplashActivity atGate() throws Exception {
        SplashActivity activity = launch();
        // Loading is asynchronous, so this polls until the gate view becomes visible.
        ShopFixture.idleUntil(() -> activity.notAvailableView.getVisibility() == View.VISIBLE);
        return activity;
    }

    private void assertConnectionToast() throws Exception {
        SplashActivity activity = launch();
        ShopFixture.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(CONNECTION_TOAST, ShadowToast.getTextOfLatestToast());
        // On failure the loading view stays up and AppState gets no shop.
        assertEquals(View.VISIBLE, activity.loadingView.getVisibility());
        assertNull(AppState.getInstance().shop);
    }

    /**
     * Maps items to ids in list order, so assertions check order as well as content.
     */
    private static <T> List<Long> ids(List<T> items, Function<T, Long> id) {
        List<Long> ids = new ArrayList<>();
        for (T item : items) {
            ids.add(id.apply(item));
        }
        return ids;
    }

    private static List<Long> featuredIds() {
        return ids(AppState.getInstance().shop.getFeatured_products(), f -> f.getProduct().getId());
    }

    @Test
    public void loadsTheShopAndStopsAtTheLicenceGate() throws Exception {
        SplashActivity activity = atGate();

        assertEquals(View.GONE, activity.loadingView.getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        AppState state = AppState.getInstance();
        assertEquals("3414567788", state.shop.getPhone());
        assertEquals(7, state.products.size());
        // Featured products and categories are held in the order the server sends them.
        assertEquals(Arrays.asList(101L, 103L, 104L, 107L), featuredIds());
        assertEquals(Arrays.asList(1L, 2L), ids(state.shop.getFeatured_categories(), f -> f.getCategory().getId()));
    }

    @Test
    public void unknownAppKeyShowsTheConnectionToast() throws Exception {
        JsonObject apps = ShopFixture.server.data().getAsJsonObject("apps");
        // Without its entry the server answers as for an unknown app; the finally block puts the
        // entry back because the data is shared with later tests.
        JsonElement app = apps.remove(AppConfig.APP_KEY);
        try {
            assertConnectionToast();
        } finally {
            apps.add(AppConfig.APP_KEY, app);
        }
    }

    @Test
    public void deadServerShowsTheConnectionToast() throws Exception {
        // Port 0 takes any free port; stopping the server at once leaves a URL where nothing
        // answers.
        ShopApiServer dead = ShopApiServer.start(0);
        dead.stop();
        AppConfig.API_URL = dead.url();
        assertConnectionToast();
    }

    @Test
    public void choosingACityNarrowsTheProductsAndOpensMain() throws Exception {
        SplashActivity activity = atGate();
        List<City> dataset = new ArrayList<>();
        // The blank City at position 0 sits ahead of the real cities, so positions 1 and up map to
        // shop.getCities() in order.
        dataset.add(new City());
        dataset.addAll(AppState.getInstance().shop.getCities());
        CitySelectedListener listener = new CitySelectedListener(activity, dataset);

        // Selecting position 0 leaves all seven products and neither starts nor finishes anything.
        listener.onItemSelected(null, null, 0, 0);
        assertEquals(7, AppState.getInstance().products.size());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        assertEquals("sur", dataset.get(3).getTag());
        // Choosing the city tagged "sur" narrows products, featured products and categories, then
        // opens MainActivity and finishes the splash.
        listener.onItemSelected(null, null, 3, 3);
        assertEquals(Arrays.asList(101L, 102L, 105L), ids(AppState.getInstance().products, Product::getId));
        assertEquals(Arrays.asList(101L), featuredIds());
        assertEquals(Arrays.asList(1L, 3L), ids(AppState.getInstance().categories, Category::getId));
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // MainActivity must build from the narrowed state, and its navigation menu must handle the
        // contact item.
        assertTrue(((NavigationView) Robolectric.buildActivity(MainActivity.class).setup().get()
                .findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.nav_contact, 0));
    }

    @Test
    public void ecommerceStatusChangesOnTheServerAndInAppState() throws Exception {
        SplashActivity activity = atGate();
        try {
            assertStatus(activity, SplashActivity::disableEcommerce, false);
            assertStatus(activity, SplashActivity::enableEcommerce, true);
            assertStatus(activity, SplashActivity::removeEcommerce, null);
        } finally {
            // Sets the server's status for ecommerce 31 back to enabled whatever the test left it,
            // since later tests load from the same server.
            AppHelper.getApiService(RuntimeEnvironment.getApplication()).setEcommerceStatus(31L, true).execute();
        }
    }

    @Test
    public void ecommerceErrorAnswersToastAndKeepTheStatus() throws Exception {
        SplashActivity activity = atGate();
        // An ecommerce id the server does not know makes each change fail.
        AppState.getInstance().shop.getEcommerce().setId(99L);
        List<Consumer<SplashActivity>> changes = Arrays.asList(
                SplashActivity::enableEcommerce, SplashActivity::disableEcommerce, SplashActivity::removeEcommerce);
        for (Consumer<SplashActivity> change : changes) {
            // Clears earlier toasts so the wait below sees only this call's result.
            ShadowToast.reset();
            change.accept(activity);
            ShopFixture.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(CONNECTION_TOAST, ShadowToast.getTextOfLatestToast());
            assertEquals(99L, (long) AppState.getInstance().shop.getEcommerce().getId());
            // Failed calls leave the local id and the status loaded from the server untouched.
            assertEquals(Boolean.TRUE, AppState.getInstance().shop.getEcommerce().getStatus());
        }
    }

    private void assertStatus(SplashActivity activity, Consumer<SplashActivity> change, Boolean expected)
            throws Exception {
        // Sets the local status opposite to the expected one first, so the wait below can tell
        // when the answer has arrived; for an expected null it starts as true.
        AppState.getInstance().shop.getEcommerce().setStatus(!Boolean.TRUE.equals(expected));
        change.accept(activity);
        ShopFixture.idleUntil(() -> Objects.equals(expected, AppState.getInstance().shop.getEcommerce().getStatus()));
        assertEquals(31L, (long) AppState.getInstance().shop.getEcommerce().getId());
        // The server must hold the same status, read back through a fresh fetch of the app.
        assertEquals(expected, AppHelper.getApiService(activity).fetchApp(AppConfig.APP_KEY).execute().body().shop.getEcommerce().getStatus());
        // A successful change shows no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
