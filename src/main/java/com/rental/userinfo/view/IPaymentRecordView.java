/*
 * View contract for a paged payment record list: first page via showList, appended pages via
 * showMoreList, an empty result per RefreshType, and network errors.
 */
package com.rental.userinfo.view;

import com.rental.userinfo.enu.RefreshType;
import com.rental.userinfo.view.data.PaymentRecordViewData;

import java.util.List;

/**
 * 支付记录视图接口
 */
public interface IPaymentRecordView {
    void showNetError();
    void hasNoResult(RefreshType refreshType);
    void showList(List<PaymentRecordViewData> data);
    void showMoreList(List<PaymentRecordViewData> data);


}
