/*
 * Turns a combined fragrance response into FragranceViewData for the view. Success is decided by
 * two private checks on the embedded FragranceData: it must be non-null, have a payload, and carry
 * the success code. Only then does the FragranceConvert converter build the view data, and every
 * other case becomes a listener failure.
 */
package com.rental.branch.observer;

import com.soltevio.netmodule.bean.branch.FragranceData;
import com.soltevio.netmodule.bean.branch.FragranceIntegrationData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.branch.convert.FragranceConvert;
import com.rental.branch.view.data.FragranceViewData;
import com.rental.theme.error.ServerCode;
import com.rental.theme.observer.BaseObserver;
import com.rental.theme.utils.JudgeNullUtil;

/**
 * 香薰数据
 */
public class FragranceObserver extends BaseObserver<FragranceIntegrationData> {

    /**
     * 数据返回监听回调
     */
    private OnGetDataListener<FragranceViewData> mListener;
    /**
     * 数据转换
     */
    private FragranceConvert convert;

    public FragranceObserver(OnGetDataListener<FragranceViewData> listener) {
        this.mListener = listener;
        convert = new FragranceConvert();
    }

    @Override
    public void onHandle(FragranceIntegrationData integrationData, String msg) {
        // Only the fragranceData part of the combined response is validated, and the whole
        // combined object is then passed to the converter.
        if (isRequestSuccess(integrationData.fragranceData)) {
            // The converter in use is the one current at the time the response arrives, which may
            // be a replacement set through setConvert.
            mListener.success(convert.convertData(integrationData));
        } else {
            mListener.fail(null, msg);
        }
    }

    @Override
    public void onCompleted() {
        mListener.complete();
    }

    @Override
    public void onError(Throwable e) {
        mListener.fail(null, "");
    }

    /**
     * 数据校验
     *
     * @param fragranceData 网络请求数据返回模型
     * @return boolean
     */
    private boolean isDataSuccess(FragranceData fragranceData) {
        // A response counts as usable only when both the data object and its payload are non-null.
        return JudgeNullUtil.isObjectNotNull(fragranceData)
                && JudgeNullUtil.isObjectNotNull(fragranceData.getPayload());
    }

    /**
     * 请求是否成功
     *
     * @param fragranceData 网络请求数据返回模型
     * @return boolean
     */
    private boolean isRequestSuccess(FragranceData fragranceData) {
        // The null checks run first, so the code is read only from a non-null response; any code
        // other than CODE_SUCCESS makes the request fail.
        return isDataSuccess(fragranceData)
                && ServerCode.get(fragranceData.getCode()) == ServerCode.CODE_SUCCESS;
    }

    /**
     * Replaces the converter for all later responses handled by this observer.
     */
    public void setConvert(FragranceConvert convert) {
        this.convert = convert;
    }
}
