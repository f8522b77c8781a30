/*
 * Collects a home-delivery address, places it on a map and prices the shipment before moving on to
 * payment. onCreate builds the map, wires the watchers and buttons, and refills the address fields
 * from saved preferences. Location comes either from the device's last known fix, which the
 * success listener can turn into an address, or from forward-geocoding the typed address in
 * validateAndGeocode. Both paths set shippingLocation, and drawDeliveryMarker draws it once the
 * map is ready. The calculate and continue buttons switch as a pair. buildShippingOrder validates
 * the fields, then either finishes at zero cost for free-shipping carts or asks the rate API,
 * whose callback gets the order and progress dialog.
 */
package com.dorbelio.improveshops.activities;

import android.Manifest;
import android.app.ProgressDialog;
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

import com.shop.core.AppHelper;

import app.listeners.OcaRateCallback;
import app.listeners.LocationPermissionClickListener;
import app.listeners.ShippingRecalcWatcherOne;
import app.listeners.ShippingRecalcWatcherTwo;
import app.listeners.ShippingRecalcWatcherThree;
import app.listeners.ShippingRecalcWatcherFour;
import app.listeners.ShippingRecalcWatcherFive;
import app.listeners.ShippingRecalcWatcherSix;
import app.listeners.OcaRefreshClickListener;
import app.listeners.OcaSubmitClickListener;
import app.listeners.OcaLocationSuccessListener;
import com.shop.core.state.AppState;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.snackbar.Snackbar;
import com.improveshops.Delifast.R;
import com.dorbelio.improveshops.models.CartItem;
import com.dorbelio.improveshops.models.OrderShippingOca;

