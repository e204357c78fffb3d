/*
 * Holds a single success flag for the view, false until setSuccesful is called.
 */
package com.rental.personal.view.data;

public class CardBackViewData {

	private boolean succesful;

	public boolean isSuccesful() {
		return succesful;
	}

	public void setSuccesful(boolean succesful) {
		this.succesful = succesful;
	}


}
