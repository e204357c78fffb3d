/*
 * Stand-in for the 7moor customer-service chat SDK (not the real library): there is no chat
 * service here, so init() answers oninitSuccess() to the listener set before it when the access id
 * and the user id are non-empty, and onInitFailed() otherwise.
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
        if (initListener == null) {
            return;
        }
        if (accessId != null && !accessId.isEmpty() && userId != null && !userId.isEmpty()) {
            initListener.oninitSuccess();
        } else {
            initListener.onInitFailed();
        }
    }
}
