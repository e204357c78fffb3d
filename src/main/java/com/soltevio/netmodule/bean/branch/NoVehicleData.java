/*
 * Lombok generates getters and setters for the four fields. It also generates equals and hashCode
 * that combine these fields with the BaseSlideListItemData comparison.
 */
package com.soltevio.netmodule.bean.branch;

import com.soltevio.netmodule.bean.BaseSlideListItemData;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Describe:点击提醒填充商圈后台时,接口返回的数据(仅用于处理的通用展示的数据,用于填充商圈接口不在此处)
 */
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public  class NoVehicleData extends BaseSlideListItemData {


    private int vehicleRemindFlag;
    
    private long vehicleRemindTime;
    
    private String vehicleRemindId;

    private String rentalShopId;
}
