/*
 * Carries the fields read from the front of a drive card (name, licence number, issue and expiry
 * dates, vehicle type and archive number) plus the front and back image URLs, all as strings. Only
 * setName and setArchiveNo return the instance; the other setters return void, so a chain of
 * setters must end at one of them.
 */
package com.rental.personal.view.data;

public class DriveCardFrontViewData {

	private String name;
	private String drivingLicenseNo;
	/**
	 * Dates are kept as plain strings; no format is checked or parsed here.
	 */
	private String expireDate;
	private String driveCardFrontUrl;
	private String driveCardBackUrl;
	/**
	 * This field is read and written only through getArchiveNo and setArchiveNo, which is why the
	 * setter assigns it without this.
	 */
	private String ArchiveNo;

	private String issueDate;
	private String vehicleType;

	public String getIssueDate() {
		return issueDate;
	}

	public void setIssueDate(String issueDate) {
		this.issueDate = issueDate;
	}

	public String getVehicleType() {
		return vehicleType;
	}

	public void setVehicleType(String vehicleType) {
		this.vehicleType = vehicleType;
	}

	public String getName() {
		return name;
	}

	public DriveCardFrontViewData setName(String name) {
		this.name = name;
		return this;
	}

	public String getDrivingLicenseNo() {
		return drivingLicenseNo;
	}

	public void setDrivingLicenseNo(String drivingLicenseNo) {
		this.drivingLicenseNo = drivingLicenseNo;
	}

	public String getExpireDate() {
		return expireDate;
	}

	public void setExpireDate(String expireDate) {
		this.expireDate = expireDate;
	}

	public String getDriveCardFrontUrl() {
		return driveCardFrontUrl;
	}

	public void setDriveCardFrontUrl(String driveCardFrontUrl) {
		this.driveCardFrontUrl = driveCardFrontUrl;
	}

	public String getDriveCardBackUrl() {
		return driveCardBackUrl;
	}

	public void setDriveCardBackUrl(String driveCardBackUrl) {
		this.driveCardBackUrl = driveCardBackUrl;
	}

	public String getArchiveNo() {
		return ArchiveNo;
	}

	public DriveCardFrontViewData setArchiveNo(String archiveNo) {
		ArchiveNo = archiveNo;
		return this;
	}

}
