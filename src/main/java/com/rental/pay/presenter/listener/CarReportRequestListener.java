/*
 * Network callback that delivers a car report template to a finish-pay view: success hands the
 * result to showContent, failure passes only the message to showNetError, and completion does
 * nothing.
 */
package com.rental.pay.presenter.listener;

import com.soltevio.netmodule.bean.pay.CarReportTemplateData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.pay.view.IFinishPayView;

/**
 * 描    述：ViewPage报告
 * =======================================================================
 */

public class CarReportRequestListener implements OnGetDataListener<CarReportTemplateData> {

     /**
      * The view fed by both the success and failure callbacks.
      */
     private IFinishPayView<CarReportTemplateData> view;

    public CarReportRequestListener(IFinishPayView<CarReportTemplateData> view) {
        this.view = view;
    }
    @Override
    public void success(CarReportTemplateData result) {
        view.showContent(result);
    }

    @Override
    public void fail(CarReportTemplateData result, String msg) {
        view.showNetError(msg);
    }

    @Override
    public void complete() {

    }
}
