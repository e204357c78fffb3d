/*
 * Extends Toast with a factory that builds a normal text toast and then uses reflection to reach
 * the toast's private mTN object and its mParams layout params, so it can set the window animation
 * style.
 */
package com.rental.theme.message;

import android.content.Context;
import android.view.WindowManager;
import android.widget.Toast;

import java.lang.reflect.Field;

public class NoticeMessage extends Toast {

    public NoticeMessage(Context context) {
        super(context);
    }

    /**
     * 通过反射设置Toast的窗口动画
     *
     * @param context
     * @param text
     * @param duration
     * @param animations 动画
     */
    public static Toast makeTextAnim(Context context, CharSequence text, int duration, int animations) {
        Toast result = Toast.makeText(context, text, duration);
        result.setText(text);
        result.setDuration(duration);

        // If reflection fails, for example because the platform's Toast has no such field or
        // access is refused, the exception is printed and the toast is still returned with its
        // default animation.
        try {
            Object mTN;
            mTN = getField(result, "mTN");
            if (mTN != null) {
                Object mParams = getField(mTN, "mParams");
                if (mParams != null
                        && mParams instanceof WindowManager.LayoutParams) {
                    WindowManager.LayoutParams params = (WindowManager.LayoutParams) mParams;
                    // windowAnimations takes a style resource id, which is passed in as the
                    // animations argument.
                    params.windowAnimations = animations;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;

    }

    private static Object getField(Object object, String name)
            throws NoSuchFieldException, IllegalAccessException {
        // getDeclaredField looks only at the runtime class's own fields, not at inherited ones,
        // and throws NoSuchFieldException when the name is absent.
        Field field = object.getClass().getDeclaredField(name);
        if (field != null) {
            field.setAccessible(true);
            return field.get(object);
        }

        return null;
    }
}
