/*
 * Calls CartAbandonmentReceiver.onReceive directly and reads what it posts through the shadow
 * NotificationManager. A notification opening CartActivity is expected only when a cart with lines
 * has been saved through AppHelper.saveCart; no saved cart, or a saved empty one, posts nothing.
 */
package com.dorbelio.improveshops.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.shop.core.AppHelper;

import com.dorbelio.improveshops.ShopFixture;
import com.dorbelio.improveshops.activities.CartActivity;
import com.dorbelio.improveshops.models.CartItem;
import com.dorbelio.improveshops.models.Product;
import com.shop.core.state.AppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CartAbandonmentReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private List<Notification> receive() {
        new CartAbandonmentReceiver().onReceive(app, new Intent(app, CartAbandonmentReceiver.class));
        // getAllNotifications returns every notification posted so far, so a later empty result
        // covers the earlier calls too.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void savedCartWithLinesPostsANotificationOpeningTheCart() throws Exception {
        ShopFixture.loadShop();
        Product yerba = ShopFixture.product(101);
        AppState.getInstance().cart.getCartItems().add(new CartItem(yerba, yerba.getVariants().get(0), 1));
        // The receiver works from the saved cart, so the line is saved before it runs.
        AppHelper.saveCart(app);

        List<Notification> posted = receive();
        assertEquals(1, posted.size());
        Intent opens = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(CartActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void noSavedCartOrAnEmptyOnePostsNothing() throws Exception {
        // Starts without loading the shop, so the first call finds no saved cart and the second
        // finds an empty one.
        ShopFixture.start();
        assertTrue(receive().isEmpty());
        AppHelper.saveCart(app);
        assertTrue(receive().isEmpty());
    }
}
