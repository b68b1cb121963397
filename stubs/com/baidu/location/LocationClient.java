// Stand-in for the Baidu location SDK (com.baidu.location): hands on to android.location.LocationManager (GPS and network providers).
package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

public class LocationClient {
    private final Context context;
    private final LocationManager manager;
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final List<BDNotifyListener> notifies = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final LocationListener listener = this::onLocation;

    public LocationClient(Context context) {
        this.context = context;
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    /** Asks the network provider, and the GPS one too when the option opens it, for locations. */
    public void start() {
        started = true;
        List<String> providers = manager.getAllProviders();
        for (String provider : option.openGps ? new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}
                : new String[] {LocationManager.NETWORK_PROVIDER}) {
            try {
                if (providers.contains(provider)) {
                    manager.requestLocationUpdates(provider, Math.max(option.scanSpan, 0), 0, listener, Looper.getMainLooper());
                }
            } catch (SecurityException e) {
                // no location permission: no locations
            }
        }
    }

    public void stop() {
        started = false;
        manager.removeUpdates(listener);
    }

    public void registerNotify(BDNotifyListener notify) {
        if (!notifies.contains(notify)) {
            notifies.add(notify);
        }
    }

    public void removeNotifyEvent(BDNotifyListener notify) {
        notifies.remove(notify);
    }

    private void onLocation(Location location) {
        // The coordinates are the provider's own, whatever coorType was set, unlike the Baidu
        // location SDK, which returns them in the chosen type such as bd09ll.
        BDLocation bd = new BDLocation(location, option.needAddress ? address(location) : null);
        for (BDLocationListener l : new ArrayList<>(listeners)) {
            l.onReceiveLocation(bd);
        }
        float[] distance = new float[1];
        for (BDNotifyListener n : new ArrayList<>(notifies)) {
            Location.distanceBetween(location.getLatitude(), location.getLongitude(), n.latitude, n.longitude, distance);
            boolean wasInside = n.inside;
            n.inside = distance[0] <= n.distance;
            if (n.inside && !wasInside) {
                n.onNotify(bd, distance[0]);
            }
        }
        if (option.scanSpan < 1000 && started) {
            stop();
        }
    }

    private String address(Location location) {
        try {
            List<Address> found = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (found != null && !found.isEmpty() && found.get(0).getMaxAddressLineIndex() >= 0) {
                return found.get(0).getAddressLine(0);
            }
        } catch (Exception e) {
            // no geocoder service: no address
        }
        return null;
    }
}
