/*
 * Carries app style settings as a ResponseDataBean typed by its PayLoad, a flat set of string
 * fields for texts, colors, image URLs and configuration values with Lombok accessors.
 */
package com.soltevio.netmodule.bean.order;

import com.soltevio.netmodule.bean.ResponseDataBean;

import lombok.Getter;
import lombok.Setter;

/**
 * <p>描述：app样式数据</p>
 */
public class AppStyleData extends ResponseDataBean<AppStyleData.PayLoad> {

    /**
     * A non-static inner class, so each PayLoad instance is bound to an enclosing AppStyleData
     * instance; every field is a string, colors and URLs included.
     */
    @Getter
    @Setter
    public class PayLoad {

        private String infoReturnVehicleContent;
        private String confirmReturnVehicleContent;
        //还车中 等待还车 部分字体颜色 内容区背景图 图片线条色 界面背景颜色
        private String returnVehicleCharacterColor;
        private String returnVehicleGraphColor;
        private String returnVehicleBgImgUrl;
        private String returnVehicleShopBgColor;

        private String pickupVehicleButColor;

        private String deleteUserRemindText;
        private String confirmVehicleMinChareRemindText;
        private String minChargeDetailRemindText;
        private String minChargePopText;
        private String balanceDesc;

        private String destinationSearchPageSamePickupCarHint;
        private String expireSoonBanlanceText;
        private String recommendedEventDistanceConfig;

        private String cooperativeUserPhotoUrlConfig; //合伙人 头像
        private String nonCooperativeUserPhotoUrlConfig; //非合伙人 头像
        private String worryFreeTravelClauseConfig; // 合伙人优惠的说明文字
    }
}
