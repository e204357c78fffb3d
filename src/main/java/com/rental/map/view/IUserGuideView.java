/*
 * Controls the home guide; show and hide each take a flag for message display.
 */
package com.rental.map.view;

/**
 * @describe：主页引导页的操作
 */
public interface IUserGuideView {
    void show(boolean isShowMsg);

    void hide(boolean isShowMsg);

    void updateGuideHint();
}
