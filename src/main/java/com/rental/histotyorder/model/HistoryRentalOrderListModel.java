/*
 * Loads pages of rental order history and checks whether a single fee may be paid, both over the
 * api inherited from BaseModel. Network work runs on the IO scheduler and results come back on the
 * main thread. The list call passes its listener and page number to HistoryRentalListObserver. The
 * payment check turns each response into a success or fail call on its listener.
 */
package com.rental.histotyorder.model;

import android.content.Context;

import com.soltevio.netmodule.bean.order.RentalPaymentStatusData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.histotyorder.model.observer.HistoryRentalListObserver;
import com.rental.histotyorder.view.data.HistoryOrderListViewData;
import com.rental.theme.error.ServerCode;
import com.rental.theme.model.BaseModel;
import com.rental.theme.utils.JudgeNullUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HistoryRentalOrderListModel extends BaseModel {

    public HistoryRentalOrderListModel(Context context) {
        super(context);
    }

    public void requestOrderList(OnGetDataListener<List<HistoryOrderListViewData>> listener, int per_page, int page_num,int use_type) {
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", Integer.toString(per_page));
        params.put("currentPage", Integer.toString(page_num));

        // Only a use_type of 5 is sent as itself. Any other value, such as 3, sends "1,4", which
        // asks for both of those types.
        if (use_type == 5) {
            params.put("useType",String.valueOf(use_type));
        } else {
            params.put("useType", "1,4");
        }
        api.getRentalOrderList(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new HistoryRentalListObserver(listener, page_num));
    }

    /**
     * 校验该笔费用当前是否可支付
     */
    public void checkPaymentEnable(final String pushFeeId,final OnGetDataListener<RentalPaymentStatusData> listener) {
        Map<String, String> params = new HashMap<>();
        params.put("pushFeeId", pushFeeId);

        api.checkPaymentEnable(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RentalPaymentStatusData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A transport error gives fail(null, ""), which carries no data and no message.
                listener.fail(null, "");
            }

            @Override
            public void onNext(RentalPaymentStatusData data) {
                if (isRequestSuccess(data)) {
                    // The fee is payable only when the response code is CODE_SUCCESS and the
                    // payload's errorStatus equals CODE_PAYMENT_ENABLE. Any other status is passed
                    // on as a failure carrying the server's errorMsg.
                    if(data.getPayload().getErrorStatus()==ServerCode.CODE_PAYMENT_ENABLE.getCode()){
                        listener.success(data);
                    }else{
                        listener.fail(data, data.getPayload().getErrorMsg());
                    }

                } else {
                    listener.fail(data, "");
                }
            }
        });
    }

    private boolean isDataSuccess(RentalPaymentStatusData data) {
        return JudgeNullUtil.isObjectNotNull(data);
    }


    /**
     * The null check comes first, so a null response counts as a failed request before getCode is
     * called.
     */
    private boolean isRequestSuccess(RentalPaymentStatusData data) {
        return isDataSuccess(data) && data.getCode() == ServerCode.CODE_SUCCESS.getCode();
    }

}
