/*
 * Fetches the user service protocol through the shared api object. The request runs on an IO
 * thread and the result is delivered on the main thread to a DeepDriveUserServiceProtocolObserver,
 * which turns it into success or fail calls on the listener.
 */
package com.rental.deta.weex.model;

import android.content.Context;

import com.soltevio.netmodule.bean.deepdrive.GetDeepDriveUserServiceProtocolData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.deta.weex.model.observer.DeepDriveUserServiceProtocolObserver;
import com.rental.theme.model.BaseModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *  深度了解用户服务协议获取
 */
public class DeepDriveModel extends BaseModel {

    private static final String TAG = "DeepDriveModel";

    public DeepDriveModel(Context context) {
        super(context);
    }

    /**
     * 获取深度了解用户服务协议
     * @param listener
     */
    public void getDeepDriveUserServiceProtocol(OnGetDataListener<GetDeepDriveUserServiceProtocolData> listener) {
        // Nothing is returned; the caller learns the outcome only through the listener.
        api.getDeepDriveUserServiceProtocol().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeepDriveUserServiceProtocolObserver(listener));
    }
}
