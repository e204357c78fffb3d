package com.rental.message.presenter;

import android.content.Context;

import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.message.enu.REFRESHTYPE;
import com.rental.message.model.MessageModel;
import com.rental.message.presenter.listener.UserInfoDataListener;
import com.rental.message.view.data.MessageViewData;
import com.rental.message.view.impl.MessageViewImpl;

import java.util.List;

import rx.functions.Action1;

/**
 * Message centre: pages of messages (page 0 replaces the list, later pages are appended), the
 * user check before a linked message opens, and the notification tip.
 */
public class MessagePresenter {
    private Context context;
    private MessageViewImpl view;
    private MessageModel model;

    /**
     * Closes the tip that asks to turn notifications on.
     */
    public Action1<Object> closeTipsAction = new Action1<Object>() {
        @Override
        public void call(Object o) {
            // The argument is ignored; any emission closes the tip.
            view.closeNotificationTips();
        }
    };

    public MessagePresenter(Context context, MessageViewImpl view) {
        this.context = context;
        this.view = view;
        model = new MessageModel(context);
    }

    public void show(int pageSize, final int currentPage) {
        // The tip is shown again on every request, later pages included.
        view.showNotificationTips();
        model.request(new OnGetDataListener<List<MessageViewData>>() {
            @Override
            public void success(List<MessageViewData> data) {
                // Page 0 replaces the list; any other page number appends to it.
                if (currentPage == 0) {
                    view.showList(data);
                } else {
                    view.showMoreList(data);
                }
            }

            @Override
            public void fail(List<MessageViewData> data, String message) {
                // Tells the view whether the refresh or the load-more ended with no result.
                view.hasNoResult(currentPage == 0 ? REFRESHTYPE.REFRESH : REFRESHTYPE.LOAD_MORE);
            }

            @Override
            public void complete() {
            }
        }, pageSize, currentPage, context);
    }

    /**
     * The position is that of the tapped message; it is handed on to the page it opens.
     */
    public void requestUserInfo(int position) {
        // A new listener per tap carries that tap's position through the request.
        model.requestUserInfo(new UserInfoDataListener(view, position));
    }
}
