/*
 * Tests OrderShippingDeliveryActivity, where the address comes from saved preferences, from typed
 * fields plus the calculate button, from a tap on the map, or from the device position. Once an
 * address is located, the fields are filled back, calculate hides, continue enables and a "Punto
 * de entrega" marker is added last to the map. Continue checks the required fields and the
 * delivery range. It then records the delivery on the AppState order, the cost on cart and order,
 * and the floor in the address preferences, and opens payment. The helpers share one field order,
 * city, street, number, postal code, which the missing-field checks depend on.
 */
package com.dorbelio.improveshops.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.dorbelio.improveshops.ShopFixture;
import com.dorbelio.improveshops.models.OrderShippingDelivery;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.shop.core.state.AppState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrderShippingDeliveryActivityTest {
    /**
     * The Robolectric application gives the test access to the same SharedPreferences file the
     * activity reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        ShopFixture.loadShop();
    }

    private static OrderShippingDeliveryActivity open() {
        return Robolectric.buildActivity(OrderShippingDeliveryActivity.class).setup().get();
    }

    private static String text(EditText field) {
        return field.getText().toString();
    }

    /**
     * The order matters: the missing-field test clears fields by index and maps each index to the
     * field name the toast should give.
     */
    private static EditText[] required(OrderShippingDeliveryActivity activity) {
        return new EditText[] {activity.cityEditText, activity.streetEditText, activity.numberEditText,
                activity.postalCodeEditText};
    }

    /**
     * Only street and number vary here; city and postal code are fixed, and state and floor are
     * left as they are.
     */
    private static void fill(OrderShippingDeliveryActivity activity, String street, String number) {
        String[] values = {"Rosario", street, number, "2000"};
        for (int i = 0; i < values.length; i++) {
            required(activity)[i].setText(values[i]);
        }
    }

    private static void assertPrefilled(OrderShippingDeliveryActivity activity, String street, String number) {
        assertEquals("Santa Fe", text(activity.stateEditText));
        assertEquals("Rosario", text(activity.cityEditText));
        assertEquals(street, text(activity.streetEditText));
        assertEquals(number, text(activity.numberEditText));
        assertEquals("2000", text(activity.postalCodeEditText));
        assertEquals(View.GONE, activity.calculateButton.getVisibility());
        assertTrue(activity.continueButton.isEnabled());
    }

    /**
     * The delivery marker is expected to be the most recently added one, with its fixed title; its
     * position is returned for the caller's coordinate checks.
     */
    private static LatLng deliveryPoint(OrderShippingDeliveryActivity activity) {
        List<Marker> markers = activity.googleMap.getMarkers();
        Marker last = markers.get(markers.size() - 1);
        assertEquals("Punto de entrega", last.getTitle());
        return last.getPosition();
    }

    @Test
    public void savedAddressIsRestoredGeocodedAndStoredInTheOrder() throws Exception {
        app.getSharedPreferences("customerAddressPreferences", Context.MODE_PRIVATE).edit()
                .putString("state", "Santa Fe").putString("city", "Rosario").putString("street", "Mitre")
                .putString("number", "1250").putString("postalcode", "2000").commit();
        OrderShippingDeliveryActivity activity = open();
        // The cost line is already shown right after setup, before any address is located.
        assertEquals("Costo de envio: $450.00", activity.costText.getText().toString());
        assertEquals("Mitre", text(activity.streetEditText));

        activity.calculateButton.performClick();
        // The location is still null right after calculate, so the checks that follow first wait
        // for continue to be enabled.
        assertNull(activity.shippingLocation);
        ShopFixture.idleUntil(() -> activity.continueButton.isEnabled());
        assertPrefilled(activity, "Mitre", "1250");
        assertEquals(-32.953, deliveryPoint(activity).latitude, 1e-9);
        assertEquals(-60.6405, deliveryPoint(activity).longitude, 1e-9);

        activity.floorEditText.setText("3");
        activity.continueButton.performClick();
        OrderShippingDelivery delivery = AppState.getInstance().order.getOrderShippingDelivery();
        assertEquals("Argentina", delivery.getCountry());
        // The stored parts are joined with spaces, so one comparison covers state, city, street,
        // number, postal code and the floor typed just before continue.
        assertEquals("Santa Fe Rosario Mitre 1250 3 2000", delivery.getState() + " " + delivery.getCity() + " "
                + delivery.getStreet() + " " + delivery.getNumber() + " " + delivery.getFloor() + " "
                + delivery.getPostal_code());
        assertEquals(450F, AppState.getInstance().cart.getShippingCost(), 0);
        assertEquals(450F, AppState.getInstance().order.getShipping_cost(), 0);
        // On continue, the floor is written back to the activity's address preferences.
        assertEquals("3", activity.addressPreferences.getString("floor", ""));
        assertEquals(OrderPaymentActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void continueIsDisabledUntilTheAddressIsLocated() {
        OrderShippingDeliveryActivity activity = open();
        fill(activity, "Mitre", "1250");
        assertFalse(activity.continueButton.isEnabled());
    }

    @Test
    public void anAddressOutsideTheRangeIsRefused() throws Exception {
        OrderShippingDeliveryActivity activity = open();
        // This address resolves, since continue enables, but continue then refuses it as outside
        // the delivery range and stores nothing.
        fill(activity, "Rondeau", "4200");
        activity.calculateButton.performClick();
        ShopFixture.idleUntil(() -> activity.continueButton.isEnabled());
        activity.continueButton.performClick();
        assertEquals("La direccion se encuentra fuera del rango de entrega.", ShadowToast.getTextOfLatestToast());
        assertNull(AppState.getInstance().order.getOrderShippingDelivery());
    }

    @Test
    public void freeShippingShowsEnvioGratuitoAndChargesNothing() throws Exception {
        AppState.getInstance().cart.setFreeShipping(true);
        OrderShippingDeliveryActivity activity = open();
        // With free shipping the cost line shows a label instead of an amount; both costs end at 0
        // while the address is still stored.
        assertEquals("ENVIO GRATUITO", activity.costText.getText().toString());
        fill(activity, "Mitre", "1250");
        activity.calculateButton.performClick();
        ShopFixture.idleUntil(() -> activity.continueButton.isEnabled());
        activity.continueButton.performClick();
        assertEquals(0F, AppState.getInstance().order.getShipping_cost(), 0);
        assertEquals(0F, AppState.getInstance().cart.getShippingCost(), 0);
        assertEquals("Mitre", AppState.getInstance().order.getOrderShippingDelivery().getStreet());
    }

    @Test
    public void missingFieldsAreNamedInOrder() throws Exception {
        OrderShippingDeliveryActivity activity = open();
        // Calculate names city, street and number. Round i empties fields i through 3, so field i
        // is the first missing one; for example, i = 1 keeps the city and expects "calle".
        String[] calculate = {"ciudad", "calle", "numero"};
        for (int i = 0; i < calculate.length; i++) {
            // Refilling at the start of every round undoes the clearing done in the previous
            // round.
            fill(activity, "Mitre", "1250");
            for (int j = i; j < 4; j++) {
                required(activity)[j].setText("");
            }
            activity.calculateButton.performClick();
            assertEquals("Completá el campo " + calculate[i], ShadowToast.getTextOfLatestToast());
            // A refused calculate never sets a location.
            assertNull(activity.shippingLocation);
        }

        fill(activity, "Mitre", "1250");
        activity.calculateButton.performClick();
        ShopFixture.idleUntil(() -> activity.continueButton.isEnabled());
        // After one successful locate, continue checks all four required fields and names them
        // capitalised; here only field i is emptied in each round.
        String[] next = {"Ciudad", "Calle", "Numero", "Código Postal"};
        for (int i = 0; i < next.length; i++) {
            fill(activity, "Mitre", "1250");
            required(activity)[i].setText("");
            activity.continueButton.performClick();
            assertEquals("Completá el campo " + next[i], ShadowToast.getTextOfLatestToast());
        }
        assertNull(AppState.getInstance().order.getOrderShippingDelivery());
    }

    @Test
    public void aMapTapPrefillsTheAddress() {
        OrderShippingDeliveryActivity activity = open();
        // A click on the test map at this point makes the activity fill the fields from that
        // position, add the delivery marker there and toast a request to check the prefilled data.
        activity.googleMap.clickMap(new LatLng(-32.9461, -60.6601));
        assertPrefilled(activity, "San Lorenzo", "2100");
        assertEquals(-32.9461, deliveryPoint(activity).latitude, 1e-9);
        assertEquals("La direccion fue precargada en base a tu posicion, valida la informacion antes de continuar.",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theDeviceLocationPrefillsTheAddress() {
        // The device position must be set before the screen opens, because the prefill happens
        // during setup.
        ShopFixture.deviceAt(-32.958, -60.679);
        OrderShippingDeliveryActivity activity = open();
        assertPrefilled(activity, "Pellegrini", "3400");
        assertEquals(-60.679, deliveryPoint(activity).longitude, 1e-9);
    }
}
