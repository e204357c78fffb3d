/*
 * Callback for three actions: confirm, cancel and a middle choice.
 */
package com.rental.map.event;

public interface JConfirmEvent {

    void executeConfirm();

    void executeCancel();

    void executeMiddle();
}
