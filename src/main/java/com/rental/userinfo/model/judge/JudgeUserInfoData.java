/*
 * Answers yes/no questions about one User response held from construction: whether the response
 * and its payload are present, whether its code equals ServerCode.CODE_SUCCESS, and whether one
 * chosen payload field is present. The checks form a chain: each field check calls
 * isRequestSuccess, which calls isDataSuccess. So a field getter on the payload runs only after
 * the payload has passed its presence check. The held response is never reassigned, so answers
 * depend only on the object passed in and its state at call time.
 */
package com.rental.userinfo.model.judge;

import com.soltevio.netmodule.bean.user.User;
import com.rental.theme.error.ServerCode;
import com.rental.theme.utils.JudgeNullUtil;

public class JudgeUserInfoData {
    private User netData;

    /**
     * No check is made here; a missing response is handled by the presence test in isDataSuccess,
     * so every method below can be called on any instance.
     */
    public JudgeUserInfoData(User netData){
        this.netData = netData;
    }

    /**
     * Base of the chain: true only when JudgeNullUtil.isObjectNotNull accepts both the response
     * and its payload.
     */
    public boolean isDataSuccess(){
        if (JudgeNullUtil.isObjectNotNull(netData) && JudgeNullUtil.isObjectNotNull(netData.getPayload())){
            return true;
        } else {
            return false;
        }
    }

    /**
     * The && short-circuits, so getCode is read only once isDataSuccess has passed; a missing
     * response or payload yields false without touching the code.
     */
    public boolean isRequestSuccess(){
        if (isDataSuccess() && netData.getCode() == ServerCode.CODE_SUCCESS.getCode()){
            return true;
        }else {
            return false;
        }
    }

    /**
     * Pattern shared by every field check below: isRequestSuccess first, then a presence test on
     * one payload field. A response whose code is not success gives false even when the field is
     * set.
     */
    public boolean isHaveUserId(){
        if (isRequestSuccess() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getUserId())){
            return true;
        }else {
            return false;
        }
    }

    public boolean isHaveAuditFlag(){
        if (isRequestSuccess() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getAuditFlag())){
            return true;
        }else {
            return false;
        }
    }

    public boolean isHaveEnterpriseFlag(){
        if (isRequestSuccess() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getEnterpriseAuthFlg())){
            return true;
        }else {
            return false;
        }
    }

    public boolean isHaveEnterpriseImageUrl(){
        if (isRequestSuccess() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getEnterpriseAuthImgUrl())){
            return true;
        }else {
            return false;
        }
    }

    /**
     * Same presence-only test as the isHave methods; the id card number's content is not examined.
     */
    public boolean isIdCardNumber(){
        if (isRequestSuccess() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getIdCardNumber())){
            return true;
        }else {
            return false;
        }
    }

    public boolean isHaveBalance(){
        if (isRequestSuccess() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getAccountBalance())){
            return true;
        }else {
            return false;
        }
    }

    public boolean isHaveHkrCoin(){
        if (isRequestSuccess() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getHkcoin())){
            return true;
        }else {
            return false;
        }
    }

    public boolean isHaveDrivingLicenseExpiryFlag(){
        if (isRequestSuccess() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getDrivingLicenseExpiryFlag())){
            return true;
        }else {
            return false;
        }
    }

    public boolean isHaveName(){
        if (isRequestSuccess() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getName())){
            return true;
        }else {
            return false;
        }
    }

    public boolean isHaveIdCardUrl(){
        if (isRequestSuccess() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getIdCardUrl())){
            return true;
        }else {
            return false;
        }
    }

    public boolean isHaveIdCardBackUrl(){
        if (isRequestSuccess() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getIdCardBackUrl())){
            return true;
        }else {
            return false;
        }
    }

    public boolean isHaveDrivingLicenseAuditFlag(){
        if (isRequestSuccess() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getDrivingLicenseAuditFlag())){
            return true;
        }else {
            return false;
        }
    }

    /**
     * Last link of the same pattern, here for the id card audit flag.
     */
    public boolean isHaveIdcardAuditFlag(){
        if (isRequestSuccess() && JudgeNullUtil.isObjectNotNull(netData.getPayload().getIdcardAuditFlag())){
            return true;
        }else {
            return false;
        }
    }
}
