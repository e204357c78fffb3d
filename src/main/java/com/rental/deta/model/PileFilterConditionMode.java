/*
 * Fetches two lists of filter options for charging piles, interface types and partner operators,
 * and turns each server item into a view-data object for the UI. Both methods follow the same
 * path. The inherited api call runs on the IO scheduler and its results arrive on the Android main
 * thread. A response code of 0 is mapped item by item and handed to listener.success, while any
 * other code or a request error goes to listener.fail with a null first argument and an empty
 * message. Each method owns one list field, which it replaces at the start of every call.
 */
package com.rental.deta.model;

import android.content.Context;

import com.soltevio.netmodule.bean.system.PartnerOperatorData;
import com.soltevio.netmodule.bean.system.PileInterface;
import com.soltevio.netmodule.bean.system.PileInterfaceData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.model.BaseModel;
import com.rental.theme.view.data.PartnerOperatorViewData;
import com.rental.theme.view.data.PileInterfaceViewData;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PileFilterConditionMode extends BaseModel {

    public PileFilterConditionMode(Context context) {
        super(context);
    }

    /**
     * Replaced by request on each call and filled as the response is mapped.
     */
    private List<PileInterfaceViewData> interfaceviewData;
    private List<PartnerOperatorViewData> operatorData;


    public void request(final OnGetDataListener<List<PileInterfaceViewData>> listener) {
        // Replaced before the request starts, so onNext appends into a new list rather than one
        // already handed to a listener.
        interfaceviewData = new ArrayList<>();
        api.askPileInterfaceType().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<PileInterfaceData>() {

            @Override
            public void onCompleted() {
                // In RxJava 1, onCompleted follows onNext only when no error occurred. On success
                // the listener therefore sees success and then complete, while an error yields
                // fail alone.
                listener.complete();
            }

            @Override
            public void onError(Throwable e) {
                listener.fail(null, "");
            }

            @Override
            public void onNext(PileInterfaceData pileInterfaceData) {
                // Only code 0 counts as success. For example, a payload list of three items yields
                // three view items in the same order; any other code reports fail and leaves the
                // list empty.
                if (pileInterfaceData.getCode() == 0) {
                    List<PileInterface> interfaceList=pileInterfaceData.getPayload().getList();

                    for (PileInterface p:interfaceList){
                        PileInterfaceViewData data=new PileInterfaceViewData();
                        data.setInterfaceName(p.getInterfaceName());
                        data.setCheked(p.isCheked());
                        data.setInterfaceNormal(p.getInterfaceNormal());
                        interfaceviewData.add(data);
                    }

                    listener.success(interfaceviewData);
                } else {

                    listener.fail(null, "");
                }
            }
        });
    }

    /**
     * 合作运营商
     * @param listener
     */
    public void requestPartner(final OnGetDataListener<List<PartnerOperatorViewData>> listener){
        // Same per-call reset as in request, here for the operator list.
        operatorData=new ArrayList<>();
        api.askPileCorporationKinds().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<PartnerOperatorData>() {
            @Override
            public void onCompleted() {
                listener.complete();
            }

            @Override
            public void onError(Throwable e) {
                listener.fail(null,"");
            }

            @Override
            public void onNext(PartnerOperatorData partnerOperatorData) {
                // Copies name, id and checked flag into each view item. A non-zero code or an
                // error leads to fail(null, ""), so callers get no server message on this path.
                if (partnerOperatorData.getCode()==0){
                    List<PartnerOperatorData.PayloadEntity.ListEntity> list=partnerOperatorData.getPayload().getList();
                    for (PartnerOperatorData.PayloadEntity.ListEntity l:list){
                        PartnerOperatorViewData data=new PartnerOperatorViewData();
                        data.name = l.getName();
                        data.id = l.getId();
                        data.checked = l.isChecked();
                        operatorData.add(data);
                    }
                    listener.success(operatorData);
                }else {
                    listener.fail(null,"");
                }
            }
        });
    }
}
