/*
 * Passes a notes response straight to the listener on CODE_SUCCESS, and otherwise to fail together
 * with the response and message. A present response can thus be inspected even on failure.
 */
package com.rental.userinfo.model.observer;

import com.soltevio.netmodule.bean.hkrnotes.HkrNotesData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.error.ServerCode;
import com.rental.theme.observer.BffBaseObserver;
import com.rental.theme.utils.JudgeNullUtil;

/**
 * 嗨客乐派记录
 */

public class HkrNotesObserver extends BffBaseObserver<HkrNotesData> {
    private OnGetDataListener<HkrNotesData> listener;

    public HkrNotesObserver(OnGetDataListener<HkrNotesData> listener){
        this.listener = listener;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        listener.fail(null,"");
    }

    @Override
    public void onHandle(HkrNotesData hkrNotesData, String s) {
        if (isRequestSuccess(hkrNotesData)){
            listener.success(hkrNotesData);
        }else {
            // The response may be missing here, since isRequestSuccess also fails for an absent
            // response.
            listener.fail(hkrNotesData,s);
        }

    }

    private boolean isRequestSuccess(HkrNotesData data){
        // Only presence and code are tested; the notes payload is not looked at.
        if (JudgeNullUtil.isObjectNotNull(data) && ServerCode.get(data.getCode()) == ServerCode.CODE_SUCCESS){
            return true;
        }else {
            return false;
        }
    }
}
