/*
 * Fetches the URL of a protocol document identified by a hash code and passes it to the listener
 * on the main thread through ProtocolObserver.
 */
package com.rental.personal.model;

import android.content.Context;

import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.personal.model.observable.ProtocolObserver;
import com.rental.personal.view.data.ProtocolViewData;
import com.rental.theme.model.BaseModel;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProtocolModel extends BaseModel {
    public ProtocolModel(Context context) {
        super(context);
    }

    public void requestUrl(OnGetDataListener<ProtocolViewData> dataListener,String token, String protocolHashCode){
        Map<String, String> headContent = new HashMap<String, String>();
        headContent.put("Content-Type", "application/json");
        headContent.put("Accept","application/json");
        // The token header is added only for a non-null, non-empty token.
        if(token!=null&&!"".equals(token)) {
            headContent.put("token", token);
        }
        // The request is keyed by protocolHashCode alone and runs on the io scheduler.
        api.getProtocolUrl(protocolHashCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProtocolObserver(dataListener));
    }
}
