/*
 * Adds the five login-related routes (login, password login, forgotten password, reset success,
 * log-off) to the supplied map, each key ending in Action.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.RouteTable;
import com.rental.login.activity.ForgetPwActivity;
import com.rental.login.activity.LogOffActivity;
import com.rental.login.activity.LoginActivity;
import com.rental.login.activity.PasswordLoginActivity;
import com.rental.login.activity.ResetPwSuccessActivity;

import java.util.Map;

public class LoginRouteTable implements RouteTable {
  @Override public void handle(Map<String, Class<?>> routeTable) {
    // These five keys are distinct, so the order of the put calls does not change the resulting
    // map.
    routeTable.put("loginAction", LoginActivity.class);
    routeTable.put("resetPwSuccessAction", ResetPwSuccessActivity.class);
    routeTable.put("passwordLoginAction", PasswordLoginActivity.class);
    routeTable.put("forgetPwAction", ForgetPwActivity.class);
    routeTable.put("logOffAction", LogOffActivity.class);
  }
}
