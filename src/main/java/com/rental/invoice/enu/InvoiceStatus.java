/*
 * Pairs each invoice status with a display name and an integer code; get scans the declared
 * constants for a matching code and returns CANCEL for any other value, such as 0 or 3, never
 * null.
 */
package com.rental.invoice.enu;

public enum InvoiceStatus {

	WAIT_INVOICE("待开票", 1), WAIT_PAY("待支付", 2), FINISH("已发出", 4), CANCEL(
			"已取消", 8), REJECT("已驳回", 16), AUDITING("待审核", 32), FAILURE("已失败", 64), ABANDON("已作废",128);

	private String name;
	private int code;

	private InvoiceStatus(String name, int code) {
		this.name = name;
		this.code = code;
	}

	public int getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	public static InvoiceStatus get(int code) {
		InvoiceStatus values[] = values();
		for (int i = 0; i != values.length; i++) {
			InvoiceStatus status = values[i];
			if (status.code == code) {
				return status;
			}
		}
		return CANCEL;
	}
}
