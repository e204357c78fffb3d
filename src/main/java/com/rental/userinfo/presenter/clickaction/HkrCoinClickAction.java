/*
 * Turns clicks on the coin page into view navigation: initAction builds two RxJava Action1
 * callbacks that ignore their argument and call goToHelpCenter or goToMallCenter on the stored
 * view. Both getters return null until initAction has run, so it must be called before the actions
 * are handed to a click stream, and each call builds new action objects.
 */
package com.rental.userinfo.presenter.clickaction;

import com.rental.userinfo.view.IHkrCoinView;

import rx.functions.Action1;

/**
 * 功能描述：康币页面点击事件监听
 */
public class HkrCoinClickAction {

    /**
     * 看帮助中心跳转接口
     */
    private Action1<Object> goToHelpCenterAction;

    /**
     * 商城跳转接口
     */
    private Action1<Object> goToMallCenterAction;


    private IHkrCoinView hkrCoinViewImpl;

    public HkrCoinClickAction(IHkrCoinView hkrCoinViewImpl){
        this.hkrCoinViewImpl = hkrCoinViewImpl;
    }

    public void initAction(){
        goToHelpCenterAction = new Action1<Object>() {
            @Override
            public void call(Object o) {
                hkrCoinViewImpl.goToHelpCenter();
            }
        };

        goToMallCenterAction = new Action1<Object>() {
            @Override
            public void call(Object o) {
                hkrCoinViewImpl.goToMallCenter();
            }
        };
    }

    public Action1<Object> getGoToHelpCenterAction() {
        return goToHelpCenterAction;
    }

    public Action1<Object> getGoToMallCenterAction() {
        return goToMallCenterAction;
    }
}
