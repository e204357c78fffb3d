/*
 * Callback interface with one hook that is called after pile filtering ends.
 */
package com.rental.theme.event;

public interface JPileFilterCallback {

    /**
     * 在筛选之后
     */
    void afterPileFilter();
}
