/*
 * Click listener that receives an integer type tag and an untyped payload object.
 */
package com.rental.theme.event;

/**
 * 主要用来在RecycleView 点击的时候各种传递事件
 */
public interface OnRecycleViewChildClickListener {
    void childClick(int type, Object o);
}
