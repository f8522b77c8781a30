package com.dorbelio.improveshops.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorbelio.improveshops.ShopFixture;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.improveshops.Delifast.R;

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

    @Test
    public void callOpensTheDialerAndTracksTheEvent() {
        assertEquals("3414567788", ((TextView) activity.findViewById(R.id.text_view_phone)).getText().toString());
        activity.findViewById(R.id.button_call).performClick();

        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:3414567788", dial.getDataString());
        assertEquals(1, ShadowLog.getLogsForTag("BrowsingHistory").size());
        assertEquals("contact_call", ShadowLog.getLogsForTag("BrowsingHistory").get(0).msg);
    }

    @Test
    public void theInfoWindowShowsTheLocationsNameAndAddress() {
        GoogleMap[] map = new GoogleMap[1];
        activity.mapFragment.getMapAsync(googleMap -> map[0] = googleMap);
        assertEquals(3, map[0].getMarkers().size());
        Marker deposit = map[0].getMarkers().get(2);
        map[0].clickMarker(deposit);

        ViewGroup info = (ViewGroup) map[0].getInfoWindow();
        assertEquals("Depósito Uriburu", ((TextView) info.getChildAt(0)).getText().toString());
        assertEquals("Uriburu 1650\nSanta Fe", ((TextView) info.getChildAt(1)).getText().toString());
    }
}
