/*
 * Checks that UsActivity shows the shop description held in AppState: the text the server serves
 * when there is one, and empty text when the description is null.
 */
package com.dorbelio.improveshops.activities;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.dorbelio.improveshops.ShopFixture;
import com.improveshops.Delifast.R;
import com.shop.core.state.AppState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UsActivityTest {
    @Before
    public void setUp() throws Exception {
        ShopFixture.loadShop();
    }

    private static String shownDescription() {
        // A new activity on each call, so it reads whatever description AppState holds at that
        // moment.
        UsActivity activity = Robolectric.buildActivity(UsActivity.class).setup().get();
        return ((TextView) activity.findViewById(R.id.text_view_us_description)).getText().toString();
    }

    @Test
    public void showsTheShopDescription() {
        assertEquals(ShopFixture.server.data().getAsJsonObject("apps").getAsJsonObject("delifast")
                .getAsJsonObject("shop").get("description").getAsString(), shownDescription());
    }

    @Test
    public void showsEmptyTextWithoutDescription() {
        // A null description yields empty text instead of failing when the screen is built.
        AppState.getInstance().shop.setDescription(null);
        assertEquals("", shownDescription());
    }
}
