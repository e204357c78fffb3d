/*
 * Contract for the logged-in personal page: load its data, and log off.
 */
package com.rental.userinfo.presenter;

/**
 * Description: 我的登录后页面的逻辑层换为抽象
 */

public interface IUserInfoPresenter {
    void getPersonalCenterData();
    void logOff();
}
