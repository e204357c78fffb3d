/*
 * Lists class names that start with a package prefix by opening the app's base APK and any split
 * APKs as DexFile instances. Each path is scanned on its own pool thread, and matches go into one
 * shared set under its lock. A CountDownLatch sized to the path count blocks the caller until
 * every scan has finished.
 */
package com.rental.deta.resource;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import dalvik.system.DexFile;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;

public class ClassUtils {
    /**
     * The base sourceDir comes first. splitSourceDirs is null when the app has no splits, so it is
     * added only when present.
     */
    private static List<String> getSourcePaths(Context context) throws PackageManager.NameNotFoundException {
        ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
        List<String> sourcePaths = new ArrayList<>();
        sourcePaths.add(applicationInfo.sourceDir); //add the default apk path

        //split apk paths
        if (applicationInfo.splitSourceDirs != null) {
            sourcePaths.addAll(Arrays.asList(applicationInfo.splitSourceDirs));
        }
        return sourcePaths;
    }



    public static Set<String> getFileNameByPackageName(Application context, final String packageName) throws
            PackageManager.NameNotFoundException, InterruptedException {
        final Set<String> classNames = new HashSet<>();
        List<String> paths = getSourcePaths(context);
        // The latch count and the pool size both equal the path count, one task per path. With a
        // base APK and two splits, three tasks run, and await returns after the third countDown.
        final CountDownLatch parserCtl = new CountDownLatch(paths.size());
        ThreadPoolExecutor poolExecutor = DefaultPoolExecutor.newDefaultPoolExecutor(paths.size());

        for (final String path : paths) {
            poolExecutor.execute(() -> {
                DexFile dexfile = null;
                try {
                    dexfile = new DexFile(path);
                    Enumeration<String> dexEntries = dexfile.entries();
                    while (dexEntries.hasMoreElements()) {
                        String className = dexEntries.nextElement();
                        Log.e("YYYYYYUU:",className);
                        if (!TextUtils.isEmpty(className) && className.startsWith(packageName)) {
                            // A HashSet is not thread-safe and several tasks may add to it at
                            // once, so each add takes the lock.
                            synchronized (classNames) { classNames.add(className); }
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (null != dexfile) {
                        try {
                            dexfile.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // Counting down in finally means a path that fails to open still releases the
                    // latch; it adds no names instead of blocking await forever.
                    parserCtl.countDown();
                }
            });
        }

        parserCtl.await();
        return classNames;
    }


}
