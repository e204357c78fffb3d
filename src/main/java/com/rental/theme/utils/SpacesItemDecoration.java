package com.rental.theme.utils;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds mSpace px above every item except adapter position 0; a view with no adapter position (-1)
 * gets none, and other sides stay 0.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int mSpace;

    /**
     * space is in dp, truncated to whole px, e.g. 5dp at density 2.75 gives 13. The int
     * constructor takes px unchanged.
     */
    public SpacesItemDecoration(Context context,float space) {
        mSpace = dp2px(context,space);
    }

    public SpacesItemDecoration(int space) {
        mSpace =space;
    }

    /**
     * 设置 Item 边距.
     *
     * @param outRect Rect to receive the output.
     * @param view    The child view to decorate
     * @param parent  RecyclerView this ItemDecoration is decorating
     * @param state   The current state of RecyclerView.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //第一个Item不设置顶部边距
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = mSpace;
        }
    }

    /**
     * dp 转 px.
     */
    private int dp2px(Context context,float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics());
    }
}
