/*
 * Opens screens through the Router library by route string, with the constants serving as route
 * names for callers to pass. Each method builds the route, attaches the Bundle where one is given,
 * and navigates from the supplied host. The two result variants share request code 10001, so a
 * host's result handler cannot tell which of them started the screen by code alone.
 */
package com.rental.theme.utils;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.chenenyu.router.Router;
import com.rental.theme.activity.JStructsBase;

public class ActivityUtil{

    public static final String HELP_CENTER = "helpCenter";

    public static final String   MAP = "MapActivity";
    public static final String   CONSUMPTIONS_DETAIL = "ConsumptionsDetail";
    public static final String   RENTURN_CAR_SCAN = "RebackVehicleQr";
    public static final String   COUPON_SELECT = "couponSelect";

    /**
     * No Bundle is attached here, so the target screen receives no extras.
     */
    public void startActivity(JStructsBase base,String url){
        Router.build(url).go(base);
    }
    public void startActivity(FragmentActivity context, String url, Bundle bundle){
        Router.build(url).with(bundle).go(context);
    }

    public void startActivityForResult(FragmentActivity context, String url,Bundle bundle){
        Router.build(url).requestCode(10001).with(bundle).go(context);
    }
    public void startActivityForResult(Fragment context, String url, Bundle bundle){
        Router.build(url).requestCode(10001).with(bundle).go(context);
    }
}
