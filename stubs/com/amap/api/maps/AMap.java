/* Stand-in for the AMap SDK (not the real library): the map. It draws no tiles; it keeps the markers,
 * overlays, camera and listeners the code gives it, shows a marker's info window inside its view, and
 * reports the location set in AMapStandIn when my-location is switched on. */
package com.amap.api.maps;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinish(CameraPosition cameraPosition);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    private final TextureMapView view;
    final List<Marker> markers = new ArrayList<>();
    final List<Polygon> polygons = new ArrayList<>();
    final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    private OnMarkerClickListener onMarkerClickListener;
    private OnMapClickListener onMapClickListener;
    private OnCameraChangeListener onCameraChangeListener;
    private InfoWindowAdapter infoWindowAdapter;
    private OnMyLocationChangeListener onMyLocationChangeListener;
    private MyLocationStyle myLocationStyle;
    private boolean myLocationEnabled;
    private Location myLocation;
    private View infoWindow;
    private Marker infoWindowMarker;
    private String customMapStylePath;
    private boolean mapCustomEnable;
    int width = 1080;
    int height = 1920;

    AMap(TextureMapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /**
     * Until the view has been laid out, the projection works on a fixed 1080 by 1920 area rather
     * than the real view size.
     */
    public Projection getProjection() {
        if (view != null && view.getWidth() > 0) {
            width = view.getWidth();
            height = view.getHeight();
        }
        return new Projection(this);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.applyTo(camera);
        if (onCameraChangeListener != null) {
            onCameraChangeListener.onCameraChange(camera);
            onCameraChangeListener.onCameraChangeFinish(camera);
        }
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /**
     * The move happens at once and the duration and callback are ignored, unlike AMap, which
     * animates and calls its callback when the move ends or is cancelled.
     */
    public void animateCamera(CameraUpdate update, long durationMs, Object callback) {
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    /**
     * moveToCenter is ignored and the camera never moves, unlike AMap, which moves the camera to
     * the markers' centre when it is true.
     */
    public ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter) {
        ArrayList<Marker> added = new ArrayList<>();
        if (options == null) return added;
        for (MarkerOptions o : options) added.add(addMarker(o));
        return added;
    }

    /** The markers on the map that are visible (all of them: this stand-in has no screen bounds). */
    public List<Marker> getMapScreenMarkers() {
        List<Marker> visible = new ArrayList<>();
        for (Marker m : markers) if (m.isVisible()) visible.add(m);
        return visible;
    }

    /** All markers on the map, for tests. */
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public List<Polygon> getPolygons() {
        return new ArrayList<>(polygons);
    }

    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon p = new Polygon(this, options);
        polygons.add(p);
        return p;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline p = new Polyline(this, options);
        polylines.add(p);
        return p;
    }

    public void clear() {
        hideInfoWindow(infoWindowMarker);
        markers.clear();
        polygons.clear();
        polylines.clear();
    }

    /** Clears the map; the device location is not drawn here, so the flag changes nothing. */
    public void clear(boolean isKeepMyLocationOverlay) {
        clear();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener l) {
        onMarkerClickListener = l;
    }

    public void setOnMapClickListener(OnMapClickListener l) {
        onMapClickListener = l;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener l) {
        onCameraChangeListener = l;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnMapLoadedListener(final OnMapLoadedListener l) {
        if (l != null) handler.post(l::onMapLoaded);
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener l) {
        onMyLocationChangeListener = l;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public void setMapCustomEnable(boolean enable) {
        mapCustomEnable = enable;
    }

    /**
     * The path is only stored; no style file is read or applied to the map, unlike AMap.
     */
    public void setCustomMapStylePath(String path) {
        customMapStylePath = path;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** Switching on reports, on the main looper, the location set in AMapStandIn (or a failure). */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (!enabled) return;
        handler.post(() -> {
            if (!myLocationEnabled) return;
            Location location = new Location("amap");
            Bundle extras = new Bundle();
            if (AMapStandIn.latitude != null && AMapStandIn.longitude != null) {
                location.setLatitude(AMapStandIn.latitude);
                location.setLongitude(AMapStandIn.longitude);
                extras.putInt("errorCode", 0);
                extras.putString("errorInfo", "success");
                myLocation = location;
            } else {
                extras.putInt("errorCode", 12);
                extras.putString("errorInfo", "no location");
            }
            location.setExtras(extras);
            if (onMyLocationChangeListener != null) onMyLocationChangeListener.onMyLocationChange(location);
        });
    }

    public Location getMyLocation() {
        return myLocation;
    }

    /** What a tap on the map does: a marker's listener for a marker, else the map's. */
    public void performClick(Marker marker) {
        // The listener's answer is ignored; in AMap a false answer also lets its default handling
        // run, such as showing the info window.
        if (onMarkerClickListener != null) onMarkerClickListener.onMarkerClick(marker);
    }

    public void performClick(LatLng latLng) {
        if (onMapClickListener != null) onMapClickListener.onMapClick(latLng);
    }

    /** The info window shown now, or null. */
    public View getInfoWindowView() {
        return infoWindow;
    }

    void showInfoWindow(Marker marker) {
        hideInfoWindow(infoWindowMarker);
        // Without an adapter no window is shown, while AMap then shows a default window with the
        // title and snippet.
        if (infoWindowAdapter == null) return;
        View v = infoWindowAdapter.getInfoWindow(marker);
        if (v == null) v = infoWindowAdapter.getInfoContents(marker);
        if (v == null) return;
        if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
        infoWindow = v;
        infoWindowMarker = marker;
        if (view != null) view.addView(v);
    }

    void hideInfoWindow(Marker marker) {
        if (marker == null || marker != infoWindowMarker) return;
        if (infoWindow != null && view != null) view.removeView(infoWindow);
        infoWindow = null;
        infoWindowMarker = null;
    }

    boolean isInfoWindowShown(Marker marker) {
        return marker != null && marker == infoWindowMarker;
    }
}
