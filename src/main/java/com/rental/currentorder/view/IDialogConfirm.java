/*
 * Callback for a confirmed order dialog; the DialogType tells which dialog it was.
 */
package com.rental.currentorder.view;

import com.rental.currentorder.enu.DialogType;

/**
 * 订单弹框的确定事件
 */
public interface IDialogConfirm {

    void confirm(DialogType dialogType);
}
