package com.dorbelio.improveshops.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.shop.core.AppHelper;

import com.shop.core.state.AppState;
import app.shop.core.listeners.CityFocusListener;
import app.shop.core.listeners.ContinueClickListener;
import app.listeners.DeliveryAltFieldClearListener;
import app.listeners.DeliveryFieldClearListener;
import app.listeners.DeliveryFieldClearRefreshListener;
import app.listeners.DeliveryRecalcClickListener;
import app.shop.core.listeners.FloorFocusListener;
import app.shop.core.listeners.LocationRequestListener;
import app.shop.core.listeners.MapClickListener;
import app.shop.core.listeners.NumberFocusListener;
import app.shop.core.listeners.PermissionSnackbarListener;
import app.shop.core.listeners.StateFocusListener;
import app.shop.core.listeners.StreetFocusListener;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.snackbar.Snackbar;
import com.improveshops.Delifast.R;
import com.dorbelio.improveshops.models.OrderShippingDelivery;

import es.dmoral.toasty.Toasty;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

public class OrderShippingDeliveryActivity extends BaseActivity implements OnMapReadyCallback {

    /**
     * Created in onCreate before requestLocationPermission runs, because the permission-granted
     * branch of that method uses it at once to ask for the last known location.
     */
    public FusedLocationProviderClient locationClient;

    /**
     * Stays null until onMapReady delivers the map, which is why updateDeliveryMarker checks it
     * before adding a marker.
     */
    public GoogleMap googleMap;

    /**
     * Address inputs; saveShippingDelivery requires city, street, number and postal code, while
     * state, floor, unit and extra are optional.
     */
    public EditText stateEditText;
    public EditText cityEditText;
    public EditText streetEditText;
    public EditText numberEditText;
    public EditText floorEditText;
    public EditText unitEditText;
    public EditText extraEditText;
    public EditText postalCodeEditText;

    /**
     * Delivery point, in degrees. A successful geocode in validateAddressAndGeocode sets it, a
     * failed or empty lookup sets it back to null, and setShippingLocation sets it from outside;
     * saveShippingDelivery measures its distance from the shop when a range is set.
     */
    public Location shippingLocation;
    /**
     * storeMarker is created once in onMapReady. deliveryMarker is replaced on every
     * updateDeliveryMarker call; the old marker is removed first, so the map holds at most one
     * delivery pin.
     */
    public Marker storeMarker;
    public Marker deliveryMarker;
    /**
     * The two buttons always switch together: showCalculateButton shows calculate and disables
     * continue, and hideCalculateButton hides calculate and enables continue.
     */
    public Button calculateButton;
    public Button continueButton;
    /**
     * Read by fillAddressFields to fill the fields and written through setGeocodedAddress.
     */
    public Address geocodedAddress;
    public TextView rangeTitleText;
    public TextView costText;
    /**
     * Holds the eight keys read in onCreate and written back in saveShippingDelivery; the key
     * names must match in both places, including "postalcode".
     */
    public SharedPreferences addressPreferences;

    public SupportMapFragment mapFragment;
    /**
     * Boxed flag that starts false and becomes true in onMapReady; fitMapBounds unboxes it as its
     * last condition.
     */
    public Boolean mapReady = false;

    /**
     * Static accessors take the activity as their first argument and either return one of its
     * fields or forward to the matching instance method, so code that holds only the activity can
     * reach these members.
     */
    public static EditText getStateEditText(OrderShippingDeliveryActivity activity) {
        return activity.stateEditText;
    }

    public static void showCalculateButton(OrderShippingDeliveryActivity activity) {
        activity.showCalculateButton();
    }

    public static void saveShippingDelivery(OrderShippingDeliveryActivity activity) {
        activity.saveShippingDelivery();
    }

    public static void hideCalculateButton(OrderShippingDeliveryActivity activity) {
        activity.hideCalculateButton();
    }

    public static Location getShippingLocation(OrderShippingDeliveryActivity activity) {
        return activity.shippingLocation;
    }

    public static Address getGeocodedAddress(OrderShippingDeliveryActivity activity) {
        return activity.geocodedAddress;
    }

    public static void updateDeliveryMarker(OrderShippingDeliveryActivity activity) {
        activity.updateDeliveryMarker();
    }

    public static void fitMapBounds(OrderShippingDeliveryActivity activity) {
        activity.fitMapBounds();
    }

