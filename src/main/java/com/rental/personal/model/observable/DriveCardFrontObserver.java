/*
 * Validates a DriveCardFrontValidationData response. On success it converts the response with
 * DriveCardFrontConvert into view data holding the name, licence number, dates and vehicle type.
 * Success requires a response, a payload, and a code that the personal ServerCode maps to
 * CODE_SUCCESS. Failures hand the listener null data and the server message, errors hand it null
 * and an empty string, and completion calls complete.
 */
package com.rental.personal.model.observable;

import android.content.Context;

import com.soltevio.netmodule.bean.personal.DriveCardFrontValidationData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.personal.code.ServerCode;
import com.rental.personal.model.convert.DriveCardFrontConvert;
import com.rental.personal.view.data.DriveCardFrontViewData;
import com.rental.theme.observer.BffBaseObserver;
import com.rental.theme.utils.JudgeNullUtil;

public class DriveCardFrontObserver  extends BffBaseObserver<DriveCardFrontValidationData> {

    private Context mContext;
    private OnGetDataListener<DriveCardFrontViewData> mListener;
    private DriveCardFrontConvert convert;

    public DriveCardFrontObserver(Context context, OnGetDataListener<DriveCardFrontViewData> listener) {
        this.mContext = context;
        this.mListener = listener;
        convert=new DriveCardFrontConvert();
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
    public void onHandle(DriveCardFrontValidationData data, String errorMsg) {
        if (isRequestSuccess(data)) {
            // Safe to convert only because the payload was checked first; the converter reads five
            // fields through it without checking.
            mListener.success(convert.convertData(data));
        } else {
            mListener.fail(null, errorMsg);
        }
    }

    private boolean isDataSuccess(DriveCardFrontValidationData data) {
        // Requires both the response and its payload, so that the conversion never sees a null
        // payload.
        return JudgeNullUtil.isObjectNotNull(data) && JudgeNullUtil.isObjectNotNull(data.getPayload());
    }

    private boolean isRequestSuccess(DriveCardFrontValidationData data) {
        return isDataSuccess(data) && ServerCode.get(data.getCode()) == ServerCode.CODE_SUCCESS;
    }

    /**
     * Swaps the converter applied on success. It must be non-null.
     */
    public void setConvert(DriveCardFrontConvert convert) {
        this.convert = convert;
    }
}
