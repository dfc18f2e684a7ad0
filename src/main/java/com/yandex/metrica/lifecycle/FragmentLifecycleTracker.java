/*
 * Attaches one fragment lifecycle callback to each resumed FragmentActivity and detaches it on
 * pause; other activities are ignored. The callback is created lazily from the ActivityCallback
 * and the first FragmentActivity resumed, then reused.
 */
package com.yandex.metrica.lifecycle;

import android.app.Activity;

import com.yandex.metrica.uiaccessor.FragmentLifecycleCallback;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class FragmentLifecycleTracker implements ActivityLifecycleListener {

    public final ActivityCallback activityCallback;
    /**
     * Null until the first FragmentActivity resume; after that the same instance, tied to that
     * first activity, is used for later ones.
     */
    public FragmentManager.FragmentLifecycleCallbacks fragmentCallback;

    public FragmentLifecycleTracker(
            final ActivityCallback activityCallback
    ) throws Throwable {
        this.activityCallback = activityCallback;
    }

    @Override
    public void onActivityResumed(final Activity resumed) throws Throwable {
        if (resumed instanceof FragmentActivity) {
            if (fragmentCallback == null) {
                fragmentCallback = new FragmentLifecycleCallback(activityCallback, resumed);
            }
            final FragmentManager supportFragmentManager = ((FragmentActivity) resumed).getSupportFragmentManager();
            // Unregistering first keeps a repeated resume from adding the callback twice; true
            // also delivers events from nested child fragment managers.
            supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentCallback);
            supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallback, true);
        }
    }

    @Override
    public void onActivityPaused(final Activity paused) throws Throwable {
        if (paused instanceof FragmentActivity && fragmentCallback != null) {
            ((FragmentActivity) paused).getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(fragmentCallback);
        }
    }

    public interface ActivityCallback {

        void onActivityReady(final Activity activity);

    }
}