    public static EditText getCityEditText(OrderShippingDeliveryActivity activity) {
        return activity.cityEditText;
    }

    public static EditText getStreetEditText(OrderShippingDeliveryActivity activity) {
        return activity.streetEditText;
    }

    public static EditText getNumberEditText(OrderShippingDeliveryActivity activity) {
        return activity.numberEditText;
    }

    public static EditText getFloorEditText(OrderShippingDeliveryActivity activity) {
        return activity.floorEditText;
    }

    public static EditText getUnitEditText(OrderShippingDeliveryActivity activity) {
        return activity.unitEditText;
    }

    public static EditText getExtraEditText(OrderShippingDeliveryActivity activity) {
        return activity.extraEditText;
    }

    public static EditText getPostalCodeEditText(OrderShippingDeliveryActivity activity) {
        return activity.postalCodeEditText;
    }

    /**
     * Each static setter assigns the field and returns the same value, so a caller can use the
     * assignment inside an expression.
     */
    public static Location setShippingLocation(OrderShippingDeliveryActivity activity, Location location) {
        activity.shippingLocation = location;
        return location;
    }

    public static Address setGeocodedAddress(OrderShippingDeliveryActivity activity, Address address) {
        activity.geocodedAddress = address;
        return address;
    }

    /**
     * Forwards to the instance reverseGeocode, so the result is null when no address is found or
     * the lookup throws.
     */
    public static Address reverseGeocode(OrderShippingDeliveryActivity activity, Double latitudeValue, Double longitudeValue) {
        return activity.reverseGeocode(latitudeValue, longitudeValue);
    }

    public static Boolean setMapReady(OrderShippingDeliveryActivity activity, Boolean ready) {
        activity.mapReady = ready;
        return ready;
    }

    // Returns the given value unchanged.
    public static Boolean setAddressValid(OrderShippingDeliveryActivity activity, Boolean valid) {
        return valid;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Chooses the theme before any view is inflated. The hex color comes from ThemeColors
        // (default "004bff") and is turned into a style name, so the default gives "T_004bff".
        // That name is looked up as a style resource in this package and passed to setTheme.
        SharedPreferences themePreferences = getSharedPreferences("ThemeColors",Context.MODE_PRIVATE);
        String colorHex = themePreferences.getString("color", "004bff");
        String primaryColor;
        primaryColor = "#"+ colorHex;
        Color.parseColor(primaryColor);
        StringBuilder changeTheme = new StringBuilder();
        changeTheme.append("T_");
        changeTheme.append(colorHex);
        int resId = getResources().getIdentifier(changeTheme.toString(), "style", getPackageName());
        setTheme(resId);

        setContentView(R.layout.activity_order_shipping_delivery);
        super.onCreate(savedInstanceState);

        super.setupToolbar();

        toolbarTitle.setText("Ingresá direccion de entrega");

        super.enableBackNavigation();

        // Adds the map fragment and registers this activity as its callback. The map arrives later
        // in onMapReady.
        FragmentManager fm = getSupportFragmentManager();
        mapFragment = new SupportMapFragment();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.mapContainer, mapFragment, null);
        transaction.commit();
        mapFragment.getMapAsync(this);

        // Range Title
        rangeTitleText = findViewById(R.id.text_view_title_range);
        // The range title shows only for a positive range distance; a range of 0 means unlimited
        // delivery here and in saveShippingDelivery.
        if (AppState.getInstance().shop.getShipping_delivery().getRange_distance() > 0) {
            rangeTitleText.setVisibility(View.VISIBLE);
        } else {
            rangeTitleText.setVisibility(View.GONE);
        }

        // Delivery Cost
        costText = findViewById(R.id.text_view_cost);
        // When shipping is not free, the cost is formatted with a DecimalFormat built from the
        // pattern string resource that AppHelper picks for the store country; otherwise a fixed
        // free-shipping label is shown.
        if (!AppState.getInstance().cart.getFreeShipping()) {
            String costTextTitle;
            DecimalFormat format = new DecimalFormat(getString(AppHelper.getMoneyPatternRes(AppState.getInstance().shop.getEcommerce().getStore_country())));
            costTextTitle = "Costo de envio: $"+format.format(AppState.getInstance().shop.getShipping_delivery().getCost());
            costText.setText(costTextTitle);
        } else {
            costText.setText("ENVIO GRATUITO");
        }

