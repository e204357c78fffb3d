/*
 * Issues the requests made after a payment completes: the car report questionnaire, post-payment
 * actions, ads, share red packets and the UpPay result. Each method builds its query from its
 * arguments plus values read from AppContext or stored preferences. The query runs on the io
 * scheduler, and the reply is delivered on the main thread through a dedicated observer that wraps
 * the caller's listener.
 */
package com.rental.pay.model;

import android.content.Context;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.app.AdInfoData;
import com.soltevio.netmodule.bean.mall.StringData;
import com.soltevio.netmodule.bean.pay.CarReportTemplateData;
import com.soltevio.netmodule.bean.pay.PayCompleteActionsData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.pay.model.observer.CarReportRequestObserver;
import com.rental.pay.observe.PayCompleteActionsObserve;
import com.rental.pay.observe.PayCompleteAdsObserve;
import com.rental.pay.observe.ReceiveShareRedPacketObserve;
import com.rental.pay.observe.UpPayResultObserve;
import com.rental.pay.presenter.listener.UpPayResultListener;
import com.rental.popularize.enu.AdSourceType;
import com.rental.theme.model.BaseModel;
import com.rental.theme.setting.AppContext;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PaySuccessModel extends BaseModel {

    public PaySuccessModel(Context context) {
        super(context);
    }


    public void requestCarReportTemplate(OnGetDataListener<CarReportTemplateData> listener){
        // The questionnaire id comes from AppContext, so it must be set before this call.
        api.getCarReportInfo(AppContext.questionnaireId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CarReportRequestObserver(listener));
    }

    public void requestPayCompleteActions(OnGetDataListener<PayCompleteActionsData> listener,
                                          String orderNo){
        Map<String, String> params = new HashMap<>();
        params.put("orderId",orderNo);
        // vehicleModelId is read from AppContext when the call is made; it is not passed in by the
        // caller.
        params.put("vehicleModelId",AppContext.vehicleModelId);
        api.getPayCompleteActions(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PayCompleteActionsObserve(listener));
    }

    public void requestPayCompleteAds(OnGetDataListener<AdInfoData> listener,String pageCode) {
        // Falls back to city id 1 when no local_city_id preference is stored.
        String cityId = SharePreferencesUtil.get(context, "local_city_id","1").toString();
        Map<String, String> map = new HashMap<>();
        map.put("cityId", cityId);
        map.put("pageCode", pageCode);
        // Only the ADHUB source code is requested, sent as a string.
        map.put("platformIds", AdSourceType.SOURCE_ADHUB.getCode() + "");
        api.requestAdInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PayCompleteAdsObserve(listener));
    }

    public void requestShareRedPacket(OnGetDataListener<StringData> listener,String shareId,
                                      String orderShareRuleId,int shareWay) {
        Map<String, String> params = new HashMap<>();
        params.put("orderShareRuleId",orderShareRuleId);
        params.put("shareWay",String.valueOf(shareWay));
        // shareId is passed as its own argument, while the rule id and the share way go in the
        // map. For example, a shareWay of 2 is sent as "2".
        api.requestShareRedPacket(shareId,params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReceiveShareRedPacketObserve(listener));
    }

    /**
     * Unlike the other methods, this one reports through an UpPayResultListener rather than an
     * OnGetDataListener.
     */
    public void requestUpPayResult(String upPayId, UpPayResultListener listener){
        api.getUpPayResult(upPayId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UpPayResultObserve(listener));
    }
}
