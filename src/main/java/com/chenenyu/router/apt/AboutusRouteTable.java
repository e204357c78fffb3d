/*
 * Registers the about-us screens in a router lookup table: handle adds ten string keys, each
 * paired with the activity class it opens. The method reads nothing else and keeps no state, so
 * its only effect is the entries it leaves in the map it is handed.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.RouteTable;
import com.rental.aboutus.activity.AboutUsActivity;
import com.rental.aboutus.activity.CollectedPersonalInfoActivity;
import com.rental.aboutus.activity.LicenseListActivity;
import com.rental.aboutus.activity.LicensePreviewActivity;
import com.rental.aboutus.activity.NewProtocolActivity;
import com.rental.aboutus.activity.PrivacySettingsActivity;
import com.rental.aboutus.activity.ProtocolListActivity;
import com.rental.aboutus.activity.ProtocolPreviewActivity;
import com.rental.aboutus.activity.ThirdPartySharedInfoActivity;
import com.rental.aboutus.activity.UserProtocolActivity;

import java.util.Map;

public class AboutusRouteTable implements RouteTable {
  @Override public void handle(Map<String, Class<?>> routeTable) {
    routeTable.put("protocolNew", NewProtocolActivity.class);
    routeTable.put("licensePreview", LicensePreviewActivity.class);
    // The key is matched exactly as written here, so a caller must use this spelling to reach
    // LicenseListActivity.
    routeTable.put("licenselList", LicenseListActivity.class);
    routeTable.put("userProtocol", UserProtocolActivity.class);
    routeTable.put("thirdPartySharedInfoAction", ThirdPartySharedInfoActivity.class);
    routeTable.put("collectedPersonalInfoAction", CollectedPersonalInfoActivity.class);
    routeTable.put("protocolList", ProtocolListActivity.class);
    routeTable.put("protocolPreview", ProtocolPreviewActivity.class);
    routeTable.put("privacySettingsAction", PrivacySettingsActivity.class);
    routeTable.put("aboutUsAction", AboutUsActivity.class);
  }
}
