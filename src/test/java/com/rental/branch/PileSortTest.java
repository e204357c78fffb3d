package com.rental.branch;

import com.rental.branch.type.BranchType;
import com.rental.branch.type.CanUseStatusType;
import com.rental.branch.type.LineStatusType;
import com.rental.branch.type.PileDeviceStatusType;
import com.rental.branch.type.PileOperationStatusType;
import com.rental.branch.type.ShortType;
import com.rental.branch.utils.PileSort;
import com.rental.branch.view.data.PileListViewData;
import com.rental.theme.model.BranchInfo;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The order of a branch's charging piles: usable first, then occupied, then out of service. */
public class PileSortTest {

    @Test
    public void anOnlineBranchListsUsablePilesFirstAndNamesDescendingWithinEach() {
        List<PileListViewData> piles = new ArrayList<>(Arrays.asList(
                pile("A", PileOperationStatusType.OPERATE, PileDeviceStatusType.BREAKDOWN, CanUseStatusType.AVAILABLE),
                pile("B", PileOperationStatusType.OPERATE, PileDeviceStatusType.IN_USE, CanUseStatusType.AVAILABLE),
                pile("C", PileOperationStatusType.OPERATE, PileDeviceStatusType.IDLE, CanUseStatusType.AVAILABLE),
                pile("D", PileOperationStatusType.OPERATE, PileDeviceStatusType.IDLE, CanUseStatusType.UNAVAILABLE),
                pile("E", PileOperationStatusType.MAINTENANCE, PileDeviceStatusType.IDLE, CanUseStatusType.AVAILABLE),
                pile("F", PileOperationStatusType.OPERATE, PileDeviceStatusType.IDLE, CanUseStatusType.AVAILABLE)));

        List<PileListViewData> sorted = new PileSort().sortPileList(branch(BranchType.OPERATE, LineStatusType.ONLINE), piles);

        assertEquals("F C D B E A", names(sorted));
        assertEquals(ShortType.USEABLE.getValue(), sorted.get(0).getSortFlag());
        assertEquals(ShortType.OCCUPIED.getValue(), sorted.get(2).getSortFlag());
        assertEquals(ShortType.MAINTENANCE.getValue(), sorted.get(5).getSortFlag());
    }

    @Test
    public void everyPileOfAnOfflineBranchIsOffline() {
        List<PileListViewData> piles = new ArrayList<>(Arrays.asList(
                pile("A", PileOperationStatusType.OPERATE, PileDeviceStatusType.IDLE, CanUseStatusType.AVAILABLE),
                pile("B", PileOperationStatusType.OPERATE, PileDeviceStatusType.IN_USE, CanUseStatusType.AVAILABLE)));

        List<PileListViewData> sorted = new PileSort().sortPileList(branch(BranchType.OPERATE, LineStatusType.OFFLINE), piles);

        assertEquals("B A", names(sorted));
        for (PileListViewData p : sorted) assertEquals(ShortType.OFFLINE.getValue(), p.getSortFlag());
    }

    private static BranchInfo branch(BranchType type, LineStatusType line) {
        BranchInfo info = new BranchInfo();
        info.type = type.getValue();
        info.lineType = line.getValue();
        return info;
    }

    private static PileListViewData pile(String name, PileOperationStatusType operation, PileDeviceStatusType device, CanUseStatusType canUse) {
        PileListViewData p = new PileListViewData();
        p.name = name;
        p.operationStatus = operation.getValue();
        p.deviceStatus = device.getValue();
        p.canUse = canUse.getValue();
        return p;
    }

    private static String names(List<PileListViewData> piles) {
        StringBuilder s = new StringBuilder();
        for (PileListViewData p : piles) s.append(s.length() == 0 ? "" : " ").append(p.name);
        return s.toString();
    }
}