import es.dmoral.toasty.Toasty;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OrderShippingOcaActivity extends BaseActivity implements OnMapReadyCallback {
    public SupportMapFragment mapFragment;
    public GoogleMap googleMap;
    public FusedLocationProviderClient locationClient;

    public EditText stateInput;
    public EditText cityInput;
    public EditText streetInput;
    public EditText numberInput;
    public EditText floorInput;
    public EditText unitInput;
    public EditText postalCodeInput;
    public EditText extraInput;
    public TextView freeShippingLabel;

    public Button calculateButton;
    public Button continueButton;
    /**
     * The single delivery marker on the map; drawDeliveryMarker removes it before adding the
     * replacement.
     */
    public Marker deliveryMarker;

    public SharedPreferences addressPreferences;

    /**
     * Point used for the marker; null when no address has been resolved or the last geocode found
     * nothing or failed.
     */
    public Location shippingLocation;
    public Address shippingAddress;
    /**
     * Boxed cost, null until setShippingCost stores a value.
     */
    public Float shippingCost;


    /**
     * Reads the saved hex color with a default, finds the style resource named "T_" plus that
     * value and applies it before setContentView, so the inflated views use that theme.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        SharedPreferences themePreferences = getSharedPreferences("ThemeColors", Context.MODE_PRIVATE);
        String themeColor = themePreferences.getString("color", "004bff");
        Color.parseColor("#" + themeColor);
        setTheme(getResources().getIdentifier("T_" + themeColor, "style", getPackageName()));

        setContentView(R.layout.activity_order_shipping_oca);
        super.onCreate(savedInstanceState);
        super.setupToolbar();

        toolbarTitle.setText("Ingresá direccion de entrega");
        enableBackNavigation();

        // The map fragment is added in code and the activity registers itself for onMapReady; the
        // map arrives asynchronously, so googleMap stays null until then.
        FragmentManager fm = getSupportFragmentManager();
        mapFragment = new SupportMapFragment();

        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.mapContainer, mapFragment, null);
        ft.commit();
        mapFragment.getMapAsync(this);

        freeShippingLabel = findViewById(R.id.text_view_free_shipping);

        // The free-shipping notice is shown only when the cart flags free shipping;
        // buildShippingOrder uses the same flag to skip the rate request.
        if (AppState.getInstance().cart.getFreeShipping()){
            freeShippingLabel.setVisibility(View.VISIBLE);
        }

        stateInput = findViewById(R.id.edit_text_state);
        // Watchers go on state, city, street, number, extra and postal code; floor and unit have
        // none, so editing them does not reach any watcher.
        stateInput.addTextChangedListener(new ShippingRecalcWatcherOne(this));

        cityInput = findViewById(R.id.edit_text_city);
        cityInput.addTextChangedListener(new ShippingRecalcWatcherTwo(this));

        streetInput = findViewById(R.id.edit_text_street);
        streetInput.addTextChangedListener(new ShippingRecalcWatcherThree(this));

        numberInput = findViewById(R.id.edit_text_number);
        numberInput.addTextChangedListener(new ShippingRecalcWatcherFour(this));

        floorInput = findViewById(R.id.edit_text_floor);
        unitInput = findViewById(R.id.edit_text_unit);

        extraInput = findViewById(R.id.edit_text_extra);
        extraInput.addTextChangedListener(new ShippingRecalcWatcherFive(this));

        postalCodeInput = findViewById(R.id.edit_text_postal_code);
        postalCodeInput.addTextChangedListener(new ShippingRecalcWatcherSix(this));

        calculateButton = findViewById(R.id.button_calculate);
        calculateButton.setOnClickListener(new OcaRefreshClickListener(this));

        continueButton = findViewById(R.id.button_continue);
        continueButton.setOnClickListener(new OcaSubmitClickListener(this));

        // The watchers are registered before these saved values are restored, so each setText
        // below notifies the matching watcher as though the user had typed. Empty saved values are
        // skipped, leaving the field untouched.
        addressPreferences = getSharedPreferences("customerAddressPreferences", MODE_PRIVATE);

        final String savedState = addressPreferences.getString("state", "");
        if (!savedState.isEmpty()){
            stateInput.setText(savedState);
        }

        final String savedCity = addressPreferences.getString("city", "");
        if (!savedCity.isEmpty()){
            cityInput.setText(savedCity);
        }

        final String savedStreet = addressPreferences.getString("street", "");
        if (!savedStreet.isEmpty()){
            streetInput.setText(savedStreet);
        }

        final String savedNumber = addressPreferences.getString("number", "");
        if (!savedNumber.isEmpty()){
            numberInput.setText(savedNumber);
        }

        final String savedFloor = addressPreferences.getString("floor", "");
        if (!savedFloor.isEmpty()){
            floorInput.setText(savedFloor);
        }

        final String savedUnit = addressPreferences.getString("unit", "");
        if (!savedUnit.isEmpty()){
            unitInput.setText(savedUnit);
        }

        final String savedPostalCode = addressPreferences.getString("postalcode", "");
        if (!savedPostalCode.isEmpty()){
            postalCodeInput.setText(savedPostalCode);
        }

        final String savedExtra = addressPreferences.getString("extra", "");
        if (!savedExtra.isEmpty()){
            extraInput.setText(savedExtra);
        }

        // The location client must exist before requestLocationAccess, which calls getLastLocation
        // on it once permission is held.
        locationClient = LocationServices.getFusedLocationProviderClient(this);

        requestLocationAccess();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles only request code 1001, the code requestLocationAccess uses. An empty permissions
     * array means the request was interrupted, so nothing happens. If every result is granted and
     * fine location is granted, the flow runs again and this time reaches the getLastLocation
     * branch.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if(requestCode == 1001){
            if(permissions.length == 0){
                return;
            }

            Boolean PermissionGranted = true;

            for (int result : grantResults) {
                if(result != PackageManager.PERMISSION_GRANTED){
                    PermissionGranted = false;
                    break;
                }
            }

            if(PermissionGranted && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED){
                requestLocationAccess();
            }
        }
    }

    /**
     * Asks for access only when neither fine nor coarse location is granted; holding either one
     * goes straight to the last known location. If the system says a rationale should be shown, a
     * snackbar with a PERMITIR action appears instead of the dialog; otherwise fine location is
     * requested with code 1001.
     */
    public final void requestLocationAccess() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), "Por favor concende los permisos para acceder a la geolocalizacion del " +
                        " dispositivo!", Snackbar.LENGTH_LONG);
                snackbar.setAction("PERMITIR", new LocationPermissionClickListener(this));
                snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.warningColor));

                // The snackbar's text view is looked up by id so its text can be turned white.
                TextView mainTextView = snackbar.getView().findViewById(R.id.snackbar_text);
                mainTextView.setTextColor(Color.WHITE);

                snackbar.show();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1001);
            }
        } else {
            // Binding the success listener to this activity ties it to the activity's lifecycle.
            locationClient.getLastLocation().addOnSuccessListener(this, new OcaLocationSuccessListener(this));
        }
    }

    /**
     * Draws only when both the location and the map exist; onMapReady calls this too, so whichever
     * arrives second draws the marker. The vector icon is drawn onto an ARGB_8888 bitmap of its
     * intrinsic size because the marker takes a bitmap descriptor.
     */
    public final void drawDeliveryMarker() {
        if (deliveryMarker != null){
            deliveryMarker.remove();
        }

        if ((shippingLocation != null) && (googleMap != null)){
            Drawable vectorDrawable = ContextCompat.getDrawable(this, R.drawable.ic_map_client);
            vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight());
            Bitmap bm = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
                    vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bm);
            vectorDrawable.draw(canvas);
            BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(bm);

            MarkerOptions options = new MarkerOptions();
            options.position(new LatLng(shippingLocation.getLatitude(), shippingLocation.getLongitude()));
            options.anchor(0.5f, 0.5f);
            options.icon(icon);
            options.title("Punto de entrega");
            deliveryMarker = googleMap.addMarker(options);

            // The camera jumps to zoom 18 on the marker, then animates out to 17 over 2000 ms.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(deliveryMarker.getPosition(), 18.0F));

            googleMap.animateCamera(CameraUpdateFactory.zoomTo(17.0F), 2000, null);
        }
    }

    /**
     * Stores the map, hides the zoom and my-location buttons and draws any location that was
     * resolved before the map was ready.
     */
    @Override
    public void onMapReady(final GoogleMap map) {
        this.googleMap = map;
        googleMap.getUiSettings().setZoomControlsEnabled(false);
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        drawDeliveryMarker();
    }

    /**
     * The two button states are opposites: with calculate visible, continue is disabled, and
     * hiding calculate enables continue.
     */
    public final void showCalculateButton(){
        calculateButton.setVisibility(View.VISIBLE);
        continueButton.setEnabled(false);
    }

    public final void hideCalculateButton(){
        calculateButton.setVisibility(View.GONE);
        continueButton.setEnabled(true);
    }

    /**
     * Static forwarders that take the activity as an argument and call its instance methods.
     */
    public static void callShowCalculateButton(OrderShippingOcaActivity activity){
        activity.showCalculateButton();
    }

    public static void callHideCalculateButton(OrderShippingOcaActivity activity){
        activity.hideCalculateButton();
    }

    public static void callDrawDeliveryMarker(OrderShippingOcaActivity activity){
        activity.drawDeliveryMarker();
    }

    // Hands back the given flag without storing it
    public static Boolean setRecalculate(OrderShippingOcaActivity activity, Boolean recalculate){
        return recalculate;
    }

    /**
     * Static setter and getter pairs that write and read the activity's fields; each setter
     * returns the value it stored.
     */
    public static Location setShippingLocation(OrderShippingOcaActivity activity, Location location){
        activity.shippingLocation = location;
        return location;
    }
    public static Location getShippingLocation(OrderShippingOcaActivity activity){
        return activity.shippingLocation;
    }

    public static Address setShippingAddress(OrderShippingOcaActivity activity, Address addrress){
        activity.shippingAddress = addrress;
        return addrress;
    }
    public static Address getShippingAddress(OrderShippingOcaActivity activity){
        return activity.shippingAddress;
    }

    public static Address callReverseGeocode(OrderShippingOcaActivity activity, Double latitude, Double longitude){
        return activity.reverseGeocode(latitude, longitude);
    }

    /**
     * Blocking lookup run on the calling thread that asks for at most one address. It returns the
     * first match, or null when the list is empty (after an "Esperando ubicacion..." toast) or
     * when any exception is thrown, which is logged.
     */
    public final Address reverseGeocode(Double latitude, Double longitude){
        Address address = null;
        try{
            Geocoder geocoder = new Geocoder(getApplicationContext(), Locale.getDefault());

            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);

            if (!addresses.isEmpty()) {
                if (addresses.size() > 0) {
                    address = addresses.get(0);
                }
            } else {
                Toasty.error(getApplicationContext(), "Esperando ubicacion...", Toast.LENGTH_LONG).show();
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }

        return address;
    }

    /**
     * Needs shippingAddress to be non-null, since every line reads from it. It fills five fields
     * but not floor, unit or extra, and each setText notifies that field's watcher.
     */
    public static void prefillAddressFields(OrderShippingOcaActivity activity) {
        activity.stateInput.setText(activity.shippingAddress.getAdminArea());
        activity.cityInput.setText(activity.shippingAddress.getLocality());
        activity.streetInput.setText(activity.shippingAddress.getThoroughfare());
        activity.numberInput.setText(activity.shippingAddress.getSubThoroughfare());
        activity.postalCodeInput.setText(activity.shippingAddress.getPostalCode());

        Toasty.error(activity.getApplicationContext(), "La direccion fue precargada en base" +
                " a tu posicion, valida la informacion antes de continuar.",Toast.LENGTH_LONG).show();
    }

    // Address Validation
    public static void validateAndGeocode(OrderShippingOcaActivity activity){
        // Only city, street and number are required here, and only the first empty one is
        // reported. State and postal code may be blank.
        Boolean valid = true;

        if (activity.cityInput.getText().toString().equals("")) {
            Toasty.warning(activity, "Completá el campo ciudad", Toast.LENGTH_LONG).show();
            valid = false;
        } else if (activity.streetInput.getText().toString().equals("")) {
            Toasty.warning(activity, "Completá el campo calle",Toast.LENGTH_LONG).show();
            valid = false;
        } else if (activity.numberInput.getText().toString().equals("")) {
            Toasty.warning(activity, "Completá el campo numero",Toast.LENGTH_LONG).show();
            valid = false;
        }

        if(valid){
            final ProgressDialog progressDialog = ProgressDialog.show(activity, "", "Validando la direccion, un momento...", true);

            // The query joins the non-empty city, street, number and postal code, each followed by
            // a space; for example city "Rosario", street "Cordoba", number "1500", postal "2000"
            // gives "Rosario Cordoba 1500 2000 ". State is not included.
            String addressString = "";

            if (!activity.cityInput.getText().toString().equals("")){ addressString = addressString + activity.cityInput.getText().toString() + " ";}
            if (!activity.streetInput.getText().toString().equals("")){  addressString = addressString + activity.streetInput.getText().toString() + " ";}
            if (!activity.numberInput.getText().toString().equals("")){ addressString = addressString + activity.numberInput.getText().toString() + " "; }
            if (!activity.postalCodeInput.getText().toString().equals("")){ addressString = addressString + activity.postalCodeInput.getText().toString() + " "; }

            // The geocoder may go to the network, so it runs off the UI thread while the progress
            // dialog shows, and its answer is handled back on the UI thread.
            final String query = addressString;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try{
                        Geocoder geocoder = new Geocoder(activity);

                        final List<Address> addresses = geocoder.getFromLocationName(query, 1);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Takes the first match's coordinates, builds a Location from
                                // them, enables continue and redraws the marker; with no match the
                                // location is cleared and continue is disabled.
                                if (addresses.size() > 0) {
                                    Double lat = addresses.get(0).getLatitude();
                                    Double lon = addresses.get(0).getLongitude();
                                    activity.shippingLocation = new Location("String ShippingAddress");
                                    activity.shippingLocation.setLatitude(lat);
                                    activity.shippingLocation.setLongitude(lon);
                                    activity.hideCalculateButton();
                                    activity.drawDeliveryMarker();
                                } else {
                                    activity.shippingLocation = null;
                                    activity.showCalculateButton();
                                }

                                progressDialog.dismiss();
                            }
                        });
                    }
                    catch (IOException e){
                        e.printStackTrace();
                        // A failed lookup clears the location and its marker, keeps continue
                        // disabled and tells the user.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                                activity.shippingLocation = null;
                                activity.showCalculateButton();
                                activity.drawDeliveryMarker();
                                Toasty.warning(activity, "No pudimos validar la direccion, intenta una vez mas.", Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                }
            }).start();
        }
    }

    /**
     * Static entry point that runs buildShippingOrder on the given activity.
     */
    public static void startBuildShippingOrder(OrderShippingOcaActivity activity){
        activity.buildShippingOrder();
    }

    /**
     * Checks fields in a fixed order: state, city, street, number, postal code. The first empty
     * one shows an error and leaves the order null, so nothing after the validation block runs.
     * Floor and unit are optional and copied only when filled.
     */
    public final void buildShippingOrder() {
        OrderShippingOca orderShippingOca = new OrderShippingOca();
        // The country is always the fixed value "Argentina"; no field supplies it.
        orderShippingOca.setCountry("Argentina");

        if (!stateInput.getText().toString().equals("")){
            orderShippingOca.setState(stateInput.getText().toString());
            if (!cityInput.getText().toString().equals("")){
                orderShippingOca.setCity(cityInput.getText().toString());
                if (!streetInput.getText().toString().equals("")){
                    orderShippingOca.setStreet(streetInput.getText().toString());
                    if (!numberInput.getText().toString().equals("")){
                        orderShippingOca.setNumber(numberInput.getText().toString());

                        if (!floorInput.getText().toString().equals("")){
                            orderShippingOca.setFloor(floorInput.getText().toString());
                        }

                        if (!unitInput.getText().toString().equals("")){
                            orderShippingOca.setUnit(unitInput.getText().toString());
                        }

                        if (!postalCodeInput.getText().toString().equals("")){
                            // The postal code must match the whole pattern: optional minus, digits
                            // and an optional decimal part. "2000" passes; "C1000" fails and voids
                            // the order.
                            Pattern pattern = Pattern.compile("-?\\d+(\\.\\d+)?");
                            Matcher numberCheck = pattern.matcher(postalCodeInput.getText().toString());
                            if (numberCheck.matches()){
                                orderShippingOca.setPostal_code(postalCodeInput.getText().toString());
                                // Extra is copied only after the postal code passes, because it
                                // sits inside that branch.
                                if (!extraInput.getText().toString().equals("")){
                                    orderShippingOca.setExtra(extraInput.getText().toString());
                                }
                            }else{
                                Toasty.error(this, "El campo Código Postal debe ser numérico", Toast.LENGTH_LONG).show();
                                orderShippingOca = null;
                            }
                        }else{
                            Toasty.error(this, "Completá el campo Código Postal", Toast.LENGTH_LONG).show();
                            orderShippingOca = null;
                        }
                    }else{
                        Toasty.error(this, "Completá el campo Numero", Toast.LENGTH_LONG).show();
                        orderShippingOca = null;
                    }
                }else{
                    Toasty.error(this, "Completá el campo Calle", Toast.LENGTH_LONG).show();
                    orderShippingOca = null;
                }
            }else{
                Toasty.error(this, "Completá el campo Ciudad", Toast.LENGTH_LONG).show();
                orderShippingOca = null;
            }
        }else{
            Toasty.error(this, "Completá el campo Provincia", Toast.LENGTH_LONG).show();
            orderShippingOca = null;
        }

        if (orderShippingOca != null){
            // from_door comes from the shop's shipping settings; to_door is always true for this
            // screen.
            orderShippingOca.setFrom_door(AppState.getInstance().shop.getShipping_oca().getFrom_door());
            orderShippingOca.setTo_door(true);
            // A free-shipping cart skips the rate lookup: it stores a zero cost and the address on
            // the shared order and opens payment.
            if (AppState.getInstance().cart.getFreeShipping()){
                AppState.getInstance().order.setShipping_cost(Float.valueOf(0));
                AppState.getInstance().order.setOrderShippingOca(orderShippingOca);
                startActivity(new Intent(this, OrderPaymentActivity.class));
            }else{
                Float weight = Float.valueOf(0);
                Float volume = Float.valueOf(0);
                Float maxWidth = Float.valueOf(0);
                Float maxHeight = Float.valueOf(0);
                Boolean itemsError = false;

                // Every item is checked and summed. Any item with zero weight, depth, width or
                // height gets its own toast and sets the error flag, but the loop keeps going so
                // all such items are reported before the return below.
                for (CartItem cartItemVar : AppState.getInstance().cart.getCartItems()){
                    if (cartItemVar.getProductVariant().getWeight() == 0 ||
                        cartItemVar.getProductVariant().getDepth() == 0 ||
                        cartItemVar.getProductVariant().getWidth() == 0 ||
                        cartItemVar.getProductVariant().getHeight() == 0) {
                        Toasty.info(this, "El producto " + cartItemVar.getProduct().getName() + " no puede ser enviado.", Toast.LENGTH_LONG, true).show();
                        itemsError = true;
                    }
                    // Weight is the sum of weight times quantity; the volume total sums only depth
                    // times quantity, while width and height keep just their largest values.
                    weight += cartItemVar.getProductVariant().getWeight() * cartItemVar.getQuantity();
                    volume += cartItemVar.getProductVariant().getDepth() * cartItemVar.getQuantity();
                    if (cartItemVar.getProductVariant().getWidth() > maxWidth){
                        maxWidth = cartItemVar.getProductVariant().getWidth();
                    }
                    if (cartItemVar.getProductVariant().getHeight() > maxHeight){
                        maxHeight = cartItemVar.getProductVariant().getHeight();
                    }
                }

                if (itemsError){
                    return;
                }

                final String weightReq = String.valueOf(weight);
                // For example depths 10 (quantity 2) and 20 (quantity 1) give 40; with largest
                // height 15 and width 30 that is 40 * 15 * 30 / 1000000 = 0.018.
                final String volumeReq = String.valueOf((volume * maxHeight * maxWidth) / 1000000);

                final String cartTotal = String.valueOf(AppState.getInstance().cart.getTotal());
                final String ocaCuit = AppState.getInstance().shop.getShipping_oca().getCuit();
                final String originPostalCode = AppState.getInstance().shop.getShipping_oca().getPostal_code();
                final String destinationPostalCode = orderShippingOca.getPostal_code();
                // The code is chosen by the from_door and to_door pair; to_door was set true
                // above, so only the door-to-door or branch-to-door code is reached here.
                String operativeCode = "";
                if (orderShippingOca.getFrom_door()) {
                    if (orderShippingOca.getTo_door()) {
                        operativeCode = AppState.getInstance().shop.getShipping_oca().getOca_operative_door_door_code();
                    } else if (!orderShippingOca.getTo_door()) {
                        operativeCode = AppState.getInstance().shop.getShipping_oca().getOca_operative_door_branch_code();
                    }
                } else if (!orderShippingOca.getFrom_door()) {
                    if (orderShippingOca.getTo_door()) {
                        operativeCode = AppState.getInstance().shop.getShipping_oca().getOca_operative_branch_door_code();
                    } else if (!orderShippingOca.getTo_door()) {
                        operativeCode = AppState.getInstance().shop.getShipping_oca().getOca_operative_branch_branch_code();
                    }
                }

                // The dialog is passed to the callback along with the order, so the callback is
                // what closes it and handles the response.
                ProgressDialog progressDialog = ProgressDialog.show(this, "", "Calculando envio, un momento...", true);

                // Arguments go in this order: weight, volume, origin postal code, destination
                // postal code, cart total, shop cuit, operative code.
                AppHelper.getApiService(this).getOcaRate(weightReq, volumeReq, originPostalCode, destinationPostalCode, cartTotal, ocaCuit, operativeCode)
                        .enqueue(new OcaRateCallback(this, progressDialog, orderShippingOca));
            }
        }
    }

    /**
     * Static accessors for the cost field; the setter returns the value it stored.
     */
    public static Float setShippingCost(OrderShippingOcaActivity activity, Float shippingCost) {
        activity.shippingCost = shippingCost;
        return shippingCost;
    }

    public static Float getShippingCost(OrderShippingOcaActivity activity) {
        return activity.shippingCost;
    }

    /**
     * Exposes the same "customerAddressPreferences" file that onCreate reads the saved address
     * from.
     */
    public static SharedPreferences getAddressPreferences(OrderShippingOcaActivity activity) {
        return activity.addressPreferences;
    }
}
