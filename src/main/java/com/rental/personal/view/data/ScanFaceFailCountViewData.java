package com.rental.personal.view.data;

/**
 * Whether face scanning is banned ("0" allows it) and how many scans failed.
 */
public class ScanFaceFailCountViewData {

	/**
	 * A string, so compare with "0" using equals, not ==.
	 */
	private String banFlag;

	private int count;

	public String getBanFlag() {
		return banFlag;
	}

	public void setBanFlag(String banFlag) {
		this.banFlag = banFlag;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
