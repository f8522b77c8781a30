/*
 * Stand-in for the device geocoder (android.location.Geocoder and the platform's geocoding
 * service behind it). Under Robolectric 4.18.1 a synchronous getFromLocationName times out, so
 * this shadow answers forward and reverse lookups from the addresses the run registers.
 */
package shopapi.robolectric;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Robolectric shadow of Geocoder (registered in robolectric.properties). A forward query matches an
 * address when the words of its locality, thoroughfare and sub-thoroughfare all appear among the
 * query's words (case-insensitive); a reverse lookup returns the addresses nearest first.
 */
@Implements(Geocoder.class)
public class ShopGeocoderShadow {
    private static List<Address> addresses = new ArrayList<>();

    /** Replaces the addresses the geocoder knows. */
    public static void setAddresses(List<Address> newAddresses) {
        addresses = new ArrayList<>(newAddresses);
    }

    /**
     * Unlike the platform Geocoder, which throws IllegalArgumentException for a null locationName,
     * here null yields no query words, so only an address with no such words matches.
     */
    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) {
        Set<String> queryWords = words(locationName);
        List<Address> found = new ArrayList<>();
        for (Address address : addresses) {
            Set<String> addressWords = new HashSet<>();
            addressWords.addAll(words(address.getLocality()));
            addressWords.addAll(words(address.getThoroughfare()));
            addressWords.addAll(words(address.getSubThoroughfare()));
            if (found.size() < maxResults && queryWords.containsAll(addressWords)) {
                found.add(address);
            }
        }
        return found;
    }

    /**
     * Coordinates are not range-checked here, where the platform Geocoder throws
     * IllegalArgumentException outside -90..90 latitude or -180..180 longitude.
     */
    @Implementation
    protected List<Address> getFromLocation(final double latitude, final double longitude, int maxResults) {
        List<Address> nearest = new ArrayList<>(addresses);
        Collections.sort(nearest, new Comparator<Address>() {
            @Override
            public int compare(Address a, Address b) {
                return Float.compare(distance(latitude, longitude, a), distance(latitude, longitude, b));
            }
        });
        return new ArrayList<>(nearest.subList(0, Math.min(maxResults, nearest.size())));
    }

    private static float distance(double latitude, double longitude, Address address) {
        float[] results = new float[1];
        Location.distanceBetween(latitude, longitude, address.getLatitude(), address.getLongitude(), results);
        return results[0];
    }

    private static Set<String> words(String text) {
        Set<String> words = new HashSet<>();
        if (text != null) {
            for (String word : Arrays.asList(text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+"))) {
                if (!word.isEmpty()) {
                    words.add(word);
                }
            }
        }
        return words;
    }
}
