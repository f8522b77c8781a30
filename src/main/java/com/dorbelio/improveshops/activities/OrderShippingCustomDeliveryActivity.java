/*
 * Collects a delivery address for a shop's own delivery service, places it on a map and lets the
 * customer pick a shipping option before payment. The address starts from values saved in shared
 * preferences or from the device's last known position. Either way it is geocoded to coordinates
 * in deliveryLocation, which the map marker and the distance filter both read. Editing any address
 * field shows the Calculate button and disables Continue until the address is geocoded again.
 * Continue filters the shop's delivery options by distance, cart total, volume and weight, and the
 * chosen option is written to the shared order in AppState.
 */
package com.dorbelio.improveshops.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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

import app.shop.core.adapters.ShippingCustomDeliveryAdapter;
import com.shop.core.state.AppState;

import com.shop.core.AppHelper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.snackbar.Snackbar;
import com.improveshops.Delifast.R;
import com.dorbelio.improveshops.models.CartItem;
import com.dorbelio.improveshops.models.OrderShippingCustomDelivery;
import com.dorbelio.improveshops.models.ShippingCustomDelivery;
import com.yarolegovich.lovelydialog.LovelyChoiceDialog;

import es.dmoral.toasty.Toasty;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Keeps the form state in the public fields below, which the UI callbacks, the geocoder thread's
 * UI-thread callbacks and the location listener share. Map and location can each arrive first, so
 * the marker is drawn only when both are present.
 */
public class OrderShippingCustomDeliveryActivity extends BaseActivity implements OnMapReadyCallback {
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The stored color string is used as a hex color after a "#" prefix and as the suffix of a
        // style name, so a saved value must match both a valid color and an existing "T_" style.
        SharedPreferences preferences = getSharedPreferences("ThemeColors", MODE_PRIVATE);
        String themeColor = preferences.getString("color", "004bff");
        Color.parseColor("#" + themeColor);

        // getIdentifier returns 0 when no style with that name exists. setTheme runs before
        // setContentView so that the layout inflates with the chosen theme.
        int styleId = getResources().getIdentifier("T_" + themeColor, "style", getPackageName());
        setTheme(styleId);
        setContentView(R.layout.activity_order_shipping_custom_delivery);
        super.onCreate(savedInstanceState);
        super.setupToolbar();
        toolbarTitle.setText("Ingresá direccion de entrega");
        super.enableBackNavigation();

        // The map fragment is added in code into mapContainer. getMapAsync later calls onMapReady
        // on this activity, so map stays null until then.
        FragmentManager mapFragmentManager = getSupportFragmentManager();
        mapFragment = new SupportMapFragment();
        FragmentTransaction mapFragmentTransaction = mapFragmentManager.beginTransaction();
        mapFragmentTransaction.add(R.id.mapContainer, mapFragment, null);
        mapFragmentTransaction.commit();
        mapFragment.getMapAsync(this);

