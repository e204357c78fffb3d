/*
 * View contract for a finished-payment page, generic over the response bean it shows.
 */
package com.rental.pay.view;

import com.soltevio.netmodule.bean.ResponseDataBean;

public interface IFinishPayView<T extends ResponseDataBean> {
    void showContent(T data);
    void showLoading();
    void showNetError(String netError);
}
