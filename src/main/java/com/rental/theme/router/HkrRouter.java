/*
 * A builder that keeps a page code and an optional Bundle; go then opens the page. It tries an
 * Activity registered in Warehouse.routes first, then the Router route table, and otherwise the
 * weex page route, passing the code as the page extra.
 */
package com.rental.theme.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.chenenyu.router.Router;
import com.rental.compiler.processor.Warehouse;

/**
 * 按页面编码跳转：编码登记在 Warehouse.routes 时打开对应页面；是路由 key 时按路由打开；
 * 其余当作 Hybrid（weex）页面地址打开。
 */
public class HkrRouter {
    private String code;
    private Bundle bundle;

    public HkrRouter build(String code) {
        this.code = code;
        return this;
    }

    public HkrRouter with(Bundle bundle) {
        this.bundle = bundle;
        return this;
    }

    public void go(Context context) {
        // Without build, or with a null code, go does nothing.
        if (code == null) {
            return;
        }
        Class target = Warehouse.routes.get(code);
        if (target != null) {
            Intent intent = new Intent(context, target);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            // Starting an Activity from a non-Activity context, such as the Application, needs
            // FLAG_ACTIVITY_NEW_TASK; without it Android throws.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } else if (Router.getRouteTable().containsKey(code)) {
            Router.build(code).with(bundle).go(context);
        } else {
            // Copies the caller's Bundle so that adding the page key leaves the original
            // unchanged.
            Bundle page = bundle == null ? new Bundle() : new Bundle(bundle);
            page.putString("page", code);
            Router.build("weexPage").with(page).go(context);
        }
    }
}
