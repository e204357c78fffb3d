/*
 * View contract for returning a car by switchable ways, covering locking, beacon range, loading,
 * messages, success, appeal, payment, errors, polling and check results.
 */
package com.rental.currentorder.view;

import com.soltevio.netmodule.bean.order.SwitchWayReturnCarResult;

/**
 * 还车页面（按还车方式切换）
 */
public interface ISwitchWayReturnCarView {

    void showMessageForLcokCar(String message);

    void lockCarSuccess();

    /**
     * 是否在蓝牙信标范围内
     */
    void showInBleScope(boolean inScope);

    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void returnCarSuccess(SwitchWayReturnCarResult result);

    /**
     * 还车检查未通过，去还车申诉
     */
    void jumpToReturnCarAppeal(int returnMode);

    void toPay();

    void showNetError();

    /**
     * 按指令id轮询还车结果
     */
    void loopRequestReturnResult(String commandId);

    /**
     * Takes the same result type as returnCarSuccess, here for updating the check display.
     */
    void updateReturnCarCheckView(SwitchWayReturnCarResult result);
}
