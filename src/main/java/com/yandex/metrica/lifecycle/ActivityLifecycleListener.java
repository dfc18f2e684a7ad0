/*
 * Receives activity pause and resume events; implementations may throw any Throwable, which
 * callers must handle.
 */
package com.yandex.metrica.lifecycle;

import android.app.Activity;

public interface ActivityLifecycleListener {

    void onActivityPaused(final Activity paused) throws Throwable;

    void onActivityResumed(final Activity resumed) throws Throwable;

}
