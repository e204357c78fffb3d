/*
 * Delivers the garage response to the listener whenever it and its payload are present. Otherwise
 * it fails with the response and the base observer's message. Success depends only on presence:
 * the response code is never consulted.
 */
package com.rental.userinfo.model.observer;

import com.soltevio.netmodule.bean.user.MyGarageData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.observer.BffBaseObserver;
import com.rental.theme.utils.JudgeNullUtil;

public class MyGarageObserver extends BffBaseObserver<MyGarageData> {
    private OnGetDataListener<MyGarageData> listener;
    /**
     * @param listener 回调函数
     */
    public MyGarageObserver(OnGetDataListener<MyGarageData> listener) {
        this.listener = listener;
    }

    @Override
    public void onHandle(MyGarageData myGarageData, String message) {
        // A response with a payload but a non-success code still reaches success, because
        // isDataSuccess ignores getCode.
        if(isDataSuccess(myGarageData)){
            listener.success(myGarageData);
        }else{
            listener.fail(myGarageData,message);
        }
    }

    private static boolean isDataSuccess(MyGarageData myGarageData){
        if (JudgeNullUtil.isObjectNotNull(myGarageData) && JudgeNullUtil.isObjectNotNull(myGarageData.getPayload())){
            return true;
        } else {
            return false;
        }
    }

    /**
     * Completion is not forwarded, so this listener's complete() is never called from here.
     */
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        listener.fail(null,"");
    }

}
