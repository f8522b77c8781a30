/*
 * Drives ContactActivity against the loaded shop fixture. It checks that the call button opens the
 * dialer with the shop phone and logs one BrowsingHistory event, and that the map fragment shows
 * and frames the shop locations. With several locations the camera is expected to fit a bounds
 * box, with one location to centre on it at zoom 14, and with none to do nothing. AppState.shop is
 * changed between activity builds to reach those cases.
 */
package com.dorbelio.improveshops.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorbelio.improveshops.ShopFixture;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.improveshops.Delifast.R;
import com.shop.core.state.AppState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ContactActivityTest {
    private ContactActivity activity;

    @Before
    public void setUp() throws Exception {
        ShopFixture.loadShop();
        activity = Robolectric.buildActivity(ContactActivity.class).setup().get();
    }

    /**
     * Passes a callback to getMapAsync and reads the result straight away, so this relies on the
     * test map running the callback synchronously; if it has not run by then, null is returned.
     */
    private static GoogleMap map(ContactActivity activity) {
        // A one-element array lets the lambda write the result, since captured locals must be
        // effectively final.
        GoogleMap[] map = new GoogleMap[1];
        activity.mapFragment.getMapAsync(googleMap -> map[0] = googleMap);
        return map[0];
    }

    @Test
    public void callOpensTheDialerAndTracksTheEvent() {
        assertEquals("3414567788", ((TextView) activity.findViewById(R.id.text_view_phone)).getText().toString());
        activity.findViewById(R.id.button_call).performClick();

        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:3414567788", dial.getDataString());
        // Exactly one log entry under this tag shows the click tracked a single event, and that
        // entry's message is the event name.
        assertEquals(1, ShadowLog.getLogsForTag("BrowsingHistory").size());
        assertEquals("contact_call", ShadowLog.getLogsForTag("BrowsingHistory").get(0).msg);
    }

    @Test
    public void theCameraFramesTheLocationsAndTheInfoWindowShowsOne() {
        GoogleMap map = map(activity);
        // Only the first camera update is read; with several locations it carries bounds rather
        // than a target.
        LatLngBounds bounds = map.getCameraUpdates().get(0).getBounds();
        assertEquals(new LatLng(-32.9790, -60.6785), bounds.southwest);
        assertEquals(new LatLng(-32.9140, -60.6420), bounds.northeast);

        assertEquals(3, map.getMarkers().size());
        // Index 2 picks the third marker, which the info window title below identifies, so the
        // test relies on markers being added in a fixed order.
        Marker deposit = map.getMarkers().get(2);
        map.clickMarker(deposit);
        ViewGroup info = (ViewGroup) map.getInfoWindow();
        assertEquals("Depósito Uriburu", ((TextView) info.getChildAt(0)).getText().toString());
        assertEquals("Uriburu 1650\nSanta Fe", ((TextView) info.getChildAt(1)).getText().toString());
    }

    @Test
    public void oneLocationIsCentredAtZoom14AndNoneLeavesTheMapEmpty() {
        // The shared shop is trimmed to its first location before a fresh activity is built,
        // because the one from setUp has already placed its markers and camera.
        AppState.getInstance().shop.setLocations(AppState.getInstance().shop.getLocations().subList(0, 1));
        CameraUpdate update = map(Robolectric.buildActivity(ContactActivity.class).setup().get()).getCameraUpdates().get(0);
        assertEquals(new LatLng(-32.9455, -60.6420), update.getTarget());
        assertEquals(14F, update.getZoom(), 0F);

        // A null location list must not break setup and must add neither markers nor camera moves.
        AppState.getInstance().shop.setLocations(null);
        GoogleMap empty = map(Robolectric.buildActivity(ContactActivity.class).setup().get());
        assertTrue(empty.getMarkers().isEmpty());
        assertTrue(empty.getCameraUpdates().isEmpty());
    }
}
