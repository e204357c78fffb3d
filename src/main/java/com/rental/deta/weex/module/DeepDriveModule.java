/*
 * Lets script request the user service protocol: protocolDetail shows a cover on the
 * DeepAndDriveActivity, fetches the protocol through DeepDriveModel and returns the data to the
 * callback, which stays alive.
 */
package com.rental.deta.weex.module;

import com.soltevio.netmodule.bean.deepdrive.GetDeepDriveUserServiceProtocolData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.deta.weex.activity.DeepAndDriveActivity;
import com.rental.deta.weex.model.DeepDriveModel;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

/**
 *  深度了解js Module
 */
public class DeepDriveModule extends WXModule {

    private DeepAndDriveActivity mActivity;

    @JSMethod(uiThread = true)
    public void protocolDetail(final JSCallback callback) {
        // The context must be a DeepAndDriveActivity; any other activity makes this cast throw.
        mActivity = (DeepAndDriveActivity) mWXSDKInstance.getContext();
        mActivity.addCover();
        new DeepDriveModel(mActivity).getDeepDriveUserServiceProtocol(new OnGetDataListener<GetDeepDriveUserServiceProtocolData>() {
            @Override
            public void success(GetDeepDriveUserServiceProtocolData data) {
                mActivity.removeCover();
                callback.invokeAndKeepAlive(data);
            }

            @Override
            public void fail(GetDeepDriveUserServiceProtocolData data, String message) {
                // Failure only removes the cover; the script callback is not invoked, so it gets
                // no error result.
                mActivity.removeCover();
            }

            @Override
            public void complete() {

            }
        });
    }
}