        // The banner is made visible only when the cart has free shipping; otherwise it keeps the
        // visibility set in the layout.
        textViewFreeShipping = findViewById(R.id.text_view_free_shipping);
        if(AppState.getInstance().cart.getFreeShipping()) {
            textViewFreeShipping.setVisibility(View.VISIBLE);
        }
        // Each of the eight address fields gets the same listener: gaining focus shows Calculate
        // and disables Continue, so an edited address must be geocoded again before shipping
        // options can be opened.
        editTextState = findViewById(R.id.edit_text_state);
        editTextState.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showCalculateButton();
                }
            }
        });

        editTextCity = findViewById(R.id.edit_text_city);
        editTextCity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showCalculateButton();
                }
            }
        });

        editTextStreet = findViewById(R.id.edit_text_street);
        editTextStreet.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showCalculateButton();
                }
            }
        });

        editTextNumber = findViewById(R.id.edit_text_number);
        editTextNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showCalculateButton();
                }
            }
        });

        editTextFloor = findViewById(R.id.edit_text_floor);
        editTextFloor.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showCalculateButton();
                }
            }
        });

        editTextUnit = findViewById(R.id.edit_text_unit);
        editTextUnit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showCalculateButton();
                }
            }
        });

        editTextExtra = findViewById(R.id.edit_text_extra);
        editTextExtra.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showCalculateButton();
                }
            }
        });

        editTextPostalCode = findViewById(R.id.edit_text_postal_code);
        editTextPostalCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showCalculateButton();
                }
            }
        });

        // Calculate geocodes the typed address; Continue filters and offers shipping options for
        // the current deliveryLocation.
        buttonCalculate = findViewById(R.id.button_calculate);
        buttonCalculate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                geocodeAddress();
            }
        });

        buttonContinue = findViewById(R.id.button_continue);
        buttonContinue.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                showShippingOptions();
            }
        });

        // Restores the address last saved by saveAddressAndContinue under the same keys. Keys that
        // are missing or empty leave the field as the layout set it.
        addressPreferences = getSharedPreferences("customerAddressPreferences", Context.MODE_PRIVATE);
        String state = addressPreferences.getString("state", "");
        if(!state.isEmpty()) {
            editTextState.setText(state);
        }
        String city = addressPreferences.getString("city", "");
        if(!city.isEmpty()) {
            editTextCity.setText(city);
        }
        String street = addressPreferences.getString("street", "");
        if(!street.isEmpty()) {
            editTextStreet.setText(street);
        }
        String number = addressPreferences.getString("number", "");
        if(!number.isEmpty()) {
            editTextNumber.setText(number);
        }
        String floor = addressPreferences.getString("floor", "");
        if(!floor.isEmpty()) {
            editTextFloor.setText(floor);
        }
        String unit = addressPreferences.getString("unit", "");
        if(!unit.isEmpty()) {
            editTextUnit.setText(unit);
        }
        String postalcode = addressPreferences.getString("postalcode", "");
        if(!postalcode.isEmpty()) {
            editTextPostalCode.setText(postalcode);
        }
        String extra = addressPreferences.getString("extra", "");
        if(!extra.isEmpty()) {
            editTextExtra.setText(extra);
        }

        // The client must be set before the branch below, because requestCurrentLocation reads it
        // at once.
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        // A saved address (its city is required, the province is not) is geocoded directly;
        // otherwise the device position is used
        if (!city.isEmpty()){
            geocodeAddress();
        } else {
            requestCurrentLocation();
        }
    }
    /**
     * The toolbar's home arrow acts like the back button, and the event is still passed on to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * 1001 is the request code used by both requestPermissions calls in requestCurrentLocation. An
     * empty permissions array means the request was interrupted, so nothing is retried.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1001) {
            if (permissions.length == 0) {
                return;
            }
            // Any single denied result blocks the retry. The retry then checks fine location
            // again, since only that permission is requested.
            boolean allPermissionsGranted = true;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allPermissionsGranted = false;
                    break;
                }
            }
            if (allPermissionsGranted) {
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    requestCurrentLocation();
                }
            }
        }
    }

    /**
     * Views bound in onCreate; the address fields are read by geocodeAddress and
     * saveAddressAndContinue.
     */
    public SupportMapFragment mapFragment;
    public TextView textViewFreeShipping;
    public EditText editTextState;
    public EditText editTextCity;
    public EditText editTextStreet;
    public EditText editTextNumber;
    public EditText editTextFloor;
    public EditText editTextUnit;
    public EditText editTextPostalCode;
    public EditText editTextExtra;
    public Button buttonCalculate;
    public Button buttonContinue;
    /**
     * Null until onMapReady runs.
     */
    public GoogleMap map;
    /**
     * Holds at most one marker, because showDeliveryMarker removes the old one before adding a new
     * one.
     */
    public Marker deliveryMarker;
    public FusedLocationProviderClient locationClient;
    /**
     * Set by a successful forward geocode or by the last known device position. It is cleared when
     * geocoding finds nothing or fails. showShippingOptions measures the distance from the shop to
     * this point.
     */
    public Location deliveryLocation;
    /**
     * Filled only by reverseGeocode from the device position, and read by fillAddressFields.
     */
    public Address deliveryAddress;
    /**
     * The option the user picked in the shipping dialog, which saveAddressAndContinue reads for
     * name and cost.
     */
    public ShippingCustomDelivery selectedDelivery;
    public SharedPreferences addressPreferences;

    /**
     * Calculate and Continue are always toggled as a pair: hiding Calculate enables Continue,
     * because a geocoded location is now in place.
     */
    public final void hideCalculateButton(){
        Boolean btnVisible = false;
        buttonCalculate.setVisibility(btnVisible ? View.VISIBLE : View.GONE);
        buttonContinue.setEnabled(!btnVisible);
    }

    /**
     * The inverse of hideCalculateButton: with Calculate visible, Continue is disabled until
     * geocoding succeeds.
     */
    public final void showCalculateButton(){
        Boolean btnVisible = true;
        buttonCalculate.setVisibility(btnVisible ? View.VISIBLE : View.GONE);
        buttonContinue.setEnabled(!btnVisible);
    }

    /**
     * Requires a non-null deliveryAddress. It overwrites province, city, street, number and postal
     * code with the reverse-geocoded parts and leaves floor, unit and extra as they were. Setting
     * text does not change focus, so the Calculate state is not touched here.
     */
    public final void fillAddressFields() {
        editTextState.setText(deliveryAddress.getAdminArea());
        editTextCity.setText(deliveryAddress.getLocality());
        editTextStreet.setText(deliveryAddress.getThoroughfare());
        editTextNumber.setText(deliveryAddress.getSubThoroughfare());
        editTextPostalCode.setText(deliveryAddress.getPostalCode());
        Toasty.error(
                getApplicationContext(),
                "La direccion fue precargada en base a tu posicion, valida la informacion antes de continuar.",
                Toast.LENGTH_LONG
        ).show();
    }

    /**
     * Either fine or coarse permission is enough to read the last known position. Without either,
     * only fine location is requested, with request code 1001, and the answer comes back in
     * onRequestPermissionsResult.
     */
    public final void requestCurrentLocation() {
        int PermissionCheck0 = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION);
        int PermissionCheck1 = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        if (PermissionCheck0 == PackageManager.PERMISSION_GRANTED || PermissionCheck1 == PackageManager.PERMISSION_GRANTED) {
            locationClient.getLastLocation().addOnSuccessListener(this, new OnSuccessListener<Location>() {
                @Override
                public void onSuccess(Location location) {
                    // getLastLocation can succeed with a null location, for example when no
                    // position is cached. In that case nothing changes and the form stays as it
                    // was.
                    if (location != null) {
                        deliveryLocation = location;
                        deliveryAddress = reverseGeocode(deliveryLocation.getLatitude(), deliveryLocation.getLongitude());
                        if (deliveryAddress != null) {
                            fillAddressFields();
                        }
                        // Continue is enabled and the marker drawn from the raw coordinates even
                        // when reverse geocoding returned null and the fields were not filled.
                        hideCalculateButton();
                        showDeliveryMarker();
                    }
                }
            });
        } else {
            // After an earlier denial, a snackbar explains the request and asks again only when
            // its action is tapped. Otherwise the system dialog is shown at once.
            if(ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), "Por favor concende los permisos para acceder a la geolocalizacion del  dispositivo!", Snackbar.LENGTH_LONG);
                snackbar.setAction("PERMITIR", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivityCompat.requestPermissions(OrderShippingCustomDeliveryActivity.this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 1001);
                    }
                });
                snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.warningColor));
                View snackbarView = snackbar.getView();
                TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                textView.setTextColor(Color.WHITE);
                snackbar.show();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 1001);
            }
        }
    }

    /**
     * Called both after a location is set and from onMapReady, because either can come first. It
     * draws only when both deliveryLocation and map are present, and it always removes a previous
     * marker first.
     */
    public final void showDeliveryMarker(){
        if(deliveryMarker != null) {
            deliveryMarker.remove();
        }
        if (deliveryLocation != null && map != null ) {
            // The drawable is painted onto an ARGB_8888 bitmap of its own size, because
            // BitmapDescriptorFactory.fromBitmap needs a bitmap. Anchor 0.5/0.5 centres the icon
            // on the point.
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_map_client);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.draw(canvas);
            BitmapDescriptor deliveryIcon = BitmapDescriptorFactory.fromBitmap(bitmap);
            MarkerOptions deliveryPoint = new MarkerOptions();
            deliveryPoint.position(new LatLng(deliveryLocation.getLatitude(), deliveryLocation.getLongitude()));
            deliveryPoint.anchor(0.5f, 0.5f);
            deliveryPoint.icon(deliveryIcon);
            deliveryPoint.title("Punto de entrega");
            deliveryMarker = map.addMarker(deliveryPoint);
            // The camera jumps to zoom 18 on the marker, then animates out to zoom 17 over 2000
            // ms.
            CameraUpdate clientCoordsUpdate = CameraUpdateFactory.newLatLngZoom(deliveryMarker.getPosition(),18);
            map.moveCamera(clientCoordsUpdate);
            CameraUpdate clientCoordsAnimation = CameraUpdateFactory.zoomTo(17);
            map.animateCamera(clientCoordsAnimation, 2000, null);
        }
    }

    /**
     * Every cart item needs nonzero weight, depth, width and height. Each item that fails gets its
     * own warning, and one failure stops the method after the loop. The parcel is modelled as
     * items stacked along depth: weight and depth are summed times quantity, while width and
     * height take the largest item. Example: item A weight 1, depth 10, width 20, height 5, qty 2;
     * item B weight 2, depth 5, width 30, height 4, qty 1. That gives totalWeight 4, totalDepth
     * 25, width 30, height 5, so the volume below is 25*5*30 = 3750.
     */
    public final void showShippingOptions(){
        Boolean valid = true;
        Float totalWeight = 0F;
        Float totalDepth = 0F;
        Float totalWidth = 0F;
        Float totalHeight = 0F;
        for (CartItem it : AppState.getInstance().cart.getCartItems()) {
            if(it.getProductVariant().getWeight() == 0 || it.getProductVariant().getDepth() == 0 || it.getProductVariant().getWidth() == 0 || it.getProductVariant().getHeight() == 0) {
                valid = false;
                Toasty.warning(
                        OrderShippingCustomDeliveryActivity.this,
                        "El producto "+it.getProduct().getName()+" no puede ser enviado.",
                        Toast.LENGTH_LONG,
                        true
                ).show();
            }
            totalWeight += (it.getProductVariant().getWeight()* it.getQuantity());
            totalDepth += (it.getProductVariant().getDepth()* it.getQuantity());
            if(it.getProductVariant().getWidth() > totalWidth) {
                totalWidth = it.getProductVariant().getWidth();
            }
            if(it.getProductVariant().getHeight() > totalHeight) {
                totalHeight = it.getProductVariant().getHeight();
            }
        }
        if (!valid) {
            return;
        }
        // The shop's coordinates are stored as strings, so Double.parseDouble throws on a
        // malformed value. distanceTo gives the straight-line distance in metres to
        // deliveryLocation, which must be set by this point.
        Location shopLocation = new Location("shop");
        shopLocation.setLatitude(Double.parseDouble(AppState.getInstance().shop.getShipping_custom_delivery_location().getLocation().getLatitude()));
        shopLocation.setLongitude(Double.parseDouble(AppState.getInstance().shop.getShipping_custom_delivery_location().getLocation().getLongitude()));
        Double distanceMeters = (double) shopLocation.distanceTo(deliveryLocation);
        Double distanceKilometers = distanceMeters / 1000;
        Float totalVolume = (totalDepth * totalHeight * totalWidth);
        List<ShippingCustomDelivery> shipping_custom_deliveries = new ArrayList<ShippingCustomDelivery>();
        // Both distance bounds are inclusive. Each price, volume or weight bound is checked only
        // when its flag is true, and failing any checked bound skips the option. Example: 3.2 km
        // against min 0 and range 5 passes the distance check, but with the price flag on, a min
        // of 1000 and a cart total of 800, the option is skipped.
        for(ShippingCustomDelivery shipping_custom_delivery : AppState.getInstance().shop.getShipping_custom_deliveries()) {
            if (
                    distanceKilometers >= shipping_custom_delivery.getMin_range_distance() && 
                    distanceKilometers <= shipping_custom_delivery.getRange_distance()
            ) {
                if (shipping_custom_delivery.getOrder_total_price()) {
                    if (
                            AppState.getInstance().cart.getTotal() < shipping_custom_delivery.getOrder_total_price_min() ||
                            AppState.getInstance().cart.getTotal() > shipping_custom_delivery.getOrder_total_price_max()
                    ) {
                        continue;
                    }
                }
                if (shipping_custom_delivery.getOrder_total_volume()) {
                    if (
                            totalVolume < shipping_custom_delivery.getOrder_total_volume_min() ||
                            totalVolume > shipping_custom_delivery.getOrder_total_volume_max()
                    ) {
                        continue;
                    }
                }
                if (shipping_custom_delivery.getOrder_total_weight()) {
                    if (
                            totalWeight < shipping_custom_delivery.getOrder_total_weight_min() ||
                            totalWeight > shipping_custom_delivery.getOrder_total_weight_max()
                    ) {
                        continue;
                    }
                }
                shipping_custom_deliveries.add(shipping_custom_delivery );
            }
        }
        // Choosing an item stores it and goes straight to saveAddressAndContinue. If no option is
        // left, an error toast is shown and no dialog opens.
        if(shipping_custom_deliveries.size() > 0) {
            ShippingCustomDeliveryAdapter shipping_custom_deliveryAdapter = new ShippingCustomDeliveryAdapter(this, shipping_custom_deliveries);
            LovelyChoiceDialog dialog_custom = new LovelyChoiceDialog(this);
            dialog_custom.setTitle("Seleccioná una opcion de envío");
            dialog_custom.setIcon(R.drawable.ic_shipping_delivery_w);
            dialog_custom.setTopColorRes(R.color.transparent_green);
            dialog_custom.setItems(
                shipping_custom_deliveryAdapter,
                new LovelyChoiceDialog.OnItemSelectedListener<ShippingCustomDelivery>() {
                    @Override
                    public void onItemSelected(int position, ShippingCustomDelivery item) {
                        selectedDelivery = item;
                        saveAddressAndContinue();
                    }
                }
            );
            dialog_custom.show();
        } else {
            Toasty.error(
                    OrderShippingCustomDeliveryActivity.this,
                    "No tenemos opciones de envio disponibles para la direccion cargada.",
                    Toast.LENGTH_LONG
            ).show();
        }
    }

    /**
     * City, street and number are required. They are checked in that order, so only the first
     * missing one is reported. The query joins the non-empty province, city, street, number and
     * postal code in that order, each followed by a space. For example, province "P", city "C",
     * street "Main" and number "12" give "P C Main 12 ". Floor, unit and extra are not sent to the
     * geocoder.
     */
    public final void geocodeAddress() {

        Boolean valid = true;

        if (editTextCity.getText().toString().equals("")) {
            valid = false;
            Toasty.warning(this, "Completá el campo ciudad", Toast.LENGTH_LONG).show();
        } else if (editTextStreet.getText().toString().equals("")) {
            valid = false;
            Toasty.warning(this, "Completá el campo calle", Toast.LENGTH_LONG).show();
        } else if (editTextNumber.getText().toString().equals("")) {
            valid = false;
            Toasty.warning(this, "Completá el campo numero", Toast.LENGTH_LONG).show();
        }

        if(valid) {

            String dataValue = "";
            if(!editTextState.getText().toString().equals("")) {
                dataValue += editTextState.getText().toString()+" ";
            }
            if(!editTextCity.getText().toString().equals("")) {
                dataValue += editTextCity.getText().toString()+" ";
            }
            if(!editTextStreet.getText().toString().equals("")) {
                dataValue += editTextStreet.getText().toString()+" ";
            }
            if(!editTextNumber.getText().toString().equals("")) {
                dataValue += editTextNumber.getText().toString()+" ";
            }
            if(!editTextPostalCode.getText().toString().equals("")) {
                dataValue += editTextPostalCode.getText().toString()+" ";
            }

            // The geocoder may go to the network, so it runs off the UI thread and its answer is
            // handled back on the UI thread.
            final String query = dataValue;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Geocoder forwardGeocoder = new Geocoder(OrderShippingCustomDeliveryActivity.this);
                        // Asks for at most one match, and the first match becomes the delivery
                        // point.
                        final List<Address> geocodeResults = forwardGeocoder.getFromLocationName(query, 1);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A match stores the coordinates, enables Continue and redraws the
                                // marker. No match clears deliveryLocation and keeps Continue
                                // disabled.
                                if(geocodeResults.size() > 0) {
                                    Double dataLatValue = geocodeResults.get(0).getLatitude();
                                    Double dataLngValue = geocodeResults.get(0).getLongitude();
                                    deliveryLocation = new Location("String ShippingAddress");
                                    deliveryLocation.setLatitude(dataLatValue);
                                    deliveryLocation.setLongitude(dataLngValue);
                                    hideCalculateButton();
                                    showDeliveryMarker();
                                } else {
                                    deliveryLocation = null;
                                    showCalculateButton();
                                }
                            }
                        });
                    } catch (IOException ex) {
                        ex.printStackTrace();
                        // On an IOException, the location and its marker are cleared, Calculate
                        // stays visible and the user is told.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                deliveryLocation = null;
                                showCalculateButton();
                                showDeliveryMarker();
                                Toasty.warning(OrderShippingCustomDeliveryActivity.this, "No pudimos validar la direccion, intenta una vez mas.", Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                }
            }).start();
        }

    }

    /**
     * Country comes from the store's country code. Unknown codes share the default branch with
     * "AR". City, street, number and postal code are required and checked in that order. Once one
     * is missing, the object becomes null and later checks are skipped, so only one error toast is
     * shown. Province, floor and unit are optional.
     */
    public final void saveAddressAndContinue() {
        OrderShippingCustomDelivery orderShippingCustomDelivery = new OrderShippingCustomDelivery();

        String countryName="";
        switch (AppState.getInstance().shop.getEcommerce().getStore_country()) {
            case "AR":
            default:
                countryName = "Argentina";
                break;
            case "BR":
                countryName = "Brasil";
                break;
            case "CO":
                countryName = "Colombia";
                break;
            case "MX":
                countryName = "Mexico";
                break;
        }
        orderShippingCustomDelivery.setCountry(countryName);

        if (!editTextState.getText().toString().equals("")) {
            String stateValue = editTextState.getText().toString();
            orderShippingCustomDelivery.setState(stateValue);
        }

        if (!editTextCity.getText().toString().equals("")) {
            String cityValue = editTextCity.getText().toString();
            orderShippingCustomDelivery.setCity(cityValue);
        } else {
            Toasty.error(this, "Completá el campo Ciudad", Toast.LENGTH_LONG).show();
            orderShippingCustomDelivery = null;
        }

        if(orderShippingCustomDelivery != null) {
            if (!editTextStreet.getText().toString().equals("")) {
                String streetValue = editTextStreet.getText().toString();
                orderShippingCustomDelivery.setStreet(streetValue);
            } else {
                Toasty.error(this, "Completá el campo Calle", Toast.LENGTH_LONG).show();
                orderShippingCustomDelivery = null;
            }
        }

        if(orderShippingCustomDelivery != null) {
            if (!editTextNumber.getText().toString().equals("")) {
                String numberValue = editTextNumber.getText().toString();
                orderShippingCustomDelivery.setNumber(numberValue);
            } else {
                Toasty.error(this, "Completá el campo Numero", Toast.LENGTH_LONG).show();
                orderShippingCustomDelivery = null;
            }
        }

        if(orderShippingCustomDelivery != null) {
            if (!editTextFloor.getText().toString().equals("")) {
                String floorValue = editTextFloor.getText().toString();
                orderShippingCustomDelivery.setFloor(floorValue);
            }

            if (!editTextUnit.getText().toString().equals("")) {
                String unitValue = editTextUnit.getText().toString();
                orderShippingCustomDelivery.setUnit(unitValue);
            }

            if (!editTextPostalCode.getText().toString().equals("")) {
                String postalCodeValue = editTextPostalCode.getText().toString();
                orderShippingCustomDelivery.setPostal_code(postalCodeValue);
                // Extra is stored only when a postal code is present, because it sits inside that
                // branch.
                if (!editTextExtra.getText().toString().equals("")) {
                    String extraValue = editTextExtra.getText().toString();
                    orderShippingCustomDelivery.setExtra(extraValue);
                }
            } else {
                Toasty.error(this, "Completá el campo Código Postal", Toast.LENGTH_LONG).show();
                orderShippingCustomDelivery = null;
            }
        }

        if (orderShippingCustomDelivery == null) {
            return;
        }

        // The saved address is read back into the fields by onCreate next time. commit writes
        // synchronously before the screen changes.
        SharedPreferences.Editor addresEditor = addressPreferences.edit();
        addresEditor.putString("state", orderShippingCustomDelivery.getState());
        addresEditor.putString("city", orderShippingCustomDelivery.getCity());
        addresEditor.putString("street", orderShippingCustomDelivery.getStreet());
        addresEditor.putString("number", orderShippingCustomDelivery.getNumber());
        addresEditor.putString("floor", orderShippingCustomDelivery.getFloor());
        addresEditor.putString("unit", orderShippingCustomDelivery.getUnit());
        addresEditor.putString("postalcode", orderShippingCustomDelivery.getPostal_code());
        addresEditor.putString("extra", orderShippingCustomDelivery.getExtra());
        addresEditor.commit();

        orderShippingCustomDelivery.setName(selectedDelivery.getName());

        if(selectedDelivery != null) {
            // With free shipping, only the order's shipping cost is set to 0 and the cart cost and
            // order amounts are not updated. Otherwise the chosen cost goes to both cart and order
            // and the totals are recalculated.
            if(!AppState.getInstance().cart.getFreeShipping()) {
                AppState.getInstance().cart.setShippingCost(selectedDelivery.getCost());
                AppState.getInstance().order.setShipping_cost(selectedDelivery.getCost());
                AppHelper.updateOrderAmounts();
            } else {
                AppState.getInstance().order.setShipping_cost(0F);
            }
            // The order must hold the delivery details before OrderPaymentActivity starts, since
            // that is the next step of the flow.
            AppState.getInstance().order.setOrderShippingCustomDelivery(orderShippingCustomDelivery);
            startActivity(new Intent(this, OrderPaymentActivity.class));
        }
    }

    /**
     * Blocks the calling thread until the geocoder answers. It returns the first address for the
     * coordinates, or null when the list is empty or any exception is thrown. An empty list also
     * shows a waiting toast.
     */
    public final Address reverseGeocode(Double preLatitude, Double preLongitude) {
        Address result = null;
        try {
            Geocoder reverseGeocoder = new Geocoder(getApplicationContext(), Locale.getDefault());
            List<Address> reverseGeocodeResults = reverseGeocoder.getFromLocation(preLatitude, preLongitude, 1);
            if (reverseGeocodeResults.isEmpty()) {
                Toasty.error(
                        getApplicationContext(),
                        "Esperando ubicacion...",
                        Toast.LENGTH_LONG
                ).show();
            } else if (reverseGeocodeResults.size() > 0) {
                result = reverseGeocodeResults.get(0);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Turns off the zoom and my-location buttons, then draws the marker in case a location arrived
     * before the map.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        map.getUiSettings().setZoomControlsEnabled(false);
        map.getUiSettings().setMyLocationButtonEnabled(false);
        showDeliveryMarker();
    }

}
