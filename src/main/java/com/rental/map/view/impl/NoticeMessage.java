/*
 * Creates an ordinary text toast and then, through reflection on its internal fields, sets the
 * window animation style its window will use.
 */
package com.rental.map.view.impl;

import android.content.Context;
import android.view.WindowManager;
import android.widget.Toast;

import java.lang.reflect.Field;

public class NoticeMessage extends Toast {


    /**
     * Construct an empty Toast object. You must call {@link #setView} before you
     * can call {@link #show}.
     *
     * @param context The context to use.
     */
    public NoticeMessage(Context context) {
        super(context);
    }

    /**
     * windowAnimations is a style resource id written into the toast window's layout params; if
     * the internal fields cannot be reached, the exception is printed and the toast is returned
     * with its default animation.
     */
    public static Toast makeTextAnim(Context context, CharSequence text, int duration, int
            windowAnimations) {
        Toast result = makeText(context, text, duration);
        result.setText(text);
        result.setDuration(duration);
        try {
            Object mTN = getField(result, "mTN");
            if (mTN != null) {
                Object mParams = getField(mTN, "mParams");
                if (mParams != null && mParams instanceof WindowManager.LayoutParams) {
                    WindowManager.LayoutParams params = (WindowManager.LayoutParams) mParams;
                    params.windowAnimations = windowAnimations;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return result;
    }


    private static Object getField(Object object, String name) throws
            NoSuchFieldException, IllegalAccessException {
        // Looks only at fields declared on the object's runtime class, not inherited ones, and
        // throws NoSuchFieldException when the name is absent.
        Field declaredField = object.getClass().getDeclaredField(name);
        if (declaredField != null) {
            declaredField.setAccessible(true);
            return declaredField.get(object);
        }
        return null;
    }


}
