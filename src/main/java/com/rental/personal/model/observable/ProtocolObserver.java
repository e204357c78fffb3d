/*
 * Extends BaseObserver rather than the BFF observer used by most of these classes. On a successful
 * ProtocolData response, ProtocolConvert turns it into a ProtocolViewData holding the URL for the
 * listener. Failures pass null data and the server message. Errors pass null and an empty string.
 */
package com.rental.personal.model.observable;

import com.soltevio.netmodule.bean.personal.ProtocolData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.personal.model.convert.ProtocolConvert;
import com.rental.personal.view.data.ProtocolViewData;
import com.rental.theme.observer.BaseObserver;
import com.rental.theme.utils.JudgeNullUtil;

public class ProtocolObserver extends BaseObserver<ProtocolData> {

    private OnGetDataListener<ProtocolViewData> listener;
    private ProtocolConvert convert;
    public ProtocolObserver(OnGetDataListener<ProtocolViewData> listener) {
        this.listener = listener;
        convert=new ProtocolConvert();
    }

    @Override
    public void onCompleted() {
        listener.complete();
    }

    @Override
    public void onError(Throwable e) {
        listener.fail(null, "");
    }

    @Override
    public void onHandle(ProtocolData data, String errorMsg) {
        if (isRequestSuccess(data)) {
            // The payload was already checked in isRequestSuccess, which the converter relies on.
            listener.success(convert.convertData(data));
        } else {
            listener.fail(null, errorMsg);
        }
    }

    private boolean isRequestSuccess(ProtocolData data) {
        // Success requires a non-null response and payload, and a code equal to 0 compared
        // directly rather than through a ServerCode lookup.
        return JudgeNullUtil.isObjectNotNull(data) && JudgeNullUtil.isObjectNotNull(data.getPayload()) &&  data.getCode() == 0;
    }

    public void setConvert(ProtocolConvert convert) {
        this.convert = convert;
    }

}
