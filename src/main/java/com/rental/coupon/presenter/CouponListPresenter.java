/*
 * Loads the user's coupons for one status. request(type) sends each list type to its own method,
 * which puts the status code as a string under "status" in a new query map. That method then calls
 * request(map, status) with the same code as text, and request(map, status) creates a new
 * CouponListDataListener for the view and calls the model with an empty string as its third
 * argument.
 */
package com.rental.coupon.presenter;

import android.content.Context;

import com.rental.coupon.enu.CouponListStatus;
import com.rental.coupon.enu.CouponListType;
import com.rental.coupon.model.CouponListModel;
import com.rental.coupon.presenter.listener.CouponListDataListener;
import com.rental.coupon.view.ICouponListView;

import java.util.HashMap;
import java.util.Map;

public class CouponListPresenter {
    private ICouponListView view;
    private CouponListModel model;
    private Context context;
    private CouponListDataListener listener;
    private Map<String,String> queryMap;

    public CouponListPresenter(Context context, ICouponListView view) {
        this.context = context;
        this.view = view;
        model = new CouponListModel(context);
    }

    public void request(CouponListType type) {
        // A type with no case here sends no request, and a null type throws NullPointerException
        // at the switch.
        switch (type) {
            case UNUSED_AND_NOTSTART:
                requestUnUsed();
                break;
            case EXPIRED:
                requestExpired();
                break;
            case USED:
                requestUsed();
                break;
        }
    }

    //请求未使用的优惠券
    public void requestUnUsed() {
        // A new map is built on every call, so a map taken earlier through getQueryMap is not
        // changed by later requests.
        queryMap=new HashMap<>();
        queryMap.put("status",Integer.toString(CouponListStatus.UNUSED_AND_NOTSTART.getCode()));
        request(queryMap,CouponListStatus.UNUSED_AND_NOTSTART.getCode()+"");
    }

    /***
     * 请求过期的优惠券
     */
    public void requestExpired() {
        queryMap=new HashMap<>();
        queryMap.put("status",Integer.toString(CouponListStatus.EXPIRED.getCode()));
        request(queryMap,CouponListStatus.EXPIRED.getCode()+"");
    }

    public void requestUsed() {
        queryMap=new HashMap<>();
        queryMap.put("status",Integer.toString(CouponListStatus.USED.getCode()));
        request(queryMap, CouponListStatus.USED.getCode()+"");
    }

    /**
     * Can be called directly with any map, but it does not store that map in queryMap, so
     * getQueryMap still returns the map from the last status request or from setQueryMap.
     */
    public void request(Map<String, String> paramMap,String status) {
        listener = new CouponListDataListener(view);
        model.request(listener,paramMap,"",status);
    }

    public void setQueryMap(Map<String, String> queryMap) {
        this.queryMap = queryMap;
    }

    public Map<String, String> getQueryMap() {
        return queryMap;
    }

    public void setModel(CouponListModel model) {
        this.model = model;
    }

    public CouponListDataListener getListener() {
        return listener;
    }
}
