/*
 * Keeps references to the views of an order payment screen, plus one SwitchPaymentFragment. The
 * views cover the total fee, the time and mileage charge rows with their lists, extra charge rows,
 * coupon and coin selectors, the pay button, the deepDrive card group and an expand area. Every
 * field is private, with a getter that returns it and a setter that overwrites it, so nothing is
 * computed, checked or cached here. Fields start as null, so any part whose setter has not run is
 * returned as null, and no amount is stored in this holder.
 */
package com.rental.currentorder.view.holder;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.rental.pay.fragment.SwitchPaymentFragment;

/**
 * Has only the default constructor, so a new instance holds no views until its setters are called.
 */
public class PayOrderViewHolder {

    private TextView totalFeeTextView;

    //还车调度
    private View returnDispatchCost;

    private TextView returnDispatchCostTextView;


    /**
     * actualMileage and actualUseTime are separate TextViews, each with its own accessor pair, so
     * updating one never changes the other.
     */
    private TextView actualMileage;
    private TextView actualUseTime;

    private TextView timeCostMoney;

    private LinearLayout timeCostParent;

    private TextView mileageCostMoney;

    /**
     * The ListView reference is held without its adapter, so list contents are given to the
     * ListView itself; timeCostList follows the same pattern.
     */
    private ListView mileageCostList;

    /**
     * mileageCostParent and timeCostParent are LinearLayout references kept beside their money
     * text and list fields, so a whole charge group can be reached through one reference.
     */
    private LinearLayout mileageCostParent;

    //香熏的费用
    private TextView fragranceCost;
    //骑乘次卡费用
    private View fragranceSetPart;
    private TextView areCost;
    private View arePart;
    /**
     * hidePart is a plain View with no related text field in this holder.
     */
    private View hidePart;

    private TextView consumptions;

    private FrameLayout consumptionsDetail;

    private ListView timeCostList;

    private TextView tvMinimumConsumption;

    private FrameLayout minimumConsumptionLayout;

    private View coinPart;

    private View couponPart;

    /**
     * coinPart2 and couponPart2 are second references of the same kinds as coinPart and
     * couponPart; each has its own setter, so filling one does not fill its counterpart.
     */
    private View coinPart2;

    private View couponPart2;

    private LinearLayout couponSelect;

    private TextView couponMoney;

    private TextView couponCount;

    private TextView hkrCoinMoney;

    private TextView hkrCoinCount;

    private TextView disbursement;

    private TextView biggestOfferMarker;

    /**
     * The checked state lives in the CheckBox itself; the holder does not copy or track it.
     */
    private CheckBox coinSelectButton;

    private LinearLayout coinLayout;

    /**
     * Unlike the other fields this is a Fragment, not a View; the holder only stores the reference
     * and does not add, attach or remove it.
     */
    private SwitchPaymentFragment fragment;

    private View lineLayout;

    private View btCollectCoupons;

    /**
     * Typed as Button, which extends TextView, so setText and similar calls work on it without a
     * cast.
     */
    private Button buttonToPay;

    //深驾宝
    private CardView deepDriveCard;

    /**
     * deepDriveTaxTips and deepDriveMoney are TextViews grouped with the deepDriveCard CardView
     * and the goToDeepDriveCommon row, each stored and returned on its own.
     */
    private TextView deepDriveTaxTips;

    private TextView deepDriveMoney;

    private LinearLayout goToDeepDriveCommon;

    //是否展开
    private FrameLayout expandParent;

    /**
     * Returns the stored TextView or null; the accessor pairs below follow the same
     * store-and-return pattern for every field.
     */
    public TextView getActualUseTime() {
        return actualUseTime;
    }

    public void setActualUseTime(TextView actualUseTime) {
        this.actualUseTime = actualUseTime;
    }

    public FrameLayout getConsumptionsDetail() {
        return consumptionsDetail;
    }

    public void setConsumptionsDetail(FrameLayout consumptionsDetail) {
        this.consumptionsDetail = consumptionsDetail;
    }

    public CardView getDeepDriveCard() {
        return deepDriveCard;
    }

