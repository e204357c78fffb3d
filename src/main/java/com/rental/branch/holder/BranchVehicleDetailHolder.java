/*
 * Plain holder for the views of the vehicle booking detail screen. Each field is a private
 * reference with a getter and a setter, and nothing here inflates or looks up views. Every field
 * stays null until its setter is called, and setters store whatever they are given, null included,
 * without checks. The fragment creates one instance and passes it first to
 * BranchVehicleDetailBinding with the inflated root and then to BranchVehicleDetailImpl, so this
 * object is the state those two share.
 */
package com.rental.branch.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.rental.currentorder.view.component.PViewFlipper;
import com.rental.currentorder.view.impl.ElectricQuantityViewImpl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BranchVehicleDetailHolder {

    /**
     * Back and minimum-consumption views; the icon and the text for minimum consumption are
     * separate references, each with its own setter.
     */
    private ImageView ivBack;
    private ImageView ivMinimumConsumption;
    /**
     * rootBranchReturn is a LinearLayout and rootPager a ConstraintLayout; code that reads them
     * must expect these exact types.
     */
    private LinearLayout rootBranchReturn;
    private ConstraintLayout rootPager;

    /**
     * 选择的还车网点提示
     */
    private PViewFlipper tvReturnBranchNameHint;
    private TextView tvMinimumConsumption;
    /**
     * Vehicle number, type, image and mileage each have their own reference; setting one leaves
     * the others as they were.
     */
    private TextView vehicleNo;
    private TextView vehicleType;
    private ImageView vehicleImg;
    private TextView availableMileage;
    private TextView tvCostValuation;
    /**
     * Typed as the concrete ElectricQuantityViewImpl from the currentorder package, so only that
     * class or a subclass can be stored.
     */
    private ElectricQuantityViewImpl electricQuantityView;
    private TextView guaranteeHelp;
    private TextView guaranteeValue;
    /**
     * guaranteeCheckbox and mCkbAgreement are two different CheckBox references; reading one tells
     * nothing about the state of the other.
     */
    private CheckBox guaranteeCheckbox;
    private TextView couponBtn;
    private TextView coupon1;
    /**
     * bookBtn and bookBtnChild are two separate FrameLayout references with their own setters.
     */
    private FrameLayout bookBtn;
    private FrameLayout bookBtnChild;
    private View guaranteeLayout;
    /**
     * Both protocol entries are typed as plain View, so a caller that needs a TextView must cast.
     */
    private View protocol_1;
    private View protocol_2;
    private CheckBox mCkbAgreement;
    /**
     * The refresh layout's accessors keep the m prefix in their names: getmRefreshLayout and
     * setmRefreshLayout.
     */
    private SmartRefreshLayout mRefreshLayout;
    private ImageView vehicleHelp;
    private FrameLayout travelValuationDetailsLayout;
    private TextView tvDiscountedAmount;
    private LinearLayout discountLayout;
    private TextView tvVehicleBookDetailName;
    private TextView tvVehicleMode;
    /**
     * Two ViewPagers are held, one for the detail and one for the valuation; each is stored and
     * read on its own.
     */
    private ViewPager vpVehicleBookDetail;
    private ViewPager vpVehicleBookDetailValuation;
    private TextView vehicleDetailBookBtnToPay;
    /**
     * The indicator is a MagicIndicator, held apart from the two pagers it sits beside, so nothing
     * here links it to either pager.
     */
    private MagicIndicator miVehicleDetail;
    /**
     * Tip row views: the container, its icon and its text are stored separately, so hiding the
     * container does not clear the other two.
     */
    private LinearLayout llDetailTipLayout;
    private ImageView ivTipIcon;
    private TextView tvTipContent;
    private TextView tvShareCarProtocol;
    /**
     * Typed as plain View; its setter is the only one whose parameter name differs from the field,
     * so it assigns without this.
     */
    private View vpVehicleBookHelpView;


    public LinearLayout getRootBranchReturn() {
        return rootBranchReturn;
    }

    public void setRootBranchReturn(LinearLayout rootBranchReturn) {
        this.rootBranchReturn = rootBranchReturn;
    }

    public ConstraintLayout getRootPager() {
        return rootPager;
    }

    public void setRootPager(ConstraintLayout rootPager) {
        this.rootPager = rootPager;
    }

    /**
     * Returns a PViewFlipper, not a TextView, despite the tv prefix in the name.
     */
    public PViewFlipper getTvReturnBranchNameHint() {
        return tvReturnBranchNameHint;
    }

    public void setTvReturnBranchNameHint(PViewFlipper tvReturnBranchNameHint) {
        this.tvReturnBranchNameHint = tvReturnBranchNameHint;
    }

    public MagicIndicator getMiVehicleDetail() {
        return miVehicleDetail;
    }

    public void setMiVehicleDetail(MagicIndicator miVehicleDetail) {
        this.miVehicleDetail = miVehicleDetail;
    }

    public ViewPager getVpVehicleBookDetailValuation() {
        return vpVehicleBookDetailValuation;
    }

    public void setVpVehicleBookDetailValuation(ViewPager vpVehicleBookDetailValuation) {
        this.vpVehicleBookDetailValuation = vpVehicleBookDetailValuation;
    }

    public TextView getVehicleDetailBookBtnToPay() {
        return vehicleDetailBookBtnToPay;
    }

    public void setVehicleDetailBookBtnToPay(TextView vehicleDetailBookBtnToPay) {
        this.vehicleDetailBookBtnToPay = vehicleDetailBookBtnToPay;
    }

    public TextView getTvDiscountedAmount() {
        return tvDiscountedAmount;
    }

    public void setTvDiscountedAmount(TextView tvDiscountedAmount) {
        this.tvDiscountedAmount = tvDiscountedAmount;
    }

    public LinearLayout getDiscountLayout() {
        return discountLayout;
    }

    public void setDiscountLayout(LinearLayout discountLayout) {
        this.discountLayout = discountLayout;
    }

    public TextView getTvCostValuation() {
        return tvCostValuation;
    }

    public void setTvCostValuation(TextView tvCostValuation) {
        this.tvCostValuation = tvCostValuation;
    }

    public View getVpVehicleBookHelpView() {
        return vpVehicleBookHelpView;
    }

    /**
     * Takes the parameter named bookHelpView and stores it in vpVehicleBookHelpView.
     */
    public void setVpVehicleBookHelpView(View bookHelpView) {
        vpVehicleBookHelpView = bookHelpView;
    }

    public View getProtocol_1() {
        return protocol_1;
    }

    public void setProtocol_1(View protocol_1) {
        this.protocol_1 = protocol_1;
    }

    public View getProtocol_2() {
        return protocol_2;
    }

    public void setProtocol_2(View protocol_2) {
        this.protocol_2 = protocol_2;
    }

    public TextView getTvReturnBranchName() {
        return tvReturnBranchName;
    }

    public void setTvReturnBranchName(TextView tvReturnBranchName) {
        this.tvReturnBranchName = tvReturnBranchName;
    }

    /**
     * Declared after its accessors; a Java field can be used anywhere in its class, so this order
     * has no effect.
     */
    private TextView tvReturnBranchName;

    public SmartRefreshLayout getmRefreshLayout() {
        return mRefreshLayout;
    }

    public void setmRefreshLayout(SmartRefreshLayout mRefreshLayout) {
        this.mRefreshLayout = mRefreshLayout;
    }

    public FrameLayout getTravelValuationDetailsLayout() {
        return travelValuationDetailsLayout;
    }

    public void setTravelValuationDetailsLayout(FrameLayout travelValuationDetailsLayout) {
        this.travelValuationDetailsLayout = travelValuationDetailsLayout;
    }

    /**
     * Also declared among the methods rather than with the other fields, and like every field here
     * it starts null.
     */
    private TextView tvDisinfect;

    public TextView getTvDisinfect() {
        return tvDisinfect;
    }

    public void setTvDisinfect(TextView tvDisinfect) {
        this.tvDisinfect = tvDisinfect;
    }

    public FrameLayout getBookBtnChild() {
        return bookBtnChild;
    }

    /**
     * The parameter is named bookButton, as in setBookBtn, but this setter writes only
     * bookBtnChild.
     */
    public void setBookBtnChild(FrameLayout bookButton) {
        this.bookBtnChild = bookButton;
    }

    public FrameLayout getBookBtn() {
        return bookBtn;
    }

    /**
     * Writes only bookBtn; bookBtnChild keeps whatever it held before.
     */
    public void setBookBtn(FrameLayout bookButton) {
        this.bookBtn = bookButton;
    }

    public TextView getCoupon1() {
        return coupon1;
    }

    public void setCoupon1(TextView coupon1) {
        this.coupon1 = coupon1;
    }

    public TextView getCouponBtn() {
        return couponBtn;
    }

    public void setCouponBtn(TextView couponBtn) {
        this.couponBtn = couponBtn;
    }

    public View getGuaranteeLayout() {
        return guaranteeLayout;
    }

    public void setGuaranteeLayout(View guaranteeLayout) {
        this.guaranteeLayout = guaranteeLayout;
    }

    /**
     * Returns the agreement CheckBox stored by setmCkbAgreement; the lowercase m after get is part
     * of the method name callers must use.
     */
    public CheckBox getmCkbAgreement() {
        return mCkbAgreement;
    }

    public void setmCkbAgreement(CheckBox mCkbAgreement) {
        this.mCkbAgreement = mCkbAgreement;
    }

    public TextView getAvailableMileage() {
        return availableMileage;
    }

    public void setAvailableMileage(TextView availableMileage) {
        this.availableMileage = availableMileage;
    }

    /**
     * Returns the battery view stored through setElectricQuantityView, or null if nothing has been
     * set.
     */
    public ElectricQuantityViewImpl getElectricQuantityView() {
        return electricQuantityView;
    }

    public void setElectricQuantityView(ElectricQuantityViewImpl electricQuantityView) {
        this.electricQuantityView = electricQuantityView;
    }

    public TextView getGuaranteeHelp() {
        return guaranteeHelp;
    }

    public void setGuaranteeHelp(TextView guaranteeHelp) {
        this.guaranteeHelp = guaranteeHelp;
    }

    public TextView getGuaranteeValue() {
        return guaranteeValue;
    }

    public void setGuaranteeValue(TextView guaranteeValue) {
        this.guaranteeValue = guaranteeValue;
    }

    /**
     * Returns the guarantee CheckBox only; the guarantee help text, value text and layout are
     * fetched through their own getters.
     */
    public CheckBox getGuaranteeCheckbox() {
        return guaranteeCheckbox;
    }

    public void setGuaranteeCheckbox(CheckBox guaranteeCheckbox) {
        this.guaranteeCheckbox = guaranteeCheckbox;
    }

    public TextView getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(TextView vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public TextView getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(TextView vehicleType) {
        this.vehicleType = vehicleType;
    }

    public ImageView getVehicleImg() {
        return vehicleImg;
    }

    public void setVehicleImg(ImageView vehicleImg) {
        this.vehicleImg = vehicleImg;
    }

    public ImageView getVehicleHelp() {
        return vehicleHelp;
    }

    public void setVehicleHelp(ImageView vehicleHelp) {
        this.vehicleHelp = vehicleHelp;
    }

    public TextView getTvMinimumConsumption() {
        return tvMinimumConsumption;
    }

    public void setTvMinimumConsumption(TextView tvMinimumConsumption) {
        this.tvMinimumConsumption = tvMinimumConsumption;
    }

    public ImageView getIvMinimumConsumption() {
        return ivMinimumConsumption;
    }

    public void setIvMinimumConsumption(ImageView ivMinimumConsumption) {
        this.ivMinimumConsumption = ivMinimumConsumption;
    }

    /**
     * Returns the back ImageView; no click handling is set here, since this class only stores
     * references.
     */
    public ImageView getIvBack() {
        return ivBack;
    }

    public void setIvBack(ImageView ivBack) {
        this.ivBack = ivBack;
    }

    public TextView getTvVehicleBookDetailName() {
        return tvVehicleBookDetailName;
    }

    public void setTvVehicleBookDetailName(TextView tvVehicleBookDetailName) {
        this.tvVehicleBookDetailName = tvVehicleBookDetailName;
    }

    /**
     * Returns the detail pager, not the valuation pager, which has its own getter
     * getVpVehicleBookDetailValuation.
     */
    public ViewPager getVpVehicleBookDetail() {
        return vpVehicleBookDetail;
    }

    public void setVpVehicleBookDetail(ViewPager vpVehicleBookDetail) {
        this.vpVehicleBookDetail = vpVehicleBookDetail;
    }

    public TextView getTvVehicleMode() {
        return tvVehicleMode;
    }

    public void setTvVehicleMode(TextView tvVehicleMode) {
        this.tvVehicleMode = tvVehicleMode;
    }

    /**
     * Returns the tip container only; the tip icon and content must be fetched separately.
     */
    public LinearLayout getLlDetailTipLayout() {
        return llDetailTipLayout;
    }

    public void setLlDetailTipLayout(LinearLayout llDetailTipLayout) {
        this.llDetailTipLayout = llDetailTipLayout;
    }

    public ImageView getIvTipIcon() {
        return ivTipIcon;
    }

    public void setIvTipIcon(ImageView ivTipIcon) {
        this.ivTipIcon = ivTipIcon;
    }

    public TextView getTvTipContent() {
        return tvTipContent;
    }

    public void setTvTipContent(TextView tvTipContent) {
        this.tvTipContent = tvTipContent;
    }

    /**
     * Returns the protocol TextView, which is separate from the two View-typed protocol entries.
     */
    public TextView getTvShareCarProtocol() {
        return tvShareCarProtocol;
    }

    public void setTvShareCarProtocol(TextView tvShareCarProtocol) {
        this.tvShareCarProtocol = tvShareCarProtocol;
    }
}
