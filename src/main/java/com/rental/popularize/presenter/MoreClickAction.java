/*
 * Holds one Action1 per clickable entry; each ignores its argument and calls the matching
 * navigation method on the IMoreView given to the constructor. initAction must run before the
 * getters are used, because every action field starts null; MorePresenter does this in its
 * constructor. Setters let a caller replace any single action except the licence one, which has
 * only a getter.
 */
package com.rental.popularize.presenter;

import com.rental.popularize.view.impl.IMoreView;

import rx.functions.Action1;

public class MoreClickAction {
    private Action1<Object> changeCityAction;//更换城市动作

    private Action1<Object> peccancyListAction;//违章查询动作

    private Action1<Object> selfPaymentAction;//线下缴费动作

    private Action1<Object> feedbackAction;//建议反馈动作

    private Action1<Object> checkUpdateAction;//检查更新动作

    private Action1<Object> licenseAction;//牌照资料下载

    private Action1<Object> protocolAction;//用户协议动作

    private Action1<Object> aboutUsAction;//关于我们动作

    private IMoreView mView;//view层接口

    /**
     * The view is kept for as long as the actions exist and is called on every click.
     */
    public MoreClickAction(IMoreView v) {
        mView = v;
    }

    /**
     * Builds all eight actions and replaces any set earlier through the setters, so calling it
     * after a setter discards the custom action.
     */
    public void initAction() {

        // Each action discards the click object and only forwards to the view, so the view decides
        // what the navigation does.
        changeCityAction = new Action1<Object>() {
            @Override
            public void call(Object o) {
                mView.toChangeCity();
            }
        };

        peccancyListAction = new Action1<Object>() {
            @Override
            public void call(Object o) {
                mView.toPeccancyList();
            }
        };

        selfPaymentAction = new Action1<Object>() {
            @Override
            public void call(Object o) {
                mView.toSelfPayment();
            }
        };

        feedbackAction = new Action1<Object>() {
            @Override
            public void call(Object o) {
                mView.toFeedback();
            }
        };


        checkUpdateAction = new Action1<Object>() {
            @Override
            public void call(Object o) {
                mView.toCheckUpdate();
            }
        };

        protocolAction = new Action1<Object>() {
            @Override
            public void call(Object o) {
                mView.toProtocol();
            }
        };

        aboutUsAction = new Action1<Object>() {
            @Override
            public void call(Object o) {
                mView.toAboutUs();
            }
        };

        licenseAction = new Action1<Object>() {
            @Override
            public void call(Object o) {
                mView.toLicenseAction();
            }
        };
    }

    public Action1<Object> getChangeCityAction() {
        return changeCityAction;
    }

    /**
     * Setters swap one action without touching the others; a null passed here is returned as is by
     * the getter.
     */
    public void setChangeCityAction(Action1<Object> changeCityAction) {
        this.changeCityAction = changeCityAction;
    }

    public Action1<Object> getPeccancyListAction() {
        return peccancyListAction;
    }

    public void setPeccancyListAction(Action1<Object> peccancyListAction) {
        this.peccancyListAction = peccancyListAction;
    }

    public Action1<Object> getSelfPaymentAction() {
        return selfPaymentAction;
    }

    public void setSelfPaymentAction(Action1<Object> selfPaymentAction) {
        this.selfPaymentAction = selfPaymentAction;
    }

    public Action1<Object> getFeedbackAction() {
        return feedbackAction;
    }

    public void setFeedbackAction(Action1<Object> feedbackAction) {
        this.feedbackAction = feedbackAction;
    }

    public Action1<Object> getCheckUpdateAction() {
        return checkUpdateAction;
    }

    public void setCheckUpdateAction(Action1<Object> checkUpdateAction) {
        this.checkUpdateAction = checkUpdateAction;
    }

    public Action1<Object> getProtocolAction() {
        return protocolAction;
    }

    public void setProtocolAction(Action1<Object> protocolAction) {
        this.protocolAction = protocolAction;
    }

    public Action1<Object> getAboutUsAction() {
        return aboutUsAction;
    }

    public void setAboutUsAction(Action1<Object> aboutUsAction) {
        this.aboutUsAction = aboutUsAction;
    }

    /**
     * Returns licenseAction; it is named unlike the other getters and has no matching setter.
     */
    public Action1<Object> getLicenseInformation(){
        return licenseAction;
    }

}
