/*
 * Fills HkrCoinViewHolder with widgets from two sources. The title bar button, its text and the
 * mall button come from the activity's window, while the coin amount, refresh layout and list come
 * from the passed view. Run binding before any code reads these holder fields.
 */
package com.rental.userinfo.view.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brarolix.userinfo.R;
import com.rental.theme.component.JRecycleView;
import com.rental.theme.component.PullToRefreshLayout;
import com.rental.userinfo.activity.HkrCoinActivity;
import com.rental.userinfo.view.holder.HkrCoinViewHolder;

/**
 * 惠客币绑定视图
 */
public class HkrCoinBinding {

    /**
     * hkr交易列表Activity
     */
    private HkrCoinActivity hkrCoinActivity;

    /**
     * hkr交易列表ViewHolder
     */
    private HkrCoinViewHolder hkrCoinViewHolder;

    /**
     * hkr交易列表视图
     */
    private View view;

    public HkrCoinBinding(HkrCoinActivity hkrCoinActivity, HkrCoinViewHolder hkrCoinViewHolder, View view) {
        this.hkrCoinActivity = hkrCoinActivity;
        this.hkrCoinViewHolder = hkrCoinViewHolder;
        this.view = view;
    }

    /**
     * Lookups through hkrCoinActivity search the whole activity layout, whereas lookups through
     * view search only that view's subtree. Moving a widget between the two layouts therefore
     * means changing which object is searched.
     */
    public void binding() {
        //绑定标题布局
        hkrCoinViewHolder.setRightButtonText((TextView) hkrCoinActivity.findViewById(R.id.rightBtnText));
        hkrCoinViewHolder.setRightBtn((FrameLayout) hkrCoinActivity.findViewById(R.id.rightBtn));
        //绑定HeaderView布局
        hkrCoinViewHolder.setHkrCoinAmount((TextView) view.findViewById(R.id.hkrCoinAmount));
        hkrCoinViewHolder.setRefreshLayout((PullToRefreshLayout) view.findViewById(R.id.refreshLayout));
        hkrCoinViewHolder.setRecycleView((JRecycleView) view.findViewById(R.id.recycleView));
        hkrCoinViewHolder.setMallBtn((TextView) hkrCoinActivity.findViewById(R.id.mallBtnLayout));
    }


}
