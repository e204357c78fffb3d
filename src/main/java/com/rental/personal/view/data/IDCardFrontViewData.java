package com.rental.personal.view.data;

/**
 * Name and number read from the ID card front, with the uploaded photo URLs of both sides. The
 * setters return this, so the held data can be updated and handed on in one expression.
 */
public class IDCardFrontViewData {

	private String name;

	private String idCardNo;

	private String idCardFrontUrl;

	private String idCardBackUrl;

	public String getName() {
		return name;
	}

	/**
	 * Each setter changes this object and returns it, not a copy. data.setName(n).setIdCardNo(no)
	 * updates the held data in place. Fields stay null until set.
	 */
	public IDCardFrontViewData setName(String name) {
		this.name = name;
		return this;
	}

	public String getIdCardNo() {
		return idCardNo;
	}

	public IDCardFrontViewData setIdCardNo(String idCardNo) {
		this.idCardNo = idCardNo;
		return this;
	}

	public String getIdCardFrontUrl() {
		return idCardFrontUrl;
	}

	public IDCardFrontViewData setIdCardFrontUrl(String idCardFrontUrl) {
		this.idCardFrontUrl = idCardFrontUrl;
		return this;
	}

	public String getIdCardBackUrl() {
		return idCardBackUrl;
	}

	public IDCardFrontViewData setIdCardBackUrl(String idCardBackUrl) {
		this.idCardBackUrl = idCardBackUrl;
		return this;
	}
}
