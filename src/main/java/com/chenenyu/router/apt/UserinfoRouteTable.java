/*
 * Adds ten user-info routes to the caller's map, covering the profile, wallet, credit score,
 * violations, personal car and several payment screens. handle reads nothing and returns nothing;
 * the entries it puts are its whole effect.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.RouteTable;
import com.rental.userinfo.activity.CreditScoreActivity;
import com.rental.userinfo.activity.EditUserInfoActivity;
import com.rental.userinfo.activity.HkrNotesActivity;
import com.rental.userinfo.activity.MyWalletActivity;
import com.rental.userinfo.activity.PaymentActivity;
import com.rental.userinfo.activity.PaymentRecordActivity;
import com.rental.userinfo.activity.PeccancyActivity;
import com.rental.userinfo.activity.PersonalCarActivity;
import com.rental.userinfo.activity.SelfPaymentActivity;
import com.rental.userinfo.activity.UserInfoActivity;

import java.util.Map;

public class UserinfoRouteTable implements RouteTable {
  @Override public void handle(Map<String, Class<?>> routeTable) {
    // paymentAction, selfPayment and paymentRecord are three distinct keys leading to three
    // different payment activities, so a near-miss key matches none of them.
    routeTable.put("paymentAction", PaymentActivity.class);
    routeTable.put("creditScore", CreditScoreActivity.class);
    routeTable.put("editUserInfoActivity", EditUserInfoActivity.class);
    routeTable.put("personalCar", PersonalCarActivity.class);
    routeTable.put("userInfoAction", UserInfoActivity.class);
    routeTable.put("peccancy", PeccancyActivity.class);
    routeTable.put("selfPayment", SelfPaymentActivity.class);
    routeTable.put("hkrNotesAction", HkrNotesActivity.class);
    routeTable.put("myWallet", MyWalletActivity.class);
    routeTable.put("paymentRecord", PaymentRecordActivity.class);
  }
}
