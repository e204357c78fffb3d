/*
 * Supplies a context that falls back to the process Application while the fragment is unattached,
 * and registers each instance with BaseApplication from onCreate until onDestroy. The Application
 * is looked up once by reflection on ActivityThread and cached in a static field shared by all
 * instances.
 */
package com.rental.theme.fragment;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.rental.theme.application.BaseApplication;

import java.lang.reflect.Method;

public class BaseFragment extends Fragment {

    private Context context;

    @Override
    public Context getContext() {
        // Before onAttach sets context, the cached application context is returned instead.
        return context == null ? getApplicationContext() : context;
    }

    private static Context mAppContext;

    /**
     * Calls ActivityThread.currentActivityThread() and then getApplication() through reflection;
     * any failure is printed and null is returned.
     */
    private Context getApplication() {
        Context context = null;
        try {
            Class<?> activityThreadClass = Class
                    .forName("android.app.ActivityThread");
            Method method = activityThreadClass
                    .getMethod("currentActivityThread");
            Object object = method.invoke(null, (Object[]) null);

            Method application = activityThreadClass
                    .getMethod("getApplication");
            context = (Application) application.invoke(object,
                    (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return context;
    }

    private Context getApplicationContext() {

        // Double-checked under the class lock, so concurrent first calls do the reflective lookup
        // only once.
        if (mAppContext == null) {
            synchronized (BaseFragment.class) {
                if (mAppContext == null) {
                    mAppContext = getApplication();
                }
            }
        }

        return mAppContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stores the hosting activity, not the context passed in.
        this.context = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the process Application to be a BaseApplication, or a
        // ClassCastException is thrown.
        BaseApplication baseApplication = (BaseApplication) getApplicationContext();
        baseApplication.addFragment(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BaseApplication baseApplication = (BaseApplication) getApplicationContext();
        baseApplication.removeFragment(this);
    }

}
