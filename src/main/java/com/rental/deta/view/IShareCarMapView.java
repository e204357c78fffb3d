/*
 * Contract for the map screen of a shared-car trip. It covers loading and error display and
 * drawing on the map: points that return the created Marker, a walking route between two points,
 * and a zoom that fits a start and an end. It also covers the trip stages of match, take-car
 * status, finish and cancel, which receive the current MatchPassengerData. orderMatchInitViews
 * takes the take-car result payload, and showCancelCountDialog takes cancellation data.
 */
package com.rental.deta.view;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.soltevio.netmodule.bean.sharecar.MatchPassengerData;
import com.soltevio.netmodule.bean.sharecar.ShareCarCancelData;
import com.soltevio.netmodule.bean.sharecar.TakeCarResultData;

public interface IShareCarMapView {

    /**
     * 展示加载中
     */
    void showLoading();

    /**
     * 隐藏加载中
     */
    void hideLoading();

    /**
     * 更新起点终点
     */
    void setMapElementFormDetail(MatchPassengerData matchPassengerData);

    /**
     * 绘制成功获取编号回调显示下方界面
     * @param payload
     */
    void orderMatchInitViews(TakeCarResultData.PayloadBean payload);

    /**
     * 订单匹配成功模块
     */
    void orderMatchSuccess(MatchPassengerData matchPassengerData);

    /**
     * zoom到合适地图缩放
     */
    void scopeZoom(LatLng start, LatLng end);

    /**
     * 绘制步行线路
     */
    void drawWalkLine(LatLonPoint latLonPoint, LatLonPoint mEndPoint);

    /**
     * 展示错误提示
     */
    void showError(String msg);

    /**
     * 行程结束调用
     */
    void orderFinish(MatchPassengerData matchPassengerData);

    /**
     * 行程取消
     */
    void orderCancel(MatchPassengerData matchPassengerData);

    /**
     * 点位显示
     * @param latLng
     * @param type 类型
     * @return
     */
    Marker drawPoint(LatLng latLng,int type);

    /**
     * 设置当前车辆状态
     * @param data
     */
    void setTakeCarStatus(MatchPassengerData data);

    /**
     * 展示超期取消订单
     * @param data
     */
    void showCancelCountDialog(ShareCarCancelData.PayloadBean data);
}
