/*
 * View contract for the credit score screen: it opens a promotion dialog, fills that dialog with a
 * title, a list of increase nodes and a rule text, and navigates to help.
 */
package com.rental.userinfo.view;

import com.soltevio.netmodule.bean.user.CreditRecordInfo;

import java.util.List;

/**
 * 信用评分视图接口
 */
public interface ICreditScoreView {
    void showPromoteDialog();

    void updatePromoteDialog(String title, List<CreditRecordInfo.CreditIncreaseDataBean> nodes, String rule);
    void toHelpCenter();
}
