/*
 * Holds references to the widgets of an order detail screen so other code can reach them through
 * paired getters and setters. The class has only the default constructor and does no view lookup
 * or inflation itself, so every field stays null until outside code calls the matching setter.
 * Each getter returns exactly the reference last passed to its setter, and setters accept null
 * with no check. Container views and the TextViews inside them are separate fields, so setting a
 * container never fills in its text field, and the reverse.
 */
package com.rental.histotyorder.view.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.rental.theme.component.DampingScrollview;
import com.rental.theme.component.FontIcon;

/**
 * Holds state only: no method reads two fields together, so the order of setter calls does not
 * matter. What does matter is that a field's setter runs before its getter is used; otherwise the
 * getter returns null and a call on it throws NullPointerException.
 */
public class MyOrderRentalViewHolder {
    /**
     * Typed as the theme component DampingScrollview rather than a platform scroll view, so its
     * setter only compiles with that class or a subclass.
     */
    private DampingScrollview scrollview;
    private LinearLayout layout;
    private TextView mainTitle;
    private TextView currentPrice;
    private TextView subTitle;
    private TextView discardPrice;
    private LinearLayout labels;
    /**
     * CardView fields such as this one, rentalShopParent, rentalScoreParent, costDetailParent and
     * paymentInfoLayout only accept CardView instances, while fields declared as View, such as
     * lineValuation, take any view type.
     */
    private CardView layoutLongRentalInfo;
    private TextView rentalTime;
    private TextView rentalMileage;
    private View lineValuation;
    private CardView rentalShopParent;
    private TextView tvStartRentalShop;
    private TextView tvEndRentalShop;
    private CardView rentalScoreParent;
    private TextView rentalScoreDes;
    /**
     * Time cost views come in three fields: a container, a ListView and a separate detail
     * container with its money TextView below; each is set and read on its own.
     */
    private LinearLayout timeCostParent;
    /**
     * This holder keeps no adapter for any of its ListView fields (timeCostList, shareCarCostList,
     * listAction, mileageCostList); whatever adapter is used lives on the ListView itself.
     */
    private ListView timeCostList;
    private LinearLayout timeCostDetailParent;
    private TextView tvTimeCostMoney;
    private CardView costDetailParent;
    private TextView tvMileageCost;
    private TextView tvMileageCostMoney;
    private TextView tvConsumptions;
    private LinearLayout shareCarDetailParent;
    private TextView tvShareCarCostMoney;
    private LinearLayout shareCarCostParent;
    private ListView shareCarCostList;
    /**
     * Despite its name, priceRuleList is a LinearLayout, not a ListView, so it has no adapter API
     * and any rows it shows must be its own child views.
     */
    private LinearLayout priceRuleParent;
    private LinearLayout priceRuleList;
    private TextView tvCouponMoney;
    private TextView tvCoinMoney;
    private TextView tvDisbursement;
    private LinearLayout actionListParent;
    private ListView listAction;
    /**
     * couponParent, coinParent and serviceFeeParent are plain View fields, so any view type can be
     * stored; the TextViews with matching names (tvCouponMoney, tvCoinMoney, serviceFeeMoney) are
     * kept apart from them.
     */
    private View couponParent;
    private View coinParent;
    private View serviceFeeParent;
    private TextView serviceFeeMoney;
    /**
     * Kept as a FrameLayout next to the scroll view field; this class holds both and has no logic
     * choosing which one is visible.
     */
    private FrameLayout noDataView;
    /**
     * Mileage cost views mirror the time cost group: a detail container, a ListView and a
     * container, plus tvMileageCost and tvMileageCostMoney declared earlier.
     */
    private LinearLayout mileageCostDetailParent;
    private ListView mileageCostList;
    private LinearLayout mileageCostParent;
    private ImageView ivShareRuleRedPacketPic;

    /**
     * Paired with the FrameLayout deepDriveCommentCost below; the two are set independently, so
     * one can be non-null while the other is still null.
     */
    private TextView deepDriveCommentCostMoney;  // 深度点评费用

    private FrameLayout deepDriveCommentCost;  // 深度点评整体

    /**
     * Declared as View while dispatchCostMoney is a TextView; its getter and setter sit apart,
     * around the fragranceSetPart accessors, but both read and write this one field.
     */
    private View dispatchCost; // 调度费用

    private View fragranceSetPart;

    private TextView dispatchCostMoney;

    private TextView fragranceSetMoney;

    /**
     * warryFreeGoPart and warryFreeGoMoney follow the same container and TextView pairing as
     * dispatchCost and fragranceSetPart.
     */
    private View warryFreeGoPart;

    private TextView warryFreeGoMoney;

