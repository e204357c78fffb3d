/*
 * Sends the requests behind manual ID-card certification: fetching upload parameters, reading back
 * earlier submitted card data, and submitting photo URLs for review. Each method builds its query,
 * JSON body or headers, runs the call from the api inherited from BaseModel on a new thread, and
 * hands the result to an observer that wraps the caller's listener on the Android main thread. No
 * state is kept between calls, so the methods can be called in any order.
 */
package com.rental.personal.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.soltevio.netmodule.bean.personal.UploadUserInfoData;
import com.soltevio.netmodule.bean.user.ArtificialCardCertificationSubmittedData;
import com.soltevio.netmodule.bean.user.SubmitCardCredentialInfoParam;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.personal.model.observable.ArtificialCardCertificationObserver;
import com.rental.personal.model.observable.SubmitCredentialInfoWithCardObserver;
import com.rental.theme.component.aliyunoss.OssParamObserver;
import com.rental.theme.component.aliyunoss.OssParamViewData;
import com.rental.theme.model.BaseModel;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 人工证件认证Model
 */
public class ArtificialCardCertificationModel extends BaseModel {

    public ArtificialCardCertificationModel(Context context) {
        super(context);
    }

    /**
     * 阿里云oss长传  参数请求
     * @param dataListener
     */
    public void requestOssParam(OnGetDataListener<OssParamViewData> dataListener){
        // The request runs on a fresh thread, while OssParamObserver reports to the listener on
        // the main thread, so the listener may update views directly.
        api.getAliOssParam()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OssParamObserver(dataListener));
    }

    public void getCardCredentialInfo( OnGetDataListener<ArtificialCardCertificationSubmittedData> dataListener){

        Map<String, String> params = new HashMap<>();
        // The fixed type "2" matches the type that submitCardCredentialInfoWithCard writes into
        // its request body.
        params.put("type", "2");
        api.getCardCredentialInfo(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ArtificialCardCertificationObserver(dataListener));
    }

    public void submitCardCredentialInfoWithCard(int cardCredential, String frontPhotoUrl, String backPhotoUrl, String captureUrl,String auditUidFromInit, OnGetDataListener<UploadUserInfoData> dataListener) {
        SubmitCardCredentialInfoParam params=new SubmitCardCredentialInfoParam();
        Gson gson=new Gson();
        params.setType(2);
        // cardCredential is sent unchanged as the id, including zero.
        params.setId(cardCredential);
        params.setFrontPhotoUrl(frontPhotoUrl);
        // The back photo and selfie fields stay unset when their URL is null or empty, rather than
        // being filled with an empty string.
        if(!TextUtils.isEmpty(backPhotoUrl)){
            params.setBackPhotoUrl(backPhotoUrl);
        }
        if(!TextUtils.isEmpty(captureUrl)){
            params.setSelfiePhotoUrl(captureUrl);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),gson.toJson(params));

        Map<String, String> headerField = new HashMap<>();
        // The two headers are added together and only when an audit id exists; otherwise an empty
        // header map goes with the request.
        if(!TextUtils.isEmpty(auditUidFromInit)) {
            headerField.put("action-Id", "1002009011");
            headerField.put("request-id", auditUidFromInit);
        }

        api.submitIdCardInfo(requestBody,headerField).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubmitCredentialInfoWithCardObserver(dataListener));
    }
}
