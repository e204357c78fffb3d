package com.rental.personal.view.data;

/**
 * Error body of the face verify service; the error text is a ScanFaceCode key.
 */
public class VerifyErrorData {

	private String error;

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}
}
