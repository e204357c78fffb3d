/*
 * Branch-list item that adds two image strings to the base slide-list item; Lombok supplies
 * accessors and an equals that also compares the superclass state.
 */
package com.soltevio.netmodule.bean.branch;

import com.soltevio.netmodule.bean.BaseSlideListItemData;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * 网点列表--共享租车实体
 */

@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class ShareRentalCarData extends BaseSlideListItemData{
    private String shopMaintainImg;
    private String shopNoVehiclesImg;
}
