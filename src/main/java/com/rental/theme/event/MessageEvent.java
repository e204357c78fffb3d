/*
 * Event with one flag that says whether a new message has arrived.
 */
package com.rental.theme.event;

public class MessageEvent {
    private boolean messageCome;

    public boolean isMessageCome() {
        return messageCome;
    }

    public void setMessageCome(boolean messageCome) {
        this.messageCome = messageCome;
    }
}
