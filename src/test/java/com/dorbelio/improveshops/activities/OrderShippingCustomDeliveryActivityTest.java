/*
 * Exercises OrderShippingCustomDeliveryActivity. An address is taken from the
 * customerAddressPreferences file or typed in and resolved asynchronously, and only then is the
 * continue button enabled. Pressing continue lists the custom delivery options that fit the cart
 * and address in a dialog. Choosing one writes the option, the address and the cost into the
 * shared AppState order and cart, then starts OrderPaymentActivity. Refusals end in toasts with no
 * dialog and no order entry; carts are filled through the cart helper before the screen opens or
 * before continue is pressed.
 */
package com.dorbelio.improveshops.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ListAdapter;

import com.dorbelio.improveshops.ShopFixture;
import com.dorbelio.improveshops.models.CartItem;
import com.dorbelio.improveshops.models.Order;
import com.dorbelio.improveshops.models.Product;
import com.dorbelio.improveshops.models.ShippingCustomDelivery;
import com.shop.core.state.AppState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderShippingCustomDeliveryActivityTest {

    @Before
    public void setUp() throws Exception {
        ShopFixture.loadShop();
    }

    /**
     * Adds one line to the singleton cart for the fixture product with this id, using the variant
     * at this index and the given quantity.
     */
    private static void cart(long productId, int variant, int quantity) {
        Product product = ShopFixture.product(productId);
        AppState.getInstance().cart.getCartItems().add(new CartItem(product, product.getVariants().get(variant), quantity));
    }

    /** Opens the screen with Mitre 1250 saved (the province only if given) and waits for its geocoding. */
    private static OrderShippingCustomDeliveryActivity startWithSavedAddress(String state) throws Exception {
        // commit() writes synchronously, so the values are in place before setup() runs; with
        // Android preferences, putting a null state has the same effect as removing that key.
        RuntimeEnvironment.getApplication().getSharedPreferences("customerAddressPreferences", Context.MODE_PRIVATE).edit()
                .putString("state", state).putString("city", "Rosario").putString("street", "Mitre")
                .putString("number", "1250").putString("postalcode", "2000").commit();
        OrderShippingCustomDeliveryActivity activity =
                Robolectric.buildActivity(OrderShippingCustomDeliveryActivity.class).setup().get();
        // The address is resolved after setup returns, so the helper idles until continue turns on
        // instead of asserting straight away.
        ShopFixture.idleUntil(() -> activity.buttonContinue.isEnabled());
        return activity;
    }

    /** Presses continue, checks the options offered for 1 x yerba to Mitre 1250 and picks one. */
    private static void choose(OrderShippingCustomDeliveryActivity activity, int option) {
        activity.buttonContinue.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListAdapter options = dialog.getListView().getAdapter();
        // For this cart and address exactly two options fit, in this order; callers pick by index,
        // so option 1 means the second one.
        assertEquals(2, options.getCount());
        assertEquals("Moto express", ((ShippingCustomDelivery) options.getItem(0)).getName());
        assertEquals("Flete chico", ((ShippingCustomDelivery) options.getItem(1)).getName());
        shadowOf(dialog).clickOnItem(option);
    }

    @Test
    public void savedAddressOffersFittingOptionsAndChoiceOpensPayment() throws Exception {
        cart(101, 0, 1);
        OrderShippingCustomDeliveryActivity activity = startWithSavedAddress("Santa Fe");

        choose(activity, 1);

        Order order = AppState.getInstance().order;
        // The chosen option's 900 lands on both the cart and the order. The order total of 1050 is
        // 150 above it, the same gap the Oca quote test sees for one yerba.
        assertEquals(900F, AppState.getInstance().cart.getShippingCost(), 0F);
        assertEquals(900F, order.getShipping_cost(), 0F);
        assertEquals(1050F, order.getTotal_amount(), 0F);
        assertEquals("Flete chico", order.getOrderShippingCustomDelivery().getName());
        assertEquals("Mitre", order.getOrderShippingCustomDelivery().getStreet());
        assertEquals("2000", order.getOrderShippingCustomDelivery().getPostal_code());
        assertEquals(OrderPaymentActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void freeShippingLeavesTheCartCostAndChargesTheOrderNothing() throws Exception {
        cart(101, 0, 1);
        // With free shipping set on the cart an option is still chosen and stored, but both the
        // cart and order costs stay at 0.
        AppState.getInstance().cart.setFreeShipping(true);
        OrderShippingCustomDeliveryActivity activity = startWithSavedAddress("Santa Fe");

        choose(activity, 0);

        assertEquals(0F, AppState.getInstance().cart.getShippingCost(), 0F);
        assertEquals(0F, AppState.getInstance().order.getShipping_cost(), 0F);
        assertEquals("Moto express", AppState.getInstance().order.getOrderShippingCustomDelivery().getName());
        assertEquals(OrderPaymentActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savedAddressWithoutProvinceIsKeptOverTheDevicePosition() throws Exception {
        // The device position is set before the screen opens, yet the saved street and number stay
        // in the fields, and the location keeps the saved address's longitude rather than the
        // device's.
        ShopFixture.deviceAt(-32.958, -60.679);
        OrderShippingCustomDeliveryActivity activity = startWithSavedAddress(null);
        assertEquals("Mitre", activity.editTextStreet.getText().toString());
        assertEquals("1250", activity.editTextNumber.getText().toString());
        assertEquals(-60.6405, activity.deliveryLocation.getLongitude(), 1e-9);
    }

    @Test
    public void continueStaysOffUntilAnAddressIsResolved() {
        cart(101, 0, 1);
        OrderShippingCustomDeliveryActivity activity =
                Robolectric.buildActivity(OrderShippingCustomDeliveryActivity.class).setup().get();
        assertNull(activity.deliveryLocation);
        assertFalse(activity.buttonContinue.isEnabled());
    }

    @Test
    public void typedAddressWithNoFittingOptionOrUnshippableProductIsRefused() throws Exception {
        OrderShippingCustomDeliveryActivity activity =
                Robolectric.buildActivity(OrderShippingCustomDeliveryActivity.class).setup().get();
        activity.editTextCity.setText("Rosario");
        activity.editTextStreet.setText("Mitre");
        activity.editTextNumber.setText("1250");
        // Calculate starts resolving the typed fields. deliveryLocation is still null right after
        // the click, so the result arrives later and the test idles for it.
        activity.buttonCalculate.performClick();
        assertNull(activity.deliveryLocation);
        ShopFixture.idleUntil(() -> activity.buttonContinue.isEnabled());

        // Two units of product 103 at variant 1 form a cart for which no option fits this address,
        // so continue only toasts.
        cart(103, 1, 2);
        activity.buttonContinue.performClick();
        assertEquals("No tenemos opciones de envio disponibles para la direccion cargada.", ShadowToast.getTextOfLatestToast());

        // The cart is emptied so that the next toast comes only from product 106, which is refused
        // as a product that cannot be shipped.
        AppState.getInstance().cart.getCartItems().clear();
        cart(106, 0, 1);
        activity.buttonContinue.performClick();
        assertEquals("El producto Bolsa de hielo 2 kg no puede ser enviado.", ShadowToast.getTextOfLatestToast());

        // Neither refusal opened the options dialog or stored a custom delivery on the order.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertNull(AppState.getInstance().order.getOrderShippingCustomDelivery());
    }
}
