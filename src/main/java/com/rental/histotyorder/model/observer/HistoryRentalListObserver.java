/*
 * Receives one page of rental order history from an RxJava stream, turns each returned order into
 * a HistoryOrderListViewData row and hands the gathered rows to the OnGetDataListener. onNext
 * first stores the response in the data field, because every validity helper and isCanLoadMore
 * read that field rather than their argument. A response counts only when it passes the null
 * checks, has a payload, carries the success server code and holds a non-empty list; anything else
 * reports failure. onCompleted and onError end the exchange with complete or fail.
 */
package com.rental.histotyorder.model.observer;

import com.soltevio.netmodule.bean.historyorder.HistoryRentalListData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.histotyorder.enu.LongRentalOrderStatus;
import com.rental.histotyorder.enu.RentalOrderStatus;
import com.rental.histotyorder.view.data.HistoryOrderListViewData;
import com.rental.theme.utils.FormatUtil;
import com.rental.theme.utils.JudgeNullUtil;
import com.rental.theme.error.ServerCode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observer;

public class HistoryRentalListObserver implements Observer<HistoryRentalListData> {
    /**
     * Each observer instance has its own formatter, because SimpleDateFormat keeps internal state;
     * it uses the device's default time zone and locale.
     */
    private final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private OnGetDataListener<List<HistoryOrderListViewData>> listener;
    private int currentPage;
    /**
     * Rows build up across onNext calls and are never cleared here, so the same list instance,
     * with any earlier rows, goes to both success and fail.
     */
    private List<HistoryOrderListViewData> viewDataList;

    private HistoryRentalListData data;

    public HistoryRentalListObserver(OnGetDataListener<List<HistoryOrderListViewData>> listener, int page) {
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
        e.printStackTrace();
        // Unlike the fail path in onNext, no rows are passed here, only null data and an empty
        // message.
        listener.fail(null, "");
    }

    @Override
    public void onNext(HistoryRentalListData historyOrderListData) {
        // Must come first: isRequestSuccess, isHaveList and checkListEmpty read the code and list
        // from this field, not from their parameter.
        this.data = historyOrderListData;
        // checkListEmpty already repeats isRequestSuccess, so the left check only short-circuits
        // earlier; an empty list goes to fail rather than to success with no rows.
        if (isRequestSuccess(historyOrderListData) && checkListEmpty(historyOrderListData)) {
            for (HistoryRentalListData.PayloadBean.ListBean listBean : data.getPayload().getList()) {
                HistoryOrderListViewData historyOrderListViewData = new HistoryOrderListViewData();
                historyOrderListViewData.setDate(simpleDateFormat.format(new Date(listBean.getBookTime())));
                historyOrderListViewData.setOrderId(listBean.getId());
                historyOrderListViewData.setUseType(listBean.getUseType());
                // The raw order status is stored as the order type and is also mapped through both
                // status enums, so short and long rental rows share one code value.
                historyOrderListViewData.setOrderType(listBean.getOrderStatus());
                historyOrderListViewData.setOrderStatus(RentalOrderStatus.get(listBean.getOrderStatus()));
                historyOrderListViewData.setLongOrderStatus(LongRentalOrderStatus.get(listBean.getOrderStatus()));
                // A null vehicle model name or plate falls back to an empty string, so this code
                // never sets null for these texts.
                historyOrderListViewData.setTitle(isHaveTitle(listBean) ? listBean.getVehicleModelName() : "");
                historyOrderListViewData.setContent(isHaveVno(listBean) ? listBean.getVno() : "");
                // The payment is passed to FormatUtil with the pattern 0.00, and a fixed symbol
                // character is put in front of the result.
                historyOrderListViewData.setMoney("\uffe5" + FormatUtil.formate(listBean.getActualPayment(), "0.00"));
                // Every row of a page gets the same flag, since it depends only on currentPage and
                // the stored response.
                historyOrderListViewData.setCanLoadMore(isCanLoadMore(currentPage));
                historyOrderListViewData.setPaymentInfo(listBean.getPaymentInfo());
                historyOrderListViewData.setCommented(listBean.isCommented());
                historyOrderListViewData.setCommentedAgain(listBean.isCommentedAgain());
                viewDataList.add(historyOrderListViewData);
            }
            listener.success(viewDataList);
        } else {
            listener.fail(viewDataList, "");
        }
    }

    /**
     * Pages are counted from zero: with totalPages 3, pages 0 and 1 give true and page 2 gives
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

    private boolean isDataSuccess(HistoryRentalListData historyOrderListData) {
        return JudgeNullUtil.isObjectNotNull(historyOrderListData)
                && JudgeNullUtil.isObjectNotNull(historyOrderListData.getPayload());
    }

    private boolean isRequestSuccess(HistoryRentalListData historyOrderListData) {
        return isDataSuccess(historyOrderListData) && data.getCode() == ServerCode.CODE_SUCCESS.getCode();
    }

    /**
     * Despite its name, true means the list exists and holds at least one order.
     */
    private boolean checkListEmpty(HistoryRentalListData historyOrderListData) {
        return isHaveList(historyOrderListData) && !data.getPayload().getList().isEmpty();
    }

    private boolean isHaveList(HistoryRentalListData historyOrderListData) {
        return isRequestSuccess(historyOrderListData) && JudgeNullUtil.isObjectNotNull(data.getPayload().getList());
    }

    private boolean isHaveTitle(HistoryRentalListData.PayloadBean.ListBean listBean) {
        boolean result = false;
        if (listBean != null) {
            if (JudgeNullUtil.isObjectNotNull(listBean.getVehicleModelName())) {
                result = true;
            }
        }

        return result;
    }

    private boolean isHaveVno(HistoryRentalListData.PayloadBean.ListBean listBean) {
        boolean result = false;
        if (listBean != null) {
            if (JudgeNullUtil.isObjectNotNull(listBean.getVno())) {
                result = true;
            }
        }

        return result;
    }
}
