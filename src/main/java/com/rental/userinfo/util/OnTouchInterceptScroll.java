package com.rental.userinfo.util;

import android.view.MotionEvent;
import android.view.View;

import com.rental.theme.component.FontIcon;

/**
 * Touch listener of the previous/next month buttons that lie over the month pager: while one is
 * pressed the pager may not take the touch as a swipe, and its arrow shows pressed. It returns
 * false, so the button's click still runs.
 */
public class OnTouchInterceptScroll implements View.OnTouchListener {

    public enum ClickType {
        PREVIOUS, NEXT
    }

    private static final float PRESSED_ALPHA = 0.5f;

    private FontIcon nextArrow;
    private FontIcon previousArrow;
    private ClickType clickType;

    public OnTouchInterceptScroll(FontIcon nextArrow, FontIcon previousArrow, ClickType clickType) {
        this.nextArrow = nextArrow;
        this.previousArrow = previousArrow;
        this.clickType = clickType;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Each instance dims only the arrow matching its clickType.
        FontIcon arrow = clickType == ClickType.PREVIOUS ? previousArrow : nextArrow;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (v.getParent() != null) {
                    // Stops the pager and its ancestors from taking this gesture as a swipe.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                arrow.setAlpha(PRESSED_ALPHA);
                break;
            case MotionEvent.ACTION_UP:
            // CANCEL is handled like UP, so a gesture taken away still lets the pager intercept
            // again and restores the arrow.
            case MotionEvent.ACTION_CANCEL:
                if (v.getParent() != null) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                arrow.setAlpha(1f);
                break;
            default:
                break;
        }
        return false;
    }
}