    /**
     * Car picture, model, seats and tvCarVno are four independent fields; nothing here ties them
     * to one car record.
     */
    private ImageView ivCarPic;

    private TextView tvCarModel;

    private TextView tvCarSeats;

    private TextView tvCarVno;

    /**
     * Another container and TextView pair; bookServiceMoney is not filled from
     * bookServiceMoneyParent by this class.
     */
    private View bookServiceMoneyParent;

    private TextView bookServiceMoney;

    /**
     * The only RecyclerView here, from androidx; unlike the ListView fields it needs a layout
     * manager as well as an adapter, neither of which this holder stores.
     */
    private RecyclerView rlvPayment;

    private CardView paymentInfoLayout;

    private TextView tvMinimumConsumption;

    /**
     * Typed as the theme component FontIcon, so its setter only accepts that class or a subclass.
     */
    private FontIcon rentalScoreFontIcon;

    /**
     * Every accessor from here on has the same shape: the getter returns the stored reference and
     * the setter overwrites it with no null check and no change to the view itself.
     */
    public CardView getLayoutLongRentalInfo() {
        return layoutLongRentalInfo;
    }

    public void setLayoutLongRentalInfo(CardView layoutLongRentalInfo) {
        this.layoutLongRentalInfo = layoutLongRentalInfo;
    }

    public TextView getRentalTime() {
        return rentalTime;
    }

    public void setRentalTime(TextView rentalTime) {
        this.rentalTime = rentalTime;
    }

    public TextView getRentalMileage() {
        return rentalMileage;
    }

    public void setRentalMileage(TextView rentalMileage) {
        this.rentalMileage = rentalMileage;
    }

    public TextView getDeepDriveCommentCostMoney() {
        return deepDriveCommentCostMoney;
    }

    public void setDeepDriveCommentCostMoney(TextView deepDriveCommentCostMoney) {
        this.deepDriveCommentCostMoney = deepDriveCommentCostMoney;
    }

    public FrameLayout getDeepDriveCommentCost() {
        return deepDriveCommentCost;
    }

    public void setDeepDriveCommentCost(FrameLayout deepDriveCommentCost) {
        this.deepDriveCommentCost = deepDriveCommentCost;
    }

    /**
     * Returns the View stored by setDispatchCost, which is declared further down after the
     * fragranceSetPart pair.
     */
    public View getDispatchCost() {
        return dispatchCost;
    }

    public View getFragranceSetPart() {
        return fragranceSetPart;
    }

    public void setFragranceSetPart(View fragranceSetPart) {
        this.fragranceSetPart = fragranceSetPart;
    }

    /**
     * Writes the same field that getDispatchCost reads; the accessors' place in the file has no
     * effect on behaviour.
     */
    public void setDispatchCost(View dispatchCost) {
        this.dispatchCost = dispatchCost;
    }

    public TextView getDispatchCostMoney() {
        return dispatchCostMoney;
    }

    public void setDispatchCostMoney(TextView dispatchCostMoney) {
        this.dispatchCostMoney = dispatchCostMoney;
    }

    public TextView getFragranceSetMoney() {
        return fragranceSetMoney;
    }

    public void setFragranceSetMoney(TextView fragranceSetMoney) {
        this.fragranceSetMoney = fragranceSetMoney;
    }

    public View getWarryFreeGoPart() {
        return warryFreeGoPart;
    }

    public void setWarryFreeGoPart(View warryFreeGoPart) {
        this.warryFreeGoPart = warryFreeGoPart;
    }

    public TextView getWarryFreeGoMoney() {
        return warryFreeGoMoney;
    }

    public void setWarryFreeGoMoney(TextView warryFreeGoMoney) {
        this.warryFreeGoMoney = warryFreeGoMoney;
    }

    public TextView getTvCarVno() {
        return tvCarVno;
    }

    public void setTvCarVno(TextView tvCarVno) {
        this.tvCarVno = tvCarVno;
    }

    public TextView getTvCarModel() {
        return tvCarModel;
    }

    public void setTvCarModel(TextView tvCarModel) {
        this.tvCarModel = tvCarModel;
    }

    public TextView getTvCarSeats() {
        return tvCarSeats;
    }

    public void setTvCarSeats(TextView tvCarSeats) {
        this.tvCarSeats = tvCarSeats;
    }

    public ImageView getIvCarPic() {
        return ivCarPic;
    }

    public void setIvCarPic(ImageView ivCarPic) {
        this.ivCarPic = ivCarPic;
    }

    public ImageView getIvShareRuleRedPacketPic() {
        return ivShareRuleRedPacketPic;
    }

    public void setIvShareRuleRedPacketPic(ImageView ivShareRuleRedPacketPic) {
        this.ivShareRuleRedPacketPic = ivShareRuleRedPacketPic;
    }

