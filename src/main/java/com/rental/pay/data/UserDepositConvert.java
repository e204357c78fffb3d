/*
 * Turns a CheckDepositData response into a UserDepositViewData. convertData creates a fresh view
 * object, then judgeData overwrites the defaults with any non-null payload fields. The deposit and
 * depositStatus fields persist between calls, so a field missing from a later response keeps the
 * earlier value.
 */
package com.rental.pay.data;

import com.soltevio.netmodule.bean.user.CheckDepositData;
import com.rental.pay.enu.UserDepositStatus;
import com.rental.pay.view.data.UserDepositViewData;
import com.rental.theme.utils.JudgeNullUtil;

/**
 * 我的保证金数据转化
 */

public class UserDepositConvert {

    private UserDepositViewData viewData;
    private String deposit="0.00";       //保证金金额
    /**
     * The default status is ALREADY_DEPOSIT, code 8.
     */
    private int depositStatus=UserDepositStatus.ALREADY_DEPOSIT.getCode(); //保证金状态

    /**数据转化前的数据类型--检查保证金的返回json;
     * 转化后的数据类型--视图的数据*/
    public UserDepositViewData convertData(CheckDepositData data) {
        viewData=new UserDepositViewData();
        judgeData(data);
        viewData.setDeposit(deposit);
        viewData.setDepositStatus(depositStatus);
        return viewData;
    }

    /**判定请求来的数据有效性--使用默认值OR服务器返回值*/
    private void judgeData(CheckDepositData data) {
        // Both data and its payload must be non-null, because each check reads through them first.
        if (JudgeNullUtil.isObjectNotNull(data.getPayload().getDeposit()))
            deposit=data.getPayload().getDeposit();//保证金金额
        if (JudgeNullUtil.isObjectNotNull(data.getPayload().getRefundStatus()))
            depositStatus=data.getPayload().getRefundStatus();//保证金状态
    }

    public UserDepositViewData getViewData() {
        return viewData;
    }
}
