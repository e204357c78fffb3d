/*
 * Adapts an RxJava Observer for the OSS parameter request to an OnGetDataListener. A response
 * counts as a success only when it is non-null, its code maps to ServerCode.CODE_SUCCESS and its
 * payload is non-null. In that case the converted data is passed to success. Every other outcome,
 * including stream errors, calls fail with null and an empty message.
 */
package com.rental.theme.component.aliyunoss;

import com.soltevio.netmodule.bean.user.AliOssParamsData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.error.ServerCode;
import com.rental.theme.utils.JudgeNullUtil;

import rx.Observer;

/**
 * 从服务器获取OSS参数的逻辑处理
 */
public class OssParamObserver implements Observer<AliOssParamsData> {

    private OssParamConvert convert;
    private OnGetDataListener<OssParamViewData> mListener;

    public OssParamObserver(OnGetDataListener<OssParamViewData> listener) {
        this.mListener = listener;
        convert = new OssParamConvert();
    }

    @Override
    public void onCompleted() {
        // Runs after onNext when the stream ends normally, so the listener can receive success or
        // fail followed by complete.
        mListener.complete();
    }

    @Override
    public void onError(Throwable e) {
        mListener.fail(null, "");
    }

    @Override
    public void onNext(AliOssParamsData aliOssParamsData) {
        if (isRequestSuccess(aliOssParamsData)) {
//            获取OSS参数
            AliOssParamsData.PayloadBean payloadBean = aliOssParamsData.getPayload();
            if (payloadBean != null) {
//                组装页面所需数据
                mListener.success(convert.convertData(aliOssParamsData));
            } else {
//                服务器异常错误
                mListener.fail(null, "");
            }
        } else {
//            服务器异常错误
            mListener.fail(null, "");
        }
    }

    //    判断是否返回正常
    private boolean isRequestSuccess(AliOssParamsData aliOssParamsData) {
        boolean isSuccess = true;
        // The null check comes first, so getCode is never called on a null response.
        if (!JudgeNullUtil.isObjectNotNull(aliOssParamsData) || ServerCode.get(aliOssParamsData.getCode()) != ServerCode.CODE_SUCCESS) {
//            服务器返回码失败
            isSuccess = false;
        }
        return isSuccess;
    }

    /**
     * Replaces the converter that the constructor created and that onNext uses.
     */
    public void setConvert(OssParamConvert convert) {
        this.convert = convert;
    }
}
