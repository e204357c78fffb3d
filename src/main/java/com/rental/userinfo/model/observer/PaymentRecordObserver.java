/*
 * Turns a payment record page into PaymentRecordViewData rows with a formatted date, amount,
 * remark, refund and a load-more flag. onNext stores the response in a field that the private
 * checks then read. Failure passes the response code as text to the listener.
 */
package com.rental.userinfo.model.observer;

import com.soltevio.netmodule.bean.user.PaymentRecordData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.utils.JudgeNullUtil;
import com.rental.userinfo.view.data.PaymentRecordViewData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observer;

public class PaymentRecordObserver implements Observer<PaymentRecordData> {
    private PaymentRecordData data;
    /**
     * Formats the record's updatedAt value, read as epoch milliseconds by new Date, into local
     * time text such as 2000-01-01 08:00:00.
     */
    private final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private OnGetDataListener<List<PaymentRecordViewData>> listener;
    /**
     * Created once per observer and only appended to, so a second onNext would add to and resend
     * the same list.
     */
    private List<PaymentRecordViewData> viewData;
    private int currentPage;


    public PaymentRecordObserver(OnGetDataListener<List<PaymentRecordViewData>> listener,int page) {
        this.listener = listener;
        currentPage = page;
        viewData= new ArrayList<>();
    }

    @Override
    public void onCompleted() {
        listener.complete();
    }

    @Override
    public void onError(Throwable e) {
        listener.fail(null,"");
    }

    @Override
    public void onNext(PaymentRecordData paymentRecordData) {
        this.data = paymentRecordData;
        if (isRequestSuccess(paymentRecordData)) {
            // No separate check is made that the list is present before iterating;
            // isRequestSuccess covers only the response, payload and code.
            for (PaymentRecordData.PayloadBean.ListBean listBean : data.getPayload().getList()) {
                PaymentRecordViewData paymentRecordViewData = new PaymentRecordViewData();
                paymentRecordViewData.setDate(simpleDateFormat.format(new Date(listBean.getUpdatedAt())));
                paymentRecordViewData.setMoney(listBean.getAmount());
                paymentRecordViewData.setRemark(listBean.getRemarks());
                paymentRecordViewData.setRefound(listBean.getRefundAmount());
                //增加可上啦加载更多标志
                paymentRecordViewData.setCanLoadMore(isCanLoadMore(currentPage));
                viewData.add(paymentRecordViewData);
            }
            listener.success(viewData);
        }else {
            // When the response is missing, data is also missing here, so the message depends on a
            // present response.
            listener.fail(null,String.valueOf(data.getCode()));
        }
    }

    /**
     * Pages are counted from zero: with totalPages 5, page 3 returns true and page 4 returns
     * false. The count is converted with Integer.valueOf before comparing.
     */
    public boolean isCanLoadMore(int page){
        if (isHaveList(data)){
            int pageCount = Integer.valueOf(data.getPayload().getTotalPages());
            if(page < pageCount -1 ){
                return true;
            } else {
                return false;
            }
        }else {
            return false;
        }
    }

    private boolean isDataSuccess(PaymentRecordData paymentRecordData) {
        if (JudgeNullUtil.isObjectNotNull(paymentRecordData) && JudgeNullUtil.isObjectNotNull(paymentRecordData.getPayload())) {
            return true;
        } else {
            return false;
        }
    }

    private boolean isRequestSuccess(PaymentRecordData paymentRecordData) {
        // Success is a literal code 0 read from the stored field, which onNext has just set to the
        // same object as the parameter.
        if (isDataSuccess(paymentRecordData) && this.data.getCode() == 0) {
            return true;
        } else {
            return false;
        }
    }

    private boolean isHaveList(PaymentRecordData paymentRecordData){
        if (isRequestSuccess(paymentRecordData) && JudgeNullUtil.isObjectNotNull(this.data.getPayload().getList())){
            return true;
        }else {
            return false;
        }
    }
}
