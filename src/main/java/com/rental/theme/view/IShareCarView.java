package com.rental.theme.view;

import com.soltevio.netmodule.bean.sharecar.CheckShareCarData;
import com.soltevio.netmodule.bean.rentalandsale.ShareCarConfigData;

/**
 * 拼车状态页面
 */
public interface IShareCarView {

    //登录或退出后刷新拼车开关状态
    void setShareStatusAfterLoginOrLogOut(ShareCarConfigData shareCarConfigData);

    //已有拼车订单时进入订单详情
    void goToShareOrderDetail(CheckShareCarData.PayloadBean payloadBean);
}
