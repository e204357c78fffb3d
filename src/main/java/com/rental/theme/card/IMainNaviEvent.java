/*
 * Navigation actions a main screen exposes: jumping to rental, scan, search, messages, trip and
 * service screens, opening the side menu or filter, switching city and repositioning the map. Only
 * toQuickRental takes an argument, a first-start flag.
 */
package com.rental.theme.card;

public interface IMainNaviEvent {
    /**
     * 跳转至短租
     */
    void toQuickRental(boolean firstStart);

    /**
     * 弹出左侧菜单
     */
    void popSlideMenu();

    /**
     * 弹出过滤项
     */
    void popFilter();

    /**
     * 切换城市
     */
    void toSwitchCity();

    /**
     * 调整地图位置和比例
     */
    void toLocation();

    /**
     * 调起扫描
     */
    void toScan();

    /**
     * 调起搜索
     */
    void toSearch();

    /**
     * 跳转至消息中心
     */
    void toMessegeCenter();

    /**
     * 跳转至扫码用车
     */
    void toQuickBook();

    /**
     * 跳转至深度用车
     */
    void toDeepDrive();

    /**
     * 跳转至租售
     */
    void toRentalAndSale();

    /**
     * 跳转至分享车
     */
    void toShareCar();

    /**
     * 跳转至行程计划
     */
    void toTripPlan();

    /**
     * 跳转至客服
     */
    void toCustomService();

}
