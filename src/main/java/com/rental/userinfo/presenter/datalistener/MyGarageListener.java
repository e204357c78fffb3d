/*
 * Passes the garage lookup result straight to the concrete PersonalCarViewImpl: success forwards
 * the data, fail forwards the data and the message, and neither touches a loading indicator;
 * complete does nothing.
 */
package com.rental.userinfo.presenter.datalistener;

import com.soltevio.netmodule.bean.user.MyGarageData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.userinfo.view.impl.PersonalCarViewImpl;

/**
 * 功能描述：我的车库监听
 */
public class MyGarageListener implements OnGetDataListener<MyGarageData> {

    private PersonalCarViewImpl view;

    public MyGarageListener(PersonalCarViewImpl view) {
        this.view = view;
    }

    @Override
    public void success(MyGarageData myGarageData) {
        view.getMyGarageInfoSuccess(myGarageData);
    }

    @Override
    public void fail(MyGarageData myGarageData, String msg) {
        view.getMyGarageInfoFail(myGarageData,msg);
    }

    @Override
    public void complete() {

    }
}
