/*
 * View contract for the coin transaction screen. It shows the coin balance, a first page of items
 * through showList and later pages through showMoreList, and reports an empty refresh with its
 * RefreshType. It also handles network errors and navigation to the help and mall pages, and it
 * exposes the click handler that is wired to the screen's views.
 */
package com.rental.userinfo.view;

import com.soltevio.netmodule.bean.order.CoinInfo;
import com.rental.userinfo.enu.RefreshType;
import com.rental.userinfo.presenter.clickaction.HkrCoinClickAction;
import com.rental.userinfo.view.data.HkrCoinViewData;

import java.util.List;

public interface IHkrCoinView {
    /**
     * 网络错误
     *
     * @param networkError
     */
    void showNetError(String networkError);

    /**
     * 展示惠客币金额
     *
     * @param payload
     */
    void showCoinInfo(CoinInfo.PayloadBean payload);

    /**
     * 刷新结束，表示无数据
     *
     * @param refreshType
     */
    void hasNoResult(RefreshType refreshType);

    /**
     * 显示列表
     *
     * @param data
     */
    void showList(List<HkrCoinViewData> data);

    /**
     * 刷新结束
     *
     * @param data
     */
    void showMoreList(List<HkrCoinViewData> data);

    /**
     * 如何获取惠客币
     */
    void goToHelpCenter();

    /**
     * 积分商城
     */
    void goToMallCenter();

    /**
     * 设置页面监听事件
     */
    HkrCoinClickAction getHkrCoinClickAction();
}
