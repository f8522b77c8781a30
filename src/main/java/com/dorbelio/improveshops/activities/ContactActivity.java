/*
 * Builds the contact screen. After the themed layout and toolbar, it shows the shop's phone, wires
 * the call button, adds a map fragment in code and asks it for the map. onMapReady later places
 * the shop's location markers and frames the camera around them. All data comes from AppState's
 * shop, which must be loaded before this screen opens.
 */
package com.dorbelio.improveshops.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.listeners.ContactCallClickListener;
import app.listeners.ContactInfoWindowAdapter;

import com.dorbelio.improveshops.models.Location;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.improveshops.Delifast.R;
import com.shop.core.state.AppState;

import java.util.List;

/**
 * Contact screen: the shop's phone with a call button, and a map with a marker per shop location.
 */
public class ContactActivity extends BaseActivity implements OnMapReadyCallback {
    /**
     * Kept so getMapAsync can be called on the fragment created in onCreate.
     */
    public SupportMapFragment mapFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        SharedPreferences sharedPreferences = getSharedPreferences("ThemeColors", MODE_PRIVATE);
        String colorHex = sharedPreferences.getString("color", "004bff");
        setTheme(getResources().getIdentifier("T_" + colorHex, "style", getPackageName()));

        setContentView(R.layout.activity_contact);
        super.onCreate(savedInstanceState);
        super.setupToolbar();

        toolbarTitle.setText("Contacto");
        enableBackNavigation();

        TextView phoneText = findViewById(R.id.text_view_phone);
        phoneText.setText(AppState.getInstance().shop.getPhone());

        Button callButton = findViewById(R.id.button_call);
        callButton.setOnClickListener(new ContactCallClickListener(this));

        FragmentManager fm = getSupportFragmentManager();
        mapFragment = new SupportMapFragment();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.mapContainer, mapFragment, null);
        ft.commit();
        // getMapAsync delivers the map on the main thread once the fragment is ready, so
        // onMapReady runs after onCreate has returned.
        mapFragment.getMapAsync(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * One marker per shop location (title the name, snippet "street number" over the state); the
     * camera shows them all, a single one at zoom 14.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        List<Location> locations = AppState.getInstance().shop.getLocations();
        // Without locations, no markers are added and the camera keeps its default position.
        if (locations == null || locations.isEmpty()) {
            return;
        }

        googleMap.setInfoWindowAdapter(new ContactInfoWindowAdapter(this));

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (Location location : locations) {
            LatLng position = new LatLng(Double.valueOf(location.getLatitude()), Double.valueOf(location.getLongitude()));
            MarkerOptions options = new MarkerOptions()
                    .position(position)
                    .title(location.getName())
                    .snippet(location.getStreet() + " " + location.getNumber() + "\n" + location.getState());
            googleMap.addMarker(options);
            // The bounds builder grows to the smallest box holding every marker position, for the
            // camera below.
            builder.include(position);
        }

        if (locations.size() > 1) {
            int width = getResources().getDisplayMetrics().widthPixels;
            int height = getResources().getDisplayMetrics().heightPixels;
            // The padding is 35% of the screen width. For example, 1080 px gives (int) 378.0,
            // which is 378 px, keeping markers away from the edges. Passing width and height lets
            // newLatLngBounds be used before the map view has been laid out.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), width, height, (int) (width * 0.35)));
        } else {
            // A single location gets a fixed zoom, since bounds around one point have no extent to
            // fit.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(Double.valueOf(locations.get(0).getLatitude()), Double.valueOf(locations.get(0).getLongitude())), 14.0F));
        }
    }
}
