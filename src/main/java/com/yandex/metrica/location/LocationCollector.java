package com.yandex.metrica.location;

/**
 * Collects the device's locations for the SDK.
 */
public class LocationCollector {

    /**
     * A location as the collector keeps it.
     */
    public static class LocationInfo {
    }
}
