/*
 * Shared helpers for tests against a local shop API server. start() points the app at the server
 * and discards the singletons, so it must run before a test fills AppState; loadShop() then fills
 * AppState through the app's own Retrofit client. Location is faked through Robolectric shadows.
 * Asynchronous replies are awaited by idling the main looper until a condition holds.
 */
package com.dorbelio.improveshops;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import app.api.responses.AppResponse;

import com.shop.core.AppHelper;

import com.dorbelio.improveshops.models.Product;
import com.shop.core.AppConfig;
import com.shop.core.state.AppState;
import com.shop.core.state.BrowsingHistory;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import shopapi.ShopApiServer;
import shopapi.robolectric.ShopAddresses;

/**
 * Test set-up shared by the tests: the shop API stand-in (one per test JVM), the app pointed at it,
 * AppState filled from its data through the app's own API client, and waiting for replies.
 */
public final class ShopFixture {
    /**
     * Static so one server serves every test in the JVM; it is started on port 0, so its address
     * comes from url().
     */
    public static ShopApiServer server;

    /**
     * Starts the server once, points the app's API URL setting at it, registers the geocoder's
     * addresses and empties the app's singletons.
     */
    public static ShopApiServer start() throws Exception {
        if (server == null) {
            server = ShopApiServer.start(0);
        }
        // The changed URL makes the next AppHelper.getApiService call rebuild its client for this
        // server.
        AppConfig.API_URL = server.url();
        ShopAddresses.register(server.data());
        // Nulling the singletons gives each test a fresh AppState and BrowsingHistory on next
        // access.
        AppState.instance = null;
        BrowsingHistory.instance = null;
        return server;
    }

    /**
     * What the licence gate stands before: AppState holds the shop and products the server serves,
     * stored as AppLoadedCallback stores them, and the categories AppHelper.rebuildCategories()
     * makes of them.
     */
    public static void loadShop() throws Exception {
        start();
        // execute() runs the call synchronously on this thread, so no looper idling is needed
        // before the body is read.
        AppResponse body = AppHelper.getApiService(RuntimeEnvironment.getApplication()).fetchApp(AppConfig.APP_KEY).execute().body();
        AppState.getInstance().shop = body.shop;
        AppState.getInstance().products = body.products;
        AppHelper.rebuildCategories();
    }

    /** Grants fine location and makes the device's last known position that point. */
    public static void deviceAt(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    public static Product product(long id) {
        for (Product product : AppState.getInstance().products) {
            // getId() is unboxed for the comparison. Only the current products are searched, so
            // after narrowing to a city, a product of another city throws.
            if (product.getId() == id) {
                return product;
            }
        }
        throw new IllegalArgumentException("no product " + id);
    }

    /**
     * Runs the main looper until the condition holds (a reply from the server arrives on another
     * thread and is handed to the main looper), at most 10 s.
     */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        // The looper is idled once before the first check, so replies already queued run without a
        // 20 ms wait.
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // Polls every 20 ms, so the 10 s limit allows about 500 rounds.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is checked again after the loop, so a timeout fails with a message instead
        // of returning quietly.
        assertTrue("timed out waiting", condition.getAsBoolean());
    }
}
