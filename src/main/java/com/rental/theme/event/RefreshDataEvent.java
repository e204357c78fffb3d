/*
 * Event that carries one flag saying whether data refresh is enabled.
 */
package com.rental.theme.event;

/**
 * 刷新数据事件
 */

public class RefreshDataEvent {


	/**
	 * Leaves refreshDataEnable false, which is the same as passing false to the other constructor.
	 */
	public RefreshDataEvent() {
	}

	private boolean refreshDataEnable;

	public boolean isRefreshDataEnable() {
		return refreshDataEnable;
	}

	public void setRefreshDataEnable(boolean refreshDataEnable) {
		this.refreshDataEnable = refreshDataEnable;
	}

	public RefreshDataEvent(boolean refreshDataEnable) {
		this.refreshDataEnable = refreshDataEnable;
	}


}
