/*
 * Holds the views of the outer current-order layout so the page can reach them without looking
 * each one up again. The fields cover the root and content containers, a ScrollLayout with its
 * ContentScrollView, back, pull, service and location buttons, and transparent title overlays.
 * They also cover the page's custom components for actions, branch info, car info, price rule and
 * consumption detail. The bottom JSeekBar and the cancel, countdown and pay text views are held
 * here too. Every member is a plain getter or setter, so each view is null until the page sets it.
 */
package com.rental.currentorder.view.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.rental.currentorder.view.component.JSeekBar;
import com.rental.currentorder.view.component.OrderActionListView;
import com.rental.currentorder.view.component.OrderBranchInfoView;
import com.rental.currentorder.view.component.OrderCarConsumeView;
import com.rental.currentorder.view.component.OrderCarInfoView;
import com.rental.currentorder.view.component.OrderPriceRuleView;
import com.yinglan.scrolllayout.ScrollLayout;
import com.yinglan.scrolllayout.content.ContentScrollView;

/**
 * 外层布局
 */
public class CurrentRentalOrderViewHolder {
	private View contentView;//root布局
	/**
	 * Unlike the other fields, this one and the two scroll fields below carry no description.
	 */
	private FrameLayout parent;
	/**
	 * ScrollLayout and ContentScrollView come from the scrolllayout library imported above.
	 */
	private ScrollLayout scrollLayout;
	private ContentScrollView centerScroll;
	private FrameLayout content;//内容布局
    private ImageView ivBackBtn;//返回按钮
    /**
     * Declared as a plain View, not an ImageView like the other buttons, so its getter returns a
     * View.
     */
    private View btnPullUp;//主布局下拉按钮
    private ImageView ivPullDownBtn;//副布局上拉按钮
	private FrameLayout fmPullUpBtn;//主布局下拉布局
    private ImageView btnCustomService;//联系门店
    private ImageView btnLocation;//定位
    private FrameLayout fmTransParent;//透明布局
    private FrameLayout fmTitle;//透明标题布局
    /**
     * The fields from here to carConsumeView hold the page's own components from the component
     * package.
     */
    private OrderActionListView actionListView;//用户行为布局
	private OrderBranchInfoView branchInfoView;//门店信息布局
	private OrderCarInfoView carInfo;//车辆信息布局
	private OrderPriceRuleView priceRuleView;//费用计算布局
	private OrderCarConsumeView carConsumeView;//费用明细
	private JSeekBar seekBar;//主布局底部自定义布局
	private TextView tvCancelOrder;//取消订单
	private TextView tvCutDownTime;//倒计时
	private TextView tvPayCar;//结束用车

	/**
	 * The getters and setters below store and return the given references unchanged, without
	 * checks.
	 */
	public OrderCarConsumeView getCarConsumeView() {
		return carConsumeView;
	}

	public void setCarConsumeView(OrderCarConsumeView carConsumeView) {
		this.carConsumeView = carConsumeView;
	}

	public OrderCarInfoView getCarInfo() {
		return carInfo;
	}

	public void setCarInfo(OrderCarInfoView carInfo) {
		this.carInfo = carInfo;
	}

	public OrderPriceRuleView getPriceRuleView() {
		return priceRuleView;
	}

	public void setPriceRuleView(OrderPriceRuleView priceRuleView) {
		this.priceRuleView = priceRuleView;
	}

	public OrderBranchInfoView getBranchInfoView() {
		return branchInfoView;
	}

	public void setBranchInfoView(OrderBranchInfoView branchInfoView) {
		this.branchInfoView = branchInfoView;
	}

	public OrderActionListView getActionListView() {
		return actionListView;
	}

	public void setActionListView(OrderActionListView actionListView) {
		this.actionListView = actionListView;
	}

	public FrameLayout getFmTitle() {
		return fmTitle;
	}

	public void setFmTitle(FrameLayout fmTitle) {
		this.fmTitle = fmTitle;
	}

	public FrameLayout getFmTransParent() {
		return fmTransParent;
	}

	public void setFmTransParent(FrameLayout fmTransParent) {
		this.fmTransParent = fmTransParent;
	}

	public ImageView getBtnLocation() {
		return btnLocation;
	}

	public void setBtnLocation(ImageView btnLocation) {
		this.btnLocation = btnLocation;
	}

	public ImageView getBtnCustomService() {
		return btnCustomService;
	}

	public void setBtnCustomService(ImageView btnCustomService) {
		this.btnCustomService = btnCustomService;
	}

	public ImageView getIvPullDownBtn() {
		return ivPullDownBtn;
	}

	public void setIvPullDownBtn(ImageView ivPullDownBtn) {
		this.ivPullDownBtn = ivPullDownBtn;
	}

	public ImageView getIvBackBtn() {
		return ivBackBtn;
	}

	public void setIvBackBtn(ImageView ivBackBtn) {
		this.ivBackBtn = ivBackBtn;
	}

	public View getBtnPullUp() {
		return btnPullUp;
	}

	public void setBtnPullUp(View btnPullUp) {
		this.btnPullUp = btnPullUp;
	}

	public TextView getTvCancelOrder() {
		return tvCancelOrder;
	}

	public void setTvCancelOrder(TextView tvCancelOrder) {
		this.tvCancelOrder = tvCancelOrder;
	}

	public TextView getTvCutDownTime() {
		return tvCutDownTime;
	}

	public void setTvCutDownTime(TextView tvCutDownTime) {
		this.tvCutDownTime = tvCutDownTime;
	}

	public TextView getTvPayCar() {
		return tvPayCar;
	}

	public void setTvPayCar(TextView tvPayCar) {
		this.tvPayCar = tvPayCar;
	}

	public FrameLayout getFmPullUpBtn() {
		return fmPullUpBtn;
	}

	public void setFmPullUpBtn(FrameLayout fmPullUpBtn) {
		this.fmPullUpBtn = fmPullUpBtn;
	}

	public JSeekBar getSeekBar() {
		return seekBar;
	}

	public void setSeekBar(JSeekBar seekBar) {
		this.seekBar = seekBar;
	}

	public FrameLayout getParent() {
		return parent;
	}

	public void setParent(FrameLayout parent) {
		this.parent = parent;
	}

	public FrameLayout getContent() {
		return content;
	}

	public void setContent(FrameLayout content) {
		this.content = content;
	}

	public ScrollLayout getScrollLayout() {
		return scrollLayout;
	}

	public void setScrollLayout(ScrollLayout scrollLayout) {
		this.scrollLayout = scrollLayout;
	}

	public ContentScrollView getCenterScroll() {
		return centerScroll;
	}

	public void setCenterScroll(ContentScrollView centerScroll) {
		this.centerScroll = centerScroll;
	}

	public View getContentView() {
		return contentView;
	}

	public void setContentView(View contentView) {
		this.contentView = contentView;
	}
}
