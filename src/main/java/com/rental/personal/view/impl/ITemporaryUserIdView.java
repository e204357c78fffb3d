/*
 * Defines the contract for a screen where the user types a name and an ID number. The presenter
 * attaches text and focus listeners to both fields, enables or disables the next button, and can
 * check and read back both values.
 */
package com.rental.personal.view.impl;

import android.text.TextWatcher;
import android.view.View;

public interface ITemporaryUserIdView {
    void setNextBtnState(boolean isEnable);

    /**
     * 提交下一步
     *
     * @param listener
     */
    void setNextStepAction(View.OnClickListener listener);

    void initFieldDescribe();

    void setUserIdFocusChangeListener(View.OnFocusChangeListener listener);

    /**
     * 设置用户名的输入框监听
     */
    void setUserNameListener(TextWatcher listener);

    void setUserNameFocusChangeListener(View.OnFocusChangeListener listener);

    /**
     * 设置身份证输入框监听
     */
    void setUserIdListener(TextWatcher listener);

    /**
     * 校验用户名是否输入
     */
    boolean checkUserName();

    /**
     * 校验身份证号是否输入
     */
    boolean checkUserId();

    String getUserId();

    String getUserName();
}
