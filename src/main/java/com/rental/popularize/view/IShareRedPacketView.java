/*
 * Callbacks for a red-packet share: cover on and off, the result, or an error.
 */
package com.rental.popularize.view;

public interface IShareRedPacketView {
    void addCover();

    void removeCover();

    void shareFinish(boolean success, String username, int amount);

    void showNetError(String error);
}
