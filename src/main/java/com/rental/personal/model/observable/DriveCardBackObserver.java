/*
 * Validates a DriveCardBackValidationData response. On success it converts the response with
 * DriveCardBackConvert, so the listener receives a DriveCardBackViewData holding the archive
 * number. The response must be non-null, carry a payload, and have a code that maps to the
 * personal ServerCode.CODE_SUCCESS. Any failure reports null data with the server message. A
 * transport error reports null with an empty message.
 */
package com.rental.personal.model.observable;

import android.content.Context;

import com.soltevio.netmodule.bean.personal.DriveCardBackValidationData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.personal.code.ServerCode;
import com.rental.personal.model.convert.DriveCardBackConvert;
import com.rental.personal.view.data.DriveCardBackViewData;
import com.rental.theme.observer.BffBaseObserver;
import com.rental.theme.utils.JudgeNullUtil;

public class DriveCardBackObserver extends BffBaseObserver<DriveCardBackValidationData> {

    private Context mContext;
    private OnGetDataListener<DriveCardBackViewData> mListener;
    private DriveCardBackConvert convert;

    public DriveCardBackObserver(Context context, OnGetDataListener<DriveCardBackViewData> listener) {
        this.mContext = context;
        this.mListener = listener;
        convert=new DriveCardBackConvert();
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
    public void onHandle(DriveCardBackValidationData data, String errorMsg) {
        if (isRequestSuccess(data)) {
            // Conversion reads the payload, which isRequestSuccess has already required to be
            // non-null.
            mListener.success(convert.convertData(data));
        } else {
            mListener.fail(null, errorMsg);
        }
    }

    private boolean isDataSuccess(DriveCardBackValidationData data) {
        // Kept apart from the code check so that both null checks short-circuit before getCode is
        // reached.
        return JudgeNullUtil.isObjectNotNull(data) && JudgeNullUtil.isObjectNotNull(data.getPayload());
    }

    private boolean isRequestSuccess(DriveCardBackValidationData data) {
        return isDataSuccess(data) && ServerCode.get(data.getCode()) == ServerCode.CODE_SUCCESS;
    }

    /**
     * Replaces the converter used on success. A null here would make the next successful response
     * throw.
     */
    public void setConvert(DriveCardBackConvert convert) {
        this.convert = convert;
    }
}
