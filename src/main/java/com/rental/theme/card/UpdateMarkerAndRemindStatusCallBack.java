package com.rental.theme.card;

/**
 * Pushes marker refresh flag, order status, title text and remaining time.
 */
public interface UpdateMarkerAndRemindStatusCallBack {
    void update(boolean updateMarker, int orderStatus, String titleStr, long remainTime);
}
