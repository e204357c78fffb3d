/*
 * Event that tells the receiver to show or hide the loading animation. Its setter returns this for
 * chaining.
 */
package com.rental.theme.event;

/**
 * 处理页面加载提示的提示动画事件
 */

public class HandleLoadEvent {

	private boolean isShow;

	public boolean isShow() {
		return isShow;
	}

	public HandleLoadEvent setShow(boolean show) {
		isShow = show;
		return this;
	}
}
