/*
 * Builds a share view object from a peer-share response and always delivers it through success,
 * never through fail, for any received body. On the success code it sets the success flag, the
 * share code, and the top image, bottom image and rule text from the payload's result. Whenever
 * the body is non-null it also records the response code as a string. Stream errors give fail with
 * an empty message, and completion is ignored.
 */
package com.rental.popularize.model.observer;

import android.content.Context;

import com.soltevio.netmodule.bean.p2pshare.P2pShareData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.popularize.view.data.P2pShareViewData;
import com.rental.theme.error.ServerCode;
import com.rental.theme.utils.JudgeNullUtil;

import rx.Observer;

public class P2pShareObserver implements Observer<P2pShareData> {
    /**
     * The listener is held as a raw type, so success accepts the view object without a generic
     * check.
     */
    private OnGetDataListener p2pShareListener;
    private Context context;
    public P2pShareObserver(OnGetDataListener<P2pShareViewData> listener, Context context) {
        this.p2pShareListener = listener;
        this.context = context;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        p2pShareListener.fail(null, "");
    }

    @Override
    public void onNext(P2pShareData p2pShareData) {
        P2pShareViewData p2pShareViewData = new P2pShareViewData();
        if (isRequestSuccess(p2pShareData)) {
            p2pShareViewData.setSuccess(true);
            p2pShareViewData.setShareCode(p2pShareData.getPayload().getCode());
            p2pShareViewData.setImageUrlTop(p2pShareData.getPayload().getPpResult().getImageUrlTop());
            p2pShareViewData.setImageUrlBottom(p2pShareData.getPayload().getPpResult().getImageUrlBottom());
            p2pShareViewData.setRuleExplain(p2pShareData.getPayload().getPpResult().getRuleExplain());
        }
        // Runs whether or not the request succeeded, so a failed response still carries its code.
        // A null body leaves both the flag and the code untouched.
        if (JudgeNullUtil.isObjectNotNull(p2pShareData)) {
            p2pShareViewData.setCode(String.valueOf(p2pShareData.getCode()));
        }
        p2pShareListener.success(p2pShareViewData);
    }

    private boolean isRequestSuccess(P2pShareData p2pShareData) {
        return JudgeNullUtil.isObjectNotNull(p2pShareData) &&
                ServerCode.get(p2pShareData.getCode()) == ServerCode.CODE_SUCCESS;
    }
}
