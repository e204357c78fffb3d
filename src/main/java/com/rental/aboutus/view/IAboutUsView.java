/*
 * Adds showing the app version and opening the version control page to the update-check view
 * actions.
 */
package com.rental.aboutus.view;

/**
 * 关于我们界面上执行的动作
 * */
public interface IAboutUsView extends IUpdateView{

    void setAppVersion();

    void toVersionControlPage();

}
