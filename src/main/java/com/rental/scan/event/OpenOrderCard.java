/*
 * Mutable event holder with one public flag that starts false until a sender sets it.
 */
package com.rental.scan.event;

/**
 * 尾款对话框是否打开标记
 */
public class OpenOrderCard {
	public boolean open = false;
}
