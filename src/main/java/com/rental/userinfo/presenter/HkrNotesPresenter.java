/*
 * Connects the notes calendar screen to its model and to four click handlers. The constructor
 * builds the model from the application context and creates the handlers in initClick, so each
 * getter returns a ready action from construction on. requestNotesInfo gives the model a fresh
 * listener wrapped around the view. Each handler ignores its emitted value and calls one view
 * method: showRental, showCharge, goToPreviousMonth or goToNextMonth.
 */
package com.rental.userinfo.presenter;

import com.rental.userinfo.activity.HkrNotesActivity;
import com.rental.userinfo.model.HkrNotesModel;
import com.rental.userinfo.presenter.datalistener.HkrNotesListener;
import com.rental.userinfo.view.impl.HkrNotesViewImpl;

import rx.functions.Action1;

/**
* Description:货逍客记事本 Presenter
 */
public class HkrNotesPresenter {

    private HkrNotesModel hkrNotesModel;
    private HkrNotesViewImpl hkrNotesView;
    private Action1<Object> showRentalAction;
    private Action1<Object> showChargeAction;
    private Action1<Object> goToPreviousMonthAction;
    private Action1<Object> goToNextMonthAction;

    public HkrNotesPresenter(HkrNotesActivity hkrNotesActivity , HkrNotesViewImpl impl){
        this.hkrNotesView = impl;
        // The application context is passed instead of the activity, so the model is not given the
        // activity.
        hkrNotesModel = new HkrNotesModel(hkrNotesActivity.getApplicationContext());
        initClick();
    }

    /**
     * 请求记事本日历信息
     *
     */
    public void requestNotesInfo() {
        HkrNotesListener listener = new HkrNotesListener(hkrNotesView);
        hkrNotesModel.requestNotesInfo(listener);
    }

    private void initClick(){
        // Action1<Object> accepts any emitted item, such as a click event, and discards it.
        showRentalAction = new Action1<Object>() {
            @Override
            public void call(Object o) {
                hkrNotesView.showRental();
            }
        };

        showChargeAction = new Action1<Object>() {
            @Override
            public void call(Object o) {
                hkrNotesView.showCharge();
            }
        };

        goToPreviousMonthAction = new Action1<Object>() {
            @Override
            public void call(Object o) {
                hkrNotesView.goToPreviousMonth();
            }
        };

        goToNextMonthAction = new Action1<Object>() {
            @Override
            public void call(Object o) {
                hkrNotesView.goToNextMonth();
            }
        };
    }

    public Action1<Object> getShowRentalAction() {
        return showRentalAction;
    }

    public Action1<Object> getShowChargeAction() {
        return showChargeAction;
    }

    public Action1<Object> getGoToPreviousMonthAction() {
        return goToPreviousMonthAction;
    }

    public Action1<Object> getGoToNextMonthAction() {
        return goToNextMonthAction;
    }
}