    public LinearLayout getPriceRuleParent() {
        return priceRuleParent;
    }

    public void setPriceRuleParent(LinearLayout priceRuleParent) {
        this.priceRuleParent = priceRuleParent;
    }

    public LinearLayout getPriceRuleList() {
        return priceRuleList;
    }

    public void setPriceRuleList(LinearLayout priceRuleList) {
        this.priceRuleList = priceRuleList;
    }

    /**
     * Returns the LinearLayout set by setLayout; it stays null until that setter is called, since
     * no constructor fills it.
     */
    public LinearLayout getLayout() {
        return layout;
    }

    public void setLayout(LinearLayout layout) {
        this.layout = layout;
    }

    public TextView getMainTitle() {
        return mainTitle;
    }

    public void setMainTitle(TextView mainTitle) {
        this.mainTitle = mainTitle;
    }

    public TextView getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(TextView currentPrice) {
        this.currentPrice = currentPrice;
    }

    public TextView getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(TextView subTitle) {
        this.subTitle = subTitle;
    }

    public TextView getDiscardPrice() {
        return discardPrice;
    }

    public void setDiscardPrice(TextView discardPrice) {
        this.discardPrice = discardPrice;
    }

    public LinearLayout getLabels() {
        return labels;
    }

    public void setLabels(LinearLayout labels) {
        this.labels = labels;
    }

    public View getLineValuation() {
        return lineValuation;
    }

    public void setLineValuation(View lineValuation) {
        this.lineValuation = lineValuation;
    }

    public CardView getRentalShopParent() {
        return rentalShopParent;
    }

    public void setRentalShopParent(CardView rentalShopParent) {
        this.rentalShopParent = rentalShopParent;
    }

    public TextView getTvStartRentalShop() {
        return tvStartRentalShop;
    }

    public void setTvStartRentalShop(TextView tvStartRentalShop) {
        this.tvStartRentalShop = tvStartRentalShop;
    }

    public TextView getTvEndRentalShop() {
        return tvEndRentalShop;
    }

    public void setTvEndRentalShop(TextView tvEndRentalShop) {
        this.tvEndRentalShop = tvEndRentalShop;
    }

    public CardView getRentalScoreParent() {
        return rentalScoreParent;
    }

    public void setRentalScoreParent(CardView rentalScoreParent) {
        this.rentalScoreParent = rentalScoreParent;
    }

    public TextView getRentalScoreDes() {
        return rentalScoreDes;
    }

    public void setRentalScoreDes(TextView rentalScoreDes) {
        this.rentalScoreDes = rentalScoreDes;
    }

    public LinearLayout getTimeCostDetailParent() {
        return timeCostDetailParent;
    }

    public void setTimeCostDetailParent(LinearLayout timeCostDetailParent) {
        this.timeCostDetailParent = timeCostDetailParent;
    }

    public TextView getTvTimeCostMoney() {
        return tvTimeCostMoney;
    }

    public void setTvTimeCostMoney(TextView tvTimeCostMoney) {
        this.tvTimeCostMoney = tvTimeCostMoney;
    }

    public LinearLayout getTimeCostParent() {
        return timeCostParent;
    }

    public void setTimeCostParent(LinearLayout timeCostParent) {
        this.timeCostParent = timeCostParent;
    }

    public ListView getTimeCostList() {
        return timeCostList;
    }

    public void setTimeCostList(ListView timeCostList) {
        this.timeCostList = timeCostList;
    }

    public CardView getCostDetailParent() {
        return costDetailParent;
    }

    public void setCostDetailParent(CardView costDetailParent) {
        this.costDetailParent = costDetailParent;
    }

    public TextView getTvMileageCost() {
        return tvMileageCost;
    }

    public void setTvMileageCost(TextView tvMileageCost) {
        this.tvMileageCost = tvMileageCost;
    }

    public TextView getTvMileageCostMoney() {
        return tvMileageCostMoney;
    }

    public void setTvMileageCostMoney(TextView tvMileageCostMoney) {
        this.tvMileageCostMoney = tvMileageCostMoney;
    }

    public TextView getTvConsumptions() {
        return tvConsumptions;
    }

    public void setTvConsumptions(TextView tvConsumptions) {
        this.tvConsumptions = tvConsumptions;
    }

    public TextView getTvCouponMoney() {
        return tvCouponMoney;
    }

    public void setTvCouponMoney(TextView tvCouponMoney) {
        this.tvCouponMoney = tvCouponMoney;
    }

    public TextView getTvCoinMoney() {
        return tvCoinMoney;
    }

