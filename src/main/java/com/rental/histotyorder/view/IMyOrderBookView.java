/*
 * View contract for reservation order detail: controls the loading indicator and receives either
 * the payload bean or an error message.
 */
package com.rental.histotyorder.view;

import com.soltevio.netmodule.bean.order.reservation.ReservationOrderCardData;

public interface IMyOrderBookView {

    void showLoading();

    void hideLoading();


    void successData(ReservationOrderCardData.PayloadBean payloadBean);

    void errorData(String msg);

}
