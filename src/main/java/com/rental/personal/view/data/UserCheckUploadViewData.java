/*
 * Holds one upload success flag, which can be read from the field directly or through isSuccesful.
 */
package com.rental.personal.view.data;

public class UserCheckUploadViewData {

	public boolean succesful;

	public boolean isSuccesful() {
		return succesful;
	}

	public void setSuccesful(boolean succesful) {
		this.succesful = succesful;
	}




}
