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
    public void success(MyGarageData s) {
        view.getMyGarageInfoSuccess(s);
    }

    @Override
    public void fail(MyGarageData s, String msg) {
        view.getMyGarageInfoFail(s,msg);
    }

    @Override
    public void complete() {

    }
}
