/*
 * Maps title codes 1 and 2 to PERSON and COMPANY; get returns COMPANY for any other code, so
 * callers never receive null.
 */
package com.rental.invoice.enu;

public enum InvoiceTitleType {

	PERSON("个人", 1), COMPANY("公司", 2);

	private String name;
	private int code;

	private InvoiceTitleType(String name, int code) {
		this.name = name;
		this.code = code;
	}

	public int getCode() {
		return code;
	}

	public static InvoiceTitleType get(int code) {
		InvoiceTitleType values[] = values();
		for (int i = 0; i != values.length; i++) {
			InvoiceTitleType type = values[i];
			if (type.code == code) {
				return type;
			}
		}
		return COMPANY;
	}
}