    public void setDeepDriveCard(CardView deepDriveCard) {
        this.deepDriveCard = deepDriveCard;
    }

    public TextView getDeepDriveTaxTips() {
        return deepDriveTaxTips;
    }

    public void setDeepDriveTaxTips(TextView deepDriveTaxTips) {
        this.deepDriveTaxTips = deepDriveTaxTips;
    }

    public TextView getDeepDriveMoney() {
        return deepDriveMoney;
    }

    public void setDeepDriveMoney(TextView deepDriveMoney) {
        this.deepDriveMoney = deepDriveMoney;
    }

    public LinearLayout getGoToDeepDriveCommon() {
        return goToDeepDriveCommon;
    }

    public void setGoToDeepDriveCommon(LinearLayout goToDeepDriveCommon) {
        this.goToDeepDriveCommon = goToDeepDriveCommon;
    }

    public TextView getTotalFeeTextView() {
        return totalFeeTextView;
    }

    public void setTotalFeeTextView(TextView totalFeeTextView) {
        this.totalFeeTextView = totalFeeTextView;
    }

    public View getReturnDispatchCost() {
        return returnDispatchCost;
    }

    public void setReturnDispatchCost(View returnDispatchCost) {
        this.returnDispatchCost = returnDispatchCost;
    }

    public TextView getReturnDispatchCostTextView() {
        return returnDispatchCostTextView;
    }

    public void setReturnDispatchCostTextView(TextView returnDispatchCostTextView) {
        this.returnDispatchCostTextView = returnDispatchCostTextView;
    }

    public TextView getTimeCostMoney() {
        return timeCostMoney;
    }

    public void setTimeCostMoney(TextView timeCostMoney) {
        this.timeCostMoney = timeCostMoney;
    }

    public TextView getActualMileage() {
        return actualMileage;
    }

    public void setActualMileage(TextView actualMileage) {
        this.actualMileage = actualMileage;
    }

    public TextView getMileageCostMoney() {
        return mileageCostMoney;
    }

    public void setMileageCostMoney(TextView mileageCostMoney) {
        this.mileageCostMoney = mileageCostMoney;
    }

    public TextView getFragranceCost() {
        return fragranceCost;
    }

    public void setFragranceCost(TextView fragranceCost) {
        this.fragranceCost = fragranceCost;
    }

    public View getArePart() {
        return arePart;
    }

    public void setArePart(View arePart) {
        this.arePart = arePart;
    }

    public TextView getAreCost() {
        return areCost;
    }

    public void setAreCost(TextView areCost) {
        this.areCost = areCost;
    }

    public TextView getConsumptions() {
        return consumptions;
    }

    public void setConsumptions(TextView consumptions) {
        this.consumptions = consumptions;
    }

    public ListView getTimeCostList() {
        return timeCostList;
    }

    public void setTimeCostList(ListView timeCostList) {
        this.timeCostList = timeCostList;
    }

    public LinearLayout getCouponSelect() {
        return couponSelect;
    }

    public void setCouponSelect(LinearLayout couponSelect) {
        this.couponSelect = couponSelect;
    }

    public TextView getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(TextView couponMoney) {
        this.couponMoney = couponMoney;
    }

    public TextView getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(TextView couponCount) {
        this.couponCount = couponCount;
    }

    public TextView getHkrCoinMoney() {
        return hkrCoinMoney;
    }

    public void setHkrCoinMoney(TextView hkrCoinMoney) {
        this.hkrCoinMoney = hkrCoinMoney;
    }

    public TextView getHkrCoinCount() {
        return hkrCoinCount;
    }

    public void setHkrCoinCount(TextView hkrCoinCount) {
        this.hkrCoinCount = hkrCoinCount;
    }

    public TextView getDisbursement() {
        return disbursement;
    }

    public void setDisbursement(TextView disbursement) {
        this.disbursement = disbursement;
    }

    /**
     * Returns the CheckBox itself, so its current checked state is read with isChecked on the
     * returned view.
     */
    public CheckBox getCoinSelectButton() {
        return coinSelectButton;
    }

