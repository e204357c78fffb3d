/*
 * Starts online customer service for the given account. It shows a connecting notice, registers an
 * init listener that shows a connected or failed notice, and then initialises the chat SDK with
 * the account and the new-message broadcast action.
 */
package com.m7.imkfsdk;

import android.app.Activity;

import com.moor.imkf.IMChatManager;
import com.moor.imkf.InitListener;
import com.rental.theme.component.JMessageNotice;

/**
 * 在线客服启动：以用户的帐号初始化客服 SDK，成功后接入客服，失败时提示
 */
public class KfStartHelper {
    /** 新消息广播 */
    private static final String RECEIVER_ACTION = "com.m7.imkfsdk.KEFU_NEW_MSG";

    private Activity activity;

    public KfStartHelper(Activity activity) {
        this.activity = activity;
    }

    public void initSdkChat(String accessId, String userName, String userId) {
        new JMessageNotice(activity, activity.getString(R.string.more_kf_connecting)).show();
        IMChatManager.getInstance().setOnInitListener(new InitListener() {
            @Override
            public void oninitSuccess() {
                new JMessageNotice(activity, activity.getString(R.string.more_kf_connected)).show();
            }

            @Override
            public void onInitFailed() {
                new JMessageNotice(activity, activity.getString(R.string.more_kf_failed)).show();
            }
        });
        // The listener is registered before this call so that it is in place when init reports;
        // the SDK gets the application context, while the notices use the activity.
        IMChatManager.getInstance().init(activity.getApplicationContext(), RECEIVER_ACTION, accessId, userName, userId);
    }
}
