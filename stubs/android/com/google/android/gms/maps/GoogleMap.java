// Stand-in for the Google Maps SDK's GoogleMap: there is no renderer here; it records the
// markers, circles, camera moves and animations, the info window adapter, the marker-click and
// map-click listeners and the UI settings, and has one method per user gesture (clickMarker,
// clickMap) that answers it as the real map would.
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * A map that keeps what is put on it. SupportMapFragment makes one per fragment.
 */
public final class GoogleMap {
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<CircleOptions> circles = new ArrayList<>();
    private final List<CameraUpdate> cameraUpdates = new ArrayList<>();
    private InfoWindowAdapter infoWindowAdapter;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMapClickListener onMapClickListener;
    private View infoWindow;

    GoogleMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    /**
     * This returns nothing and keeps only the options, where the SDK returns a Circle.
     */
    public void addCircle(CircleOptions options) {
        circles.add(options);
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    /**
     * The call is only recorded and the camera position does not change, unlike the SDK.
     */
    public void moveCamera(CameraUpdate update) {
        cameraUpdates.add(update);
    }

    public void animateCamera(CameraUpdate update) {
        cameraUpdates.add(update);
    }

    /**
     * Nothing is drawn, so the animation ends at once: the callback, if any, is told it finished.
     */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        cameraUpdates.add(update);
        if (callback != null) {
            callback.onFinish();
        }
    }

    /**
     * A tap on the marker: the marker-click listener is called; unless it returns true, the
     * marker's info window is shown through the adapter (getInfoWindow, else getInfoContents).
     */
    public void clickMarker(Marker marker) {
        if (onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker)) {
            return;
        }
        // With no adapter, no window is recorded, whereas the SDK shows its default window built
        // from the title and snippet. The SDK also centres the camera on the marker, which this
        // does not.
        if (infoWindowAdapter != null) {
            View view = infoWindowAdapter.getInfoWindow(marker);
            if (view == null) {
                view = infoWindowAdapter.getInfoContents(marker);
            }
            infoWindow = view;
        }
    }

    /**
     * A tap on the map at the given point.
     */
    public void clickMap(LatLng point) {
        if (onMapClickListener != null) {
            onMapClickListener.onMapClick(point);
        }
    }

    public List<Marker> getMarkers() {
        return markers;
    }

    public List<CircleOptions> getCircles() {
        return circles;
    }

    /**
     * Camera moves and animations, in call order.
     */
    public List<CameraUpdate> getCameraUpdates() {
        return cameraUpdates;
    }

    /**
     * The info window view last shown by clickMarker, or null.
     */
    public View getInfoWindow() {
        return infoWindow;
    }

    public interface InfoWindowAdapter {

        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);

    }

    public interface OnMarkerClickListener {

        boolean onMarkerClick(Marker marker);

    }

    public interface OnMapClickListener {

        void onMapClick(LatLng point);

    }

    public interface CancelableCallback {

        void onFinish();

        void onCancel();

    }
}
