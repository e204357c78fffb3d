/*
 * Screen callbacks for a scan flow: loading, network error, messages, closing the page, resuming
 * scanning and light switching.
 */
package com.rental.scan.view;

public interface IRebackVehicleView {

    void showLoading();

    void closeLoading();

    void showNetError();

    void closePage();

    void resumeScan();

    void turnLight(int modle);

    void showMessage(String msg);
}
