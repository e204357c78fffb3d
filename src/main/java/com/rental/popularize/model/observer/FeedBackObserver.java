/*
 * Reports the result of submitting feedback. A non-null body whose code maps to success goes to
 * success. Any other body, null included, goes to fail along with the body itself. Stream errors
 * give fail with a null body, and completion does nothing.
 */
package com.rental.popularize.model.observer;

import android.util.Log;

import com.soltevio.netmodule.bean.system.FeedBackData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.error.ServerCode;
import com.rental.theme.utils.JudgeNullUtil;

import rx.Observer;

/**
 * Description: 意见反馈的回调
 */
public class FeedBackObserver implements Observer<FeedBackData> {

    private OnGetDataListener<FeedBackData> listener;

    public FeedBackObserver(OnGetDataListener<FeedBackData> listener) {
        this.listener = listener;
    }


    @Override
    public void onError(Throwable e) {
        listener.fail(null, "");
    }

    @Override
    public void onNext(FeedBackData feedBackData) {
        if (isRequestSuccess(feedBackData)) {
            listener.success(feedBackData);
            // Logged after success returns, so it appears only if the listener did not throw.
            Log.e("feedback", "all_complete");
        } else {
            listener.fail(feedBackData, "");
        }
    }

    //成功
    private boolean isRequestSuccess(FeedBackData carList) {
        return JudgeNullUtil.isObjectNotNull(carList) && ServerCode.get(carList.getCode()) == ServerCode.CODE_SUCCESS;
    }

    @Override
    public void onCompleted() {

    }
}
