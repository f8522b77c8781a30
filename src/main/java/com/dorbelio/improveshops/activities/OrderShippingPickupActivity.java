/*
 * Lets the customer choose a pickup branch on a map. onCreate sets up the map fragment and
 * continue button, then keeps the shop locations flagged for pickup. onMapReady adds one marker
 * per pickup location with an address snippet, frames the camera around them, and records each
 * marker against its location in markerLocations. That map is exposed through getMarkerLocations,
 * and marker taps go to the registered map listener.
 */
package com.dorbelio.improveshops.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.shop.core.AppHelper;

import app.listeners.PickupSummaryClickListener;
import app.listeners.PickupInfoWindowAdapter;
import app.listeners.PickupMapListener;
import com.shop.core.state.AppState;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.improveshops.Delifast.R;
import com.dorbelio.improveshops.models.Location;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderShippingPickupActivity extends BaseActivity implements OnMapReadyCallback {
    public SupportMapFragment mapFragment;
    public Button continueButton;

    /**
     * Links each map marker back to the location it was drawn for; onMapReady fills it.
     */
    public HashMap<Marker, Location> markerLocations = new HashMap<>();
    public Location selectedLocation;

    /**
     * Shop locations whose pickup flag is true, in the shop's order; empty when the shop has none.
     */
    public List<Location> pickupLocations;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        SharedPreferences themePreferences = getSharedPreferences("ThemeColors", Context.MODE_PRIVATE);
        String themeColor = themePreferences.getString("color", "004bff");
        Color.parseColor("#" + themeColor);
        setTheme(getResources().getIdentifier("T_" + themeColor, "style", getPackageName()));

        setContentView(R.layout.activity_order_shipping_pickup);
        super.onCreate(savedInstanceState);
        super.setupToolbar();

        toolbarTitle.setText("Seleccioná sucursal de retiro");
        enableBackNavigation();

        FragmentManager fm = getSupportFragmentManager();
        mapFragment = new SupportMapFragment();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.mapContainer, mapFragment, null);
        ft.commit();
        mapFragment.getMapAsync(this);

        this.continueButton = findViewById(R.id.button_continue);
        this.continueButton.setOnClickListener(new PickupSummaryClickListener(this));

        this.pickupLocations = new ArrayList<Location>();

        // A null or empty shop list leaves pickupLocations empty, and onMapReady then adds no
        // markers.
        if (AppState.getInstance().shop.getLocations() != null && AppState.getInstance().shop.getLocations().size() >= 1){
            for (Location locationVar : AppState.getInstance().shop.getLocations()) {
                if (locationVar.getPickup()) {
                    pickupLocations.add(locationVar);
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * With no pickup locations, only the zoom and my-location buttons are turned off; no info
     * window adapter, markers or tap listener are installed.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        googleMap.getUiSettings().setZoomControlsEnabled(false);
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);

        if (pickupLocations != null && pickupLocations.size() > 0){
            googleMap.setInfoWindowAdapter(new PickupInfoWindowAdapter(this));

            for (Location locationVar : pickupLocations){
                BitmapDescriptor storeIcon = AppHelper.getMarkerIcon(this, R.drawable.ic_map_store);

                // Coordinates are converted with Double.valueOf before building the marker
                // position.
                LatLng location = new LatLng(Double.valueOf(locationVar.getLatitude()), Double.valueOf(locationVar.getLongitude()));

                // The snippet is "street number", plus floor and unit when non-empty, then a line
                // with the state and, if present, a line with extra. Unit is null-checked but
                // floor and extra are compared directly, so those two must not be null.
                String detailSnippet = locationVar.getStreet() + " " + locationVar.getNumber();
                if (!locationVar.getFloor().equals("")){
                    detailSnippet = detailSnippet + " " + locationVar.getFloor();
                }
                if (locationVar.getUnit() != null && !locationVar.getUnit().equals("")){
                    detailSnippet = detailSnippet + " " + locationVar.getUnit();
                }
                detailSnippet = detailSnippet + " \n" + locationVar.getState();
                if (!locationVar.getExtra().equals("")){
                    detailSnippet = detailSnippet + " \n" + locationVar.getExtra();
                }

                MarkerOptions options = new MarkerOptions();
                options.position(location);
                options.anchor(0.5f, 0.5f);
                options.snippet(detailSnippet);
                options.icon(storeIcon);
                options.title(locationVar.getName());
                Marker store = googleMap.addMarker(options);

                // The camera move is worked out inside the per-location loop, so it is issued
                // again for every marker added.
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                if (pickupLocations.size() > 1){
                    for (Location locationVar_ : pickupLocations) {
                        builder.include(new LatLng(Double.valueOf(locationVar_.getLatitude()), Double.valueOf(locationVar_.getLongitude())));
                    }
                    int width = getResources().getDisplayMetrics().widthPixels;
                    int height = getResources().getDisplayMetrics().heightPixels;
                    // With two or more locations the camera fits the bounds of all of them across
                    // the full screen size, padded by 35% of the width; on a 1080-pixel-wide
                    // screen that is 378 pixels.
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), width, height, (int) (width * 0.35)));
                } else {
                    // A single location is centred at zoom 14.
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.valueOf(pickupLocations.get(0).getLatitude()),
                            Double.valueOf(pickupLocations.get(0).getLongitude())), 14.0F));
                }

                // Storing the marker as the key lets a tapped marker be resolved to its location.
                markerLocations.put(store, locationVar);
            }

            PickupMapListener mapListener = new PickupMapListener(this);
            // Registers the listener for marker taps: a tap selects that marker's branch
            googleMap.setOnMarkerClickListener(mapListener);
        }
    }

    /**
     * Returns the activity's own marker-to-location map as a raw HashMap.
     */
    public static HashMap getMarkerLocations(OrderShippingPickupActivity activity){
        return activity.markerLocations;
    }

}
