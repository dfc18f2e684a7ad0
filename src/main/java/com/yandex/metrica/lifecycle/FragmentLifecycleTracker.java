package com.yandex.metrica.lifecycle;

import android.app.Activity;

import com.yandex.metrica.uiaccessor.FragmentLifecycleCallback;

import q.l.b.e;
import q.l.b.q_2;
import q.l.b.r_2;

public class FragmentLifecycleTracker implements ActivityLifecycleListener {

    public final ActivityCallback activityCallback;
    public r_2.e fragmentCallback;

    public FragmentLifecycleTracker(
            final ActivityCallback activityCallback
    ) throws Throwable {
        this.activityCallback = activityCallback;
    }

    @Override
    public void onActivityResumed(final Activity resumed) throws Throwable {
        if (resumed instanceof e) {
            if (fragmentCallback == null) {
                fragmentCallback = new FragmentLifecycleCallback(activityCallback, resumed);
            }
            final r_2 supportFragmentManager = ((e) resumed).m();
            supportFragmentManager.j0(fragmentCallback);
            supportFragmentManager.l_2.a.add(new q_2.a(fragmentCallback, true));
        }
    }

    @Override
    public void onActivityPaused(final Activity paused) throws Throwable {
        if (paused instanceof e && fragmentCallback != null) {
            ((e) paused).m().j0(fragmentCallback);
        }
    }

    public interface ActivityCallback {

        void onActivityReady(final Activity activity);

    }
}
