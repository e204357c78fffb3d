/*
 * Fills the static Warehouse tables from generated resource classes. init stores the Application,
 * then loadInfo and loadRoute each scan the package for classes whose names start with its
 * ResourceTable prefix. Each match is created through a no-argument constructor and adds its
 * entries, so entries build up across classes, in the order of an unordered set. Both loaders log
 * Warehouse.groupsIndex when they finish.
 */
package com.rental.deta.resource;

import android.app.Application;
import android.content.pm.PackageManager;
import android.util.Log;

import com.rental.compiler.processor.Warehouse;
import com.rental.compiler.templete.IResource;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;
import java.util.Set;

public class ResourceMaker {

    private static final String PACKAGE = "com.hkr.resource.apt";
    private static final String RESOURCE_TABLE = "ResourceTable";
    private static final String TAG = "ResourceMaker";
    /**
     * Set by init and read by both loaders, so init must run before either of them.
     */
    private static Application mContext;

    private ResourceMaker() {
    }

    /**
     * 初始化MAKER
     */
    public static void init(Application context) {
        mContext = context;
        // If loadInfo fails, loadRoute is skipped. Any exception is only printed, so entries added
        // before the failure stay in Warehouse.
        try {
            loadInfo();
            loadRoute();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private static void loadInfo() throws PackageManager.NameNotFoundException, InterruptedException, ClassNotFoundException, NoSuchMethodException, IllegalAccessException,
            InvocationTargetException, InstantiationException {
        Set<String> classNameList = ClassUtils.getFileNameByPackageName(mContext, PACKAGE);

        for (String className : classNameList) {
            if (className.startsWith(PACKAGE + "." + RESOURCE_TABLE)) {
                Class<?> clazz = Class.forName(className);
                IResource iResourceLoader = (IResource) clazz.getConstructor().newInstance();
                iResourceLoader.loadInto(Warehouse.resources);                  // 一个个叠加
            }
        }

        for (Map.Entry<String, ?> entry : Warehouse.groupsIndex.entrySet()) {
            Log.d(TAG, "Resource映射表[ " + entry.getKey() + " : " + entry.getValue() + "]");
        }

    }

    private static void loadRoute() throws PackageManager.NameNotFoundException, InterruptedException, ClassNotFoundException, NoSuchMethodException, IllegalAccessException,
            InvocationTargetException, InstantiationException {
        // The package is scanned again rather than reusing loadInfo's result, so the same classes
        // are created a second time to fill the routes.
        Set<String> classNameList = ClassUtils.getFileNameByPackageName(mContext, PACKAGE);

        for (String className : classNameList) {
            if (className.startsWith(PACKAGE + "." + RESOURCE_TABLE)) {
                Class<?> clazz = Class.forName(className);
                IResource iResourceLoader = (IResource) clazz.getConstructor().newInstance();
                iResourceLoader.loadRoute(Warehouse.routes);                  // 一个个叠加
            }
        }

        for (Map.Entry<String, ?> entry : Warehouse.groupsIndex.entrySet()) {
            Log.d(TAG, "Resource映射表[ " + entry.getKey() + " : " + entry.getValue() + "]");
        }

    }

}
