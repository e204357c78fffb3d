/*
 * Response wrapper whose nested PayloadBean holds two image strings with Lombok accessors; only
 * the outer class is declared Serializable.
 */
package com.soltevio.netmodule.bean.branch;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * 网点共享租车数据
 */
public class BranchShareRentalCarData extends ResponseDataBean<BranchShareRentalCarData.PayloadBean> implements Serializable {

    @Getter
    @Setter
    public static class PayloadBean {
        private String shopMaintainImg;

        private String shopNoVehiclesImg;
    }
}