        // Edit Text
        stateEditText = findViewById(R.id.edit_text_state);
        // Each field gets its own focus listener built with this activity; unit, postal code and
        // extra use the three Delivery listener classes rather than field-specific ones.
        stateEditText.setOnFocusChangeListener(new StateFocusListener(this));
        cityEditText = findViewById(R.id.edit_text_city);
        cityEditText.setOnFocusChangeListener(new CityFocusListener(this));
        streetEditText = findViewById(R.id.edit_text_street);
        streetEditText.setOnFocusChangeListener(new StreetFocusListener(this));
        numberEditText = findViewById(R.id.edit_text_number);
        numberEditText.setOnFocusChangeListener(new NumberFocusListener(this));
        floorEditText = findViewById(R.id.edit_text_floor);
        floorEditText.setOnFocusChangeListener(new FloorFocusListener(this));
        unitEditText = findViewById(R.id.edit_text_unit);
        unitEditText.setOnFocusChangeListener(new DeliveryFieldClearListener(this));
        extraEditText = findViewById(R.id.edit_text_extra);
        extraEditText.setOnFocusChangeListener(new DeliveryFieldClearRefreshListener(this));
        postalCodeEditText = findViewById(R.id.edit_text_postal_code);
        postalCodeEditText.setOnFocusChangeListener(new DeliveryAltFieldClearListener(this));

        calculateButton = findViewById(R.id.button_calculate);
        // The calculate button goes to DeliveryRecalcClickListener and continue to
        // ContinueClickListener; both receive this activity so they can call the static methods
        // above.
        calculateButton.setOnClickListener(new DeliveryRecalcClickListener(this));

        continueButton = findViewById(R.id.button_continue);
        continueButton.setOnClickListener(new ContinueClickListener(this));

        // SharedPreferences
        addressPreferences = getSharedPreferences("customerAddressPreferences", Context.MODE_PRIVATE);
        // Saved values are applied only when they are not empty, so a field with no saved value
        // keeps whatever the layout gives it.
        String state = addressPreferences.getString("state", "");
        if (!state.isEmpty()) {
            stateEditText.setText(state);
        }
        String city = addressPreferences.getString("city", "");
        if (!city.isEmpty()) {
            cityEditText.setText(city);
        }
        String street = addressPreferences.getString("street", "");
        if (!street.isEmpty()) {
            streetEditText.setText(street);
        }
        String number = addressPreferences.getString("number", "");
        if (!number.isEmpty()) {
            numberEditText.setText(number);
        }
        String floor = addressPreferences.getString("floor", "");
        if (!floor.isEmpty()) {
            floorEditText.setText(floor);
        }
        String unit = addressPreferences.getString("unit", "");
        if (!unit.isEmpty()) {
            unitEditText.setText(unit);
        }
        String postalCode = addressPreferences.getString("postalcode", "");
        if (!postalCode.isEmpty()) {
            postalCodeEditText.setText(postalCode);
        }
        String extra = addressPreferences.getString("extra", "");
        if (!extra.isEmpty()) {
            extraEditText.setText(extra);
        }

        locationClient = LocationServices.getFusedLocationProviderClient(this);

