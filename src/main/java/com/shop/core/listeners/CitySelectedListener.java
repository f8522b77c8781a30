/*
 * Connects the spinner to SplashActivity: a real choice calls filterProductsByCity with the city
 * at the same index.
 */
package com.shop.core.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.dorbelio.improveshops.activities.SplashActivity;
import com.dorbelio.improveshops.models.City;

import java.util.List;

/**
 * City picker of the splash screen. Position 0 is the "select a city" placeholder (a Spinner also
 * reports it on its first layout) and does nothing; any other position narrows the products to
 * that city.
 */
public class CitySelectedListener implements AdapterView.OnItemSelectedListener {
    public final SplashActivity activity;
    public final List<City> dataset;

    public CitySelectedListener(SplashActivity activity, List<City> dataset) {
        this.activity = activity;
        this.dataset = dataset;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position != 0) {
            // Positions index the dataset directly, so the list must line up with the spinner's
            // adapter, including an entry at 0 that is never read; position 3 filters by
            // dataset.get(3).
            activity.filterProductsByCity(dataset.get(position));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) { }
}
