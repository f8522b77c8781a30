/*
 * Shows the payment screen with the same stored-theme start as the home screen. It uses the shared
 * base layout and puts a back arrow in the toolbar, which is titled "Pago". Pressing the arrow
 * goes back the same way the system back button does.
 */
package com.dorbelio.improveshops.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;

import com.improveshops.Delifast.R;

/**
 * The payment step the shipping screens open once AppState.order is filled: the toolbar and its
 * title. The payment flow is not part of this code.
 */
public class OrderPaymentActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        SharedPreferences sharedPreferences = getSharedPreferences("ThemeColors", MODE_PRIVATE);
        String colorHex = sharedPreferences.getString("color", "004bff");
        setTheme(getResources().getIdentifier("T_" + colorHex, "style", getPackageName()));

        setContentView(R.layout.activity_base);
        super.onCreate(savedInstanceState);
        super.setupToolbar();
        enableBackNavigation();

        toolbarTitle.setText("Pago");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the id the toolbar's up arrow reports. Every item, the home one
        // included, is then also passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
