/*
 * Requests the recharge rules for the currently selected city and redeems a rechargeable card by
 * its secret. Each call runs on the io scheduler, and an observer hands the result to the caller's
 * listener on the main thread.
 */
package com.rental.personal.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.personal.RechargeData;
import com.soltevio.netmodule.bean.recharge.params.RechargeableCardParam;
import com.soltevio.netmodule.bean.recharge.response.RechargeableCardResponseData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.personal.model.observable.RechargeForRechargeableCardObserver;
import com.rental.personal.model.observable.RechargeObserver;
import com.rental.theme.model.BaseModel;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 充值Model
 */
public class RechargeModel extends BaseModel {

    public RechargeModel(Context context) {
        super(context);
    }

    public void requestRechargeRule(OnGetDataListener<RechargeData> dataListener){
        // The city id comes from shared preferences under "switch_city_id". It defaults to "" when
        // the key is absent, so an empty cityId is sent rather than none.
        String cityId=SharePreferencesUtil.get(context,"switch_city_id","").toString();
        Map<String, String> params = new HashMap<>();
        params.put("cityId", cityId);
        api.getRechargeRuleList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RechargeObserver(dataListener));
    }

    /**
     * 充值卡充值
     * @param dataListener
     * @param cardSecret
     * @param auditUidFromInit
     */
    public void rechargeForRechargeableCard(OnGetDataListener<RechargeableCardResponseData> dataListener, String cardSecret, String auditUidFromInit) {
        // The card secret is the only field set, so the JSON body carries just that value.
        RechargeableCardParam params=new RechargeableCardParam();
        Gson gson=new Gson();
        params.setCardSecret(cardSecret);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),gson.toJson(params));

        Map<String, String> headerField = new HashMap<>();
        // The audit headers are attached only when auditUidFromInit is non-empty, and always as a
        // pair.
        if(!TextUtils.isEmpty(auditUidFromInit)) {
            headerField.put("action-Id", "1011003003");
            headerField.put("request-id", auditUidFromInit);
        }

        // RechargeForRechargeableCardObserver delivers the RechargeableCardResponseData to
        // dataListener on the main thread.
        api.rechargeForRechargeableCard(requestBody,headerField).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RechargeForRechargeableCardObserver(dataListener));
    }
}
