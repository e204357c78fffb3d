/*
 * Click listener that receives the clicked item as an untyped object for the receiver to cast.
 */
package com.rental.theme.event;

public interface OnRecycleViewItemClickListener {
    void click(Object o);
}
