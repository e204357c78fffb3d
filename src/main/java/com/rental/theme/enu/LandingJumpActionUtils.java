/*
 * Opens the login route, optionally with a Bundle that tells the login page what to open next: a
 * jump type, the content, and sometimes a page code.
 */
package com.rental.theme.enu;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.chenenyu.router.Router;

/**
 * 跳转登录页；登录后按 JUMP_ACTION_TYPE（10001 路由，10002 Hybrid，10003 外链）继续跳转 JUMP_CONTENT
 */
public class LandingJumpActionUtils {
    public static final int JUMP_ROUTER = 10001;
    public static final int JUMP_HYBRID = 10002;
    public static final int JUMP_LINK = 10003;

    public static void jumpToLoginAction(Context context) {
        Router.build("loginAction").go(context);
    }

    /**
     * 登录后打开路由 action；为空时只登录
     */
    public static void jumpToLoginAction(Context context, String action) {
        // An empty or null action sends the plain login with no Bundle, so JUMP_ACTION_TYPE is not
        // set at all.
        if (TextUtils.isEmpty(action)) {
            jumpToLoginAction(context);
            return;
        }
        jumpToLoginAction(context, JUMP_ROUTER, action, null);
    }

    public static void jumpToLoginAction(Context context, int jumpType, String content, String pageCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("JUMP_ACTION_TYPE", jumpType);
        bundle.putString("JUMP_CONTENT", content);
        // The page-code key is added only when a code is given; the single-action overload passes
        // null, so that key is left out.
        if (pageCode != null) {
            bundle.putString("JUMP_ACTION_PAGECODE", pageCode);
        }
        Router.build("loginAction").with(bundle).go(context);
    }
}
