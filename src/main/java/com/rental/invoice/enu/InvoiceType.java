/*
 * Maps codes 1, 2 and 3 to invoice kinds; get falls back to RENTAL for unknown codes, so a code of
 * 0 yields RENTAL.
 */
package com.rental.invoice.enu;

public enum InvoiceType {
	RENTAL("租车",1),CHARGE("充电",2),BOOK("预约",3);
	
	private String name;
	private int code;
	
	private InvoiceType(String name, int code) {
		this.name = name;
		this.code = code;
	}

	public int getCode() {
		return code;
	}
	
	public static InvoiceType get(int code){
		InvoiceType values[] = values();
		for(int i = 0;i!=values.length;i++){
			InvoiceType type = values[i];
			if(type.code == code){
				return type;
			}
		}
		return RENTAL;
	}
}
