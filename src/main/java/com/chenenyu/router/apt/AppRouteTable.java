/*
 * Registers ten keys in the caller's route map, pairing strings such as weexPage or switchCity
 * with activity classes from the main app module and its weex subpackages. Nothing is read or
 * returned; the map passed to handle is the only thing changed.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.RouteTable;
import com.rental.deta.activity.AdvertiseListActivity;
import com.rental.deta.activity.CrashActivity;
import com.rental.deta.activity.CustomServiceActivity;
import com.rental.deta.activity.MapActivity;
import com.rental.deta.activity.SwitchCityActivity;
import com.rental.deta.weex.WeexActivity;
import com.rental.deta.weex.activity.DeepAndDriveActivity;
import com.rental.deta.weex.activity.DeepAndDrivePhotoPreviewActivity;
import com.rental.deta.weex.activity.FirstCarHelpActivity;
import com.rental.deta.weex.activity.rentalandsale.RentalAndSaleWebViewActivity;

import java.util.Map;

public class AppRouteTable implements RouteTable {
  /**
   * routeTable must be non-null and accept put calls. The keys mix leading capitals (MapActivity,
   * RentalAndSaleWebView) with lower-case ones, and string lookups are case-sensitive.
   */
  @Override public void handle(Map<String, Class<?>> routeTable) {
    routeTable.put("firstCarHelpActivity", FirstCarHelpActivity.class);
    routeTable.put("switchCity", SwitchCityActivity.class);
    routeTable.put("crashPage", CrashActivity.class);
    routeTable.put("deepAndDriveActivityAction", DeepAndDriveActivity.class);
    routeTable.put("MapActivity", MapActivity.class);
    routeTable.put("advertise", AdvertiseListActivity.class);
    routeTable.put("customServiceActivity", CustomServiceActivity.class);
    routeTable.put("DeepAndDrivePhotoPreview", DeepAndDrivePhotoPreviewActivity.class);
    routeTable.put("weexPage", WeexActivity.class);
    routeTable.put("RentalAndSaleWebView", RentalAndSaleWebViewActivity.class);
  }
}
