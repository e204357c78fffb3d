/*
 * Listener reporting a top value with its range, and x/y changes.
 */
package com.rental.theme.component;

public interface IOnDampingScrollChanged {
    void getTop(int top,int range);

    void changed(float x, float y);
}
