/*
 * RecyclerView that answers Pullable queries for a pull-to-refresh container. canPullDown reports
 * that the list is at its top, and canPullUp that the last adapter item is fully shown; each can
 * be switched off by its flag. Both read the LinearLayoutManager captured in onLayout, so they
 * rely on a layout pass having run with a LinearLayoutManager set.
 */
package com.rental.theme.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltevio.framework.utils.L;
import com.rental.theme.event.Pullable;
import com.rental.theme.setting.AppContext;

public class JRecycleView extends RecyclerView implements Pullable {

    private boolean pullDownEnable = true;
    private boolean pullUpEnable = true;
    private L l= L.getInstance(AppContext.isDebug);

    private LinearLayoutManager manager;

    public JRecycleView(Context context) {
        super(context);
        init();
    }

    public JRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public JRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

private void init() {
    setHasFixedSize(true);
}

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Re-read on every layout; the cast assumes the layout manager is a LinearLayoutManager.
        manager = (LinearLayoutManager) getLayoutManager();

    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
    }

    @Override
    public boolean canPullDown() {
        if (!pullDownEnable)
            return false;

        // An empty list counts as being at the top, so a pull is allowed.
        if (getChildCount() == 0) {
            return true;
        } else {
            // Both checks are needed because item 0 can be the first visible position while partly
            // scrolled off; its top must not sit above the list's edge.
            return manager.findFirstVisibleItemPosition() == 0 && getChildAt(0).getTop() >= 0;
        }
    }

    @Override
    public boolean canPullUp() {
        if (!pullUpEnable)
            return false;
        int firstVisible = manager.findFirstVisibleItemPosition();
        int lastVisible = manager.findLastVisibleItemPosition();
        if (getChildCount() == 0){
            return true;
        }else if (lastVisible == this.getDataCount() - 1) {
            // The child is checked for null before it is logged.
            if (getChildAt(lastVisible - firstVisible) == null) {
                return false;
            }
            l.d(getChildAt(lastVisible - firstVisible).getBottom()+"       "+getMeasuredHeight());
            // Pull-up is allowed only when the last item's bottom edge fits within the view's
            // measured height.
            if (getChildAt(lastVisible - firstVisible).getBottom() <= getMeasuredHeight()) {
                return true;
            }
        }
        return false;

    }


    @Override
    public void moveToShowMore() {
        // Scrolls by the last attached child's height, moving the list on by one row's worth.
        View bottom = getChildAt(getChildCount() - 1);
        if(bottom != null) {
            smoothScrollBy(0, bottom.getMeasuredHeight());
        }
    }

    public boolean isPullDownEnable() {
        return pullDownEnable;
    }

    public void setPullDownEnable(boolean pullDownEnable) {
        this.pullDownEnable = pullDownEnable;
    }

    public boolean isPullUpEnable() {
        return pullUpEnable;
    }

    public void setPullUpEnable(boolean pullUpEnable) {
        this.pullUpEnable = pullUpEnable;
    }

    /**
     * Needs an adapter to be set; canPullUp compares the last visible position against this count
     * minus one.
     */
    public int getDataCount() {
        return getAdapter().getItemCount();
    }
}
