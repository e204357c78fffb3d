/*
 * Callback with one method that takes no arguments and returns nothing.
 */
package com.rental.theme.event;

public interface JCallBack {

    public void execute();
}
