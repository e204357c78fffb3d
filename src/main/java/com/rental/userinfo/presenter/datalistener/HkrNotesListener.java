/*
 * Turns the notes response into three view updates: summary info, a rental list and a charge list,
 * both lists built from the same monthly detail entries. A missing payload is handled like a
 * network failure, so those paths end by showing the error and asking the view for default lists.
 */
package com.rental.userinfo.presenter.datalistener;

import com.soltevio.netmodule.bean.hkrnotes.HkrNotesData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.userinfo.view.data.HkrNotesViewData;
import com.rental.userinfo.view.impl.HkrNotesViewImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：康仔记监听
 */
public class HkrNotesListener implements OnGetDataListener<HkrNotesData> {

    private HkrNotesViewImpl hkrNotesView;

    public HkrNotesListener(HkrNotesViewImpl hkrNotesView) {
        this.hkrNotesView = hkrNotesView;
    }

    @Override
    public void success(HkrNotesData hkrNotesData) {
        if (hkrNotesData.getPayload() != null) {
            hkrNotesView.updateView(hkrNotesData.getPayload().getHkrInfoData());
            // Both lists come from the same detail entries, one row per entry in order; the charge
            // list also gets the summary info.
            hkrNotesView.fillRentalList(buildRentalList(hkrNotesData.getPayload().getListData()));
            hkrNotesView.fillChargeList(hkrNotesData.getPayload().getHkrInfoData(),buildChargeList(hkrNotesData.getPayload().getListData()));
        } else {
            dealWithFail();
        }
    }

    /**
     * 构建租车详情数据
     */
    private List<HkrNotesViewData> buildRentalList(List<HkrNotesData.NoteDetail> listData) {
        // Each row takes month, mileage and trip count; an empty input gives an empty list, and a
        // null one throws NullPointerException in the loop.
        List<HkrNotesViewData> list = new ArrayList<>();
        for (HkrNotesData.NoteDetail noteDetail : listData) {
            HkrNotesViewData data = new HkrNotesViewData();
            data.setMonths(noteDetail.getMonth());
            data.setRunningMileage(noteDetail.getMileage());
            data.setTimeCount(noteDetail.getTravelTimes());
            list.add(data);
        }
        return list;
    }

    /**
     * 构建充电详情
     */
    private List<HkrNotesViewData> buildChargeList(List<HkrNotesData.NoteDetail> listData) {
        List<HkrNotesViewData> list = new ArrayList<>();
        for (HkrNotesData.NoteDetail noteDetail : listData) {
            HkrNotesViewData data = new HkrNotesViewData();
            data.setMonths(noteDetail.getMonth());
            // Here the row's charging cost is the recharge degree and its count is recharges, so
            // timeCount means trips in the rental rows and charges here.
            data.setChargingCost(noteDetail.getRechargeDegree());
            data.setTimeCount(noteDetail.getRechargeTimes());
            list.add(data);
        }
        return list;
    }

    @Override
    public void fail(HkrNotesData hkrNotesData, String s) {
        dealWithFail();

    }

    /**
     * 处理失败的数据
     */
    private void dealWithFail() {
        hkrNotesView.showNetError();
        hkrNotesView.setDefaultRentalList();
        hkrNotesView.setDefaultMonthList();
        hkrNotesView.setDefaultChargeList();
    }

    @Override
    public void complete() {

    }
}
