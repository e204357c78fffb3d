/*
 * Checks a CardBackValidationData response and reports a CardBackViewData to the listener. Success
 * depends only on a non-null response and a code that maps to the personal
 * ServerCode.CODE_SUCCESS. The payload is not checked, because CardBackConvert builds the view
 * data without reading the response. Failures report null data with the server message, and errors
 * report null with an empty message.
 */
package com.rental.personal.model.observable;

import android.content.Context;

import com.soltevio.netmodule.bean.personal.CardBackValidationData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.personal.code.ServerCode;
import com.rental.personal.model.convert.CardBackConvert;
import com.rental.personal.view.data.CardBackViewData;
import com.rental.theme.observer.BffBaseObserver;
import com.rental.theme.utils.JudgeNullUtil;

public class CardBackObserver  extends BffBaseObserver<CardBackValidationData> {

    private Context mContext;
    private OnGetDataListener<CardBackViewData> mListener;
    private CardBackConvert convert;

    public CardBackObserver(Context context, OnGetDataListener<CardBackViewData> listener) {
        this.mContext = context;
        this.mListener = listener;
        convert=new CardBackConvert();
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
    public void onHandle(CardBackValidationData data, String errorMsg) {
        if (isRequestSuccess(data)) {
            // The converter takes no input, so the listener only learns that the check passed.
            mListener.success(convert.convertData());
        } else {
            mListener.fail(null, errorMsg);
        }
    }

    private boolean isRequestSuccess(CardBackValidationData data) {
        return JudgeNullUtil.isObjectNotNull(data) && ServerCode.get(data.getCode()) == ServerCode.CODE_SUCCESS;
    }

    /**
     * Replaces the converter used on success. It must not be null, or the next successful response
     * would throw.
     */
    public void setConvert(CardBackConvert convert) {
        this.convert = convert;
    }
}
