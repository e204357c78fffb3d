/*
 * Models a branch detail response by binding ResponseDataBean to the nested PayloadBean, which
 * holds the shop's identity, location, flags, pictures, rails and pickup and return tip fields.
 * Lombok generates the accessors, and PayloadBean equality also counts BaseSlideListItemData
 * fields.
 */
package com.soltevio.netmodule.bean.branch;

import com.soltevio.netmodule.bean.BaseSlideListItemData;
import com.soltevio.netmodule.bean.ResponseDataBean;
import com.soltevio.netmodule.tools.FieldMeta;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Description : 网点详情数据
 */

public class BranchDetail extends ResponseDataBean<BranchDetail.PayloadBean> {
    @EqualsAndHashCode(callSuper = true)
    @Getter
    @Setter
    public static class PayloadBean extends BaseSlideListItemData {

        private String cityId;

        private String rentalShopId;

        private String name;

        private String address;

        private String longitude;

        private String latitude;

        /**
         * Carries a FieldMeta default string of "1", as do onlineType and returnFlag; the other
         * strings have none.
         */
        @FieldMeta(defaultString = "1")
        private String status;

        @FieldMeta(defaultString = "1")
        private String onlineType;

        @FieldMeta(defaultString = "1")
        private String returnFlag;

        private String operateFlag;

        private String carportTotalCount;

        private String returnMode;

        private List<RentalShopScenePicture> rentalShopScenePictureList;

        private List<RentalBranchData.PayLoad.Rail> railList;

        private String dispatchRuleFlag;

        /**
         * Primitive int, so an unset value reads 0 rather than null, unlike the String flags.
         */
        private int redPacketsFlag;

        private int redPacketsSendPickUp;

        private int redPacketsSendReturn;

        private String bookPicUrl;

        private String returnPicUrl;

        // 取车提示对象字段
        private String bookTipBasePicUrl;
        private String bookTipDescription;
        private String bookTipName;
        private int bookTipType;

        // 还车提示对象字段
        private String returnTipBasePicUrl;
        private String returnTipDescription;
        private String returnTipName;
        private int returnTipType;
    }

    /**
     * Without generated equals, pictures compare by identity, so PayloadBean equality fails for
     * picture lists of distinct but identical instances.
     */
    @Getter
    @Setter
    public static class RentalShopScenePicture {
        private String url;

        private String sort;
    }
}
