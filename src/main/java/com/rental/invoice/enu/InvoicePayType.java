/*
 * Maps an integer payment code to its constant by a linear scan in get; any unknown code, such as
 * 3, falls back to DELIVERY, so get never returns null.
 */
package com.rental.invoice.enu;

public enum InvoicePayType {

	ALI("支付宝", 1), WECHAT("微信",2), DELIVERY("货到付款", 4);

	private String name;
	private int code;

	private InvoicePayType(String name, int code) {
		this.name = name;
		this.code = code;
	}

	public int getCode() {
		return code;
	}
	
	public static InvoicePayType get(int code){
		InvoicePayType values[] = values();
		for(int i=0;i!=values.length;i++){
			InvoicePayType type = values[i];
			if(type.code == code){
				return type;
			}
		}
		return DELIVERY;
	}

	public String getName() {
		return name;
	}
}
