/*
 * Converts a successful charging-pile list response into a list of PileListViewData and hands it
 * to the listener. Each pile's numeric status strings are parsed to ints. Billing details are
 * copied only when billing info exists, and min and max are copied only when there is at least one
 * billing template. Non-success codes and transport errors both become empty failures.
 */
package com.rental.branch.observer;

import com.soltevio.netmodule.bean.branch.PileList;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.branch.code.ServerCode;
import com.rental.branch.view.data.PileListViewData;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class PileListModelObserver implements Observer<PileList> {

    private OnGetDataListener<List<PileListViewData>> listener;

    /**
     * Created once per observer, so a second onNext would add its piles to those already in this
     * list.
     */
    private List<PileListViewData> viewData;

    public PileListModelObserver(OnGetDataListener<List<PileListViewData>> listener) {
        this.listener = listener;
        this.viewData = new ArrayList<>();
    }

    @Override
    public void onCompleted() {
        listener.complete();
    }

    @Override
    public void onError(Throwable e) {
        listener.fail(null, "");
    }

    @Override
    public void onNext(PileList pileList) {
        if (pileList.getCode() == ServerCode.CODE_SUCCESS.getCode()) {
            // Assumes a success response always has a payload with a list; the list is iterated
            // directly.
            List<PileList.PayloadBean.ListBean> mPileList = pileList.getPayload().getList();
            for (PileList.PayloadBean.ListBean pileData : mPileList) {
                PileListViewData pile = new PileListViewData();
                pile.name = pileData.getAnchorName();
                // Status, operation status and device status must be numeric strings, since
                // Integer.parseInt throws NumberFormatException out of onNext for anything else,
                // including null.
                pile.canUse = Integer.parseInt(pileData.getStatus());
                pile.operationStatus = Integer.parseInt(pileData.getOperationStatus());
                pile.deviceStatus = Integer.parseInt(pileData.getDeviceStatus());
                pile.picture = pileData.getPictureUrl();
                pile.pilePower = pileData.getPilePower();
                pile.pileNumber = pileData.getPileNum();
                pile.pileId = pileData.getSedevId();

                //是否有计费规则
                pile.hasBillRule = pileData.getChargingBillingInfo() != null &&
                        pileData.getChargingBillingInfo().getChargingBillingTemplates().size() > 0;
                // Default and service money are copied whenever billing info exists, even if it
                // has no templates.
                if (pileData.getChargingBillingInfo() != null) {
                    pile.defaultMoney = pileData.getChargingBillingInfo().getDefaultMoney();
                    pile.serviceMoney = pileData.getChargingBillingInfo().getServMoney();
                }
                // Min and max are read only when hasBillRule is true and are otherwise left at
                // their default values.
                if (pile.hasBillRule) {
                    pile.min = pileData.getChargingBillingInfo().getMin();
                    pile.max = pileData.getChargingBillingInfo().getMax();
                }
                pile.pileStandard = pileData.getPileStandard();
                viewData.add(pile);
            }
            // The listener gets the same list instance that this observer keeps, so an empty pile
            // list gives an empty success.
            listener.success(viewData);
        } else {
            listener.fail(null, "");
        }
    }
}
