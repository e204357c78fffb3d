package com.soltevio.netmodule.bean.branch;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.io.Serializable;

/**
 * 扫一扫
 */
public class V4ScanVehicleData extends ResponseDataBean<BranchVehicleListData.BranchVehicleDetail> implements Serializable {

}
