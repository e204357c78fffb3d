package com.rental.pay.model.observer;

import com.soltevio.netmodule.bean.pay.CarReportTemplateData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.observer.BaseObserver;
import com.rental.theme.utils.JudgeNullUtil;
import com.rental.theme.error.ServerCode;

/**
 * 车况报告模板（请求观察者）
 */
public class  CarReportRequestObserver extends BaseObserver<CarReportTemplateData> {
    private OnGetDataListener<CarReportTemplateData> listener;
    private CarReportTemplateData data;

    public CarReportRequestObserver(OnGetDataListener<CarReportTemplateData> listener){
        this.listener = listener;
    }

    @Override
    public void onCompleted() {
        listener.complete();
    }

    @Override
    public void onError(Throwable e) {
        listener.fail(null,"");
    }

    /**
     * Keeps the latest response in the field before checking it, so data holds even a failed
     * response.
     */
    @Override
    public void onHandle(CarReportTemplateData templateData, String s) {
        data = templateData;
        // isRequestSuccess checks only the response and its code, so a null payload reaches the
        // branch below and success(null) is sent when the report is not yet submitted.
        if (isRequestSuccess(templateData)){
            //已经提交过
            if (JudgeNullUtil.isObjectNotNull(data.getPayload())){
                listener.success(data);
            }else {
                //未提交
                listener.success(null);
            }
        }else {
            listener.fail(null,s);
        }
    }

    private boolean isDataSuccess(CarReportTemplateData data) {
        return JudgeNullUtil.isObjectNotNull(data)&& JudgeNullUtil.isObjectNotNull(data.getPayload());
    }

    private boolean isRequestSuccess(CarReportTemplateData templateData){
        // The raw code is compared here rather than mapped through ServerCode.get.
        return JudgeNullUtil.isObjectNotNull(templateData)&&templateData.getCode() == ServerCode.CODE_SUCCESS.getCode();
    }
}
