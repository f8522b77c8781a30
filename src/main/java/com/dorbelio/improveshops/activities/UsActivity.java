/*
 * Shows the shop's description screen under the themed colour that SplashActivity saved. The theme
 * is picked from a stored hex value before any view is inflated. The description comes from
 * AppState's shop.
 */
package com.dorbelio.improveshops.activities;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import com.shop.core.state.AppState;

import com.improveshops.Delifast.R;

public class UsActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        SharedPreferences sharedPreferences = getSharedPreferences("ThemeColors", MODE_PRIVATE);
        // If no colour has been saved yet, the fallback hex is used.
        String colorHex = sharedPreferences.getString("color", "004bff");
        // The parsed result is discarded. The call only throws IllegalArgumentException when the
        // stored value is not a valid colour.
        Color.parseColor("#" + colorHex);
        String theme = "T_" + colorHex;
        // getIdentifier finds the style by name at runtime, for example "T_c34b00", and returns 0
        // when no such style exists.
        this.setTheme(getResources().getIdentifier(theme, "style", getPackageName()) );

        setContentView(R.layout.activity_us);
        super.onCreate(savedInstanceState);
        super.setupToolbar();

        this.toolbarTitle.setText("Nosotros");

        super.setupDrawer();

        TextView text_view_us_description = this.findViewById(R.id.text_view_us_description);
        // A null description shows as empty text.
        if(AppState.getInstance().shop.getDescription() != null) {
            text_view_us_description.setText(AppState.getInstance().shop.getDescription());
        } else {
            text_view_us_description.setText("");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // respond to menu item selection
        int id = item.getItemId();
        // The toolbar's up arrow behaves like the back button. The item is still passed on to
        // super afterwards.
        if(id == android.R.id.home) {
            this.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
