/*
 * Contract a presenter uses to render a paged message list, report a failed load, open the
 * identity check page and toggle the notification prompt.
 */
package com.rental.message.view;

import com.rental.message.enu.REFRESHTYPE;
import com.rental.message.view.data.MessageViewData;

import java.util.List;

public interface IMessageView {
    void showList(List<MessageViewData> listData);

    void showMoreList(List<MessageViewData> listData);

    void hasNoResult(REFRESHTYPE refreshtype);

    void toCheckUserPage(String s);

    void showNotificationTips();

    void closeNotificationTips();
}
