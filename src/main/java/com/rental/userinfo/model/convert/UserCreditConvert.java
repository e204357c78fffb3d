/*
 * Maps a credit response into view data holding a credit score and a Zhima authorization status,
 * keeping "0" and "2" for fields the payload leaves null.
 */
package com.rental.userinfo.model.convert;

import com.soltevio.netmodule.bean.user.CreditData;
import com.rental.theme.utils.JudgeNullUtil;
import com.rental.userinfo.view.data.UserCreditViewData;

public class UserCreditConvert {

    private String creditScore = "0";
    private String zhimaAuthStatus = "2";

    /**
     * 转换用户信用信息
     */
    public UserCreditViewData convertData(CreditData creditData) {
        UserCreditViewData userCreditViewData = new UserCreditViewData();
        judgeData(creditData);
        userCreditViewData.setCreditScore(creditScore);
        userCreditViewData.setZhimaAuthStatus(zhimaAuthStatus);
        return userCreditViewData;
    }

    /**
     * Reads the payload without a null check, so creditData and its payload must be non-null. The
     * Zhima value becomes a string by concatenation.
     */
    private void judgeData(CreditData creditData) {
        if (JudgeNullUtil.isObjectNotNull(creditData.getPayload().getCreditScore()))
            creditScore = creditData.getPayload().getCreditScore();

        if (JudgeNullUtil.isObjectNotNull(creditData.getPayload().getZhimaAuth()))
            zhimaAuthStatus = creditData.getPayload().getZhimaAuth()+"";
    }
}
