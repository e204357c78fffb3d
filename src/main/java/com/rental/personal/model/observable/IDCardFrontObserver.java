/*
 * Validates an IDCardFrontValidationData response. On success it converts the response with
 * IDCardFrontConvert, so the listener receives the name and ID card number. The response and
 * payload must be non-null, and the code must map to the personal ServerCode.CODE_SUCCESS.
 * Otherwise fail gets null data with the server message. A transport error gets null with an empty
 * message, and completion calls complete.
 */
package com.rental.personal.model.observable;

import android.content.Context;

import com.soltevio.netmodule.bean.personal.IDCardFrontValidationData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.personal.code.ServerCode;
import com.rental.personal.model.convert.IDCardFrontConvert;
import com.rental.personal.view.data.IDCardFrontViewData;
import com.rental.theme.observer.BffBaseObserver;
import com.rental.theme.utils.JudgeNullUtil;

public class IDCardFrontObserver extends BffBaseObserver<IDCardFrontValidationData> {

    private Context mContext;
    private OnGetDataListener<IDCardFrontViewData> mListener;
    private IDCardFrontConvert convert;

    public IDCardFrontObserver(Context context, OnGetDataListener<IDCardFrontViewData> listener) {
        this.mContext = context;
        this.mListener = listener;
        convert=new IDCardFrontConvert();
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
    public void onHandle(IDCardFrontValidationData data, String errorMsg) {
        if (isRequestSuccess(data)) {
            // The converter reads the payload, which the success check has already required.
            mListener.success(convert.convertData(data));
        } else {
            mListener.fail(null, errorMsg);
        }
    }

    private boolean isDataSuccess(IDCardFrontValidationData data) {
        // Null checks come before the code lookup so that a missing response never reaches
        // getCode.
        return JudgeNullUtil.isObjectNotNull(data) && JudgeNullUtil.isObjectNotNull(data.getPayload());
    }

    private boolean isRequestSuccess(IDCardFrontValidationData data) {
        return isDataSuccess(data) && ServerCode.get(data.getCode()) == ServerCode.CODE_SUCCESS;
    }

    /**
     * Swaps the converter applied on success. It must be non-null, or the next successful response
     * would throw.
     */
    public void setConvert(IDCardFrontConvert convert) {
        this.convert = convert;
    }
}
