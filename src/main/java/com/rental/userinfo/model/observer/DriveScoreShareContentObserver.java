/*
 * Receives the drive score share response and hands the listener a ShareConvertData built from its
 * title, description and image URL. Any response that is missing, has no payload or is not
 * CODE_SUCCESS goes to fail with the message supplied by the base observer.
 */
package com.rental.userinfo.model.observer;

import com.soltevio.netmodule.bean.user.DriveScoreShareData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.popularize.data.ShareConvertData;
import com.rental.theme.error.ServerCode;
import com.rental.theme.observer.BffBaseObserver;
import com.rental.theme.utils.JudgeNullUtil;

/**
 * 描述：获取分享信息
 */

public class DriveScoreShareContentObserver extends BffBaseObserver<DriveScoreShareData> {
    private OnGetDataListener<ShareConvertData> listener;

    public DriveScoreShareContentObserver(OnGetDataListener<ShareConvertData> listener) {
        this.listener = listener;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onHandle(DriveScoreShareData driveScoreShareData, String s) {
        // Conversion runs only after isRequestSuccess, so convertShareRuleData never receives a
        // missing payload.
        if (isRequestSuccess(driveScoreShareData)){
            listener.success(convertShareRuleData(driveScoreShareData.getPayload()));
        }else {
            listener.fail(null,s);
        }
    }

    @Override
    public void onError(Throwable e) {
        listener.fail(null,"");
    }

    private boolean isRequestSuccess(DriveScoreShareData data){
        // ServerCode.get maps the numeric code to the enum, so the comparison is between enum
        // constants rather than raw numbers.
        if (JudgeNullUtil.isObjectNotNull(data) && JudgeNullUtil.isObjectNotNull(data.getPayload()) && ServerCode.get(data.getCode()) == ServerCode.CODE_SUCCESS){
            return true;
        }else {
            return false;
        }
    }

    /**
     * Field mapping: title becomes shareTitle, description becomes shareDescription, and imgUrl
     * becomes shareImage.
     */
    private ShareConvertData convertShareRuleData(DriveScoreShareData.PayloadBean payloadBean){
        ShareConvertData data = new ShareConvertData();
        data.setShareTitle(payloadBean.getTitle());
        data.setShareDescription(payloadBean.getDescription());
        data.setShareImage(payloadBean.getImgUrl());
        return data;
    }
}
