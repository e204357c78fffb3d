/*
 * Sends the requests behind manual driving-licence certification: fetching upload parameters,
 * reading back earlier submitted licence data, and submitting licence photos for review. Each
 * method runs its call from the inherited api on a new thread, and an observer hands the result to
 * the caller's listener on the main thread. The methods share no state.
 */
package com.rental.personal.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.soltevio.netmodule.bean.personal.UploadDriveInfoData;
import com.soltevio.netmodule.bean.user.ArtificialDriverCertificationSubmittedData;
import com.soltevio.netmodule.bean.user.SubmitDriverCredentialInfoParam;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.personal.enu.CertificateType;
import com.rental.personal.model.observable.ArtificialDriverCertificationObserver;
import com.rental.personal.model.observable.SubmitCredentialInfoWithDriverObserver;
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
 * 人工驾驶证认证Model
 */
public class ArtificialDriverCertificationModel extends BaseModel {

    public ArtificialDriverCertificationModel(Context context) {
        super(context);
    }

    /**
     * 阿里云oss长传  参数请求
     * @param dataListener
     */
    public void requestOssParam(OnGetDataListener<OssParamViewData> dataListener){
        api.getAliOssParam()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OssParamObserver(dataListener));
    }

    /**
     * 人工认证 请求驾驶证信息
     * @param dataListener
     */
    public void getDriverCredentialInfo( OnGetDataListener<ArtificialDriverCertificationSubmittedData> dataListener){
        Map<String, String> params = new HashMap<>();
        int requestCode=2;
        // Concatenating with an empty string turns requestCode into the text "2".
        params.put("type", "" + requestCode);
        api.getDriverCredentialInfo(params)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ArtificialDriverCertificationObserver(dataListener));
    }

    /**
     * 提交用户的驾驶证信息进行审核
     * @param id 证件类型，为0时使用驾驶证
     * @param dataListener
     */
    public void submitCredentialInfoWithDriver(int id, String frontPhotoUrl, String backPhotoUrl,String auditUidFromInit, OnGetDataListener<UploadDriveInfoData> dataListener) {
        SubmitDriverCredentialInfoParam params=new SubmitDriverCredentialInfoParam();
        Gson gson=new Gson();
        int defaultType=CertificateType.DRIVER_LICENSE.getCode();
        params.setType(2);
        // A zero id falls back to the driving-licence code. For example, id 0 sends
        // CertificateType.DRIVER_LICENSE.getCode(), while id 5 sends 5.
        params.setId(id==0?defaultType:id);
        params.setFrontPhotoUrl(frontPhotoUrl);
        // Unlike the front photo handling in the card model's optional fields, the back photo URL
        // is always set here, even when it is empty.
        params.setBackPhotoUrl(backPhotoUrl);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),gson.toJson(params));
        Map<String, String> headerField = new HashMap<>();
        // Both audit headers are added only when auditUidFromInit is non-empty. Otherwise the
        // header map stays empty.
        if(!TextUtils.isEmpty(auditUidFromInit)) {
            headerField.put("action-Id", "1002011006");
            headerField.put("request-id", auditUidFromInit);
        }

        // This api method takes the headers first and the body second, the reverse of the card
        // submission call.
        api.submitDriveCardInfo(headerField,requestBody).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubmitCredentialInfoWithDriverObserver(dataListener));
    }
}
