package com.rental.map.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds a fixed vertical gap, converted once from dp by ScreenUtil in the constructor, above every
 * RecyclerView item after the first.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;

    public SpacesItemDecoration(Context context, float space) {
        this.mSpace = ScreenUtil.dp2px(context, space);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item except the one at adapter position 0 gets a top gap, so the gap appears only
        // between items; a view with no position (-1) also gets none.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = mSpace;
        }
    }
}
