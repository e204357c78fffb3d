/*
 * Holds the widgets of a coin history screen: a right-hand button and its label, an amount label,
 * a pull-to-refresh layout, a mall text view and the list view. Callers fill each reference
 * through a setter; the holder does no lookup, so every getter returns null until its setter has
 * run.
 */
package com.rental.userinfo.view.holder;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.rental.theme.component.JRecycleView;
import com.rental.theme.component.PullToRefreshLayout;

public class HkrCoinViewHolder {

    /**
     * The button container and its label are separate fields, so changing the text goes through
     * rightButtonText, not rightBtn.
     */
    private FrameLayout rightBtn;
    private TextView hkrCoinAmount;
    private TextView rightButtonText;
    private PullToRefreshLayout refreshLayout;
    private TextView mallBtn;
    private JRecycleView recycleView;


    public TextView getHkrCoinAmount() {
        return hkrCoinAmount;
    }

    public void setHkrCoinAmount(TextView hkrCoinAmount) {
        this.hkrCoinAmount = hkrCoinAmount;
    }

    public FrameLayout getRightBtn() {
        return rightBtn;
    }

    public void setRightBtn(FrameLayout rightBtn) {
        this.rightBtn = rightBtn;
    }

    public TextView getRightButtonText() {
        return rightButtonText;
    }

    public void setRightButtonText(TextView rightButtonText) {
        this.rightButtonText = rightButtonText;
    }

    public PullToRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public void setRefreshLayout(PullToRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    public JRecycleView getRecycleView() {
        return recycleView;
    }

    public TextView getMallBtn() {
        return mallBtn;
    }

    public void setMallBtn(TextView mallBtn) {
        this.mallBtn = mallBtn;
    }

    /**
     * This setter sits after getMallBtn in the class but pairs with getRecycleView, and like the
     * others it only stores the reference.
     */
    public void setRecycleView(JRecycleView recycleView) {
        this.recycleView = recycleView;
    }
}
