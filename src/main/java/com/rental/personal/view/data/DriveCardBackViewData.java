/*
 * Carries two strings to the view, an archive number and an error code; both stay null until their
 * setters run.
 */
package com.rental.personal.view.data;

public class DriveCardBackViewData {

	private String archiveNo;
	private String errorCode;

	public String getArchiveNo() {
		return archiveNo;
	}

	public void setArchiveNo(String archiveNo) {
		this.archiveNo = archiveNo;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}


}
