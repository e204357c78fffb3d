/* Stand-in for the 7moor customer-service chat SDK (not the real library): the answer to starting the chat SDK. */
package com.moor.imkf;

public interface InitListener {

    void oninitSuccess();

    void onInitFailed();
}
