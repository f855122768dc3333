package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's BaiduMap: the state of a MapView (centre, zoom, markers, the
 * user's location), which the view draws plainly. Callers may change it from any thread; each
 * change asks the view to redraw.
 */
public class BaiduMap {

    private final MapView mapView;
    private LatLng center = new LatLng(39.915, 116.404);
    private float zoom = 12;
    private final List<MarkerOptions> markers = new ArrayList<>();
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void addOverlay(MarkerOptions options) {
        synchronized (this) {
            markers.add(options);
        }
        mapView.onMapChanged();
    }

    public void setMapStatus(MapStatusUpdate update) {
        synchronized (this) {
            if (update.target != null)
                center = update.target;
            if (!Float.isNaN(update.zoom))
                zoom = Math.max(3, Math.min(21, update.zoom));
        }
        mapView.onMapChanged();
    }

    public synchronized MapStatus getMapStatus() {
        return new MapStatus(center, zoom);
    }

    public void setMyLocationEnabled(boolean enabled) {
        synchronized (this) {
            myLocationEnabled = enabled;
        }
        mapView.onMapChanged();
    }

    public void setMyLocationData(MyLocationData data) {
        synchronized (this) {
            myLocationData = data;
        }
        mapView.onMapChanged();
    }

    synchronized List<MarkerOptions> markers() {
        return new ArrayList<>(markers);
    }

    synchronized MyLocationData shownLocation() {
        return myLocationEnabled ? myLocationData : null;
    }
}
