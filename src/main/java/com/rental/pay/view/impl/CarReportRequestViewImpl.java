/*
 * Handles the result of a car report request. It either opens the "carReport" route with the
 * report serialized into a Bundle, or signals that the evaluate button should be hidden. Loading
 * shows a cover on the activity, and both error and content remove it. showContent always posts a
 * HideEvaluateEvent on the default EventBus.
 */
package com.rental.pay.view.impl;

import android.os.Bundle;

import com.chenenyu.router.Router;
import com.google.gson.Gson;
import com.soltevio.netmodule.bean.pay.CarReportTemplateData;
import com.rental.pay.view.IFinishPayView;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.event.HideEvaluateEvent;

import org.greenrobot.eventbus.EventBus;

public class CarReportRequestViewImpl implements IFinishPayView<CarReportTemplateData> {
    private JStructsBase activity;
    private String orderId;
    private int fromPage;

    /**
     * With this constructor orderId stays null and fromPage stays 0, and those values still go
     * into the report bundle.
     */
    public CarReportRequestViewImpl(JStructsBase activity) {
        this.activity = activity;
    }

    public CarReportRequestViewImpl(JStructsBase activity, String orderId, int fromPage) {
        this.activity = activity;
        this.orderId = orderId;
        this.fromPage = fromPage;
    }

    @Override
    public void showLoading() {
        activity.addCover();
    }

    @Override
    public void showNetError(String error) {
        // The error text is ignored, and no HideEvaluateEvent is posted on this path.
        activity.removeCover();
    }

    @Override
    public void showContent(CarReportTemplateData data) {
        activity.removeCover();
        HideEvaluateEvent hide = new HideEvaluateEvent();
        if (data != null) {

            hide.setHideBtn(false);
            Gson json = new Gson();

            Bundle bundle = new Bundle();
            // The report travels as a JSON string because a Bundle cannot hold the object itself.
            bundle.putString("reportInfo", json.toJson(data));
            bundle.putString("orderId", orderId);
            bundle.putInt("fromPage", fromPage);
            Router.build("carReport").with(bundle).go(activity);
        } else {
            hide.setHideBtn(true);
        }
        // Posted in both branches: hideBtn is false when data arrived and true when it was null.
        EventBus.getDefault().post(hide);
    }
}
