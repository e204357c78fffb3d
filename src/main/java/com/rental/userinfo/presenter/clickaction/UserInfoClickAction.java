/*
 * Wraps the presenter's logOff in an RxJava Action1 that ignores its argument; getLogOffAction
 * returns null until initAction has built it, and each initAction call creates a new action
 * object.
 */
package com.rental.userinfo.presenter.clickaction;

import com.rental.userinfo.presenter.IUserInfoPresenter;

import rx.functions.Action1;

/**
 * 功能描述：我的信息首页的所有点击事件接口
 */
public class UserInfoClickAction {

    private IUserInfoPresenter userInfoPresenter;

    /**
     * 退出登录
     */
    private Action1<Object> logOffAction;

    public UserInfoClickAction(IUserInfoPresenter userInfoPresenter){
        this.userInfoPresenter = userInfoPresenter;
    }

    public void initAction(){
        logOffAction = new Action1<Object>() {
            @Override
            public void call(Object o) {
                userInfoPresenter.logOff();
            }
        };
    }

    public Action1<Object> getLogOffAction() {
        return logOffAction;
    }
}
