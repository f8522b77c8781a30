/*
 * Tests OrderShippingOcaActivity, where an address is typed into six fields and continue validates
 * it. With free shipping it records the address directly; otherwise it requests a quote from the
 * server at AppConfig.API_URL. A quote is shown in a LovelyStandardDialog with the cost and
 * delivery time. Only pressing Confirmar writes the cost to cart and order, stores the door flags
 * and address on the order, saves the address to customerAddressPreferences and opens payment.
 * Validation failures, unshippable products, a refused quote and an unreachable server each end in
 * a toast with no order entry.
 */
package com.dorbelio.improveshops.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import com.dorbelio.improveshops.ShopFixture;
import com.dorbelio.improveshops.models.CartItem;
import com.dorbelio.improveshops.models.Order;
import com.dorbelio.improveshops.models.OrderShippingOca;
import com.dorbelio.improveshops.models.Product;
import com.shop.core.AppConfig;
import com.shop.core.state.AppState;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class OrderShippingOcaActivityTest {
    /**
     * The same text is expected both when the server refuses the quote and when nothing listens on
     * the port.
     */
    private static final String SERVER_ERROR = "No pudimos conectarnos al servidor, intenta una vez mas.";
    private OrderShippingOcaActivity activity;

    @Before
    public void setUp() throws Exception {
        ShopFixture.loadShop();
        activity = Robolectric.buildActivity(OrderShippingOcaActivity.class).setup().get();
    }

    private static void yerba(int quantity) {
        Product product = ShopFixture.product(101);
        AppState.getInstance().cart.getCartItems().add(new CartItem(product, product.getVariants().get(0), quantity));
    }

    /**
     * Sets the fields in the order state, city, street, number, postal code, floor. Fields beyond
     * the values given are left untouched, which lets the ordered validation test leave a suffix
     * empty.
     */
    private void fill(String... values) {
        EditText[] fields = {activity.stateInput, activity.cityInput, activity.streetInput, activity.numberInput,
                activity.postalCodeInput, activity.floorInput};
        for (int i = 0; i < values.length; i++) {
            fields[i].setText(values[i]);
        }
    }

    private void assertPaymentOpened() {
        assertEquals(OrderPaymentActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void continueChecksTheFieldsInOrderAndWantsANumericPostalCode() {
        String[] values = {"Santa Fe", "Rosario", "Mitre", "1250", "S2000"};
        String[] names = {"Provincia", "Ciudad", "Calle", "Numero", "Código Postal"};
        // Round i fills only the first i values, so field i is the first empty one and must be
        // named; for example, i = 3 fills province, city and street and expects Numero.
        for (int i = 0; i < names.length; i++) {
            fill(Arrays.copyOf(values, i));
            activity.continueButton.performClick();
            assertEquals("Completá el campo " + names[i], ShadowToast.getTextOfLatestToast());
        }
        // With all five fields filled, the letter in the postal code value trips the numeric
        // check.
        fill(values);
        activity.continueButton.performClick();
        assertEquals("El campo Código Postal debe ser numérico", ShadowToast.getTextOfLatestToast());
        assertNull(AppState.getInstance().order.getOrderShippingOca());
    }

    @Test
    public void freeShippingSkipsTheQuote() {
        yerba(1);
        AppState.getInstance().cart.setFreeShipping(true);
        fill("Santa Fe", "Rosario", "Mitre", "1250", "2000");
        activity.continueButton.performClick();

        // No dialog appears at all, so free shipping stores the address with cost 0 without a
        // quote.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0F, AppState.getInstance().order.getShipping_cost(), 0F);
        assertEquals("Mitre", AppState.getInstance().order.getOrderShippingOca().getStreet());
        assertPaymentOpened();
    }

    @Test
    public void quoteWithShopExtrasIsConfirmedIntoCartOrderAndPreferences() throws Exception {
        yerba(1);
        // The shop's from-door flag is turned off before quoting; the stored order later shows it
        // false while to-door is true.
        AppState.getInstance().shop.getShipping_oca().setFrom_door(false);
        fill("Santa Fe", "Rosario", "Mitre", "1250", "2000", "3");
        // Calculate shows a dialog while the quote runs, and that dialog is closed once continue
        // is enabled.
        activity.calculateButton.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShopFixture.idleUntil(() -> activity.continueButton.isEnabled());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        activity.continueButton.performClick();
        // Continue requests the quote again, and the test idles until the quote dialog is the
        // latest one shown.
        ShopFixture.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof LovelyStandardDialog);
        LovelyStandardDialog quote = (LovelyStandardDialog) ShadowDialog.getLatestDialog();
        assertEquals("Costo: $400.0\nPlazo de entrega: 5 dias.", quote.messageView.getText().toString());
        // Showing the quote alone writes nothing to the order.
        assertNull(AppState.getInstance().order.getOrderShippingOca());

        ArrayList<View> confirm = new ArrayList<>();
        // The confirm button is found by its text in the dialog window's view tree.
        quote.getWindow().getDecorView().findViewsWithText(confirm, "Confirmar", View.FIND_VIEWS_WITH_TEXT);
        confirm.get(0).performClick();

        Order order = AppState.getInstance().order;
        OrderShippingOca oca = order.getOrderShippingOca();
        assertEquals(400F, AppState.getInstance().cart.getShippingCost(), 0F);
        assertEquals(400F, order.getShipping_cost(), 0F);
        // The total of 550 is the 400 quote plus 150, the same gap the custom delivery test sees
        // for one yerba line.
        assertEquals(550F, order.getTotal_amount(), 0F);
        assertTrue(oca.getTo_door());
        assertFalse(oca.getFrom_door());
        assertEquals("2000", oca.getPostal_code());
        SharedPreferences saved = activity.getSharedPreferences("customerAddressPreferences", Context.MODE_PRIVATE);
        assertEquals("Mitre", saved.getString("street", null));
        assertEquals("3", saved.getString("floor", null));
        assertEquals("2000", saved.getString("postalcode", null));
        assertPaymentOpened();
    }

    @Test
    public void productWithoutDimensionsIsNotQuoted() {
        Product ice = ShopFixture.product(106);
        AppState.getInstance().cart.getCartItems().add(new CartItem(ice, ice.getVariants().get(0), 1));
        fill("Santa Fe", "Rosario", "Mitre", "1250", "2000");
        activity.continueButton.performClick();
        assertEquals("El producto Bolsa de hielo 2 kg no puede ser enviado.", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void refusedQuoteOrUnreachableServerToasts() throws Exception {
        // A quantity of 60 gets a quote the server refuses, reported with the same connection
        // message.
        yerba(60);
        fill("Santa Fe", "Rosario", "Mitre", "1250", "2000");
        activity.continueButton.performClick();
        ShopFixture.idleUntil(() -> ShadowToast.shownToastCount() == 1);
        assertEquals(SERVER_ERROR, ShadowToast.getTextOfLatestToast());

        // Binding port 0 gets a free port, and closing the socket at the end of the block leaves
        // nothing listening there, so the next request cannot connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            AppConfig.API_URL = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
        // The quantity goes back to 1 so that the second failure comes from the connection and not
        // from the order size.
        AppState.getInstance().cart.getCartItems().get(0).setQuantity(1);
        activity.continueButton.performClick();
        // The two failures share one text, so toast counts 1 and 2 tell them apart.
        ShopFixture.idleUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(SERVER_ERROR, ShadowToast.getTextOfLatestToast());

        assertFalse(ShadowDialog.getLatestDialog() instanceof LovelyStandardDialog);
        assertNull(AppState.getInstance().order.getOrderShippingOca());
    }
}
