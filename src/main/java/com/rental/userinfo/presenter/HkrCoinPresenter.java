/*
 * Drives the coin screen. requestCoinInfo calls the activity's addCover before asking the model
 * for coin info. requestCoinDetail requests one page of records and makes no such call. Both
 * methods build a fresh listener around the view for each request.
 */
package com.rental.userinfo.presenter;

import com.rental.userinfo.activity.HkrCoinActivity;
import com.rental.userinfo.model.HkrCoinModel;
import com.rental.userinfo.presenter.datalistener.HkrCoinInfoListener;
import com.rental.userinfo.presenter.datalistener.HkrCoinRecordsListener;
import com.rental.userinfo.view.IHkrCoinView;

/**
 * Description: 货逍客币的Presenter
 */

public class HkrCoinPresenter {
    private IHkrCoinView hkrCoinView;
    private HkrCoinModel hkrCoinModel;
    private HkrCoinActivity hkrCoinActivity;

    public HkrCoinPresenter(IHkrCoinView hkrCoinView, HkrCoinActivity hkrCoinActivity) {
        this.hkrCoinView = hkrCoinView;
        this.hkrCoinActivity = hkrCoinActivity;
        hkrCoinModel = new HkrCoinModel(hkrCoinActivity);
    }

    public void requestCoinInfo(){
        hkrCoinActivity.addCover();
        HkrCoinInfoListener promotionListener = new HkrCoinInfoListener(hkrCoinView);
        hkrCoinModel.requestCoinInfo(promotionListener);
    }

    public void requestCoinDetail(int pageNumber , int pageSize){
        // pageSize goes both to the listener and to the model, while pageNumber goes only to the
        // model.
        HkrCoinRecordsListener promotionListener = new HkrCoinRecordsListener(hkrCoinView , pageSize);
        hkrCoinModel.requestCoinRecords(promotionListener , pageNumber , pageSize);
    }
}
