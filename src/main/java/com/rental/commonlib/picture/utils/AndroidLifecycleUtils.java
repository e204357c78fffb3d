/*
 * Lets image loading be skipped when the screen behind a Context has been destroyed or is closing.
 */
package com.rental.commonlib.picture.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * 图片加载前检查页面是否还在
 */
public class AndroidLifecycleUtils {

    //所属 Activity 已销毁或正在关闭时不再加载图片
    public static boolean canLoadImage(Context context) {
        // A null context does not block loading.
        if (context == null) {
            return true;
        }
        // Unwraps wrapper contexts until an Activity is reached; an Application or other
        // non-Activity base ends the loop and loading is allowed.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isDestroyed() && !activity.isFinishing();
        }
        return true;
    }
}
