/*
 * Event with one flag that says whether the rating button should be hidden.
 */
package com.rental.theme.event;

/**
 * 隐藏评价按钮事件
 */
public class HideEvaluateEvent {

	//是否隐藏评价标记
	private boolean isHideBtn;


	public boolean isHideBtn() {
		return isHideBtn;
	}

	public void setHideBtn(boolean hideBtn) {
		isHideBtn = hideBtn;
	}
}
