/*
 * Serves as the branch vehicle detail view for a fragment. Navigation and screen-wide requests are
 * either posted on the default EventBus (cover events for loading, a VehicleCardEvent with one
 * flag set, or the order-card and close events) or routed by Router. Data and dialog work goes to
 * a BranchDetailScanOrderPresenter built in the constructor with this object as its view. Setter
 * and getter pairs hold per-screen values such as vehicle id, use type, valuation package id and
 * the book request id. The object also answers the fragrance OptionDialog, whose confirm and
 * cancel both end in handleWorryGo, which picks the presenter path from the flag set by
 * isUseWorryGo(boolean, int).
 */
package com.rental.branch.view.impl;

import android.content.Context;
import android.os.Bundle;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentManager;

import com.amap.api.maps.model.LatLng;
import com.chenenyu.router.Router;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.branch.BookValuationRuleData;
import com.soltevio.netmodule.bean.branch.BranchVehicleListData;
import com.soltevio.netmodule.bean.branch.SelectReturnBranchListItemData;
import com.soltevio.netmodule.bean.order.CalculateRentalCostParam;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.branch.R;
import com.rental.branch.fragment.BranchVehicleDetailPaperFragment;
import com.rental.branch.presenter.BranchDetailScanOrderPresenter;
import com.rental.branch.type.WorryGoSupportType;
import com.rental.branch.type.WorryGoUsedType;
import com.rental.branch.view.IBranchDetailView;
import com.rental.branch.view.OnCloseWorryGoListener;
import com.rental.theme.component.OptionDialog;
import com.rental.theme.event.AddCoverEvent;
import com.rental.theme.event.CloseCurrentActivityEvent;
import com.rental.theme.event.ContactCustomerServiceEvent;
import com.rental.theme.event.OptionEvent;
import com.rental.theme.event.ReloadValuationPackageEvent;
import com.rental.theme.event.RemoveCoverEvent;
import com.rental.theme.event.ShowBookOrderCardEvent;
import com.rental.theme.event.VehicleCardEvent;
import com.rental.theme.model.BranchInfo;
import com.rental.theme.setting.AppContext;
import com.rental.theme.view.data.FragranceGridViewData;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VehicleDetailHandleViewImp implements IBranchDetailView,OptionEvent {
    private Context context;
    private BranchDetailScanOrderPresenter presenter;
    private BranchVehicleDetailPaperFragment fragment;
    /**
     * vid and useType start as null and 0 and change only through setVehicleId and setUseType.
     */
    private String vid;
    private int useType;
    /**
     * Holds 1 or 0 as computed by isUseWorryGo(boolean, int) and starts at 0; handleWorryGo
     * compares it against WorryGoUsedType.USED.
     */
    private int isUseWorryGo;
    private String mValuationPackageId;
    /**
     * Optional; cancelWorryGo notifies it only when it is non-null.
     */
    private OnCloseWorryGoListener onCloseWorryGoListener = null;
    /**
     * Request id passed to presenter.showRentalDialog by confirmWorryGo and handleWorryGo; stays
     * null until setClickBookRequestId runs.
     */
    private String clickBookRequestId;

    /**
     * Checkbox handed in by showCancelWorryGoDialog; cancelWorryGo unchecks it, so
     * showCancelWorryGoDialog must run first or this is still null.
     */
    private CheckBox mCheckBox;

    /**
     * Built once in initDialog and reused; executeConfirm and executeCancel act only while it is
     * visible.
     */
    private OptionDialog fragranceDialog;
    /**
     * The fragrance choice and its cost are stored together by executeConfirm and cleared together
     * by resetCurFragrance.
     */
    private FragranceGridViewData mCurFragrance;
    private FragranceGridViewData mCurFragranceCost;
    private String intentionBranchEid;
    /**
     * Take and return branch details given at construction and read by
     * jumpToSearchSelectReturnBranchPage.
     */
    private SelectReturnBranchListItemData selectReturnBranchData;

    public VehicleDetailHandleViewImp(int type, Context context, BranchVehicleDetailPaperFragment fragment, FragmentManager supportFragmentManager, boolean isOpenReturnBranch, SelectReturnBranchListItemData selectReturnBranchData) {
        this.context = context;
        this.fragment = fragment;

        // The presenter receives this object as its view, so its results come back through the
        // methods below; initDialog runs afterwards and only reads string resources from context.
        presenter = new BranchDetailScanOrderPresenter(type, context, fragment , supportFragmentManager, this, isOpenReturnBranch);
        this.selectReturnBranchData=selectReturnBranchData;

        initDialog();
    }

    private void initDialog() {
        String title = context.getResources().getString(R.string.confirm_taste_title);
        String subTitle = context.getResources().getString(R.string.confirm_taste_sub_title);
        String notice = context.getResources().getString(R.string.confirm_taste_notice);
        String confirm = context.getResources().getString(R.string.confirm_taste_ok);
        String cancel = context.getResources().getString(R.string.confirm_taste_cancel);

        // Giving the dialog this object as its OptionEvent ties the dialog to the executeConfirm
        // and executeCancel implementations in this class.
        fragranceDialog = new OptionDialog();
        fragranceDialog.setEvent(this);
        fragranceDialog.setTitle(title);
        fragranceDialog.setSubTitle(subTitle);
        fragranceDialog.setNotice(notice);
        fragranceDialog.setConfirm(confirm);
        fragranceDialog.setCancel(cancel);
    }


    @Override
    public void showLoading() {
        // Loading is shown as a screen cover posted on the default EventBus; hideLoading posts the
        // matching RemoveCoverEvent, so the two calls are meant to be paired.
        AddCoverEvent event = new AddCoverEvent();
        EventBus.getDefault().post(event);
    }

    @Override
    public void hideLoading() {
        RemoveCoverEvent event = new RemoveCoverEvent();
        EventBus.getDefault().post(event);
    }

    @Override
    public void setValuationPackageId(String valuationPackageId) {
        mValuationPackageId = valuationPackageId;
    }

    @Override
    public String getValuationPackageId() {
        return mValuationPackageId;
    }

    @Override
    public String getPileId() {

        return null;
    }

    /**
     * 前往历史订单页面
     */
    @Override
    public void toHistoryOrder() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("INTENT_REQUEST_LOOK_PAYMENTINFO", true);
        Router.build("historyOrder").with(bundle).go(context);

    }

    @Override
    public void setIntentionBranchEid(String intentionBranchEid) {
        this.intentionBranchEid=intentionBranchEid;
    }

    @Override
    public String getIntentionBranchEid() {
        return this.intentionBranchEid;
    }

    @Override
    public void reloadValuationRulePackage(BranchVehicleListData.BranchVehicleDetail mController, OnGetDataListener<List<BookValuationRuleData.PayloadBean.ValuationRulesVOSBean>> callback) {
        // Pure delegation: the presenter makes the request and reports through callback, and this
        // class keeps no result.
        presenter.reloadValuationRulePackage(mController, callback);
    }

    @Override
    public void calculateValuationCost(CalculateRentalCostParam valuationRuleCostParam, boolean isDynamicTableShow, OnGetDataListener<BranchVehicleListData.EstimatedCostVO> callBack) {
        presenter.calculateValuationCost(valuationRuleCostParam, isDynamicTableShow,callBack);
    }

    @Override
    public boolean getDiscountPreposeSwitch() {
        // Read from shared preferences under "discountPreposeSwitch" with true passed as the
        // default, then cast to Boolean, so the stored value has to be a boolean.
        return (Boolean) SharePreferencesUtil.get(context, "discountPreposeSwitch", true);
    }

    @Override
    public void setOnCloseWorryGoListener(OnCloseWorryGoListener onCloseWorryGoListener) {
        this.onCloseWorryGoListener=onCloseWorryGoListener;
    }

    @Override
    public void reloadValuationPackageList() {
        // The true flag travels inside the event to its subscriber; nothing here reloads directly.
        ReloadValuationPackageEvent event = new ReloadValuationPackageEvent(true);
        EventBus.getDefault().post(event);
    }

    @Override
    public void setClickBookRequestId(String clickBookRequestId) {
        this.clickBookRequestId=clickBookRequestId;
    }

    @Override
    public void showSelectReturnBranchDialog() {
        presenter.showSelectReturnBranchDialog();
    }

    @Override
    public void jumpToSearchSelectReturnBranchPage() {
        // Copies the take-branch id, name and coordinates plus the return branch id from the
        // construction-time data; selectReturnBranchData must be non-null here or this throws
        // NullPointerException.
        Bundle bundle = new Bundle();
        bundle.putString("TAKE_BRANCH_ID", selectReturnBranchData.getTakeBranchId());
        bundle.putString("TAKE_BRANCH_NAME", selectReturnBranchData.getTakeBranchName());
        bundle.putDouble("TAKE_BRANCH_LAT", selectReturnBranchData.getTakeBranchLat());
        bundle.putDouble("TAKE_BRANCH_LNG", selectReturnBranchData.getTakeBranchLng());
        bundle.putString("RETURN_BRANCH_ID", selectReturnBranchData.getReturnBranchId());
        Router.build("searchForSelectReturnBranchActivity").with(bundle).go(context);
    }

    @Override
    public void toDriveLicenseExpiredPage() {
        // Each VehicleCardEvent posted in this class sets one request flag, plus its data where
        // one is given, and leaves the rest unset; the subscriber on the default EventBus carries
        // out the navigation.
        VehicleCardEvent vehicleCardEvent = new VehicleCardEvent();
        vehicleCardEvent.setDriveLicenseExpired(true);
        EventBus.getDefault().post(vehicleCardEvent);
    }

    @Override
    public void contactCustomerService() {
        ContactCustomerServiceEvent event = new ContactCustomerServiceEvent();
        EventBus.getDefault().post(event);
    }

    @Override
    public void toDriverLicenseCertificationPage() {
        VehicleCardEvent vehicleCardEvent = new VehicleCardEvent();
        vehicleCardEvent.setDriverLicenseCertification(true);
        EventBus.getDefault().post(vehicleCardEvent);
    }

    @Override
    public String getVehicleId() {
        return vid;
    }

    @Override
    public void setVehicleId(String vid) {
        this.vid = vid;
    }

    @Override
    public void refreshData() {
    }

    @Override
    public int getUseType() {
        return useType;
    }

    @Override
    public void setUseType(int useType) {
        this.useType = useType;
    }

    @Override
    public int isUseWorryGo() {
        return isUseWorryGo;
    }

    @Override
    public void toPayDepositPage(String deposit) {
        VehicleCardEvent vehicleCardEvent = new VehicleCardEvent();
        vehicleCardEvent.setToPayDepositPage(true);
        // The deposit string is forwarded unchanged; no parsing or formatting happens here.
        vehicleCardEvent.setDeposit(deposit);
        EventBus.getDefault().post(vehicleCardEvent);
    }

    /**
     * Value 16 posts a ShowBookOrderCardEvent asking for the current order; any other value, for
     * example 3, becomes a VehicleCardEvent with toMyOrderPage set and orderType 3.
     */
    @Override
    public void toMyOrderPage(int refreshDelayStrategy) {
        // 16: booking order
        if (16==refreshDelayStrategy){
            ShowBookOrderCardEvent showBookOrderCardEvent = new ShowBookOrderCardEvent();
            showBookOrderCardEvent.setShowCurrentOrder(true);
            EventBus.getDefault().post(showBookOrderCardEvent);
        }else {
            VehicleCardEvent vehicleCardEvent = new VehicleCardEvent();
            vehicleCardEvent.setToMyOrderPage(true);
            vehicleCardEvent.setOrderType(refreshDelayStrategy);
            EventBus.getDefault().post(vehicleCardEvent);
        }
    }

    @Override
    public void toCheckUserPage(String certificateFlag) {
        VehicleCardEvent vehicleCardEvent = new VehicleCardEvent();
        vehicleCardEvent.setToCheckUserPage(true);
        // certificateFlag travels as the event's audit flag without any check.
        vehicleCardEvent.setAuditFlag(certificateFlag);
        EventBus.getDefault().post(vehicleCardEvent);
    }

    @Override
    public void toLoginPage() {
        VehicleCardEvent vehicleCardEvent = new VehicleCardEvent();
        vehicleCardEvent.setToLoginPage(true);
        EventBus.getDefault().post(vehicleCardEvent);
    }

    @Override
    public void toCallPhone() {
        VehicleCardEvent vehicleCardEvent = new VehicleCardEvent();
        vehicleCardEvent.setToCallPhone(true);
        EventBus.getDefault().post(vehicleCardEvent);
    }

    @Override
    public LatLng getBranchPoi() {
        // Reads the shared AppContext.currentBranchInfo; with no branch it returns (0, 0) rather
        // than null. Otherwise lat and lng are strings parsed by Double.parseDouble, which throws
        // on a null or non-numeric value; for example "31.2" gives 31.2.
        BranchInfo currentBranchInfo = AppContext.currentBranchInfo;
        if (null==currentBranchInfo){
            return new LatLng(0,0);
        }
        return new LatLng(Double.parseDouble(currentBranchInfo.lat), Double.parseDouble(currentBranchInfo.lng));
    }

    @Override
    public void refreshVehicleList() {
        VehicleCardEvent vehicleCardEvent = new VehicleCardEvent();
        vehicleCardEvent.setRefreshVehicleList(true);
        EventBus.getDefault().post(vehicleCardEvent);
    }

    @Override
    public void cancelWorryGo() {
        // Order: uncheck the box, persist UNUSED under "USEWARRYGO", then tell the listener. The
        // isUseWorryGo field is not changed here, so handleWorryGo keeps using the last computed
        // flag.
        mCheckBox.setChecked(false);
        SharePreferencesUtil.put(context, "USEWARRYGO", WorryGoUsedType.UNUSED.getValue());
        if (null!=onCloseWorryGoListener){
            onCloseWorryGoListener.onCloseWorryGo();
        }
    }

    @Override
    public void confirmWorryGo() {
        // Same presenter call as the non-USED branch of handleWorryGo, using the stored
        // clickBookRequestId.
        presenter.showRentalDialog(clickBookRequestId);
    }

    @Override
    public void showFragranceDialog(String branchEid, String distributionId, boolean isEstimate) {
        // Only asks the presenter for fragrance data; this method itself never shows
        // fragranceDialog.
        presenter.requestFragranceData(branchEid, distributionId, isEstimate);
    }

    @Override
    public void showCancelWorryGoDialog(CheckBox mCheckBox) {
        this.mCheckBox=mCheckBox;
        presenter.showCancelWorryGoDialog();
    }

    @Override
    public void closeCurrentActivity() {
        CloseCurrentActivityEvent event = new CloseCurrentActivityEvent();
        EventBus.getDefault().post(event);
    }

    @Override
    public void resetCurFragrance() {
        // Both are cleared at once, so both getters return null until the next executeConfirm.
        mCurFragrance = null;
        mCurFragranceCost = null;
    }

    @Override
    public OptionDialog getFragranceDialog() {
        return  fragranceDialog;
    }

    @Override
    public FragranceGridViewData getCurFragrance() {
        return mCurFragrance;
    }

    @Override
    public FragranceGridViewData getCurFragranceCost() {
        return mCurFragranceCost;
    }


    @Override
    public void executeCancel() {
        // Does nothing when the dialog is not visible, so a callback arriving after dismissal
        // cannot run handleWorryGo again. Cancel keeps any earlier fragrance choice and still
        // continues through handleWorryGo before dismissing.
        if(fragranceDialog.isVisible()) {
            this.handleWorryGo();
            fragranceDialog.dismiss();
        }
    }

    @Override
    public void executeConfirm(FragranceGridViewData mCurFragrance, FragranceGridViewData mCurFragranceCost) {
        if(fragranceDialog.isVisible()) {
            // The choice is stored before handleWorryGo runs, so getCurFragrance and
            // getCurFragranceCost already return it while the presenter proceeds.
            this.mCurFragrance = mCurFragrance;
            this.mCurFragranceCost = mCurFragranceCost;

            this.handleWorryGo();

            fragranceDialog.dismiss();
        }
    }


    @Override
    public void handleWorryGo() {
        // When the flag equals WorryGoUsedType.USED, the presenter confirms worry-go; any other
        // value goes straight to the rental dialog with clickBookRequestId.
        if (isUseWorryGo == WorryGoUsedType.USED.getValue()) {
            presenter.confirmWorryGo();
        } else {
            presenter.showRentalDialog(clickBookRequestId);
        }
    }


    @Override
    public void isUseWorryGo(boolean isShowWorry, int defaultCheckValue) {
        // Sets 1 only when isShowWorry is true and defaultCheckValue equals
        // WorryGoSupportType.SUPPORT; for example, isShowWorry false gives 0 whatever
        // defaultCheckValue is.
        isUseWorryGo= (isShowWorry && WorryGoSupportType.SUPPORT.getValue()==defaultCheckValue) ?1:0;
    }



}