    public void setTvCoinMoney(TextView tvCoinMoney) {
        this.tvCoinMoney = tvCoinMoney;
    }

    public TextView getTvDisbursement() {
        return tvDisbursement;
    }

    public void setTvDisbursement(TextView tvDisbursement) {
        this.tvDisbursement = tvDisbursement;
    }

    public LinearLayout getActionListParent() {
        return actionListParent;
    }

    public void setActionListParent(LinearLayout actionListParent) {
        this.actionListParent = actionListParent;
    }

    public ListView getListAction() {
        return listAction;
    }

    public void setListAction(ListView listAction) {
        this.listAction = listAction;
    }

    /**
     * Returns the DampingScrollview reference as passed to setScrollview, with no wrapping or
     * copy.
     */
    public DampingScrollview getScrollview() {
        return scrollview;
    }

    public void setScrollview(DampingScrollview scrollview) {
        this.scrollview = scrollview;
    }

    public FrameLayout getNoDataView() {
        return noDataView;
    }

    public void setNoDataView(FrameLayout noDataView) {
        this.noDataView = noDataView;
    }

    public LinearLayout getMileageCostDetailParent() {
        return mileageCostDetailParent;
    }

    public void setMileageCostDetailParent(LinearLayout mileageCostDetailParent) {
        this.mileageCostDetailParent = mileageCostDetailParent;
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

    /**
     * Returns the container as a plain View; callers who need a subtype must cast it themselves.
     */
    public View getCouponParent() {
        return couponParent;
    }

    public void setCouponParent(View couponParent) {
        this.couponParent = couponParent;
    }

    public View getCoinParent() {
        return coinParent;
    }

    public void setCoinParent(View coinParent) {
        this.coinParent = coinParent;
    }

    public View getServiceFeeParent() {
        return serviceFeeParent;
    }

    public void setServiceFeeParent(View serviceFeeParent) {
        this.serviceFeeParent = serviceFeeParent;
    }

    public TextView getServiceFeeMoney() {
        return serviceFeeMoney;
    }

    public void setServiceFeeMoney(TextView serviceFeeMoney) {
        this.serviceFeeMoney = serviceFeeMoney;
    }

    public View getBookServiceMoneyParent() {
        return bookServiceMoneyParent;
    }

    public void setBookServiceMoneyParent(View bookServiceMoneyParent) {
        this.bookServiceMoneyParent = bookServiceMoneyParent;
    }

    public TextView getBookServiceMoney() {
        return bookServiceMoney;
    }

    public void setBookServiceMoney(TextView bookServiceMoney) {
        this.bookServiceMoney = bookServiceMoney;
    }

    /**
     * Returns the RecyclerView as stored; attaching an adapter to it changes that same object,
     * which other holders of the reference also see.
     */
    public RecyclerView getRlvPayment() {
        return rlvPayment;
    }

    public void setRlvPayment(RecyclerView rlvPayment) {
        this.rlvPayment = rlvPayment;
    }

    public CardView getPaymentInfoLayout() {
        return paymentInfoLayout;
    }

    public void setPaymentInfoLayout(CardView paymentInfoLayout) {
        this.paymentInfoLayout = paymentInfoLayout;
    }

    public TextView getTvMinimumConsumption() {
        return tvMinimumConsumption;
    }

    public void setTvMinimumConsumption(TextView tvMinimumConsumption) {
        this.tvMinimumConsumption = tvMinimumConsumption;
    }

    public LinearLayout getShareCarDetailParent() {
        return shareCarDetailParent;
    }

    public void setShareCarDetailParent(LinearLayout shareCarDetailParent) {
        this.shareCarDetailParent = shareCarDetailParent;
    }

    public TextView getTvShareCarCostMoney() {
        return tvShareCarCostMoney;
    }

    public void setTvShareCarCostMoney(TextView tvShareCarCostMoney) {
        this.tvShareCarCostMoney = tvShareCarCostMoney;
    }

    public LinearLayout getShareCarCostParent() {
        return shareCarCostParent;
    }

    public void setShareCarCostParent(LinearLayout shareCarCostParent) {
        this.shareCarCostParent = shareCarCostParent;
    }

    public ListView getShareCarCostList() {
        return shareCarCostList;
    }

    public void setShareCarCostList(ListView shareCarCostList) {
        this.shareCarCostList = shareCarCostList;
    }

    public FontIcon getRentalScoreFontIcon() {
        return rentalScoreFontIcon;
    }

    /**
     * Last accessor pair; replacing the icon here only swaps the stored reference and leaves the
     * previous FontIcon untouched.
     */
    public void setRentalScoreFontIcon(FontIcon rentalScoreFontIcon) {
        this.rentalScoreFontIcon = rentalScoreFontIcon;
    }
}
