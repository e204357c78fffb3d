/*
 * Delivers a page of work orders to the listener after marking whether more may follow. A
 * successful page is passed to success, possibly with its first item changed. Any other body goes
 * to fail unchanged, along with the onHandle message. Errors are printed and reported as fail with
 * a null body and an empty message.
 */
package com.rental.popularize.model.observer;

import com.soltevio.netmodule.bean.user.WorkOrderListData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.observer.BffBaseObserver;
import com.rental.theme.utils.JudgeNullUtil;
import com.rental.theme.error.ServerCode;

/**
 * List result. The body and its payload are null-checked, so onHandle can rely on the payload on
 * code 0.
 */
public class WorkOrderListObserver extends BffBaseObserver<WorkOrderListData> {

    private OnGetDataListener<WorkOrderListData> listener;

    public WorkOrderListObserver(OnGetDataListener<WorkOrderListData> listener) {
        this.listener = listener;
    }

    @Override
    public void onCompleted() {
        listener.complete();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        listener.fail(null, "");
    }

    @Override
    public void onHandle(WorkOrderListData data, String msg) {
        if (isRequestSuccess(data)) {
            // 返回 12 条时在首项上标记可加载更多
            if (data.getPayload().size() == 12) {
                // Changes the response object in place before the listener sees it.
                data.getPayload().get(0).setCanLoadMore(true);
            }
            listener.success(data);
        } else {
            listener.fail(data, msg);
        }
    }

    private boolean isDataSuccess(WorkOrderListData listData) {
        return JudgeNullUtil.isObjectNotNull(listData) && listData.getPayload() != null;

    }

    private boolean isRequestSuccess(WorkOrderListData listData) {
        return isDataSuccess(listData) && listData.getCode() == ServerCode.CODE_SUCCESS.getCode();
    }
}
