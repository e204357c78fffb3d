package com.rental.theme.card;

/**
 * Toggles an overtime warning and passes the accompanying door prompt text.
 */
public interface CardWarnOutTimeStatusCallBack {
    void statusCallBack(boolean show, String openDoorPrompt);
}
