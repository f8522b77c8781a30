/*
 * Tests OrderShippingPickupActivity, which puts one marker per pickup location of the loaded shop
 * and makes a tapped marker the selected location. On continue it asks in a LovelyStandardDialog
 * whether to pick up there. Answering Si stores that location on the AppState order and opens
 * OrderPaymentActivity; continuing with nothing selected only toasts. The map is captured once in
 * setUp through getMapAsync and shared by every test.
 */
package com.dorbelio.improveshops.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dorbelio.improveshops.ShopFixture;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.shop.core.state.AppState;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrderShippingPickupActivityTest {
    private OrderShippingPickupActivity activity;
    private GoogleMap map;

    @Before
    public void setUp() throws Exception {
        ShopFixture.loadShop();
        activity = Robolectric.buildActivity(OrderShippingPickupActivity.class).setup().get();
        // The callback is expected to run before setUp returns, because the tests use map without
        // waiting.
        activity.mapFragment.getMapAsync(googleMap -> map = googleMap);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void markersForThePickupBranchesAndATapSelectsOne() {
        List<Marker> markers = map.getMarkers();
        // The contact screen shows three markers for the same fixture, so only the pickup
        // locations get one here.
        assertEquals(2, markers.size());
        assertEquals("Sucursal Centro", markers.get(0).getTitle());
        // Snippets join the address parts with a space and a newline; the second branch has one
        // part fewer.
        assertEquals("Córdoba 1452 \nSanta Fe \nFrente a la plaza Pringles", markers.get(0).getSnippet());
        assertEquals("Sucursal Alberdi", markers.get(1).getTitle());
        assertEquals("Alberdi 820 PB 2 \nSanta Fe", markers.get(1).getSnippet());

        map.clickMarker(markers.get(1));
        // assertSame requires the very location object from the shop list to be kept as the
        // selection.
        assertSame(AppState.getInstance().shop.getLocations().get(1), activity.selectedLocation);
        ViewGroup info = (ViewGroup) map.getInfoWindow();
        assertEquals("Sucursal Alberdi", text(info.getChildAt(0)));
        assertEquals("Alberdi 820 PB 2 \nSanta Fe", text(info.getChildAt(1)));
    }

    @Test
    public void continueWithoutABranchToasts() {
        activity.continueButton.performClick();
        assertEquals("Selecciona una sucursal para continuar...", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void confirmStoresTheBranchAndOpensPayment() {
        map.clickMarker(map.getMarkers().get(0));
        activity.continueButton.performClick();
        LovelyStandardDialog dialog = (LovelyStandardDialog) ShadowDialog.getLatestDialog();
        // The question repeats the marker snippet, followed by a blank line and the prompt.
        assertEquals("Córdoba 1452 \nSanta Fe \nFrente a la plaza Pringles\n\n ¿Retiras en esta sucursal?", text(dialog.messageView));
        ViewGroup layout = (ViewGroup) dialog.messageView.getParent();
        // The Si button is found by its text among the siblings of the message view, then clicked.
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof Button && "Si".equals(text(layout.getChildAt(i)))) {
                layout.getChildAt(i).performClick();
            }
        }

        // The order must hold the same location instance that was tapped on the map.
        assertSame(AppState.getInstance().shop.getLocations().get(0),
                AppState.getInstance().order.getOrderShippingPickup().getLocation());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderPaymentActivity.class.getName(), started.getComponent().getClassName());
    }
}
