/*
 * Abstract base for the order-card view holders. Each subclass fills its card from a shared data
 * list by position and has hooks for click binding and teardown. This base adds a helper that
 * fully collapses an item or restores it.
 */
package com.rental.currentorder.holder;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.rental.theme.utils.ScreenUtil;

public abstract class ContentViewHolder extends RecyclerView.ViewHolder {

    private Context context;

    public ContentViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }

    /**
     * 设置控件显示隐藏
     *
     * @param view      需要显示隐藏的控件
     * @param isVisible 是否显示
     */
    public void setVisibility(View view, boolean isVisible) {
        // The item's layout params must be RecyclerView.LayoutParams, or the cast throws.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (isVisible) {
            params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            // Shown items get a 5 dp bottom margin, converted to pixels for the device density.
            params.bottomMargin = ScreenUtil.dip2px(context,5);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
            // Marking the view GONE alone would still leave its stored size and margin in the
            // params, so height, width and bottom margin are zeroed to remove the gap.
            params.height = 0;
            params.width = 0;
            params.bottomMargin = 0;
        }
        // The changed params are set back on the view so the new size and margin take effect in
        // the next layout pass.
        view.setLayoutParams(params);
    }

    public abstract void fillViewPage(int position);

    public abstract void bindClick(int position);

    public abstract void finish();
}
