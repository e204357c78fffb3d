/*
 * Receives an HTTP request's outcome: body text on success, or the status code and raw bytes on
 * failure.
 */
package com.rental.personal.manager;

public interface HttpRequestCallBack {
	void onSuccess(String result);
	void onFailure(int statusCode, byte[] Response);
}
