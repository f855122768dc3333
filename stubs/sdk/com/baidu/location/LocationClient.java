package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK's LocationClient, which no registry here serves. start()
 * reports, once and on the main thread, the newest last known location of the platform's
 * LocationManager (any provider) to the registered listeners; with no known location or no
 * location permission it reports nothing. stop() cancels a report not yet delivered.
 */
public class LocationClient {

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            Location location = lastKnownLocation();
            if (location == null)
                return;
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners))
                listener.onReceiveLocation(new BDLocation(location));
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The options change nothing here (see LocationClientOption).
     */
    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        mainHandler.post(report);
    }

    public void stop() {
        mainHandler.removeCallbacks(report);
    }

    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null)
            return null;
        Location newest = null;
        for (String provider : manager.getProviders(false)) {
            Location location;
            try {
                location = manager.getLastKnownLocation(provider);
            } catch (SecurityException e) {
                return null;
            }
            if (location != null && (newest == null || location.getTime() > newest.getTime()))
                newest = location;
        }
        return newest;
    }
}
