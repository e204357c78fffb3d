/*
 * Handles a MyBalanceData page. On success it works out whether more pages exist, writes that into
 * the payload's canLoadMore flag and passes the response on. On failure or error the listener gets
 * fail with null data. The response is first kept in balanceData, which the paging helpers read
 * instead of their argument.
 */
package com.rental.personal.model.observable;

import com.soltevio.netmodule.bean.personal.MyBalanceData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.error.ServerCode;
import com.rental.theme.observer.BffBaseObserver;
import com.rental.theme.utils.JudgeNullUtil;

public class BalanceObserver extends BffBaseObserver<MyBalanceData>{
    private MyBalanceData balanceData;
    private OnGetDataListener<MyBalanceData> listener;

    public BalanceObserver(OnGetDataListener<MyBalanceData> listener) {
        this.listener = listener;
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
    public void onHandle(MyBalanceData data, String errorMsg) {
        // Must run before isCanLoadMore, which reads the total pages and the list from this field.
        this.balanceData = data;
        if (isRequestSuccess(data)) {
            data.getPayload().setCanLoadMore(isCanLoadMore(data.getPayload().getCurrentPage()));
            listener.success(data);
        }
        else {
            listener.fail(null, errorMsg);
        }
    }

    private boolean isCanLoadMore(int currentPage) {
        int totalPage = balanceData.getPayload().getTotalPages();
        // More pages exist only when the current page is below totalPages minus one. For example,
        // with totalPages 3, page 1 gives true and page 2 gives false. With totalPages 0 the limit
        // is -1, so the result is false.
        return isHaveList(balanceData) && (currentPage < (totalPage - 1));
    }

    private boolean isRequestSuccess(MyBalanceData data) {
        return JudgeNullUtil.isObjectNotNull(data) && JudgeNullUtil.isObjectNotNull(data.getPayload()) && data.getCode() == ServerCode.CODE_SUCCESS.getCode();
    }

    private boolean isHaveList(MyBalanceData data) {
        // Repeats the success check, then also requires the balance detail list inside the
        // payload's data to be non-null.
        return isRequestSuccess(data) && JudgeNullUtil.isObjectNotNull(data.getPayload().getData().getBalanceDetailVOList());
    }
}
