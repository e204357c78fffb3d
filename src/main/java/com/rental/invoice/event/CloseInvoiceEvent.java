/*
 * Carries a close flag, set true when posted after a successful invoice submission.
 */
package com.rental.invoice.event;

public class CloseInvoiceEvent {
	/** 提交完毕，要关闭发票页面，固定为true */
	public boolean close;
}
