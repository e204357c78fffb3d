/*
 * Final handler of the refund chain: it never forwards, so every status reaching it ends in one of
 * three dialogs or notices.
 */
package com.rental.pay.presenter.chain;

import com.soltevio.netmodule.bean.user.DepositRefundStatusData;
import com.rental.pay.enu.RefundDepositTips;
import com.rental.pay.view.IUserDepositView;
import com.rental.theme.utils.FormatUtil;

/**
 * =======================================================================
 * 描    述  - 历史订单判断
 * =======================================================================
 */

public class RefundHisOrderManager extends AbstractRefundHandler {

    @Override
    public void handleDeposit(DepositRefundStatusData data, IUserDepositView mView) {
        if (data.getPayload().getErrorStatus() == RefundDepositTips.REFUND_DEPOSIT_TIPS_8.getCode()) {// 显示倒计时
            // The waiting dialog's text comes from FormatUtil.formatHtmlStr given the server
            // message, the literal marker "xx" and the payload's days remaining.
            mView.showWaitRefundDialog(FormatUtil.formatHtmlStr(data.getPayload().getErrorMsg(),
                    "xx",
                    data.getPayload().getDaysRemained()));

        } else if (data.getPayload().getErrorStatus() == RefundDepositTips.REFUND_DEPOSIT_TIPS_0.getCode()) {// 显示退押金
            mView.showRefundDialog(data.getPayload().getErrorMsg());

        } else {// 其他情况显示提示信息
            // Any other status falls back to a plain notice carrying the server's message.
            mView.showNoticeMsg(data.getPayload().getErrorMsg());

        }
    }
}
