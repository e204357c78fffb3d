/*
 * Callback contract for a vehicle booking detail screen. Loaded detail data, valuation rules,
 * booking time rules and the promotion icon each arrive through their own success method.
 * errorData and failUpdateIcon report failures, next to the loading and navigation hooks.
 */
package com.rental.branch.view;

import com.soltevio.netmodule.bean.branch.BookTimeRuleData;
import com.soltevio.netmodule.bean.branch.BookValuationRuleData;
import com.soltevio.netmodule.bean.system.EventPromotionData;
import com.rental.branch.data.VehicleDetailBookData;

import java.util.List;

public interface IBranchVehicleBookDetail {
    void errorData(String msg);

    void showLoading();

    void hideLoading();

    void successDetailData(VehicleDetailBookData detailBookData, String className);

    void jumpToSearchSelectReturnBranchPage();

    void reloadValuationRule();

    void successValuationRuleDetail(List<BookValuationRuleData.PayloadBean> payloadBeanList);

    void successUpdateIcon(EventPromotionData.PayLoad.RentalBusinessBean payload);

    void failUpdateIcon();

    void showSelectReturnBranchDialog();

    void toHistoryOrder();

    void toCallPhone();

    void contactCustomerService();

    void toCheckUserPage(String webUrl);

    void toDriverLicenseCertificationPage();

    void toPayDepositPage(String orderId);

    void toMyOrderPage();

    /**
     * Receives the order id once the booking payment step reports success.
     */
    void successBookPay(String orderId);

    void successBookTimeDetail(List<BookTimeRuleData.PayloadBean> bookTimeList);
}
