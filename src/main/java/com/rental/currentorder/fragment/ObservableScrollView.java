/*
 * Listens to its own touches to decide, on each vertical drag, whether to scroll its content or
 * hand the drag to an OnScrollChangedListener that moves something else. handleMove records that
 * choice in scrollChild. onTouch returns scrollChild, so true consumes the event and stops the
 * ScrollView from scrolling. On release, handleMoveOver lets the listener finish the motion in the
 * drag's direction. setListener must be called before any drag of MINSTEP or more.
 */
package com.rental.currentorder.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * 联动ScrollView
 * ObservableScrollView
 *
 */
public class ObservableScrollView extends ScrollView implements View.OnTouchListener {

    /**
     * Holds the decision from the latest move, which also becomes onTouch's return value and gates
     * autoMoving on release.
     */
    private boolean scrollChild = false;
    private float firstDownY;
    private OnScrollChangedListener listener;
    /**
     * Threshold in raw screen pixels, because distances come from getRawY.
     */
    private final int MINSTEP = 50;

    public ObservableScrollView(Context context) {
        super(context);
        init();
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The down point is the reference for every later move and the release, so
                // distance is always measured from the start of the gesture.
                firstDownY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                handleMove(event);
                break;
            case MotionEvent.ACTION_UP:
                handleMoveOver(event);
                break;
            default:
                break;
        }
        return scrollChild;
    }

    private void handleMove(MotionEvent event) {
        float currY = event.getRawY();
        float distance = firstDownY - currY;

        // Set before the threshold check, so moves shorter than MINSTEP are consumed and the
        // content does not scroll.
        scrollChild = true;

        // Positive distance means the finger went up. Example: down at 500 and move to 440 gives
        // 60, so gesture 1 (slide up); moving to 470 gives 30, which is below 50 and returns
        // early.
        int gesture = (distance > 0) ? 1 : -1;
        if(Math.abs(distance) < MINSTEP) {
            return;
        }
        if (gesture > 0) { // 上滑
            if(listener.getSlideUpAble()) {
                listener.onMoving(distance);
                scrollChild = true;
            } else {
                scrollChild = false;
            }
        }
        // When sliding down is not allowed, scrollChild is cleared so the ScrollView scrolls itself.
        if (gesture < 0) { // 下滑
            if(listener.getSlideDownAble()) { // 可以下划
                // The drag only goes to the listener once the content is scrolled to the top;
                // otherwise the content scrolls first.
                if(getScrollY() == 0) { // 已经在顶部了
                    listener.onMoving(distance); // 移动父布局
                    scrollChild = true;
                } else { // 没到顶就本层滑动
                    scrollChild = false;
                }
            } else {
                scrollChild = false;
            }
        }
    }

    private void handleMoveOver(MotionEvent event) {
        float currY = event.getRawY();
        float distance = firstDownY - currY;
        int gesture = (distance > 0) ? 1 : -1;
        // A release within 50 px of the down point triggers no auto movement.
        if(Math.abs(distance) < MINSTEP) {
            return;
        }
        // Only when the last move handed the drag to the listener is the motion completed in the
        // gesture's direction.
        if(scrollChild) {
            listener.autoMoving(gesture);
        }
    }

    public void setListener(OnScrollChangedListener listener) {
        this.listener = listener;
    }
}
