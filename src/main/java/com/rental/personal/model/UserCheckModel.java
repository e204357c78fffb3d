/*
 * Wraps the user-verification network calls in one model that screens use for ID card, driving
 * licence and face checks. Each public method builds an optional JSON body with Gson, and most
 * also build a header map with an action-Id and a request-id. It then subscribes a matching
 * observer to an Observable from the inherited api field. Work is subscribed on a fresh thread and
 * observed on the Android main thread, so each observer and the OnGetDataListener it wraps run on
 * the UI thread. No state is kept between calls; any ordering, such as scanning cards before
 * submitting them, is left to callers, who pass results from one call into the next.
 */
package com.rental.personal.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.soltevio.netmodule.bean.personal.AutoValidationParam;
import com.soltevio.netmodule.bean.personal.BizTokenData;
import com.soltevio.netmodule.bean.personal.ImgUploadedParam;
import com.soltevio.netmodule.bean.personal.ScanFaceFailParam;
import com.soltevio.netmodule.bean.personal.TemporarySwitchData;
import com.soltevio.netmodule.bean.personal.UploadDriveInfoData;
import com.soltevio.netmodule.bean.personal.UploadFaceValidationData;
import com.soltevio.netmodule.bean.personal.UploadFaceValidationParam;
import com.soltevio.netmodule.bean.personal.UploadScanFaceFailReasonData;
import com.soltevio.netmodule.bean.personal.UploadUserInfoData;
import com.soltevio.netmodule.bean.user.ArtificialCardCertificationSubmittedData;
import com.soltevio.netmodule.bean.user.ArtificialDriverCertificationSubmittedData;
import com.soltevio.netmodule.bean.user.SubmitCardCredentialInfoParam;
import com.soltevio.netmodule.bean.user.SubmitDriverCredentialInfoParam;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.personal.enu.CertificateType;
import com.rental.personal.model.observable.ArtificialCardCertificationObserver;
import com.rental.personal.model.observable.ArtificialDriverCertificationObserver;
import com.rental.personal.model.observable.BizTokenObserver;
import com.rental.personal.model.observable.CardBackObserver;
import com.rental.personal.model.observable.DriveCardBackObserver;
import com.rental.personal.model.observable.DriveCardFrontObserver;
import com.rental.personal.model.observable.IDCardFrontObserver;
import com.rental.personal.model.observable.ScanFaceFailCountObserver;
import com.rental.personal.model.observable.TemporarySwitchObserver;
import com.rental.personal.model.observable.UploadDriveInfoObserver;
import com.rental.personal.model.observable.UploadFaceValidationObserver;
import com.rental.personal.model.observable.UploadScanFaceFailReasonObserver;
import com.rental.personal.model.observable.UploadUserInfoObserver;
import com.rental.personal.model.observable.UserCheckEditableObserver;
import com.rental.personal.model.observable.UserCheckUploadObserver;
import com.rental.personal.view.data.CardBackViewData;
import com.rental.personal.view.data.DriveCardBackViewData;
import com.rental.personal.view.data.DriveCardFrontViewData;
import com.rental.personal.view.data.IDCardFrontViewData;
import com.rental.personal.view.data.ScanFaceFailCountViewData;
import com.rental.personal.view.data.UserCheckEditableViewData;
import com.rental.personal.view.data.UserCheckUploadViewData;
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
 * Holds no fields of its own; every request goes through the api object supplied by BaseModel, and
 * each method returns void, so results arrive only through the listener.
 */
public class UserCheckModel extends BaseModel {

    /**
     * The context is handed to BaseModel, which is where api comes from; methods that need a
     * context for their observer take it as a separate argument.
     */
    public UserCheckModel(Context context) {
        super(context);
    }

    /**
     * Asks the server about the given request id and reports the result as
     * UserCheckEditableViewData; unlike most calls here it passes the id as a plain argument
     * instead of a header.
     */
    public void requestEditable(OnGetDataListener<UserCheckEditableViewData> listener, String requestId) {
        api.askEditable(requestId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserCheckEditableObserver(listener));
    }

