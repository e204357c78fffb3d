/*
 * Registers fourteen personal-center routes in the caller's map, covering identity and
 * driving-licence checks, balance and recharge screens and rechargeable cards. handle only calls
 * put, so a key already present in the map is overwritten with the class set here.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.RouteTable;
import com.rental.personal.activity.ArtificialCardCertificationActivity;
import com.rental.personal.activity.ArtificialDriveCertificationActivity;
import com.rental.personal.activity.AutoAuthenticationBottomSelectPhotoActivity;
import com.rental.personal.activity.BalanceExplainActivity;
import com.rental.personal.activity.ExpiringSoonBalanceDetailActivity;
import com.rental.personal.activity.IdentifyResultActivity;
import com.rental.personal.activity.MyBalanceActivity;
import com.rental.personal.activity.RechargeActivity;
import com.rental.personal.activity.RechargeProtocolActivity;
import com.rental.personal.activity.RechargeableCardActivity;
import com.rental.personal.activity.RechargeableCardSuccessActivity;
import com.rental.personal.activity.StandardAutoAuthenticationActivity;
import com.rental.personal.activity.StandardAutoDriverLicenseActivity;
import com.rental.personal.activity.UserCheckActivity;

import java.util.Map;

public class PersonalRouteTable implements RouteTable {
  @Override public void handle(Map<String, Class<?>> routeTable) {
    routeTable.put("artificialDriveCertificationActivity", ArtificialDriveCertificationActivity.class);
    // protocolAction leads to RechargeProtocolActivity; it is a different key from the about-us
    // table's protocolNew and protocolList, so those entries do not collide.
    routeTable.put("protocolAction", RechargeProtocolActivity.class);
    routeTable.put("balanceExplainActivity", BalanceExplainActivity.class);
    routeTable.put("rechargeAction", RechargeActivity.class);
    routeTable.put("rechargeableCardSuccessActivity", RechargeableCardSuccessActivity.class);
    routeTable.put("userCheckAction", UserCheckActivity.class);
    routeTable.put("myBalanceAction", MyBalanceActivity.class);
    // The key says List while the target class is ExpiringSoonBalanceDetailActivity, so callers
    // must use this exact key, not one derived from the class name.
    routeTable.put("expiringSoonBalanceListActivity", ExpiringSoonBalanceDetailActivity.class);
    // autoUserIdentifyAction here and autoDriverLicenseAction below both lead to the
    // Standard-prefixed auto activities, not to classes named after the keys.
    routeTable.put("autoUserIdentifyAction", StandardAutoAuthenticationActivity.class);
    routeTable.put("identifyResultAction", IdentifyResultActivity.class);
    routeTable.put("artificialCardCertificationActivity", ArtificialCardCertificationActivity.class);
    routeTable.put("autoAuthenticationBottomSelectPhotoActivity", AutoAuthenticationBottomSelectPhotoActivity.class);
    routeTable.put("rechargeableCardActivity", RechargeableCardActivity.class);
    routeTable.put("autoDriverLicenseAction", StandardAutoDriverLicenseActivity.class);
  }
}
