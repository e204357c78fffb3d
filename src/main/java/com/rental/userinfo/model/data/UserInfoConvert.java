/*
 * Copies the fields of a User's payload into a UserViewData. Each value is taken only when
 * JudgeUserInfoData reports it present; otherwise the value already held in this object's field is
 * used. convertData runs judgeData first, because it builds the view data from those fields.
 */
package com.rental.userinfo.model.data;

import com.soltevio.netmodule.bean.user.User;
import com.rental.userinfo.model.judge.JudgeUserInfoData;
import com.rental.userinfo.view.data.UserViewData;

public class UserInfoConvert {

    /**
     * These are the values used for payload fields reported absent; the two int audit flags start
     * at 0.
     */
    private String userId = "";
    private String auditFlag = "1";
    private String enterpriseFlag = "1";
    private String enterpriseImageUrl = "";
    private String idCardNumber = "";
    private Double accountBalance = 0.0;
    private String hkrCoin = "0";
    private String setDrivingLicenseExpiryFlag = "0";
    private String name = "";
    private String idCardBackUrl = "";
    private String idCardUrl = "";
    private int idcardAuditFlag;
    private int drivingLicenseAuditFlag;

    public UserViewData convertData(User user) {
        judgeData(user);
        // A fresh view object is built on every call, while the source values come from the fields
        // just updated.
        UserViewData viewData = new UserViewData();
        viewData.setUserId(userId);
        viewData.setAuditFlag(auditFlag);
        viewData.setIdcardAuditFlag(idcardAuditFlag);
        viewData.setDrivingLicenseAuditFlag(drivingLicenseAuditFlag);
        viewData.setIdCardNumber(idCardNumber);
        viewData.setAccountBalance(accountBalance);
        viewData.setHkcoin(hkrCoin);
        viewData.setDrivingLicenseExpiryFlag(setDrivingLicenseExpiryFlag);
        viewData.setName(name);
        viewData.setIdCardUrl(idCardUrl);
        viewData.setIdCardBackUrl(idCardBackUrl);
        viewData.setEnterpriseAuthImgUrl(enterpriseImageUrl);
        // Read directly from the payload, where the zip step in UserInfoModel places it, with no
        // presence check, so user and its payload must be non-null here.
        viewData.setAuthenticationGuideActivityRule(user.getPayload().getAuthenticationGuideActivityRule());
        return viewData;
    }

    /**
     * Each field is overwritten only when its check passes, so a field the payload lacks keeps its
     * current value in this object.
     */
    public void judgeData(User user) {
        // The checker is built from the same user each call and decides presence per field before
        // any getter's value is stored.
        JudgeUserInfoData userInfoData = new JudgeUserInfoData(user);
        if (userInfoData.isHaveUserId()) {
            userId = user.getPayload().getUserId();
        }
        if (userInfoData.isHaveAuditFlag()) {
            auditFlag = user.getPayload().getAuditFlag();
        }
        if (userInfoData.isHaveDrivingLicenseAuditFlag()) {
            drivingLicenseAuditFlag = user.getPayload().getDrivingLicenseAuditFlag();
        }
        if (userInfoData.isHaveIdcardAuditFlag()) {
            idcardAuditFlag = user.getPayload().getIdcardAuditFlag();
        }
        if (userInfoData.isHaveEnterpriseFlag()) {
            enterpriseFlag = user.getPayload().getEnterpriseAuthFlg();
        }
        if (userInfoData.isHaveEnterpriseImageUrl()) {
            enterpriseImageUrl = user.getPayload().getEnterpriseAuthImgUrl();
        }
        if (userInfoData.isIdCardNumber()) {
            idCardNumber = user.getPayload().getIdCardNumber();
        }
        if (userInfoData.isHaveBalance()) {
            accountBalance = user.getPayload().getAccountBalance();
        }
        if (userInfoData.isHaveHkrCoin()) {
            hkrCoin = user.getPayload().getHkcoin();
        }
        if (userInfoData.isHaveDrivingLicenseExpiryFlag()) {
            setDrivingLicenseExpiryFlag = user.getPayload().getDrivingLicenseExpiryFlag();
        }
        if (userInfoData.isHaveName()) {
            name = user.getPayload().getName();
        }
        if (userInfoData.isHaveIdCardUrl()) {
            idCardUrl = user.getPayload().getIdCardUrl();
        }
        if (userInfoData.isHaveIdCardBackUrl()) {
            idCardBackUrl = user.getPayload().getIdCardBackUrl();
        }
    }

}
