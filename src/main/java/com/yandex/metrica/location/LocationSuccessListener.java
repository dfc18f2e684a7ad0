package com.yandex.metrica.location;

import android.location.Location;
import android.location.LocationListener;

import com.google.android.gms.tasks.OnSuccessListener;

public class LocationSuccessListener implements OnSuccessListener<Location> {

    public LocationSuccessListener(final LocationListener listener) {
    }

    @Override
    public void onSuccess(Location location) {
    }
}
