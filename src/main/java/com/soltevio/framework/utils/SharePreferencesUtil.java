/*
 * Typed wrapper over one private preferences file. put chooses the editor method by the value's
 * runtime type, and get chooses the getter by the default's type. A read must therefore pass a
 * default of the same type as the stored value; SharedPreferences throws ClassCastException when
 * the stored type differs.
 */
package com.soltevio.framework.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取工具，按默认值/存入值的类型读写
 */
public class SharePreferencesUtil {

    /**
     * 保存在手机里面的文件名
     */
    public static final String FILE_NAME = "share_data";

    /**
     * Every call opens the same named file in private mode, so all keys share one namespace.
     */
    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存数据，根据数据的类型调用对应的方法；其他类型按 toString 保存
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type, null included, is stored as text: a Double 2.5 becomes "2.5" and
            // null becomes "null".
            editor.putString(key, String.valueOf(object));
        }
        // apply updates the in-memory copy at once and writes to disk in the background.
        editor.apply();
    }

    /**
     * 读取数据，根据默认值的类型调用对应的方法
     */
    public static Object get(Context context, String key, Object defaultObject) {
        // The default's type picks the getter, so get(ctx, "n", 0) reads an int while get(ctx,
        // "n", "0") reads a String.
        SharedPreferences sp = getPreferences(context);
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // Fallback for other types: get(ctx, "k", 2.5) reads a String with default "2.5" and
        // returns a String, not a Double; a null default stays null.
        return sp.getString(key, defaultObject == null ? null : String.valueOf(defaultObject));
    }
}
