/*
 * Application base class that keeps in-memory lists of live activities and fragments. An activity
 * is added at most once. removeAllActivity() finishes each listed activity that is not already
 * finishing and then empties the list. Fragments are only added and removed, and duplicates are
 * allowed.
 */
package com.rental.theme.application;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用基类：记录打开的 Activity 与 Fragment，可一次关闭全部 Activity
 */
public class BaseApplication extends Application {

    private final List<Activity> activities = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();

    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭所有记录的 Activity
     */
    public void removeAllActivity() {
        // Loops over a copy, so changes made to activities while finishing cannot disturb the
        // loop.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    public void removeFragment(Fragment fragment) {
        fragments.remove(fragment);
    }
}
