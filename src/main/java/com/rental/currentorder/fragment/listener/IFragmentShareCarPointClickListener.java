/*
 * Callbacks that take a shop id to update a point, an index to delete one, and a charge string to
 * request a distance update.
 */
package com.rental.currentorder.fragment.listener;

/**
 * 租车计费停车点被点击
 */
public interface IFragmentShareCarPointClickListener {
    void updatePoint(final int shopId);

    void deletePoint(final int index);

    void requestUpdateMatchDistance(final String useCarCharge);
}
