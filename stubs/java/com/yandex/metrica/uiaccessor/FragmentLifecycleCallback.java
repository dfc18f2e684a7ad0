package com.yandex.metrica.uiaccessor;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.yandex.metrica.lifecycle.FragmentLifecycleTracker;

/**
 * Stand-in for a part of the analytics SDK that no registry serves: tells the activity callback that
 * the activity is ready when one of its fragments resumes.
 */
public class FragmentLifecycleCallback extends FragmentManager.FragmentLifecycleCallbacks {

    private final FragmentLifecycleTracker.ActivityCallback activityCallback;
    private final Activity activity;

    public FragmentLifecycleCallback(FragmentLifecycleTracker.ActivityCallback activityCallback, Activity activity) {
        this.activityCallback = activityCallback;
        this.activity = activity;
    }

    @Override
    public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
        activityCallback.onActivityReady(activity);
    }
}
