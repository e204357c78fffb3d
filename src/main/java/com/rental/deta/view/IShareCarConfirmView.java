package com.rental.deta.view;

import com.soltevio.netmodule.bean.sharecar.ShareCarConfirmData;
import com.soltevio.netmodule.bean.sharecar.ShareCarDriverGuide;
import com.soltevio.netmodule.bean.sharecar.ValuationResultData;
import com.rental.theme.event.JConfirmEvent;
import com.rental.theme.view.data.PoiData;

/**
 * Share car order confirm screen. Confirm events come from JConfirmEvent.
 */
public interface IShareCarConfirmView extends JConfirmEvent {

    /**
     * 展示正常界面
     *
     * @param data 配置数据
     */
    void configInfo(ShareCarConfirmData.PayloadBean data);

    /**
     * 展示加载中
     */
    void showLoading();

    /**
     * 隐藏加载中
     */
    void hideLoading();

    /**
     * 展示错误提示
     */
    void showError(String msg);

    /**
     * 展示预估价格
     *
     * @param data 价格数据
     */
    void showEstimatePrice(ValuationResultData.PayloadBean data);

    /**
     * 车主引导界面
     */
    void driverGuide(ShareCarDriverGuide.PayloadBean payload);

    /**
     * 展示驾驶证提示弹框
     *
     * @param msg 提示内容
     */
    void showDriverLicenseDialog(String msg);

    /**
     * 展示身份证提示弹框
     *
     * @param msg 提示内容
     */
    void showIDAuthenticationDialog(String msg);

    /**
     *
     * @param orderId  订单编号
     * @param startPoi 起点 poi 信息
     * @param endPoi   终点 poi 信息
     */
    void confirmSuccess(String orderId, PoiData startPoi, PoiData endPoi);

}
