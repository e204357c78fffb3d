/*
 * View contract for returning a car: loading, messages, errors, lock success, and polling a
 * command's result.
 */
package com.rental.currentorder.view;

/**
 * 还车页面
 */
public interface IReturnCarView {

    void showLoading();

    void hideLoading();

    void dismissDialogLoadingBtn();

    void showMessage(String message);

    void showNetError();

    void lockCarSuccess();

    /**
     * 按指令id轮询还车结果
     */
    void loopRequestReturnResult(String commandId, Integer businessType);
}
