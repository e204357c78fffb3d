/*
 * Gives a ListView the width of its widest row plus padding, capped at the screen width less 24
 * dp. Its height is measured so that every row fits. Each row is measured from the adapter during
 * onMeasure.
 */
package com.rental.currentorder.comp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.soltevio.framework.utils.ScreenUtils;
import com.rental.histotyorder.util.ScreenUtil;

public class ListViewAdaptWidth extends ListView {
    private static final int OVER_HEIGHT = 2;
    private Context context;
    /**
     * Kept between measure passes, so the width can only grow; it starts at 0 and is returned
     * unchanged when there is no adapter.
     */
    private int maxWidth;

    public ListViewAdaptWidth(Context context) {
        super(context);
        this.context = context;
    }

    public ListViewAdaptWidth(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public ListViewAdaptWidth(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    private static final int DEFAULT_MARGIN = 24;

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        int maxWidth = getMaxWidthOfChildren() + getPaddingLeft() + getPaddingRight();
        // Integer.MAX_VALUE >> 2 is 536870911, which fits in the 30 size bits of a MeasureSpec.
        // With AT_MOST the list measures all its rows instead of a scrolling window of them.
        int maxHeight = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> OVER_HEIGHT, MeasureSpec.AT_MOST);
        super.onMeasure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY), maxHeight);
    }

    private int getMaxWidthOfChildren() {
        if (getAdapter() != null) {
            int childCount = getAdapter().getCount();
            View childView = null;
            for (int position = 0; position < childCount; position++) {
                // Passes the previous row back as convertView. measure(0, 0) asks each row for its
                // unconstrained size.
                childView = getAdapter().getView(position, childView, this);
                childView.measure(0, 0);
                if (childView.getMeasuredWidth() > maxWidth)
                    maxWidth = childView.getMeasuredWidth();
            }
            // Example: on a 1080 px screen where 24 dp is 72 px, no width above 1008 px is used.
            int outSide = ScreenUtils.getScreenWidth(context) - ScreenUtil.dip2px(context, DEFAULT_MARGIN);
            if (maxWidth > outSide) {
                maxWidth = outSide;
            }
        }
        return maxWidth;
    }
}
