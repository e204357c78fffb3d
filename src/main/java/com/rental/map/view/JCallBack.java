/*
 * Functional-style interface with one execute method that takes no arguments and returns nothing.
 */
package com.rental.map.view;

/**
 * @describe：地图上使用此方法进行触发
 */
public interface JCallBack {
    void execute();
}
