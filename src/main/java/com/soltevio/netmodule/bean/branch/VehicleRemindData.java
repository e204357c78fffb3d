/*
 * Slide-list item for the pickup-reminder switch, holding the on/off flag, a reminder time, the
 * reminder id and the branch id; Lombok adds accessors and equality that includes the base item.
 */
package com.soltevio.netmodule.bean.branch;

import com.soltevio.netmodule.bean.BaseSlideListItemData;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * 取车提醒开关
 */

@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class VehicleRemindData extends BaseSlideListItemData {
    /**
     * 取车提醒开关标志
     */
    private int vehicleRemindFlag;
    private long vehicleRemindTime;

    /**
     * vehicleRemindId 取车提醒id
     * rentalShopId 网点ID
     */
    private String vehicleRemindId, rentalShopId;

}
