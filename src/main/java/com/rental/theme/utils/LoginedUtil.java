/*
 * Reads the stored islogin preference, defaulting to 0, and reports logged in only when it is the
 * integer 1.
 */
package com.rental.theme.utils;

import android.content.Context;

import com.soltevio.framework.utils.SharePreferencesUtil;

/**
 * 登录状态
 */
public class LoginedUtil {

    public static boolean getLoginStatus(Context context) {
        Object islogin = SharePreferencesUtil.get(context, "islogin", 0);
        return islogin instanceof Integer && (Integer) islogin == 1;
    }
}
