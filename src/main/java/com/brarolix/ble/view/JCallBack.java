/*
 * Single-method hook that JMessageNotice runs 200 ms after showing its message.
 */
package com.brarolix.ble.view;

/**
 * 回调接口
 * 
 */
public interface JCallBack {

	void execute();
	
}
