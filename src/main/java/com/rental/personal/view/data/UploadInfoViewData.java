package com.rental.personal.view.data;

/**
 * Result of an upload: whether it went through, with the server's code and message.
 */
public class UploadInfoViewData {

	/**
	 * Defaults are false, 0 and null, so a result that was never filled in reads as failed.
	 */
	private boolean succesful;

	private int code;

	private String message;

	public boolean isSuccesful() {
		return succesful;
	}

	public void setSuccesful(boolean succesful) {
		this.succesful = succesful;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
