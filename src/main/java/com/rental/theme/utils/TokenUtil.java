/*
 * Builds a version-bound token by hashing a fixed prefix, the dot-free version name and a salt. It
 * stores a token in shared preferences only when its time is newer than
 * HeaderContext.headerOffset.
 */
package com.rental.theme.utils;

import android.content.Context;
import android.text.TextUtils;

import com.soltevio.framework.utils.AppUtils;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.constant.HeaderContext;

/**
 * Derives the client authentication token from the app version and shared salt.
 */
public final class TokenUtil {
    private static final String PERFIX = "android";
    private static final String SALT = "YOUR_TOKEN_SALT";

    public static String generateToken(Context context){
        // Version 1.2.3 yields "android123" followed by SALT before hashing.
        String rawToken=PERFIX+ AppUtils.getVersionName(context).replace(".","")+SALT;
        return MD5.getMessageDigest(rawToken.getBytes());
    }

    public static void saveToken(Context context,long time,String token){
        if(time>HeaderContext.headerOffset){
            synchronized (TextUtils.class) {
                // Checked again under the lock so that, of two concurrent callers, only a newer
                // time can overwrite the stored token.
                if (time > HeaderContext.headerOffset) {
                    HeaderContext.headerOffset = time;
                    SharePreferencesUtil.put(context, "authToken", token);
                }
            }
        }
    }
    public static String getToken(Context context){
        return  (String) SharePreferencesUtil.get(context,"authToken","");
    }
}
