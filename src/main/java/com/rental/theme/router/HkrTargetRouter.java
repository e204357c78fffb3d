/*
 * Opens a server-supplied target after checking login. A target counts as a link only when its
 * type is 1 and its page link is non-empty; otherwise its page code is used. If login is required
 * and the user is logged out, the login page gets the jump type and content so it can continue
 * afterwards. Otherwise, links open in the H5 page and codes go through HkrRouter.
 */
package com.rental.theme.router;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.chenenyu.router.Router;
import com.rental.theme.enu.LandingJumpActionUtils;
import com.rental.theme.utils.LoginedUtil;
import com.soltevio.netmodule.bean.route.TargetBean;

/**
 * 按服务器下发的跳转目标打开页面：type 1 为外链（H5 页），其余按页面编码；
 * loginFlag 1 的目标未登录时先去登录，登录后再继续跳转。
 */
public class HkrTargetRouter {
    private static final int TYPE_LINK = 1;
    private static final int LOGIN_REQUIRED = 1;
    private Context context;

    public HkrTargetRouter build(Context context) {
        this.context = context;
        return this;
    }

    public void go(TargetBean target) {
        // go is a no-op if build was never called.
        if (target == null || context == null) {
            return;
        }
        boolean isLink = target.getType() == TYPE_LINK && !TextUtils.isEmpty(target.getPageLink());
        if (target.getLoginFlag() == LOGIN_REQUIRED && !LoginedUtil.getLoginStatus(context)) {
            if (isLink) {
                LandingJumpActionUtils.jumpToLoginAction(context, LandingJumpActionUtils.JUMP_LINK,
                        target.getPageLink(), target.getPageCode());
            } else {
                LandingJumpActionUtils.jumpToLoginAction(context, LandingJumpActionUtils.JUMP_HYBRID,
                        target.getPageCode(), null);
            }
            return;
        }
        if (isLink) {
            Bundle bundle = new Bundle();
            bundle.putString("Intent_Request_Url", target.getPageLink());
            Router.build("H5Page").with(bundle).go(context);
        } else if (!TextUtils.isEmpty(target.getPageCode())) {
            // A target with neither a usable link nor a page code opens nothing.
            new HkrRouter().build(target.getPageCode()).go(context);
        }
    }
}
