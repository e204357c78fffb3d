/*
 * Scrolls a horizontal row of thumbnails and reports scroll positions to a ScrollLifeCircle
 * listener. When a touch is released, a Handler polls every 5 ms and passes the current scrollX to
 * the listener on each poll. Polling stops once two reads in a row give the same scrollX.
 * moveByIndex shows the border of one thumbnail, hides the others, jumps to that thumbnail and
 * records the index in lastIndex; the step per item is the height of the scroller's single child.
 */
package com.rental.branch.command;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.rental.branch.R;

public class AlbumThumbList extends HorizontalScrollView {

    /**
     * Optional; every notification checks it for null first.
     */
    private ScrollLifeCircle scrollLife;
    private int lastIndex;
    private int lastScrollX;

    public AlbumThumbList(Context context) {
        super(context);
        init();
    }

    public AlbumThumbList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AlbumThumbList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        // Returning false below leaves the event to HorizontalScrollView, so the
                        // fling still runs while the poll started here watches it.
                        handler.sendMessageDelayed(handler.obtainMessage(), 5);
                        break;

                    default:
                        break;
                }

                return false;
            }
        });
    }

    /**
     * 监听停止滚动
     */
    private Handler handler = new Handler(){
        // Each message compares scrollX with the last read: if it moved, it stores the new value
        // and queues another check 5 ms later. Either way it reports the current position, so the
        // listener hears once more after scrolling stops.
        public void handleMessage(Message msg) {
            int scrollX = getScrollX();
            if (lastScrollX != scrollX) {
                // 手机未停稳
                lastScrollX = scrollX;
                handler.sendMessageDelayed(handler.obtainMessage(), 5);
            }
            onScroll();
        };
    };

    /**
     * 根据当前滚动位置，以动画对齐到最近的一项
     */
    private void onScrollOver(){
        // Rounds to the nearest multiple of the child's height: with a height of 100 and scrollX
        // 160, (160 + 50) / 100 = 2, so the animation runs from 160 to 200 over one second and
        // reports each frame.
        int width = getChildAt(0).getHeight();
        int scrollTag = (getScrollX()+width/2)/width;
        final int targetX = scrollTag*width;
        ValueAnimator anim = ValueAnimator.ofInt(getScrollX(), targetX);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator arg0) {
                int xx=(Integer) arg0.getAnimatedValue();
                scrollTo(xx, 0);
                if (scrollLife!=null) {
                    scrollLife.scrolling(getScrollX());
                }
            }
        });
        anim.setDuration(1000).start();
    }

    private void onScroll(){
        if (scrollLife!=null) {
            scrollLife.scrolling(getScrollX());
        }
    }

    /**
     * 设置滚动监听
     * @param scrollLife
     */
    public void setScrollLife(ScrollLifeCircle scrollLife) {
        this.scrollLife = scrollLife;
    }

    /**
     * 滚动到指定的position位置
     * @param position 图片位置（根据列表实际显示个数）
     */
    public void moveByIndex(int position){
        // Expects the single child to be a LinearLayout whose items each contain an R.id.border
        // view; a position outside the range hides every border.
        LinearLayout group = (LinearLayout) getChildAt(0);
        for (int i = 0; i < group.getChildCount(); i++) {//遍历，只显示当前选中项的边框
            View childView = group.getChildAt(i);
            View v = childView.findViewById(R.id.border);
            if (i==position) {
                v.setVisibility(VISIBLE);
            } else{
                v.setVisibility(INVISIBLE);
            }
        }
        // Jumps without animation to height × position, e.g. 100 × 3 = 300; this path does not
        // call scrollLife.
        scrollTo(getChildAt(0).getHeight()*position, 0);
        lastIndex=position;
    }

    /**
     * 滚动相关监听接口
     */
    public interface ScrollLifeCircle{
        /**滚动位置回调*/
        void scrolling(int scrollX);
    }

    public int getLastIndex() {
        return lastIndex;
    }

    public void setLastIndex(int lastIndex) {
        this.lastIndex = lastIndex;
    }

}
