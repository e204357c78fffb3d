/*
 * Spaces items in a two-column RecyclerView so the outer edges get twice the inner gap, and every
 * item gets a single gap on top.
 */
package com.rental.currentorder.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    static final int MODE = 2;
    int mSpace;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // With mSpace 8, position 4 gets left 16, right 8, and position 5 gets left 8, right 16.
        // NO_POSITION (-1) gives -1 % 2 == -1, so it takes the else branch.
        if (parent.getChildAdapterPosition(view) % MODE == 0) {
            outRect.left = mSpace * MODE;
            outRect.right = mSpace;
        } else {
            outRect.left = mSpace;
            outRect.right = mSpace * MODE;
        }
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left =  mSpace* MODE;
        }
        if (parent.getChildAdapterPosition(view) == 1) {
            outRect.right = mSpace * MODE;
        }

        outRect.top = mSpace;
    }

    public SpaceItemDecoration(int space) {
        this.mSpace = space;
    }

}
