/*
 * Serializable row model for the character branch list. Its String fields start as empty strings,
 * so they are non-null unless reassigned.
 */
package com.rental.branch.view.data;

import com.rental.branch.type.BranchType;

import java.io.Serializable;

public class CharacterListViewData implements Serializable{
    /**
     * With an explicit serialVersionUID, the serialization stream id stays the same when the class
     * is recompiled or edited.
     */
    private static final long serialVersionUID = -6550700981511180239L;
    public String branchId = "";
    public String title = "";
    public String address = "";
    public int returnFlag;   //是否有多个还车门店
    public BranchType type;
    public String distance = "";
    /**
     * lat and lng are held as strings, not numbers, and default to empty.
     */
    public String lat = "";
    public String lng = "";
    public int lineType;
    public int pile; //充电桩个数
    public int car;  //车数量
}
