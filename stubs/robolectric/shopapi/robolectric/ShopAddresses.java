/*
 * Part of the device geocoder stand-in (see ShopGeocoderShadow): turns the shop API stand-in's
 * "addresses" (shopapi/shop.json) into the addresses the shadow answers with.
 */
package shopapi.robolectric;

import android.location.Address;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Builds android.location.Address objects (Locale es_AR) from the server data's "addresses" list
 * and registers them with ShopGeocoderShadow.
 */
public final class ShopAddresses {
    private ShopAddresses() {
    }

    /** The data's "addresses" as Address objects, in file order. */
    public static List<Address> from(JsonObject data) {
        List<Address> addresses = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("addresses")) {
            JsonObject json = element.getAsJsonObject();
            Address address = new Address(new Locale("es", "AR"));
            address.setAdminArea(json.get("admin_area").getAsString());
            address.setLocality(json.get("locality").getAsString());
            address.setThoroughfare(json.get("thoroughfare").getAsString());
            address.setSubThoroughfare(json.get("sub_thoroughfare").getAsString());
            address.setPostalCode(json.get("postal_code").getAsString());
            address.setLatitude(json.get("latitude").getAsDouble());
            address.setLongitude(json.get("longitude").getAsDouble());
            address.setCountryCode("AR");
            address.setCountryName("Argentina");
            addresses.add(address);
        }
        return addresses;
    }

    /** Registers the data's addresses with the geocoder shadow and returns them. */
    public static List<Address> register(JsonObject data) {
        List<Address> addresses = from(data);
        ShopGeocoderShadow.setAddresses(addresses);
        return addresses;
    }
}
