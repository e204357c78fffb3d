/*
 * Adds the six branch-module routes to the supplied map, linking keys such as depositAction and
 * branchOverAll to their activities; handle returns nothing and keeps no state of its own.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.RouteTable;
import com.rental.branch.activity.BranchDetailActivity;
import com.rental.branch.activity.BranchOverallActivity;
import com.rental.branch.activity.BranchVehicleDetailActivity;
import com.rental.branch.activity.DepositActivity;
import com.rental.branch.activity.DepositAndPreAuthActivity;
import com.rental.branch.activity.RentalCostValuationActivity;

import java.util.Map;

public class BranchRouteTable implements RouteTable {
  /**
   * Map.put replaces any existing value for the same key, so if another table also writes one of
   * these keys, whichever handle call runs later decides the class.
   */
  @Override public void handle(Map<String, Class<?>> routeTable) {
    routeTable.put("depositAndPreAuthActivity", DepositAndPreAuthActivity.class);
    routeTable.put("rentalCostValuation", RentalCostValuationActivity.class);
    routeTable.put("BranchDetailActivity", BranchDetailActivity.class);
    routeTable.put("branchOverAll", BranchOverallActivity.class);
    routeTable.put("vehicleDetailAction", BranchVehicleDetailActivity.class);
    routeTable.put("depositAction", DepositActivity.class);
  }
}
