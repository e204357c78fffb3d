/*
 * Dialog confirm callback that receives the type of the dialog being confirmed.
 */
package com.rental.pay.view;

import com.rental.pay.enu.DialogConfirmType;

/**
 * 确定事件
 */
public interface IDialogConfirm {

    void confirm(DialogConfirmType dialogConfirmType);
}
