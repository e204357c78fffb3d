/*
 * Collects, in one constructor pass, the views of an invoice selection screen: the list and its
 * pull-to-refresh container, and a bottom bar that shows the selected count and total amount and
 * has select-all and next-step controls. Callers read each widget through its getter. A setter
 * only replaces the stored reference and does not add or remove anything in the layout.
 */
package com.rental.invoice.view.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.rental.invoice.R;
import com.rental.theme.component.JRecycleView;
import com.rental.theme.component.PullToRefreshLayout;

public class InvoiceListViewHolder {
    private JRecycleView recycleView;
    private PullToRefreshLayout refreshLayout;
    //底部提交视图
    private FrameLayout netStepTab;
    // 已选数量
    private TextView selectCount;
    // 已选总金额
    private TextView totalMoney;
    private ImageView selectButton;
    private TextView btNextStep;
    private FrameLayout selectAllButton;

    /**
     * All eight lookups depend on the inflated view having these ids. Any id that is missing
     * leaves its field null, so the matching getter returns null and callers must cope with that.
     */
    public InvoiceListViewHolder(View maView) {
        recycleView = maView.findViewById(R.id.recycleView);
        refreshLayout = maView.findViewById(R.id.refreshLayout);
        // The field is named netStepTab but is bound to the layout id bottomView, so searching for
        // either name leads to this line.
        netStepTab = maView.findViewById(R.id.bottomView);
        selectCount = maView.findViewById(R.id.selectCount);
        totalMoney = maView.findViewById(R.id.totalMoney);
        selectButton = maView.findViewById(R.id.selectButton);
        btNextStep = maView.findViewById(R.id.btNextStep);
        selectAllButton = maView.findViewById(R.id.selectAllButton);

    }

    public JRecycleView getRecycleView() {
        return recycleView;
    }

    public void setRecycleView(JRecycleView recycleView) {
        this.recycleView = recycleView;
    }

    public PullToRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public void setRefreshLayout(PullToRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    public TextView getSelectCount() {
        return selectCount;
    }

    public void setSelectCount(TextView selectCount) {
        this.selectCount = selectCount;
    }

    public TextView getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(TextView totalMoney) {
        this.totalMoney = totalMoney;
    }

    public ImageView getSelectButton() {
        return selectButton;
    }

    public void setSelectButton(ImageView selectButton) {
        this.selectButton = selectButton;
    }

    public TextView getBtNextStep() {
        return btNextStep;
    }

    public void setBtNextStep(TextView btNextStep) {
        this.btNextStep = btNextStep;
    }

    public FrameLayout getNetStepTab() {
        return netStepTab;
    }

    public void setNetStepTab(FrameLayout netStepTab) {
        this.netStepTab = netStepTab;
    }

    public FrameLayout getSelectAllButton() {
        return selectAllButton;
    }

    public void setSelectAllButton(FrameLayout selectAllButton) {
        this.selectAllButton = selectAllButton;
    }
}
