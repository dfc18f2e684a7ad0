/*
 * Adapts an OnSuccessListener callback to an Android LocationListener. Each Location delivered to
 * onSuccess is passed unchanged to onLocationChanged, and a null location is passed as null.
 */
package com.yandex.metrica.location;

import android.location.Location;
import android.location.LocationListener;

import com.google.android.gms.tasks.OnSuccessListener;

public class LocationSuccessListener implements OnSuccessListener<Location> {

    private final LocationListener listener;

    public LocationSuccessListener(final LocationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Location location) {
        listener.onLocationChanged(location);
    }
}
