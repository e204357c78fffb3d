package com.rental.personal.view.data;

/**
 * Carries the protocol page URL to the view.
 */
public class ProtocolViewData {

	/**
	 * Null until setUrl is called.
	 */
	private String url;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
