package com.rental.deta.weex.model.observer;

import com.soltevio.netmodule.bean.deepdrive.GetDeepDriveUserServiceProtocolData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.error.ServerCode;
import com.rental.theme.observer.BaseObserver;
import com.rental.theme.utils.JudgeNullUtil;

/**
 *   深度了解用户服务协议 数据统一管理
 */
public class DeepDriveUserServiceProtocolObserver extends BaseObserver<GetDeepDriveUserServiceProtocolData> {

    private OnGetDataListener<GetDeepDriveUserServiceProtocolData> listener;

    private boolean handled;

    public DeepDriveUserServiceProtocolObserver(OnGetDataListener<GetDeepDriveUserServiceProtocolData> listener) {
        this.listener = listener;
    }

    @Override
    public void onHandle(GetDeepDriveUserServiceProtocolData response, String text) {
        handled = true;
        if (isRequestSuccess(response)) {
            listener.success(response);
        } else {
            // isRequestSuccess also returns false on a null response, so this branch must
            // not dereference it.
            listener.fail(null, response == null ? "" : response.getDescription());
        }
    }

    /**
     * Called after every stream finishes, even a successful one, so the listener receives
     * fail with an empty message only when no response was handled.
     */
    @Override
    public void onCompleted() {
        if (!handled) {
            listener.fail(null, "");
        }
    }

    @Override
    public void onError(Throwable e) {
        // Network errors reach the listener only as fail with a null body and an empty message.
        listener.fail(null, "");
    }

    private boolean isRequestSuccess(GetDeepDriveUserServiceProtocolData response) {
        return JudgeNullUtil.isObjectNotNull(response) && ServerCode.get(response.getCode()) == ServerCode.CODE_SUCCESS;
    }
}
