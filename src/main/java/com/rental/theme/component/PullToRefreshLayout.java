/*
 * Frame layout that turns vertical drags on its Pullable child into refresh and load-more
 * requests. onInterceptTouchEvent takes over a drag once it passes the touch slop in a direction
 * the child allows. onTouchEvent then moves every child by half the finger distance and, on
 * release, compares that distance with a 60 dp threshold. While the state is REFRESHING or
 * LOADING, drags are not intercepted and no new request starts; refreshFinish or loadMoreFinish
 * set DONE, and resetinit sets INIT.
 */
package com.rental.theme.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.rental.theme.event.Pullable;

/**
 * 下拉刷新、上拉加载更多的布局：内容是实现 Pullable 的子 View。内容在顶部时下拉超过阈值开始刷新，
 * 在底部时上拉超过阈值开始加载更多；数据回来后调用 refreshFinish / loadMoreFinish 结束。
 */
public class PullToRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    // 状态
    public static final int INIT = 0;
    public static final int REFRESHING = 1;
    public static final int LOADING = 2;
    public static final int DONE = 3;

    /**
     * Changed by autoRefresh, the release branch of onTouchEvent, the finish methods and
     * resetinit.
     */
    private int state = INIT;
    private OnRefreshListener listener;
    private boolean showRefreshResultEnable;
    private float downY;
    private float pullDistance;
    private final int touchSlop;
    // 触发刷新/加载的距离
    private final float triggerDistance;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 60 dp in pixels, for example 120 at density 2.
        triggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * 是否显示刷新结果（成功/失败）；本布局没有结果提示，只记下设置
     */
    public void setShowRefreshResultEnable(boolean enable) {
        this.showRefreshResultEnable = enable;
    }

    /**
     * 不用手势，直接开始刷新
     */
    public void autoRefresh() {
        // Ignored while a request is running, so the listener is not called twice.
        if (state == REFRESHING || state == LOADING) {
            return;
        }
        // Set at once, before the posted callback runs, so touches are already ignored in between.
        state = REFRESHING;
        // Posted, so a listener set right after this call still gets the refresh.
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRefresh(PullToRefreshLayout.this);
                }
            }
        });
    }

    public void refreshFinish(boolean succeed) {
        finish(succeed);
    }

    public void loadMoreFinish(boolean succeed) {
        finish(succeed);
    }

    private void finish(boolean succeed) {
        // refreshFinish and loadMoreFinish share this path. DONE allows new pulls again, and the
        // content jumps back to rest.
        state = DONE;
        resetContent();
    }

    /**
     * 回到初始状态
     */
    public void resetinit() {
        state = INIT;
        resetContent();
    }

    private Pullable pullableChild() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof Pullable) {
                return (Pullable) child;
            }
        }
        return null;
    }

    private void resetContent() {
        pullDistance = 0;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Pullable pullable = pullableChild();
        if (pullable == null || state == REFRESHING || state == LOADING) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                // Reset so that a value left from an earlier drag cannot trigger a request on
                // release.
                pullDistance = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                // Example: slop 16 px, finger 20 px down, and the child can pull down; the gesture
                // is taken from the child.
                if (dy > touchSlop && pullable.canPullDown()) {
                    return true;
                }
                if (dy < -touchSlop && pullable.canPullUp()) {
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claims the start of the gesture so that the following move and up events come
                // here.
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // 阻尼：内容只跟随一半的手指距离
                pullDistance = (ev.getY() - downY) / 2;
                for (int i = 0; i < getChildCount(); i++) {
                    getChildAt(i).setTranslationY(pullDistance);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float distance = pullDistance;
                // The content snaps back before any request starts, with no animation.
                resetContent();
                // A pull down goes through autoRefresh, so its state check and posted callback
                // apply. A pull up calls moveToShowMore and onLoadMore at once.
                if (distance >= triggerDistance) {
                    autoRefresh();
                } else if (distance <= -triggerDistance && state != REFRESHING && state != LOADING) {
                    state = LOADING;
                    Pullable pullable = pullableChild();
                    if (pullable != null) {
                        pullable.moveToShowMore();
                    }
                    if (listener != null) {
                        listener.onLoadMore(this);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