    /**
     * Fetches the object-storage upload parameters with no body or headers; callers use the
     * returned OssParamViewData before the image URLs sent by imgUploaded exist.
     */
    public void requestOssParam(OnGetDataListener<OssParamViewData> listener) {
        api.getAliOssParam()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OssParamObserver(listener));
    }

    /**
     * Reports three already uploaded image URLs (ID card, driving licence, selfie) to the server
     * in one JSON body, choosing the action-Id from isEasyCertification.
     */
    public void imgUploaded(OnGetDataListener<UserCheckUploadViewData> listener, String idCardURL, String driveLicenseURL, String selfieURL, String requestId, boolean isEasyCertification) {
        ImgUploadedParam imgUploadedParam = new ImgUploadedParam();
        Gson gson = new Gson();

        imgUploadedParam.setIdUrl(idCardURL);
        imgUploadedParam.setDrivingLicenseUrl(driveLicenseURL);
        imgUploadedParam.setSelfIeUrl(selfieURL);

        // RequestBody.create encodes the Gson JSON string with the UTF-8 charset named in the
        // media type; every JSON body in this class is built the same way.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(imgUploadedParam));
        Map<String, String> headerParams = new HashMap<>();
        // The flag only switches the action-Id header between two fixed values; the body is
        // identical in both cases.
        if (isEasyCertification) {
            headerParams.put("action-Id", "1002013004");
        } else {
            headerParams.put("action-Id", "1002014005");
        }
        // TextUtils.isEmpty is true for both null and "", so in either case the request-id header
        // is left out here, unlike the other methods, which always put requestId into the map.
        if (!TextUtils.isEmpty(requestId)) {
            headerParams.put("request-id", requestId);
        }

        // The header map comes before the body here; argument order differs between api methods in
        // this class, so keep each call's order when editing.
        api.notifyServerUpdated(headerParams, requestBody)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserCheckUploadObserver(listener));
    }

    /**
     * Sends only the uploaded file name of the ID card front for server-side recognition;
     * IDCardFrontObserver turns the reply into IDCardFrontViewData, which uploadUserInfo and
     * continueAuthentication later take as input.
     */
    public void validationIDCardFront(Context context, OnGetDataListener<IDCardFrontViewData> listener, String fileName, String requestId) {
        AutoValidationParam autoValidationParam = new AutoValidationParam();
        Gson gson = new Gson();
        autoValidationParam.setFileName(fileName);

        // The body holds just the fileName field; the image itself is not sent by this method.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(autoValidationParam));

        Map<String, String> headerParams = new HashMap<>();
        headerParams.put("action-Id", "1002001016");
        // requestId is stored as given, so a null requestId becomes a null map value; HashMap
        // accepts it without error.
        headerParams.put("request-id", requestId);

        api.idCardFrontScan(headerParams, requestBody)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new IDCardFrontObserver(context, listener));
    }

    /**
     * Same shape as validationIDCardFront, but with its own action-Id, the idCardBackScan endpoint
     * and CardBackObserver producing CardBackViewData.
     */
    public void validationIDCardBack(Context context, OnGetDataListener<CardBackViewData> listener, String fileName, String requestId) {
        AutoValidationParam autoValidationParam = new AutoValidationParam();
        Gson gson = new Gson();
        autoValidationParam.setFileName(fileName);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(autoValidationParam));
        Map<String, String> headerParams = new HashMap<>();
        headerParams.put("action-Id", "1002001018");
        headerParams.put("request-id", requestId);

        api.idCardBackScan(headerParams, requestBody)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CardBackObserver(context, listener));
    }

    /**
     * Asks the server about the face-scan fail count with headers only and no body; isTemporary
     * picks which action-Id is sent.
     */
    public void validationScanFaceFailCount(Context context, OnGetDataListener<ScanFaceFailCountViewData> listener, String requestId, boolean isTemporary) {
        Map<String, String> headerParams = new HashMap<>();
        // For example isTemporary true sends "1002016003" and false sends "1002015004"; the
        // endpoint and observer are the same either way.
        if (isTemporary) {
            headerParams.put("action-Id", "1002016003");
        } else {
            headerParams.put("action-Id", "1002015004");
        }
        headerParams.put("request-id", requestId);

        api.validateScanFaceFailCount(headerParams)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ScanFaceFailCountObserver(context, listener));
    }

    /**
     * Submits the recognised ID card name, number and both photo URLs taken from an
     * IDCardFrontViewData, so the back URL must already be set on that object by the caller.
     */
    public void uploadUserInfo(Context context, OnGetDataListener<UploadUserInfoData> listener, IDCardFrontViewData idCardFrontViewData, String requestId) {
        // With null data no request is made and the listener is never called, so callers cannot
        // rely on a callback in that case.
        if (idCardFrontViewData != null) {
            SubmitCardCredentialInfoParam param = new SubmitCardCredentialInfoParam();
            Gson gson = new Gson();
            // Type and id are both fixed at 1 here, while uploadDriveInfo takes its id from
            // CertificateType.DRIVER_LICENSE.
            param.setType(1);
            param.setId(1);
            param.setName(idCardFrontViewData.getName());
            param.setNumber(idCardFrontViewData.getIdCardNo());
            param.setFrontPhotoUrl(idCardFrontViewData.getIdCardFrontUrl());
            param.setBackPhotoUrl(idCardFrontViewData.getIdCardBackUrl());

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(param));

            Map<String, String> headerParams = new HashMap<>();
            headerParams.put("action-Id", "1002001010");
            headerParams.put("request-id", requestId);
            // submitIdCardInfo takes the body first and the headers second, the reverse of most
            // other api calls in this class.
            api.submitIdCardInfo(requestBody, headerParams)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new UploadUserInfoObserver(context, listener));

        }
    }

    /**
     * Sends the driving licence front file name for recognition; DriveCardFrontObserver yields
     * DriveCardFrontViewData, which uploadDriveInfo consumes.
     */
    public void validationDriveCardFront(Context context, OnGetDataListener<DriveCardFrontViewData> listener, String fileName, String requestId) {
        AutoValidationParam autoValidationParam = new AutoValidationParam();
        Gson gson = new Gson();
        autoValidationParam.setFileName(fileName);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(autoValidationParam));

        Map<String, String> headerParams = new HashMap<>();
        headerParams.put("action-Id", "1002005007");
        headerParams.put("request-id", requestId);

        api.driveCardFrontScan(headerParams, requestBody)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DriveCardFrontObserver(context, listener));
    }

    /**
     * Mirror of validationDriveCardFront for the licence back, with its own action-Id, endpoint
     * and DriveCardBackObserver.
     */
    public void validationDriveCardBack(Context context, OnGetDataListener<DriveCardBackViewData> listener, String fileName, String requestId) {
        AutoValidationParam autoValidationParam = new AutoValidationParam();
        Gson gson = new Gson();
        autoValidationParam.setFileName(fileName);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(autoValidationParam));
        Map<String, String> headerParams = new HashMap<>();
        headerParams.put("action-Id", "1002005009");
        headerParams.put("request-id", requestId);

        api.driveCardBackScan(headerParams, requestBody)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DriveCardBackObserver(context, listener));
    }

    /**
     * Submits the recognised licence fields and both photo URLs from one DriveCardFrontViewData;
     * as with uploadUserInfo, a null argument sends nothing and triggers no callback.
     */
    public void uploadDriveInfo(Context context, OnGetDataListener<UploadDriveInfoData> listener, DriveCardFrontViewData driveCardFrontViewData, String requestId) {
        if (driveCardFrontViewData != null) {
            SubmitDriverCredentialInfoParam param = new SubmitDriverCredentialInfoParam();
            Gson gson = new Gson();
            param.setType(1);
            // The id comes from the CertificateType enum's code rather than a literal, so changing
            // that enum changes what is sent.
            param.setId(CertificateType.DRIVER_LICENSE.getCode());
            param.setName(driveCardFrontViewData.getName());
            param.setNumber(driveCardFrontViewData.getDrivingLicenseNo());
            param.setArchiveNumber(driveCardFrontViewData.getArchiveNo());
            param.setAllowedModel(driveCardFrontViewData.getVehicleType());
            // Dates are copied only when present; otherwise the param keeps whatever value it
            // already has, and Gson by default leaves null fields out of the JSON.
            if (driveCardFrontViewData.getExpireDate() != null) {
                param.setExpireDate(driveCardFrontViewData.getExpireDate());
            }
            if (driveCardFrontViewData.getIssueDate() != null) {
                param.setIssueDate(driveCardFrontViewData.getIssueDate());
            }
            param.setFrontPhotoUrl(driveCardFrontViewData.getDriveCardFrontUrl());
            param.setBackPhotoUrl(driveCardFrontViewData.getDriveCardBackUrl());

            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(param));

            Map<String, String> headerParams = new HashMap<>();
            headerParams.put("action-Id", "1002005006");
            headerParams.put("request-id", requestId);
            // Headers first, body second for submitDriveCardInfo.
            api.submitDriveCardInfo(headerParams, requestBody)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new UploadDriveInfoObserver(context, listener));
        }
    }

    /**
     * Requests a biz token with headers only; BizTokenObserver delivers BizTokenData to the
     * listener.
     */
    public void getBizToken(Context context, OnGetDataListener<BizTokenData> listener, String requestId) {
        Map<String, String> headerParams = new HashMap<>();
        headerParams.put("action-Id", "1002003002");
        headerParams.put("request-id", requestId);
        api.getBizToken(headerParams)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BizTokenObserver(context, listener));
    }

    /**
     * Sends the URL of a face image after a successful scan, wrapped in UploadFaceValidationParam,
     * and reports the reply as UploadFaceValidationData.
     */
    public void uploadScanFaceValidationInfo(Context context, OnGetDataListener<UploadFaceValidationData> listener, String faceURL, String requestId) {
        UploadFaceValidationParam param = new UploadFaceValidationParam();
        Gson gson = new Gson();
        param.setFaceUrl(faceURL);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(param));

        Map<String, String> headerParams = new HashMap<>();
        // This is the same action-Id string that getBizToken sends.
        headerParams.put("action-Id", "1002003002");
        headerParams.put("request-id", requestId);

        api.submitScanFaceValidationSuccess(headerParams, requestBody)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UploadFaceValidationObserver(context, listener));
    }

    /**
     * Reports a face-scan failure reason with no header map at all, so neither action-Id nor
     * request-id is added here.
     */
    public void uploadScanFaceFailInfo(Context context, OnGetDataListener<UploadScanFaceFailReasonData> listener, String reason) {
        ScanFaceFailParam param = new ScanFaceFailParam();
        Gson gson = new Gson();
        param.setReason(reason);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(param));

        // The only difference from uploadTemporaryScanFaceFailInfo is this endpoint; both use the
        // same param and observer types.
        api.uploadScanFaceFailReason(requestBody)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UploadScanFaceFailReasonObserver(context, listener));
    }


    /**
     * Temporary-flow version of uploadScanFaceFailInfo: same body built from the reason string,
     * different api method.
     */
    public void uploadTemporaryScanFaceFailInfo(Context context, OnGetDataListener<UploadScanFaceFailReasonData> listener, String reason) {
        ScanFaceFailParam param = new ScanFaceFailParam();
        Gson gson = new Gson();
        param.setReason(reason);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(param));

        api.uploadTemporaryScanFaceFailReason(requestBody)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UploadScanFaceFailReasonObserver(context, listener));
    }

    /**
     * Fetches the temporary switch state with no body or headers and reports it as
     * TemporarySwitchData.
     */
    public void getTemporarySwitch(Context context, OnGetDataListener<TemporarySwitchData> listener) {

        api.getTemporarySwitch()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TemporarySwitchObserver(context, listener));
    }

    /**
     * Loads previously submitted ID card data; the map passed has type "1" as its only entry, and
     * the observer takes no context, unlike most observers here.
     */
    public void getIdAuthenticationInfo(OnGetDataListener<ArtificialCardCertificationSubmittedData> listener) {
        Map<String, String> headerParams = new HashMap<>();
        headerParams.put("type", "1");
        api.getCardCredentialInfo(headerParams)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ArtificialCardCertificationObserver(listener));
    }

    /**
     * Loads previously submitted driving licence data, built the same way as
     * getIdAuthenticationInfo but with the driver credential endpoint and observer.
     */
    public void getDriverLicenseInfo(OnGetDataListener<ArtificialDriverCertificationSubmittedData> listener) {
        Map<String, String> headerParams = new HashMap<>();
        headerParams.put("type", "1");
        api.getDriverCredentialInfo(headerParams)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ArtificialDriverCertificationObserver(listener));

    }

    /**
     * Builds exactly the same body as uploadUserInfo from the same IDCardFrontViewData, but sends
     * a different action-Id to the continueAuthentication endpoint; null data again sends nothing.
     */
    public void continueAuthentication(Context context, OnGetDataListener<UploadUserInfoData> listener, IDCardFrontViewData data, String requestId) {
        if (data != null) {
            SubmitCardCredentialInfoParam param = new SubmitCardCredentialInfoParam();
            Gson gson = new Gson();
            param.setType(1);
            param.setId(1);
            param.setName(data.getName());
            param.setNumber(data.getIdCardNo());
            param.setFrontPhotoUrl(data.getIdCardFrontUrl());
            param.setBackPhotoUrl(data.getIdCardBackUrl());
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(param));
            Map<String, String> headerParams = new HashMap<>();
            headerParams.put("action-Id", "1002001023");
            headerParams.put("request-id", requestId);
            // Reuses UploadUserInfoObserver, so the listener receives UploadUserInfoData just as
            // it does after uploadUserInfo.
            api.continueAuthentication(requestBody, headerParams)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new UploadUserInfoObserver(context, listener));
        }
    }
}
