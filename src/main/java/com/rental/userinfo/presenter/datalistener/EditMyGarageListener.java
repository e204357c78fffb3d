/*
 * Reports the outcome of editing a garage entry to the concrete PersonalCarViewImpl, passing the
 * returned empty body and, on fail, the message through unchanged; it does no loading handling of
 * its own and complete does nothing.
 */
package com.rental.userinfo.presenter.datalistener;

import com.soltevio.netmodule.bean.order.EmptyData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.userinfo.view.impl.PersonalCarViewImpl;

public class EditMyGarageListener implements OnGetDataListener<EmptyData> {
    @Override
    public void success(EmptyData bean) {
        view.editMyGarageInfoSuccess(bean);
    }

    @Override
    public void fail(EmptyData bean, String msg) {
        view.editMyGarageInfoFail(bean,msg);
    }

    @Override
    public void complete() {

    }

    private PersonalCarViewImpl view;

    public EditMyGarageListener(PersonalCarViewImpl view){
        this.view = view;
    }
}
