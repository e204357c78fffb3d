/*
 * Single-method listener receiving the current and previous scroll positions.
 */
package com.rental.theme.component;

public interface IOnScrollChanged {
    //rightMotion:当前滚动的位置 bottomMotion：当前滚动的位置
    void onChanged(int rightMotion, int bottomMotion, int oldLeft, int oldTop);
}
