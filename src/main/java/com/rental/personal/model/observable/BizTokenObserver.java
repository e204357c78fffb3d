/*
 * Turns a BizTokenData response into a listener callback. Success needs a response, a payload, and
 * a code that the personal ServerCode lookup maps to CODE_SUCCESS. On success the raw response,
 * not a BizNoConvert result, is passed on. Failures pass the response and the server message,
 * errors pass null and an empty string, and completion calls complete.
 */
package com.rental.personal.model.observable;

import android.content.Context;

import com.soltevio.netmodule.bean.personal.BizTokenData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.personal.code.ServerCode;
import com.rental.personal.model.convert.BizNoConvert;
import com.rental.theme.observer.BffBaseObserver;
import com.rental.theme.utils.JudgeNullUtil;

public class BizTokenObserver extends BffBaseObserver<BizTokenData> {

    private Context mContext;
    private OnGetDataListener<BizTokenData> mListener;
    private BizNoConvert convert;

    public BizTokenObserver(Context context, OnGetDataListener<BizTokenData> listener) {
        this.mContext = context;
        this.mListener = listener;
        // A default converter is created here and can be swapped through setConvert.
        convert=new BizNoConvert();
    }

    @Override
    public void onCompleted() {
            mListener.complete();
    }

    @Override
    public void onError(Throwable e) {
        mListener.fail(null, "");
    }

    @Override
    public void onHandle(BizTokenData data, String errorMsg) {
        if (isRequestSuccess(data)) {
            mListener.success(data);
        } else {
            mListener.fail(data, errorMsg);
        }
    }

    private boolean isDataSuccess(BizTokenData data) {
        return JudgeNullUtil.isObjectNotNull(data) && JudgeNullUtil.isObjectNotNull(data.getPayload());
    }

    private boolean isRequestSuccess(BizTokenData data) {
        // ServerCode.get turns the numeric code into an enum constant, so success is decided by
        // identity with CODE_SUCCESS rather than by comparing numbers.
        return isDataSuccess(data) && ServerCode.get(data.getCode()) == ServerCode.CODE_SUCCESS;
    }

    public void setConvert(BizNoConvert convert) {
        this.convert = convert;
    }
}
