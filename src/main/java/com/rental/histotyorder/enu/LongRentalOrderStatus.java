/*
 * Maps the integer status codes of long-rental orders to enum constants, each carrying a label and
 * a string resource for display. Callers turn a code into a constant with get, then read its label
 * or its localized message.
 */
package com.rental.histotyorder.enu;

import android.content.Context;

import com.rental.histotyorder.R;

/**
 * @desc ：长租订单状态枚举
 */
public enum LongRentalOrderStatus {

	/**预约*/
	WAIT_RENTAL("预约", 1, R.string.long_rental_book_car),
	/**使用中*/
	RENTALING("使用中", 2, R.string.rentaling_now),
	/**待支付*/
	WAIT_PAY("待支付", 4, R.string.order_wait_pay),
	/**已完成*/
	FINISH("已完成", 8, R.string.already_finish),
	/**已取消*/
	CANCEL("已取消", 16, R.string.already_cancel),
	/**已超时*/
	OVERTIME("已超时", 32, R.string.already_overtime),
	/**终止计费*/
	STOP_COST("终止计费", 64, R.string.stop_cost),	
	/**已注销*/
	LOG_OFF("已注销", 128, R.string.already_log_off),
	/**已退款*/
	REFOUND("已退款", 256, R.string.refund);

	LongRentalOrderStatus(String name, int code, int serverCode) {
		this.name = name;
		this.code = code;
		this.serverCode = serverCode;
	}
	private String name;
	private int code;
	/**
	 * Holds an Android string resource id, not a server value; getMessage resolves it against the
	 * caller's resources.
	 */
	private int serverCode;

	public String getName() {
		return this.name;
	}

	public int getCode() {
		return this.code;
	}
	
	public String getMessage(Context context) {
    	return context.getResources().getString(serverCode);
    }
	
	public static LongRentalOrderStatus get(int code) {
		LongRentalOrderStatus[] list = values();
		for (int i = 0; i != list.length; i++) {
			if (list[i].code == code)
				return list[i];
		}
		// Any code with no exact match, such as 0 or a combined value like 3, falls back to
		// OVERTIME instead of null.
		return OVERTIME;
	}

}