    public void setCoinSelectButton(CheckBox coinSelectButton) {
        this.coinSelectButton = coinSelectButton;
    }

    /**
     * Hands back the same Fragment instance that was set, or null, so callers must check before
     * using it.
     */
    public SwitchPaymentFragment getFragment() {
        return fragment;
    }

    /**
     * Replacing the reference leaves the previous Fragment as it was; nothing here removes it from
     * any FragmentManager.
     */
    public void setFragment(SwitchPaymentFragment fragment) {
        this.fragment = fragment;
    }

    public Button getButtonToPay() {
        return buttonToPay;
    }

    public void setButtonToPay(Button buttonToPay) {
        this.buttonToPay = buttonToPay;
    }

    public FrameLayout getExpandParent() {
        return expandParent;
    }

    public void setExpandParent(FrameLayout expandParent) {
        this.expandParent = expandParent;
    }

    public LinearLayout getTimeCostParent() {
        return timeCostParent;
    }

    public void setTimeCostParent(LinearLayout timeCostParent) {
        this.timeCostParent = timeCostParent;
    }

    public View getFragranceSetPart() {
        return fragranceSetPart;
    }

    public void setFragranceSetPart(View fragranceSetPart) {
        this.fragranceSetPart = fragranceSetPart;
    }

    public ListView getMileageCostList() {
        return mileageCostList;
    }

    public void setMileageCostList(ListView mileageCostList) {
        this.mileageCostList = mileageCostList;
    }

    public LinearLayout getMileageCostParent() {
        return mileageCostParent;
    }

    public void setMileageCostParent(LinearLayout mileageCostParent) {
        this.mileageCostParent = mileageCostParent;
    }



    public View getCouponPart() {
        return couponPart;
    }

    public void setCouponPart(View couponPart) {
        this.couponPart = couponPart;
    }

    public View getCoinPart() {
        return coinPart;
    }

    public void setCoinPart(View coinPart) {
        this.coinPart = coinPart;
    }



    public View getCouponPart2() {
        return couponPart2;
    }

    public void setCouponPart2(View couponPart2) {
        this.couponPart2 = couponPart2;
    }

    /**
     * Reads coinPart2 only; coinPart has its own getter above, and the two may hold different
     * views or one may be null.
     */
    public View getCoinPart2() {
        return coinPart2;
    }

    public void setCoinPart2(View coinPart2) {
        this.coinPart2 = coinPart2;
    }

    public View getHidePart() {
        return hidePart;
    }

    public void setHidePart(View hidePart) {
        this.hidePart = hidePart;
    }

    public LinearLayout getCoinLayout() {
        return coinLayout;
    }

    public void setCoinLayout(LinearLayout coinLayout) {
        this.coinLayout = coinLayout;
    }

    public View getLineLayout() {
        return lineLayout;
    }

    public void setLineLayout(View lineLayout) {
        this.lineLayout = lineLayout;
    }

    public View getBtCollectCoupons() {
        return btCollectCoupons;
    }

    public void setBtCollectCoupons(View btCollectCoupons) {
        this.btCollectCoupons = btCollectCoupons;
    }

    public TextView getBiggestOfferMarker() {
        return biggestOfferMarker;
    }

    public void setBiggestOfferMarker(TextView biggestOfferMarker) {
        this.biggestOfferMarker = biggestOfferMarker;
    }

    /**
     * Returns the minimum consumption text view; the FrameLayout minimumConsumptionLayout is
     * stored in a separate field.
     */
    public TextView getTvMinimumConsumption() {
        return tvMinimumConsumption;
    }

    public void setTvMinimumConsumption(TextView tvMinimumConsumption) {
        this.tvMinimumConsumption = tvMinimumConsumption;
    }


    public FrameLayout getMinimumConsumptionLayout() {
        return minimumConsumptionLayout;
    }

    /**
     * Final setter; like every other one it overwrites the field without checks, so passing null
     * clears it.
     */
    public void setMinimumConsumptionLayout(FrameLayout minimumConsumptionLayout) {
        this.minimumConsumptionLayout = minimumConsumptionLayout;
    }
}
