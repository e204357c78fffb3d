/*
 * Reads and edits the user's garage information. Each method runs its api call on the IO scheduler
 * and passes response handling to its own observer, MyGarageObserver for reads and
 * EditMyGarageObserver for edits, which reports to the listener on the main thread.
 */
package com.rental.userinfo.model;

import android.content.Context;

import com.soltevio.netmodule.bean.order.EmptyData;
import com.soltevio.netmodule.bean.user.EditMyGarageData;
import com.soltevio.netmodule.bean.user.MyGarageData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.model.BaseModel;
import com.rental.userinfo.model.observer.EditMyGarageObserver;
import com.rental.userinfo.model.observer.MyGarageObserver;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PersonalCarModel extends BaseModel {
    public PersonalCarModel(Context context) {
        super(context);
    }

    public void getMyGarageInfo(OnGetDataListener<MyGarageData> listener) {
        api.getMyGarageInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MyGarageObserver(listener));
    }

    public void editMyGarageInfo(EditMyGarageData bean,OnGetDataListener<EmptyData> listener){
        // The edit bean goes to the api unchanged, and the listener receives EmptyData rather than
        // updated garage data.
        api.editMyGarageInfo(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EditMyGarageObserver(listener));
    }
}
