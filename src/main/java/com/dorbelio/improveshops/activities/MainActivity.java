/*
 * Builds the home screen in a fixed order: the stored theme is applied first, then the layout,
 * then the base class's onCreate, toolbar and drawer setup. The toolbar title is filled only after
 * setupToolbar has run.
 */
package com.dorbelio.improveshops.activities;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.improveshops.Delifast.R;

/**
 * The home screen SplashActivity opens: the toolbar with the app's name and the side drawer. Its
 * lists are not part of this code.
 */
public class MainActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before any view is inflated: "T_" plus the colour SplashActivity
        // stored, "004bff" if none was stored.
        SharedPreferences sharedPreferences = getSharedPreferences("ThemeColors", MODE_PRIVATE);
        String colorHex = sharedPreferences.getString("color", "004bff");
        setTheme(getResources().getIdentifier("T_" + colorHex, "style", getPackageName()));

        // This comes after setTheme, so the views inflated here pick up the theme's attributes.
        setContentView(R.layout.activity_main);
        super.onCreate(savedInstanceState);
        super.setupToolbar();

        toolbarTitle.setText(getString(R.string.app_name));

        super.setupDrawer();
    }
}
