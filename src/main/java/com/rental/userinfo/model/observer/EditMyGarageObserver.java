/*
 * Reports the result of a garage edit request to the listener: code 0 means success, any other
 * code goes to fail with the response and message, and completion is forwarded as complete().
 */
package com.rental.userinfo.model.observer;

import com.soltevio.netmodule.bean.order.EmptyData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.observer.BffBaseObserver;

public class EditMyGarageObserver extends BffBaseObserver<EmptyData> {
    private OnGetDataListener<EmptyData> listener;


    /**
     * @param listener  回调函数
     */
    public EditMyGarageObserver(OnGetDataListener<EmptyData> listener) {
        this.listener = listener;
    }
    @Override
    public void onHandle(EmptyData emptyData, String message) {
        // Success is a literal code 0 here, not a ServerCode lookup; the response is expected to
        // be non-null.
        if(emptyData.getCode() == 0){
            listener.success(emptyData);
        }else{
            listener.fail(emptyData, message);
        }
    }

    @Override
    public void onCompleted() {
        listener.complete();
    }

    @Override
    public void onError(Throwable e) {
        listener.fail(null,"");
    }

}
