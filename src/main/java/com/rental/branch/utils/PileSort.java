/*
 * Orders a pile list for display. Each pile gets a ShortType sort flag from the branch's type and
 * line status and the pile's operation, device and availability codes. The list is then sorted by
 * flag ascending, with names descending inside each flag. The passed list is sorted in place and
 * returned; the two fields just keep the last call's arguments.
 */
package com.rental.branch.utils;

import com.rental.branch.type.BranchType;
import com.rental.branch.type.CanUseStatusType;
import com.rental.branch.type.LineStatusType;
import com.rental.branch.type.PileDeviceStatusType;
import com.rental.branch.type.PileOperationStatusType;
import com.rental.branch.type.ShortType;
import com.rental.branch.view.data.PileListViewData;
import com.rental.theme.model.BranchInfo;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 桩列表 排序
 */

public class PileSort {
    private BranchInfo mBranchInfo;
    private List<PileListViewData> mPileList;

    public List<PileListViewData> sortPileList(BranchInfo mBranchInfo, List<PileListViewData> mPileList) {
        this.mBranchInfo = mBranchInfo;
        this.mPileList = mPileList;

        for (PileListViewData item : mPileList) {
            if (this.mBranchInfo.type == BranchType.CREATE.getValue()) {
                item.setSortFlag(ShortType.CREATING.getValue());
            }
            if (this.mBranchInfo.type == BranchType.MAINTENANCE.getValue() || this.mBranchInfo.type == BranchType.DISABLE.getValue()) {
                item.setSortFlag(ShortType.MAINTENANCE.getValue());
            }

            if (this.mBranchInfo.type == BranchType.OPERATE.getValue()) { //网点运营状态
                if (this.mBranchInfo.lineType == LineStatusType.ONLINE.getValue()) { //网点线路 在线
                    // For an operating, online branch: an operating idle pile with canUse
                    // AVAILABLE gets USEABLE(1); an idle but unavailable pile or an in-use pile
                    // gets OCCUPIED(2); a broken-down or offline device, or a non-operating pile,
                    // gets MAINTENANCE(4).
                    if (item.operationStatus == PileOperationStatusType.OPERATE.getValue()) {
                        if (item.deviceStatus== PileDeviceStatusType.IDLE.getValue()){ //桩设备状态 空闲
                            if (item.canUse== CanUseStatusType.AVAILABLE.getValue()){
                                item.setSortFlag(ShortType.USEABLE.getValue());
                            }else {
                                item.setSortFlag(ShortType.OCCUPIED.getValue());
                            }
                        }else if (item.deviceStatus== PileDeviceStatusType.IN_USE.getValue()){//在用
                            item.setSortFlag(ShortType.OCCUPIED.getValue());
                        }else if (item.deviceStatus== PileDeviceStatusType.BREAKDOWN.getValue()||item.deviceStatus== PileDeviceStatusType.OFFLINE.getValue()){
                            item.setSortFlag(ShortType.MAINTENANCE.getValue());
                        }
                    } else { //桩运营状态  运维
                        item.setSortFlag(ShortType.MAINTENANCE.getValue());
                    }
                } else {
                    //网点线路状态 离线
                    item.setSortFlag(ShortType.OFFLINE.getValue());
                }
            } else {
                //网点运营状态 非运营
                item.setSortFlag(ShortType.OFFLINE.getValue());
            }
        }


        // This comparator is reversed (it returns 1 when o1's name is smaller), so names end up
        // descending: "B2" comes before "A1".
        Collections.sort(this.mPileList, new Comparator<PileListViewData>() {
            @Override
            public int compare(PileListViewData o1, PileListViewData o2) {
                int diff = o1.name.compareTo(o2.name);

                if (diff < 0) {
                    return 1;
                } else if (diff == 0) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });

        //排序
        Collections.sort(this.mPileList, new Comparator<PileListViewData>() {
            @Override
            public int compare(PileListViewData o1, PileListViewData o2) {
                // Collections.sort is stable, so equal flags keep the name order from the first
                // pass. For example, (1,"A"), (1,"B"), (3,"C") become C, B, A after the name pass
                // and B, A, C after this one.
                if (o1.getSortFlag() > o2.getSortFlag()) {
                    return 1;
                } else if (o1.getSortFlag() < o2.getSortFlag()) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });

        return this.mPileList;
    }
}
