/*
 * Maps short-rental order status codes to constants with fixed labels; the codes are single bits
 * from 1 to 256, and get resolves them by exact equality.
 */
package com.rental.histotyorder.enu;

/**
 * @desc ：短租订单状态枚举
 */
public enum MyOrderRentalStatus {

	/**预约*/
	WAIT_RENTAL("预约", 1),
	/**待还车*/
	RENTALING("待还车", 2),
	/**待支付*/
	WAIT_PAY("待支付", 4),
	/**已完成*/
	FINISH("订单完成", 8),
	/**已取消*/
	CANCEL("订单取消", 16),
	/**已超时*/
	OVERTIME("订单超时", 32),
	/**终止计费*/
	STOP_COST("终止计费", 64),	
	/**已注销*/
	LOG_OFF("订单注销", 128),
	/**已退款*/
	REFOUND("订单退款", 256);

	MyOrderRentalStatus(String name, int code) {
		this.name = name;
		this.code = code;
	}
	private String name;
	private int code;

	public String getName() {
		return this.name;
	}

	public int getCode() {
		return this.code;
	}
	
	public static MyOrderRentalStatus get(int code) {
		MyOrderRentalStatus[] list = values();
		for (int i = 0; i != list.length; i++) {
			if (list[i].code == code)
				return list[i];
		}
		// Unmatched codes, including combined bits like 6, resolve to OVERTIME rather than null.
		return OVERTIME;
	}

}
