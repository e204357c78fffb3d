/*
 * Map marker response whose payload items declare no fields.
 */
package com.soltevio.netmodule.bean.branch;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.io.Serializable;
import java.util.List;

/**
 * 地图上的车辆点
 */
public class VehicleMarkersData extends ResponseDataBean<List<VehicleMarkersData.PayloadBean>> {

    /**
     * Declares no fields.
     */
    public static class PayloadBean implements Serializable {
    }
}
