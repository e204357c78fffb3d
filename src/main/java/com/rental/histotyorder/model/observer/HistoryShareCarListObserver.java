/*
 * Converts one page of share-car order history from an RxJava stream into HistoryOrderListViewData
 * rows and reports them to the OnGetDataListener. As in the rental observer, onNext saves the
 * response in the data field before validating it, since the checks and isCanLoadMore read that
 * field. Only a response with a payload, the success code and a non-empty list reaches success;
 * otherwise fail gets whatever rows were gathered so far.
 */
package com.rental.histotyorder.model.observer;

import com.soltevio.netmodule.bean.historyorder.HistoryShareCarListData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.histotyorder.view.data.HistoryOrderListViewData;
import com.rental.theme.utils.JudgeNullUtil;
import com.rental.theme.error.ServerCode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observer;

public class HistoryShareCarListObserver implements Observer<HistoryShareCarListData> {
    private OnGetDataListener<List<HistoryOrderListViewData>> listener;
    private int currentPage;
    /**
     * Shared by all onNext calls of this observer and never reset, so rows from repeated emissions
     * accumulate.
     */
    private List<HistoryOrderListViewData> viewDataList;
    private HistoryShareCarListData data;

    public HistoryShareCarListObserver(OnGetDataListener<List<HistoryOrderListViewData>> listener, int page) {
        this.listener = listener;
        this.currentPage = page;
        this.viewDataList = new ArrayList<>();
    }

    @Override
    public void onCompleted() {
        listener.complete();
    }

    @Override
    public void onError(Throwable e) {
        // The throwable is dropped; the listener only sees null data and an empty message.
        listener.fail(null, "");
    }

    @Override
    public void onNext(HistoryShareCarListData historyOrderListData) {
        this.data = historyOrderListData;
        if (isRequestSuccess(historyOrderListData) && checkListEmpty(historyOrderListData)) {
            for (HistoryShareCarListData.ListBean listBean : data.getPayload().getList()) {
                HistoryOrderListViewData historyOrderListViewData = new HistoryOrderListViewData();
                // A new formatter is built for every row; the creation time is turned into a Date
                // and formatted in the default time zone.
                historyOrderListViewData.setDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(listBean.getCreateTime())));
                historyOrderListViewData.setOrderId(listBean.getPeOrderId());
                // Start and end position names are copied as they are, without the empty-string
                // fallback used for rental rows.
                historyOrderListViewData.setTitle(listBean.getStartPosName());
                historyOrderListViewData.setContent(listBean.getEndPosName());
                historyOrderListViewData.setOrderType(listBean.getStatus());
                // The ride amount is concatenated unformatted after a fixed symbol character,
                // unlike the rental money field.
                historyOrderListViewData.setMoney("\uffe5" + listBean.getRideAmount());
                historyOrderListViewData.setCanLoadMore(isCanLoadMore(currentPage));
                viewDataList.add(historyOrderListViewData);
            }
            listener.success(viewDataList);
        } else {
            listener.fail(viewDataList, "");
        }
    }

    private boolean isRequestSuccess(HistoryShareCarListData historyOrderListData) {
        return isDataSuccess(historyOrderListData) && data.getCode() == ServerCode.CODE_SUCCESS.getCode();
    }

    private boolean isDataSuccess(HistoryShareCarListData historyOrderListData) {
        return JudgeNullUtil.isObjectNotNull(historyOrderListData)
                && JudgeNullUtil.isObjectNotNull(historyOrderListData.getPayload());
    }

    private boolean checkListEmpty(HistoryShareCarListData historyOrderListData) {
        return isHaveList(historyOrderListData) && !data.getPayload().getList().isEmpty();
    }

    private boolean isHaveList(HistoryShareCarListData historyOrderListData) {
        return isRequestSuccess(historyOrderListData) && JudgeNullUtil.isObjectNotNull(data.getPayload().getList());
    }

    /**
     * Zero-based page check against totalPages: with 5 pages, page 3 gives true and page 4 gives
     * false. Returns false whenever the stored response fails isHaveList.
     */
    public boolean isCanLoadMore(int page) {
        boolean result = false;
        if (isHaveList(data)) {
            int totalPage = Integer.valueOf(data.getPayload().getTotalPages());
            if (page < totalPage - 1) {
                result = true;
            }
        }

        return result;
    }
}
