/*
 * View contract for a peccancy detail screen: loaded data, or failed data with a code, submit
 * outcome, and network errors.
 */
package com.rental.userinfo.view;

import com.soltevio.netmodule.bean.user.PeccancyDetailData;

public interface IPeccancyDetailView {
    void showNetError();

    void showDataSuccess(PeccancyDetailData data);

    void showDataFail(PeccancyDetailData data, String code);

    void submitSuccess();

    void submitFail();

}
