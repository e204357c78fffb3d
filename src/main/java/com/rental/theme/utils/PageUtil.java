/*
 * Opens the user help page through the router, passing the chosen help entry code in a Bundle
 * under the key "operationCode".
 */
package com.rental.theme.utils;

import android.content.Context;
import android.os.Bundle;

import com.chenenyu.router.Router;

/**
 * 页面跳转
 */
public class PageUtil {

    /**
     * 打开用户帮助页，operationCode 指定帮助条目
     */
    public static void toUserHelp(int operationCode, Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt("operationCode", operationCode);
        Router.build("userHelpAction").with(bundle).go(context);
    }
}
