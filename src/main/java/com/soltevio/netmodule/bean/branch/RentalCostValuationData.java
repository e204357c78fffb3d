/*
 * Types a cost-valuation response whose payload is BranchVehicleListData.EstimatedCostVO, adding
 * no members.
 */
package com.soltevio.netmodule.bean.branch;

import com.soltevio.netmodule.bean.ResponseDataBean;

public class RentalCostValuationData extends ResponseDataBean<BranchVehicleListData.EstimatedCostVO> {
}
