/*
 * Base RecyclerView holder: subclasses bind clicks and fill content by adapter position.
 * setVisibility shows or hides an item by changing both its visibility and its RecyclerView layout
 * params.
 */
package com.rental.map.view.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rental.map.utils.ScreenUtil;

public abstract class ContentViewHolder extends RecyclerView.ViewHolder {
    private final Context context;

    public ContentViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }

    public abstract void bindClick(int position);

    public abstract void fillViewPage(int position);


    public void setVisibility(View view, boolean visible) {
        // The view's params must be RecyclerView.LayoutParams, or the cast fails; null params fail
        // at the first field write.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (visible) {
            layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT;
            // When visible, the item gets wrap-content height, full width and a 5 dp gap below it.
            layoutParams.bottomMargin = ScreenUtil.dp2px(context, 5f);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
            // When hidden, height, width and bottom margin are zeroed so the item keeps no size or
            // gap in the list.
            layoutParams.height = 0;
            layoutParams.width = 0;
            layoutParams.bottomMargin = 0;
        }
        // Setting the edited params back makes the view lay out again with them.
        view.setLayoutParams(layoutParams);
    }
}
