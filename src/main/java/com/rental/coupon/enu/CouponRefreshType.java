/*
 * Codes for three coupon list reload triggers.
 */
package com.rental.coupon.enu;

public enum CouponRefreshType {
	/**
	 * 刷新
	 */
	REFRESH("刷新", 1),
	/**
	 * 加载更多
	 */
	LOAD_MORE("加载更多", 2),
	/**
	 * TAB切换
	 */
	TAB_CHANGE("TAB切换", 3),
	;

	private final int code;

	/**
	 * Only the code is stored; the label is dropped.
	 */
	CouponRefreshType(String str, int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}

}
