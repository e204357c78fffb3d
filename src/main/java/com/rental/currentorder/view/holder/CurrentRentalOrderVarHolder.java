/*
 * Keeps the mutable state of the current rental order page in one place. That state covers the
 * handlers and timer used for billing and overtime countdown, the start and end times, the order
 * status, the branch contact info, and a set of one-shot flags. firstDismiss, firstCallBack,
 * timeFlag and firstOpen start as true, while orderClick and pageOpen start as false. Each flag
 * stays at its starting value until the page calls its setter. All members are plain getters and
 * setters with no logic between them.
 */
package com.rental.currentorder.view.holder;

import com.rental.currentorder.presenter.OverTimeHandler;
import com.rental.currentorder.presenter.TimeHandler;
import com.rental.theme.model.BranchInfo;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 进行仅需一次的变量赋值
 *
 */
public class CurrentRentalOrderVarHolder {
	//倒计时、计费需要用到的变量
	private TimeHandler timeHandler;//计费用到的handler
	private OverTimeHandler overTimeHandler;//超时用到的handler
	private long endTime;//结束时间
	private long startTime;//开始时间
	/**
	 * Created when the holder is built, so getTimer returns an instance unless setTimer has
	 * replaced it. setTimer only swaps the reference.
	 */
	private Timer timer = new Timer();//计时器
	/**
	 * The flags initialised to true let a caller detect the first occurrence and then clear the
	 * flag with its setter.
	 */
	private boolean firstDismiss = true;//是否第一次取消
	private boolean firstCallBack = true;//是否是第一次回复
	/**
	 * Null until setCountTask runs.
	 */
	private TimerTask countTask;//计时任务
	private boolean timeFlag = true;//计时标记
	/**
	 * Defaults to false, like pageOpen below.
	 */
	private boolean orderClick;//订单页面是否被点击
	private BranchInfo branchInfo;//联系门店信息
	/**
	 * Null until setOrderStatus runs.
	 */
	private String orderStatus;//订单状态
	private boolean firstOpen = true;//是否第一次打开
	private boolean pageOpen;//订单页面是否打开

	public OverTimeHandler getOverTimeHandler() {
		return overTimeHandler;
	}

	public void setOverTimeHandler(OverTimeHandler overTimeHandler) {
		this.overTimeHandler = overTimeHandler;
	}

	public TimeHandler getTimeHandler() {
		return timeHandler;
	}

	public void setTimeHandler(TimeHandler timeHandler) {
		this.timeHandler = timeHandler;
	}

	public Timer getTimer() {
		return timer;
	}

	public void setTimer(Timer timer) {
		this.timer = timer;
	}

	public TimerTask getCountTask() {
		return countTask;
	}

	public void setCountTask(TimerTask countTask) {
		this.countTask = countTask;
	}

	public boolean isTimeFlag() {
		return timeFlag;
	}

	public void setTimeFlag(boolean timeFlag) {
		this.timeFlag = timeFlag;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public boolean isFirstDismiss() {
		return firstDismiss;
	}

	public void setFirstDismiss(boolean firstDismiss) {
		this.firstDismiss = firstDismiss;
	}

	public boolean isFirstCallBack() {
		return firstCallBack;
	}

	public void setFirstCallBack(boolean firstCallBack) {
		this.firstCallBack = firstCallBack;
	}

	public BranchInfo getBranchInfo() {
		return branchInfo;
	}

	public void setBranchInfo(BranchInfo branchInfo) {
		this.branchInfo = branchInfo;
	}

	public boolean isOrderClick() {
		return orderClick;
	}

	public void setOrderClick(boolean orderClick) {
		this.orderClick = orderClick;
	}

	public boolean isFirstOpen() {
		return firstOpen;
	}

	public void setFirstOpen(boolean firstOpen) {
		this.firstOpen = firstOpen;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public boolean isPageOpen() {
		return pageOpen;
	}

	public void setPageOpen(boolean pageOpen) {
		this.pageOpen = pageOpen;
	}
}
