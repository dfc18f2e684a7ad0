/*
 * Starts and stops location work and takes a LocationCollector.LocationInfo; each method may throw
 * any Throwable.
 */
package com.yandex.metrica.location;

public interface LocationController {

    public void start() throws Throwable;

    public void stop() throws Throwable;

    public void setLocationListener(final LocationCollector.LocationInfo location) throws Throwable;

}
