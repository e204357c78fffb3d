/*
 * View contract for a paged peccancy record list. Each callback also carries an isNetError flag
 * alongside the list or the refresh type, covering the first page, appended pages and empty
 * results.
 */
package com.rental.userinfo.view;

import com.soltevio.netmodule.bean.user.PeccancyRecordListData;
import com.rental.userinfo.enu.RefreshType;

import java.util.List;

public interface IPeccancyView {
    void showList(List<PeccancyRecordListData.PayloadBean.ListBean> listBeans, boolean isNetError);

    void hasNoResult(RefreshType refreshType, boolean isNetError);

    void showMoreList(List<PeccancyRecordListData.PayloadBean.ListBean> listBeans, boolean isNetError);
}
