/*
 * Fetches notes data with no request parameters, running the call on the IO scheduler and letting
 * HkrNotesObserver report the HkrNotesData result to the listener on the main thread.
 */
package com.rental.userinfo.model;

import android.content.Context;

import com.soltevio.netmodule.bean.hkrnotes.HkrNotesData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.model.BaseModel;
import com.rental.userinfo.model.observer.HkrNotesObserver;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HkrNotesModel extends BaseModel {
    public HkrNotesModel(Context context) {
        super(context);
    }

    public void requestNotesInfo(OnGetDataListener<HkrNotesData> listener) {
        api.getHkrNotes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HkrNotesObserver(listener));
    }
}
