/*
 * Contract a branch vehicle detail screen implements so other code can drive it. It covers
 * navigation to the login, order, deposit, licence, check-user and contact pages, worry-go
 * toggling with a close listener, the fragrance option dialog and current selection, and accessors
 * for the vehicle, intention branch, use type, pile and valuation package. Rule loading and cost
 * calculation go through reloadValuationRulePackage and calculateValuationCost, which return
 * nothing and hand their results to OnGetDataListener callbacks.
 */
package com.rental.branch.view;

import android.widget.CheckBox;

import com.amap.api.maps.model.LatLng;
import com.soltevio.netmodule.bean.branch.BookValuationRuleData;
import com.soltevio.netmodule.bean.branch.BranchVehicleListData;
import com.soltevio.netmodule.bean.order.CalculateRentalCostParam;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.component.OptionDialog;
import com.rental.theme.view.data.FragranceGridViewData;

import java.util.List;

public interface IBranchDetailView {
    void closeCurrentActivity();

    /**
     * Setter-style overload taking the flag and a use type; the no-argument isUseWorryGo further
     * down returns an int, not a boolean.
     */
    void isUseWorryGo(boolean hasWorryGo, int flag);

    void cancelWorryGo();

    void confirmWorryGo();

    void handleWorryGo();

    LatLng getBranchPoi();

    void showSelectReturnBranchDialog();

    String getVehicleId();

    String getIntentionBranchEid();

    void setIntentionBranchEid(String value);

    void setVehicleId(String value);

    void setUseType(int value);

    int getUseType();

    String getPileId();

    void setValuationPackageId(String value);

    String getValuationPackageId();

    void jumpToSearchSelectReturnBranchPage();

    int isUseWorryGo();

    void setClickBookRequestId(String requestId);

    void showCancelWorryGoDialog(CheckBox checkBox);

    void showFragranceDialog(String fragranceName, String fragranceMoneyString, boolean isOnlyFree);

    OptionDialog getFragranceDialog();

    /**
     * 显示加载动画
     */
    void showLoading();

    /**
     * 隐藏加载动画
     */
    void hideLoading();

    void refreshData();

    void toLoginPage();


    FragranceGridViewData getCurFragrance();

    FragranceGridViewData getCurFragranceCost();

    void resetCurFragrance();

    void refreshVehicleList();

    /**
     * Takes an OnCloseWorryGoListener, whose only callback is the no-argument onCloseWorryGo.
     */
    void setOnCloseWorryGoListener(OnCloseWorryGoListener worryGoListener);

    void toHistoryOrder();

    void contactCustomerService();

    void toDriveLicenseExpiredPage();

    void toPayDepositPage(String orderId);

    void toCallPhone();

    void toCheckUserPage(String webUrl);

    void toMyOrderPage(int page);

    /**
     * The rule list for the given vehicle comes back only through onGetDataListener, not as a
     * return value.
     */
    void reloadValuationRulePackage(BranchVehicleListData.BranchVehicleDetail vehicleDetail, OnGetDataListener<List<BookValuationRuleData.PayloadBean.ValuationRulesVOSBean>> onGetDataListener);

    /**
     * The estimated cost comes back only through costDataListener; isReCheck is passed along with
     * the request parameters.
     */
    void calculateValuationCost(CalculateRentalCostParam param, boolean isReCheck, OnGetDataListener<BranchVehicleListData.EstimatedCostVO> costDataListener);

    void toDriverLicenseCertificationPage();

    boolean getDiscountPreposeSwitch();

    void reloadValuationPackageList();

}
