/*
 * Callback receiving a list item's data when that item is clicked.
 */
package com.rental.map.listener;

/**
 * 列表的点击事件
 */

public interface OnRecycleViewItemClickListener {

    void click(Object data);

}
