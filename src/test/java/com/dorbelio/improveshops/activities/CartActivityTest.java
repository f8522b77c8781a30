/*
 * Loads the shop fixture, puts two lines into the shared AppState cart and starts CartActivity
 * through Robolectric. It then checks the rendered line texts, the formatted total and which
 * shipping buttons are offered. Each offered button is clicked in turn, and the next started
 * Intent is compared with the screen that button should open, so the two arrays must stay
 * index-aligned.
 */
package com.dorbelio.improveshops.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorbelio.improveshops.ShopFixture;
import com.dorbelio.improveshops.models.CartItem;
import com.dorbelio.improveshops.models.Product;
import com.improveshops.Delifast.R;
import com.shop.core.state.AppState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CartActivityTest {
    @Test
    public void showsTheLinesAndTotalAndOpensTheOfferedShippingScreens() throws Exception {
        ShopFixture.loadShop();
        Product yerba = ShopFixture.product(101);
        Product malbec = ShopFixture.product(103);
        // Both lines go into the singleton cart before the activity is built, so they already
        // exist when setup() drives the activity through its creation callbacks and renders the
        // cart.
        AppState.getInstance().cart.getCartItems().add(new CartItem(yerba, yerba.getVariants().get(0), 2));
        AppState.getInstance().cart.getCartItems().add(new CartItem(malbec, malbec.getVariants().get(1), 1));
        CartActivity activity = Robolectric.buildActivity(CartActivity.class).setup().get();

        LinearLayout lines = activity.findViewById(R.id.layout_cart_lines);
        assertEquals(2, lines.getChildCount());
        assertEquals("2 x Yerba mate suave 1 kg - 1 kg", ((TextView) lines.getChildAt(0)).getText().toString());
        assertEquals("1 x Vino Malbec Valle de Uco - Caja x 6", ((TextView) lines.getChildAt(1)).getText().toString());
        assertEquals("Total: $17,400.00", ((TextView) activity.findViewById(R.id.text_view_total)).getText().toString());

        // For this fixture the custom delivery button is hidden, while the other three are
        // expected to be visible.
        assertEquals(View.GONE, activity.findViewById(R.id.button_custom_delivery).getVisibility());
        int[] offered = {R.id.button_pickup, R.id.button_delivery, R.id.button_oca};
        Class<?>[] screens = {OrderShippingPickupActivity.class, OrderShippingDeliveryActivity.class, OrderShippingOcaActivity.class};
        // offered[i] pairs with screens[i]. getNextStartedActivity consumes the recorded intent,
        // so each click is checked against exactly the intent it produced.
        for (int i = 0; i < offered.length; i++) {
            assertEquals(View.VISIBLE, activity.findViewById(offered[i]).getVisibility());
            activity.findViewById(offered[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
