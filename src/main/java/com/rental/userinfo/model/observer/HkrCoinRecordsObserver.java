/*
 * Builds one HkrCoinViewData row per coin record for the requested page and marks each row with
 * whether another page exists. CODE_SUCCESS and CODE_NO_DATA both count as success. So a no-data
 * reply delivers a list, empty when the payload is absent, instead of a failure. Any other code,
 * or a missing response, fails with an empty message.
 */
package com.rental.userinfo.model.observer;

import com.soltevio.netmodule.bean.order.CoinRecords;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.error.ServerCode;
import com.rental.theme.observer.BffBaseObserver;
import com.rental.theme.utils.JudgeNullUtil;
import com.rental.userinfo.view.data.HkrCoinViewData;

import java.util.ArrayList;
import java.util.List;

public class HkrCoinRecordsObserver extends BffBaseObserver<CoinRecords> {
    private OnGetDataListener<List<HkrCoinViewData>> listener;
    /**
     * Page index of this request, fixed at construction and compared against totalPages in
     * isCanLoadMore.
     */
    private int currentPage;

    public HkrCoinRecordsObserver(OnGetDataListener<List<HkrCoinViewData>> listener, int page) {
        this.listener = listener;
        this.currentPage = page;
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
    public void onHandle(CoinRecords coinRecords, String s) {
        if (isRequestSuccess(coinRecords)) {
            List<HkrCoinViewData> hkrCoinViewDatas = new ArrayList<>();
            // Payload may legitimately be absent here because CODE_NO_DATA passes
            // isRequestSuccess; then an empty list is sent.
            if (coinRecords.getPayload() != null) {
                for (CoinRecords.ListBean bean : coinRecords.getPayload().getList()) {
                    HkrCoinViewData data = new HkrCoinViewData();
                    data.setDate(bean.getTime());
                    data.setSourceType(bean.getTitle());
                    data.setCoinCount(bean.getSubtitle());
                    data.setBalance(bean.getContent());
                    // The same flag is computed for every row, so a caller can read it from any
                    // row, for example the last.
                    data.setCanLoadMore(isCanLoadMore(currentPage, coinRecords));
                    hkrCoinViewDatas.add(data);
                }
            }
            listener.success(hkrCoinViewDatas);
        } else {
            listener.fail(null, "");
        }
    }

    private boolean isRequestSuccess(CoinRecords coinRecords) {
        if (JudgeNullUtil.isObjectNotNull(coinRecords) && (ServerCode.get(coinRecords.getCode()) == ServerCode.CODE_SUCCESS
                || ServerCode.get(coinRecords.getCode()) == ServerCode.CODE_NO_DATA)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Pages are counted from zero: with totalPages 3, pages 0 and 1 return true and page 2 returns
     * false.
     */
    public boolean isCanLoadMore(int page, CoinRecords coinRecords) {
        if (isHaveList(coinRecords) && page < coinRecords.getPayload().getTotalPages() - 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Requires a passing code plus a present list before isCanLoadMore reads getTotalPages.
     */
    private boolean isHaveList(CoinRecords records) {
        if (isRequestSuccess(records) && JudgeNullUtil.isObjectNotNull(records.getPayload().getList())) {
            return true;
        } else {
            return false;
        }
    }
}
