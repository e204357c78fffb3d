package com.rental.deta.view;

/**
 * A single click callback keyed by an int view id.
 */
public interface IClickButtonAction {

    /**
     * 点击事件
     * @param view
     */
    void viewClick(int view);
}
