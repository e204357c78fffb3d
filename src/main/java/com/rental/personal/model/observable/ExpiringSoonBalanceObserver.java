/*
 * Handles an ExpiringSoonBalanceData page in the same way as the balance list. The response is
 * stored in balanceData, and on success the payload's canLoadMore flag is set from the page
 * numbers before the listener gets the response. Failures and errors both reach fail with null
 * data, with the server message or an empty string.
 */
package com.rental.personal.model.observable;

import com.soltevio.netmodule.bean.personal.ExpiringSoonBalanceData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.error.ServerCode;
import com.rental.theme.observer.BffBaseObserver;
import com.rental.theme.utils.JudgeNullUtil;

public class ExpiringSoonBalanceObserver extends BffBaseObserver<ExpiringSoonBalanceData>{
    private ExpiringSoonBalanceData balanceData;
    private OnGetDataListener<ExpiringSoonBalanceData> listener;

    public ExpiringSoonBalanceObserver(OnGetDataListener<ExpiringSoonBalanceData> listener) {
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
    public void onHandle(ExpiringSoonBalanceData data, String errorMsg) {
        // Must be assigned before isCanLoadMore runs, because that helper reads the total pages
        // and the list from this field.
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
        // True only if a list exists and currentPage is below totalPages minus one. For example,
        // with totalPages 4, page 2 gives true and page 3 gives false.
        return isHaveList(balanceData) && (currentPage < (totalPage - 1));
    }

    private boolean isRequestSuccess(ExpiringSoonBalanceData data) {
        return JudgeNullUtil.isObjectNotNull(data) && JudgeNullUtil.isObjectNotNull(data.getPayload()) && data.getCode() == ServerCode.CODE_SUCCESS.getCode();
    }

    private boolean isHaveList(ExpiringSoonBalanceData data) {
        // Unlike BalanceObserver, the list is read directly from the payload through getList.
        return isRequestSuccess(data) && JudgeNullUtil.isObjectNotNull(data.getPayload().getList());
    }
}
