/*
 * Bundles four separately typed results, the feature switches, app style data, agreement data and
 * operation guide data, in one holder. It only stores references: each part stays null until its
 * setter is called, and nothing checks that the parts belong to the same city or request.
 */
package com.soltevio.netmodule.bean.map;

import com.soltevio.netmodule.bean.order.AppStyleData;
import com.soltevio.netmodule.bean.user.AgreementData;
import com.soltevio.netmodule.bean.user.UserOperationGuideData;

public class FutureSwitchAndAppStyle {
    /**
     * 开关配置
     */
    private FutureSwitch futureSwitch;
    /**
     * APP meta数据
     */
    private AppStyleData appStyle;
    /**
     * 协议数据
     */
    private AgreementData agreementData;
    /**
     * 操作指南
     */
    private UserOperationGuideData userOperationGuideData;

    public FutureSwitch getFutureSwitch() {
        return futureSwitch;
    }

    /**
     * Stores the reference passed in, so later changes made through that object are visible from
     * this holder.
     */
    public void setFutureSwitch(FutureSwitch futureSwitch) {
        this.futureSwitch = futureSwitch;
    }

    public AppStyleData getAppStyle() {
        return appStyle;
    }

    public void setAppStyle(AppStyleData appStyle) {
        this.appStyle = appStyle;
    }

    public AgreementData getAgreementData() {
        return agreementData;
    }

    public void setAgreementData(AgreementData agreementData) {
        this.agreementData = agreementData;
    }

    public UserOperationGuideData getUserOperationGuideData() {
        return userOperationGuideData;
    }

    public void setUserOperationGuideData(UserOperationGuideData userOperationGuideData) {
        this.userOperationGuideData = userOperationGuideData;
    }
}
