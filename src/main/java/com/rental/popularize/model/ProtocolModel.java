/*
 * Requests the app's protocol list and its license information, and turns each response into a
 * list of ProtocolAndLicenseData through ProtocolConvert. Both requests run on the IO scheduler
 * and report on the main thread through an inline Observer. That Observer calls success with the
 * converted list only when the response is non-null and its code maps to ServerCode.CODE_SUCCESS.
 * A network error and a non-success code both reach the listener as fail with a null first
 * argument and an empty message, so callers cannot tell the two apart.
 */
package com.rental.popularize.model;

import android.content.Context;

import com.soltevio.netmodule.bean.user.AppProtocolData;
import com.soltevio.netmodule.bean.user.LicenseData;
import com.soltevio.netmodule.bean.user.ProtocolAndLicenseData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.popularize.model.convert.ProtocolConvert;
import com.rental.theme.error.ServerCode;
import com.rental.theme.model.BaseModel;
import com.rental.theme.utils.JudgeNullUtil;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 功    能： 协议和证照接口请求转发类
 */
public class ProtocolModel extends BaseModel {

    /**
     * A single converter instance is shared by both requests.
     */
    private ProtocolConvert convert = new ProtocolConvert();

    public ProtocolModel(Context mContext) {
        super(mContext);
    }

    /**
     * 功    能：请求协议接口回调
     */
    public void requsetProtocol(final OnGetDataListener<List<ProtocolAndLicenseData>> listener) {

        api.getAppProtocolData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AppProtocolData>() {
                    @Override
                    public void onCompleted() {

                        // complete follows onNext on a normal finish, but under the Rx contract it
                        // is not called after onError.
                        listener.complete();
                    }

                    @Override
                    public void onError(Throwable e) {

                        // The Throwable is discarded; the listener only learns that the call
                        // failed.
                        listener.fail(null, "");
                    }

                    @Override
                    public void onNext(AppProtocolData appProtocolData) {

                        // A response that arrives without a network error can still fail here when
                        // its code is not the success code.
                        if (isRequestSuccess(appProtocolData)) {
                            listener.success(convert.convertProtocolData(appProtocolData));
                        } else {
                            listener.fail(null, "");
                        }
                    }
                });
    }

    /**
     * 功    能：请求证照接口回调
     */
    public void requsetLicenseInformation(final OnGetDataListener<List<ProtocolAndLicenseData>> listener) {

        api.getLicenseInformation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LicenseData>() {
                    @Override
                    public void onCompleted() {

                        listener.complete();
                    }

                    @Override
                    public void onError(Throwable e) {

                        listener.fail(null, "");
                    }

                    @Override
                    public void onNext(LicenseData licenseData) {

                        if (isRequestSuccess(licenseData)) {
                            listener.success(convert.convertLicenseData(licenseData));
                        } else {
                            listener.fail(null, "");
                        }
                    }
                });
    }

    /**
     * 功    能：处理协议请求类型
     */
    private boolean isRequestSuccess(AppProtocolData protocolData) {
        // This is overloaded for the two response types, which are checked the same way:
        // ServerCode.get maps the raw code, and the result is compared with == against
        // CODE_SUCCESS.
        return JudgeNullUtil.isObjectNotNull(protocolData) &&
                ServerCode.get(protocolData.getCode())
                        == ServerCode.CODE_SUCCESS;
    }

    /**
     * 功    能：处理证照请求类型
     */
    private boolean isRequestSuccess(LicenseData mLicenseData) {

        return JudgeNullUtil.isObjectNotNull(mLicenseData) &&
                ServerCode.get(mLicenseData.getCode())
                        == ServerCode.CODE_SUCCESS;
    }
}
