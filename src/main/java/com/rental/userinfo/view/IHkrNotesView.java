/*
 * View contract for a month-by-month notes screen with rental and charge lists. It covers month
 * stepping, resetting lists to defaults, switching lists, filling them with view data, header
 * updates from the info bean, and network errors.
 */
package com.rental.userinfo.view;

import com.soltevio.netmodule.bean.hkrnotes.HkrNotesData;
import com.rental.userinfo.view.data.HkrNotesViewData;

import java.util.List;

/**
 * Hkr发票视图接口
 */
public interface IHkrNotesView {

    void goToPreviousMonth();

    void goToNextMonth();

    void setDefaultRentalList();

    void showRental();

    void fillRentalList(List<HkrNotesViewData> list);

    void setDefaultChargeList();

    void showCharge();

    void fillChargeList(HkrNotesData.HkrInfoBean hkrInfo, List<HkrNotesViewData> list);

    void setDefaultMonthList();

    void updateView(HkrNotesData.HkrInfoBean hkrInfo);

    void showNetError();
}
