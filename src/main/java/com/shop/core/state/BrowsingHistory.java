/*
 * A lazily created singleton that turns user actions into short text events; for example, viewing
 * product 42 queues "product_viewed:42". Events stay in memory until Tracker.flush() logs them.
 */
package com.shop.core.state;

import android.content.Context;
import android.util.Log;

import com.dorbelio.improveshops.models.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * Records what the user does (products viewed and added to the cart, searches) as events. There
 * is no analytics service in this app: the tracker writes the events to the log.
 */
public class BrowsingHistory {
    /**
     * Public so ShopFixture can reset it between tests.
     */
    public static BrowsingHistory instance;

    public final Tracker tracker = new Tracker();
    public Context context;

    public static BrowsingHistory getInstance() {
        if (instance == null) {
            instance = new BrowsingHistory();
        }
        return instance;
    }

    /**
     * Keeps the application context.
     */
    public void init(Context context) {
        // The application context outlives any activity, so holding it here does not keep a screen
        // in memory.
        this.context = context.getApplicationContext();
    }

    public void onProductViewed(Product product) {
        tracker.track("product_viewed:" + product.getId());
    }

    public void onProductAddedToCart(Product product) {
        tracker.track("product_added_to_cart:" + product.getId());
    }

    public void onSearch(String query) {
        // The query is appended as typed, with no escaping of colons.
        tracker.track("search:" + query);
    }

    /**
     * Queues events until flush(), which writes them to the log (tag "BrowsingHistory") in the
     * order they were tracked and empties the queue.
     */
    public static class Tracker {
        public final List<String> events = new ArrayList<>();

        public void track(String event) {
            events.add(event);
        }

        public void flush() {
            for (String event : events) {
                Log.i("BrowsingHistory", event);
            }
            // Cleared after logging, so each event is logged once; between flushes the list only
            // grows.
            events.clear();
        }
    }
}
