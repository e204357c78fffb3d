/*
 * Keeps references to the widgets of a charge order screen. These are a root LinearLayout, price
 * and title texts, texts for the charge shop, time, power, cost, service and consumption, two
 * ListViews each paired with a LinearLayout parent, a DampingScrollview, a FrameLayout no-data
 * view, a pile image and a FontIcon for charge rules. It has no logic: an outside class stores
 * each widget through its setter, and the screen code reads it back through the getter. All fields
 * start null, so a getter is only usable after its setter has run.
 */
package com.rental.histotyorder.view.holder;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.rental.theme.component.DampingScrollview;
import com.rental.theme.component.FontIcon;

/**
 * Holding these references keeps the widgets and their Context reachable for as long as this
 * holder is.
 */
public class MyOrderChargeViewHolder {

    private LinearLayout layout;

    private TextView mainTitle;
    private TextView currentPrice;
    private TextView subTitle;
    /**
     * currentPrice and discardPrice are separate TextViews, so whoever binds this holder sets and
     * styles the two prices independently.
     */
    private TextView discardPrice;
    private LinearLayout labels;
    private LinearLayout chargeShopParent;
    private TextView tvChargeShop;
    private LinearLayout costDetailParent;
    private TextView tvChargeTime;
    private TextView tvChargePower;
    private TextView tvChargeCostMoney;
    private TextView tvServiceMoney;
    private TextView tvConsumptions;
    /**
     * Each ListView has its own LinearLayout parent field, so the list container and the list
     * itself can be referenced separately.
     */
    private LinearLayout chargeDetailListParent;
    private ListView listChargeDetail;
    private LinearLayout actionListParent;
    /**
     * Shares the name listAction with the List of Operation entries in V4MyOrderRentalViewData but
     * holds a ListView, so data reaches it through an adapter rather than by assigning the list
     * directly.
     */
    private ListView listAction;
    private DampingScrollview scrollview;
    private TextView tvCarPort;//车位号
    private TextView tvPileNum;//桩号
    /**
     * A FrameLayout held next to the scroll view; nothing in this class switches between them, so
     * whoever binds the holder decides which one is visible.
     */
    private FrameLayout noDataView;
    private ImageView ivPilePic;


    private LinearLayout priceRuleParent;
    private TextView tvPriceRule;

    /**
     * FontIcon comes from the theme component package, and because the field is typed to it,
     * setBtChargeRules only accepts a FontIcon.
     */
    private FontIcon btChargeRules;

    /**
     * Getters return the stored widget itself, or null when its setter has not run; none of them
     * creates or looks up a view.
     */
    public TextView getTvCarPort() {
        return tvCarPort;
    }

    /**
     * Setters overwrite the reference only and leave the widget stored before untouched on screen.
     */
    public void setTvCarPort(TextView tvCarPort) {
        this.tvCarPort = tvCarPort;
    }

    public TextView getTvPileNum() {
        return tvPileNum;
    }

    public void setTvPileNum(TextView tvPileNum) {
        this.tvPileNum = tvPileNum;
    }

    public ImageView getIvPilePic() {
        return ivPilePic;
    }

    public void setIvPilePic(ImageView ivPilePic) {
        this.ivPilePic = ivPilePic;
    }

    public LinearLayout getPriceRuleParent() {
        return priceRuleParent;
    }

    public void setPriceRuleParent(LinearLayout priceRuleParent) {
        this.priceRuleParent = priceRuleParent;
    }

    public TextView getTvPriceRule() {
        return tvPriceRule;
    }

    public void setTvPriceRule(TextView tvPriceRule) {
        this.tvPriceRule = tvPriceRule;
    }

    public FontIcon getBtChargeRules() {
        return btChargeRules;
    }

    public void setBtChargeRules(FontIcon btChargeRules) {
        this.btChargeRules = btChargeRules;
    }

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

    public LinearLayout getChargeShopParent() {
        return chargeShopParent;
    }

    public void setChargeShopParent(LinearLayout chargeShopParent) {
        this.chargeShopParent = chargeShopParent;
    }

    public TextView getTvChargeShop() {
        return tvChargeShop;
    }

    public void setTvChargeShop(TextView tvChargeShop) {
        this.tvChargeShop = tvChargeShop;
    }

    public LinearLayout getCostDetailParent() {
        return costDetailParent;
    }

    public void setCostDetailParent(LinearLayout costDetailParent) {
        this.costDetailParent = costDetailParent;
    }

    public TextView getTvChargeTime() {
        return tvChargeTime;
    }

    public void setTvChargeTime(TextView tvChargeTime) {
        this.tvChargeTime = tvChargeTime;
    }

    public TextView getTvChargePower() {
        return tvChargePower;
    }

    public void setTvChargePower(TextView tvChargePower) {
        this.tvChargePower = tvChargePower;
    }

    public TextView getTvChargeCostMoney() {
        return tvChargeCostMoney;
    }

    public void setTvChargeCostMoney(TextView tvChargeCostMoney) {
        this.tvChargeCostMoney = tvChargeCostMoney;
    }

    public TextView getTvServiceMoney() {
        return tvServiceMoney;
    }

    public void setTvServiceMoney(TextView tvServiceMoney) {
        this.tvServiceMoney = tvServiceMoney;
    }

    public TextView getTvConsumptions() {
        return tvConsumptions;
    }

    public void setTvConsumptions(TextView tvConsumptions) {
        this.tvConsumptions = tvConsumptions;
    }

    public LinearLayout getChargeDetailListParent() {
        return chargeDetailListParent;
    }

    public void setChargeDetailListParent(LinearLayout chargeDetailListParent) {
        this.chargeDetailListParent = chargeDetailListParent;
    }

    public ListView getListChargeDetail() {
        return listChargeDetail;
    }

    public void setListChargeDetail(ListView listChargeDetail) {
        this.listChargeDetail = listChargeDetail;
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

    public DampingScrollview getScrollview() {
        return scrollview;
    }

    public void setScrollview(DampingScrollview scrollview) {
        this.scrollview = scrollview;
    }

    /**
     * Returns null until setNoDataView is called, so code that shows the empty state must run
     * after the holder is filled.
     */
    public FrameLayout getNoDataView() {
        return noDataView;
    }

    public void setNoDataView(FrameLayout noDataView) {
        this.noDataView = noDataView;
    }
}
