/*
 * Adds nine routes from the popularize module to the supplied map, among them mall, feedback,
 * help, sharing and the vehicle-service upload screens. The map is the only thing handle changes.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.RouteTable;
import com.rental.popularize.activity.FeedBackActivity;
import com.rental.popularize.activity.MallActivity;
import com.rental.popularize.activity.MoreActivity;
import com.rental.popularize.activity.P2pShareActivity;
import com.rental.popularize.activity.UserHelpActivity;
import com.rental.popularize.activity.VehicleServiceUploadActivity;
import com.rental.popularize.activity.VehicleServiceUploadDetailActivity;
import com.rental.popularize.activity.VehicleServiceUploadHistoryActivity;
import com.rental.popularize.activity.VehicleServiceVListActivity;

import java.util.Map;

public class PopularizeRouteTable implements RouteTable {
  @Override public void handle(Map<String, Class<?>> routeTable) {
    // The four vehicleService keys share a prefix but are separate entries: Upload, UploadDetail,
    // UploadHistory and VList each open their own activity, so a lookup must give the full key.
    routeTable.put("vehicleServiceUploadDetail", VehicleServiceUploadDetailActivity.class);
    routeTable.put("mallAction", MallActivity.class);
    routeTable.put("feedBack", FeedBackActivity.class);
    routeTable.put("userHelpAction", UserHelpActivity.class);
    routeTable.put("p2pShare", P2pShareActivity.class);
    routeTable.put("vehicleServiceUpload", VehicleServiceUploadActivity.class);
    routeTable.put("vehicleServiceVList", VehicleServiceVListActivity.class);
    routeTable.put("moreAction", MoreActivity.class);
    routeTable.put("vehicleServiceUploadHistory", VehicleServiceUploadHistoryActivity.class);
  }
}
