package com.rental.theme.card;

/**
 * Tells a listener whether a warning should be shown.
 */
public interface CardWarnStatusCallBack {
    void statusCallBack(boolean show);
}
