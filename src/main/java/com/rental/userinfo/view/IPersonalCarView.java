/*
 * View contract for the personal garage screen: success and failure callbacks for loading and
 * editing garage info, where failures also get a string id, loading state, and getters for two
 * device ids.
 */
package com.rental.userinfo.view;

import com.soltevio.netmodule.bean.order.EmptyData;
import com.soltevio.netmodule.bean.user.MyGarageData;

public interface IPersonalCarView {

    void getMyGarageInfoSuccess(MyGarageData data);

    void getMyGarageInfoFail(MyGarageData data, String strId);

    void editMyGarageInfoSuccess(EmptyData data);

    void editMyGarageInfoFail(EmptyData data, String strId);

    void showLoading();

    void hideLoading();

    String getEditDeviceId();

    String getDeviceId();

}