        // Runs last, after locationClient exists, because the already-granted branch starts a
        // last-location request at once.
        requestLocationPermission();

        }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow behaves like the back button; the item is still passed on to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 1001 is the request code used in requestLocationPermission; any other code falls through
        // the switch and does nothing.
        switch (requestCode) {
            case 1001:
                if (permissions.length == 0) {
                    // If user interaction was interrupted, the permission request  is cancelled and you
                    // receive empty arrays.
                } else {
                    // Any single denied entry counts as a denial. When everything is granted and
                    // fine location is confirmed, requestLocationPermission runs again, now takes
                    // its granted branch and fetches the last location.
                    boolean granted = true;
                    // Check that all permissions were granted.
                    for (int grant : grantResults) {
                        if (grant != PackageManager.PERMISSION_GRANTED) {
                            granted = false;
                            break;
                        }
                    }
                    if (granted)  {
                        // Check that if permission is granted and do the operation
                        if (ContextCompat.checkSelfPermission(this,
                                android.Manifest.permission.ACCESS_FINE_LOCATION)
                                == PackageManager.PERMISSION_GRANTED) {
                                    requestLocationPermission();
                        }
                    }
                }
            return;
        }
    }

    public final void requestLocationPermission() {
        // The request path is taken only when neither fine nor coarse location is granted; if
        // either one is granted, the else branch fetches the last location.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
        {
            // When Android asks for a rationale, a snackbar whose PERMITIR action goes to
            // PermissionSnackbarListener is shown instead of the system dialog; otherwise only
            // fine location is requested, with code 1001.
            if(ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content),
                        "Por favor concende los permisos para acceder a la geolocalizacion del " +
                                " dispositivo!", Snackbar.LENGTH_LONG);
                snackbar.setAction("PERMITIR", new PermissionSnackbarListener(this));

                // Styles the snackbar: the action text uses warningColor and the message text,
                // found through the snackbar_text view, is set to white.
                snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.warningColor));
                View snackbarView = snackbar.getView();
                TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(Color.WHITE);
                snackbar.show();
            }
            else
            {
                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.ACCESS_FINE_LOCATION},1001);
            }
        }
        else {
            // The success listener is registered with this activity, so the Play services task
            // ties it to the activity's lifecycle.
            LocationRequestListener locationRequestListener = new LocationRequestListener(this);
            locationClient.getLastLocation().addOnSuccessListener(this, locationRequestListener);
        }
    }

    /**
     * Removes the old pin first, so calling this after shippingLocation is cleared erases the
     * delivery pin from the map.
     */
    public final void updateDeliveryMarker() {
        if (deliveryMarker != null) {
            deliveryMarker.remove();
        }
        // A new pin is drawn only when both a location and the map exist; onMapReady calls this
        // again so a location found before the map was ready still gets drawn.
        if (shippingLocation != null && googleMap != null) {
            BitmapDescriptor iconDelivery = createMarkerIcon(this, R.drawable.ic_map_client);
            MarkerOptions deliveryPoint = new MarkerOptions();
            deliveryPoint.position(new LatLng(shippingLocation.getLatitude(), shippingLocation.getLongitude()));
            // An anchor of (0.5, 0.5) centers the icon on the point instead of using the default
            // bottom-center anchor.
            deliveryPoint.anchor(0.5f, 0.5f);
            deliveryPoint.icon(iconDelivery);
            deliveryPoint.title("Punto de entrega");
            deliveryMarker = googleMap.addMarker(deliveryPoint);
            fitMapBounds();
        }
    }

    public final void fitMapBounds() {
        // Moves the camera only when the store marker, the delivery marker and mapReady are all
        // present. It is called from both onMapReady and updateDeliveryMarker, so whichever
        // finishes second frames both points.
        if (storeMarker != null && deliveryMarker != null && mapReady) {
            LatLngBounds.Builder latLngBoundsBuilder = new LatLngBounds.Builder();
            latLngBoundsBuilder.include(storeMarker.getPosition());
            latLngBoundsBuilder.include(deliveryMarker.getPosition());
            // The padding is 15% of the screen width in pixels, truncated; for example, 1080 px
            // gives 162 px.
            int distancePadding = (int)(getResources().getDisplayMetrics().widthPixels * 0.15);
            LatLngBounds bounds = latLngBoundsBuilder.build();
            CameraUpdate cameraUpdate;
            // The camera update fits the bounds of both markers, with distancePadding on every side.
            cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, distancePadding);
            googleMap.animateCamera(cameraUpdate);
        }
    }

    public final void saveShippingDelivery() {
        Boolean allowDelivery;
        // A range of 0 allows any address. Otherwise the shop coordinates, stored as strings, are
        // parsed, and distanceTo gives meters, which are divided by 1000 for kilometers. For
        // example, 7500 m is 7.5 km: refused with a 5 km range and allowed with a 10 km range. A
        // distance exactly equal to the range is allowed because the test is strictly greater.
        if(AppState.getInstance().shop.getShipping_delivery().getRange_distance() == 0){
            allowDelivery = true;
        } else {
            Location shopLocation = new Location("shop");
            shopLocation.setLatitude(Double.parseDouble(AppState.getInstance().shop.getShipping_delivery().getLocation().getLatitude()));
            shopLocation.setLongitude(Double.parseDouble(AppState.getInstance().shop.getShipping_delivery().getLocation().getLongitude()));

            double distance = (double)shopLocation.distanceTo(shippingLocation)/1000;
            if(distance > Double.valueOf(AppState.getInstance().shop.getShipping_delivery().getRange_distance())){
                allowDelivery = false;
            } else {
                allowDelivery = true;
            }
        }
        if (allowDelivery) {
            OrderShippingDelivery orderShippingDelivery = new OrderShippingDelivery();
            String countryCode = AppState.getInstance().shop.getEcommerce().getStore_country();
            String country;
            // Maps the store country code to the country name sent with the order; any code other
            // than AR, BR, CO or MX falls back to Argentina.
            switch(countryCode) {
                case "AR":
                    country = "Argentina";
                    break;
                case "BR":
                    country = "Brasil";
                    break;
                case "CO":
                    country = "Colombia";
                    break;
                case "MX":
                    country = "Mexico";
                    break;
                default:
                    country = "Argentina";
                    break;
            }
            orderShippingDelivery.setCountry(country);

            // State is optional and is set only when it is not empty.
            if (!stateEditText.getText().toString().equals("")) {
                orderShippingDelivery.setState(String.valueOf(stateEditText.getText().toString()));
            }
            // Required fields are checked in order: city, street, number, then postal code. The
            // first empty one shows an error and sets orderShippingDelivery to null, so every
            // later block is skipped and only one message appears. Floor, unit and extra are
            // optional.
            if (!cityEditText.getText().toString().equals("")) {
                orderShippingDelivery.setCity(String.valueOf(cityEditText.getText().toString()));
            } else {
                Toasty.error(this, "Completá el campo Ciudad", Toast.LENGTH_LONG).show();
                orderShippingDelivery = null;
            }
            if (orderShippingDelivery != null) {
                if (!streetEditText.getText().toString().equals("")) {
                    orderShippingDelivery.setStreet(String.valueOf(streetEditText.getText().toString()));
                } else {
                    Toasty.error(this, "Completá el campo Calle", Toast.LENGTH_LONG).show();
                    orderShippingDelivery = null;
                }
            }
            if (orderShippingDelivery != null) {
                if (!numberEditText.getText().toString().equals("")) {
                    orderShippingDelivery.setNumber(String.valueOf(numberEditText.getText().toString()));
                } else {
                    Toasty.error(this, "Completá el campo Numero", Toast.LENGTH_LONG).show();
                    orderShippingDelivery = null;
                }
            }
            if (orderShippingDelivery != null) {
                if (!floorEditText.getText().toString().equals("")) {
                    orderShippingDelivery.setFloor(String.valueOf(floorEditText.getText().toString()));
                }
            }
            if (orderShippingDelivery != null) {
                if (!unitEditText.getText().toString().equals("")) {
                    orderShippingDelivery.setUnit(String.valueOf(unitEditText.getText().toString()));
                }
            }
            if (orderShippingDelivery != null) {
                if (!postalCodeEditText.getText().toString().equals("")) {
                    orderShippingDelivery.setPostal_code(String.valueOf(postalCodeEditText.getText().toString()));
                } else {
                    Toasty.error(this, "Completá el campo Código Postal", Toast.LENGTH_LONG).show();
                    orderShippingDelivery = null;
                }
            }
            if (orderShippingDelivery != null) {
                if (!extraEditText.getText().toString().equals("")) {
                    orderShippingDelivery.setExtra(String.valueOf(extraEditText.getText().toString()));
                }
            }

            if (orderShippingDelivery != null) {
                // Apply the shipping cost and continue.
                if (!AppState.getInstance().cart.getFreeShipping()) {
                    AppState.getInstance().cart.setShippingCost(AppState.getInstance().shop.getShipping_delivery().getCost());
                    AppState.getInstance().order.setShipping_cost(AppState.getInstance().shop.getShipping_delivery().getCost());
                    AppHelper.updateOrderAmounts();
                } else {
                    AppState.getInstance().order.setShipping_cost(Float.valueOf("0"));
                }
                // The address is attached to the order before the next screen starts, so that
                // screen finds it in AppState.
                AppState.getInstance().order.setOrderShippingDelivery(orderShippingDelivery);
                // SharedPreferences
                SharedPreferences.Editor addressPreferencesEditor = addressPreferences.edit();
                addressPreferencesEditor.putString("state", orderShippingDelivery.getState());
                addressPreferencesEditor.putString("city", orderShippingDelivery.getCity());
                addressPreferencesEditor.putString("street", orderShippingDelivery.getStreet());
                addressPreferencesEditor.putString("number", orderShippingDelivery.getNumber());
                addressPreferencesEditor.putString("floor", orderShippingDelivery.getFloor());
                addressPreferencesEditor.putString("unit", orderShippingDelivery.getUnit());
                addressPreferencesEditor.putString("postalcode", orderShippingDelivery.getPostal_code());
                addressPreferencesEditor.putString("extra", orderShippingDelivery.getExtra());
                addressPreferencesEditor.commit();
                // Continue to payment
                Intent intent = new Intent(this, OrderPaymentActivity.class);
                startActivity(intent);
            }
        } else {
            Toasty.error(this,
                    "La direccion se encuentra fuera del rango de entrega.",
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Hides the calculate button and enables continue; the geocoding callback calls this after a
     * match.
     */
    public final void hideCalculateButton() {
        calculateButton.setVisibility(View.GONE);
        continueButton.setEnabled(true);
    }

    /**
     * Shows the calculate button and disables continue; the geocoding callbacks call this when
     * there is no match or the lookup fails.
     */
    public final void showCalculateButton() {
        calculateButton.setVisibility(View.VISIBLE);
        continueButton.setEnabled(false);
    }

    /**
     * Checks city, street and number in that order and warns only about the first missing one;
     * postal code is not required here, although saveShippingDelivery requires it.
     */
    public static void validateAddressAndGeocode(OrderShippingDeliveryActivity activity) {

        Boolean valid = true;

        if (activity.cityEditText.getText().toString().equals("")) {
            Toasty.warning(activity, "Completá el campo ciudad", Toast.LENGTH_LONG).show();
            valid = false;
        } else if (activity.streetEditText.getText().toString().equals("")) {
            Toasty.warning(activity, "Completá el campo calle", Toast.LENGTH_LONG).show();
            valid = false;
        }  else if (activity.numberEditText.getText().toString().equals("")) {
            Toasty.warning(activity, "Completá el campo numero", Toast.LENGTH_LONG).show();
            valid = false;
        }

        if (valid) {
            // Builds the search text from state, city, street, number and postal code, adding each
            // only when not empty and following each with a space; for example, city "C", street
            // "Main" and number "120" give "C Main 120 ".
            String searchString = "";
            if (!activity.stateEditText.getText().toString().equals("")) {
                searchString = "" + activity.stateEditText.getText().toString() + " ";
            }
            if (!activity.cityEditText.getText().toString().equals("")) {
                searchString = searchString + activity.cityEditText.getText().toString() + " ";
            }
            if (!activity.streetEditText.getText().toString().equals("")) {
                searchString = searchString + activity.streetEditText.getText().toString() + " ";
            }
            if (!activity.numberEditText.getText().toString().equals("")) {
                searchString = searchString + activity.numberEditText.getText().toString() + " ";
            }
            if (!activity.postalCodeEditText.getText().toString().equals("")) {
                searchString = searchString + activity.postalCodeEditText.getText().toString() + " ";
            }
            // The query is copied into a final local so the worker thread's anonymous class can
            // capture it.
            final Geocoder geoCoder = new Geocoder(activity);
            final String query = searchString;
            // The geocoder may go to the network, so it runs off the UI thread and its answer is
            // handled back on the UI thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Asks for at most one match. A match sets shippingLocation to its
                        // coordinates, enables continue and redraws the pin; no match clears
                        // shippingLocation and disables continue again.
                        final List<Address> addresses = geoCoder.getFromLocationName(query, 1);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (addresses.size() > 0) {
                                    Double latitude = addresses.get(0).getLatitude();
                                    Double longitude = addresses.get(0).getLongitude();
                                    activity.shippingLocation = new Location("String ShippingAddress");
                                    activity.shippingLocation.setLatitude(latitude);
                                    activity.shippingLocation.setLongitude(longitude);
                                    activity.hideCalculateButton();
                                    activity.updateDeliveryMarker();
                                } else {
                                    activity.shippingLocation = null;
                                    activity.showCalculateButton();
                                }
                            }
                        });
                    } catch (IOException ex) {
                        ex.printStackTrace();
                        // A failed lookup clears the location and its marker, keeps continue
                        // disabled and tells the user.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                activity.shippingLocation = null;
                                activity.showCalculateButton();
                                activity.updateDeliveryMarker();
                                Toasty.warning(activity, "No pudimos validar la direccion, intenta una vez mas.", Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                }
            }).start();
        }
    }

    // Fills the address fields from the geocoded address.
    public static void fillAddressFields(OrderShippingDeliveryActivity activity) {
        // Requires geocodedAddress to be non-null. State, city, street, number and postal code are
        // filled from the admin area, locality, thoroughfare, sub-thoroughfare and postal code;
        // floor, unit and extra are left as they are.
        activity.stateEditText.setText(activity.geocodedAddress.getAdminArea());
        activity.cityEditText.setText(activity.geocodedAddress.getLocality());
        activity.streetEditText.setText(activity.geocodedAddress.getThoroughfare());
        activity.numberEditText.setText(activity.geocodedAddress.getSubThoroughfare());
        activity.postalCodeEditText.setText(activity.geocodedAddress.getPostalCode());
        Toasty.error(activity.getApplicationContext(),
                "La direccion fue precargada en base a tu posicion, valida la informacion antes de continuar.",
                Toast.LENGTH_LONG).show();
    }

    /**
     * Runs the geocoder on the calling thread and returns the first address found. An empty result
     * shows a waiting message and returns null, and any exception is printed and also gives null.
     */
    public final Address reverseGeocode(Double latitudeValue, Double longitudeValue) {

        Address cityAddress = null;

        try{
            Geocoder geocoder = new Geocoder(getApplicationContext(), Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(latitudeValue, longitudeValue, 1);
            if(addresses.isEmpty()){
                Toasty.error(getApplicationContext(), "Esperando ubicacion...", Toast.LENGTH_LONG).show();
            }
            else{
                if(addresses.size() > 0){
                    cityAddress = addresses.get(0);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return cityAddress;

    }

    /**
     * The marker icon drawn from the drawable, as AppHelper.getMarkerIcon draws it.
     */
    public final BitmapDescriptor createMarkerIcon(Context context, int drawableId) {
        return AppHelper.getMarkerIcon(context, drawableId);
    }

    @Override
    public void onMapReady(GoogleMap googleMapV) {
        // Keeps the map and marks it ready, sends map taps to MapClickListener, and turns off the
        // zoom controls and the my-location button.
        googleMap = googleMapV;
        mapReady = true;
        googleMap.setOnMapClickListener(new MapClickListener(this));
        googleMap.getUiSettings().setZoomControlsEnabled(false);
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);

        // Store Marker
        if (googleMap != null) {
            // Places the centered store pin at the shop coordinates, which are parsed from
            // strings. fitMapBounds moves the camera here only if a delivery marker already
            // exists.
            BitmapDescriptor iconStore = createMarkerIcon(this, R.drawable.ic_map_store);
            MarkerOptions storePoint = new MarkerOptions();
            storePoint.position(new LatLng(
                    Double.valueOf(AppState.getInstance().shop.getShipping_delivery().getLocation().getLatitude()),
                    Double.valueOf(AppState.getInstance().shop.getShipping_delivery().getLocation().getLongitude())));
            storePoint.anchor(0.5f, 0.5f);
            storePoint.icon(iconStore);
            storePoint.title("Tienda");
            storeMarker = googleMap.addMarker(storePoint);
            fitMapBounds();

            // The circle is drawn only for a nonzero range. Its radius converts kilometers to
            // meters, so 5 gives 5000 m, and stroke and fill share one color with a low alpha byte
            // so the map stays visible underneath.
            if (AppState.getInstance().shop.getShipping_delivery().getRange_distance() != 0) {
                CircleOptions rangeCircle = new CircleOptions();
                rangeCircle.center(new LatLng(
                        Double.valueOf(AppState.getInstance().shop.getShipping_delivery().getLocation().getLatitude()),
                        Double.valueOf(AppState.getInstance().shop.getShipping_delivery().getLocation().getLongitude())));
                rangeCircle.radius(Double.valueOf(AppState.getInstance().shop.getShipping_delivery().getRange_distance())*1000);
                rangeCircle.strokeColor(0x30329932);
                rangeCircle.fillColor(0x30329932);
                googleMap.addCircle(rangeCircle);
            }

        }
        // Draws the delivery pin for a location that may have arrived before the map was ready,
        // and frames both markers when it does.
        updateDeliveryMarker();
    }

}
