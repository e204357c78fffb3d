/*
 * Builds a standard Toast, then reaches into its private fields by reflection to set the window
 * animation style; if a field is absent or inaccessible, the error is printed and the toast is
 * returned with its default animation.
 */
package com.brarolix.ble.view;

import android.content.Context;
import android.view.WindowManager;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * 自定义 Toast 可以自己定义Toast进入和出去动画
 * 
 */
public class NoticeMessage extends Toast {

	public NoticeMessage(Context context) {
		super(context);
	}

	/**
	 * 设置带动画的 Toast
	 * 
	 * @param context
	 * @param text
	 * @param duration
	 * @param animations
	 *            R.style.Lite_Animation_Toast
	 * @return
	 */
	public static Toast makeTextAnim(Context context, CharSequence text,
			int duration, int animations) {
		Toast result = makeText(context, text, duration);
		result.setText(text);
		result.setDuration(duration);
		try {
			// Walks Toast's private field mTN, then that object's mParams; only a
			// WindowManager.LayoutParams value gets its windowAnimations replaced.
			Object mTN = getField(result, "mTN");
			if (mTN != null) {
				Object mParams = getField(mTN, "mParams");
				if (mParams != null && mParams instanceof WindowManager.LayoutParams) {
					WindowManager.LayoutParams params = (WindowManager.LayoutParams) mParams;
					params.windowAnimations = animations;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 获取Object 的变量
	 * 
	 * @param object
	 * @param fieldName
	 * @return
	 * @throws NoSuchFieldException
	 * @throws IllegalAccessException
	 */
	private static Object getField(Object object, String fieldName)
			throws NoSuchFieldException, IllegalAccessException {
		// getDeclaredField searches only the runtime class itself, not its superclasses, so a
		// field declared elsewhere raises NoSuchFieldException to the caller.
		Field field = object.getClass().getDeclaredField(fieldName);
		Object retObject = null;
		if (field != null) {
			field.setAccessible(true);
			retObject = field.get(object);
		}
		return retObject;
	}

}
