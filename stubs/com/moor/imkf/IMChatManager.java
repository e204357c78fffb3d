/*
 * Stand-in for the 7moor customer-service chat SDK (not the real library): there is no chat
 * service here, so init() always answers onInitFailed() to the listener set before it.
 */
package com.moor.imkf;

import android.content.Context;

public class IMChatManager {

    private static final IMChatManager INSTANCE = new IMChatManager();

    private InitListener initListener;

    public static IMChatManager getInstance() {
        return INSTANCE;
    }

    public IMChatManager setOnInitListener(InitListener listener) {
        this.initListener = listener;
        return this;
    }

    public void init(Context context, String receiverAction, String accessId, String userName, String userId) {
        if (initListener != null) {
            initListener.onInitFailed();
        }
    }
}
