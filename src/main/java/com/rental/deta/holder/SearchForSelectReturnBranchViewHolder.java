/*
 * Bundles the widgets of a branch search screen into one object: back and cancel controls, a
 * search bar with its text field, a pull-to-refresh list and a replace-branch hint panel. It has
 * no logic. Each field starts null and changes only through its setter, and each getter returns
 * whatever reference was last set.
 */
package com.rental.deta.holder;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rental.theme.component.JRecycleView;
import com.rental.theme.component.PullToRefreshLayout;

public class SearchForSelectReturnBranchViewHolder {
    private FrameLayout backBtn;
    private LinearLayout searchBarLayout;
    /**
     * The cancel control is a FrameLayout, like backBtn, so callers must not cast it to Button.
     */
    private FrameLayout btCancel;
    //搜索框
    private EditText searchName;
    private PullToRefreshLayout refreshLayout;
    private JRecycleView recycleView;
    /**
     * The hint container is stored apart from its text and button, so the whole hint can be hidden
     * at once.
     */
    private FrameLayout replaceTakeBranchNameHintLayout;
    private TextView tvReplaceTakeBranchNameHint;
    /**
     * A TextView acts as the replace button here, not a Button widget.
     */
    private TextView btReplaceTakeBranchName;


    /**
     * The getters and setters below only read and write the matching field; none of them copies,
     * validates or rejects null.
     */
    public FrameLayout getBackBtn() {
        return backBtn;
    }

    public void setBackBtn(FrameLayout backBtn) {
        this.backBtn = backBtn;
    }

    public LinearLayout getSearchBarLayout() {
        return searchBarLayout;
    }

    public void setSearchBarLayout(LinearLayout searchBarLayout) {
        this.searchBarLayout = searchBarLayout;
    }

    public FrameLayout getBtCancel() {
        return btCancel;
    }

    public void setBtCancel(FrameLayout btCancel) {
        this.btCancel = btCancel;
    }

    public EditText getSearchName() {
        return searchName;
    }

    public void setSearchName(EditText searchName) {
        this.searchName = searchName;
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

    public void setRecycleView(JRecycleView recycleView) {
        this.recycleView = recycleView;
    }

    public FrameLayout getReplaceTakeBranchNameHintLayout() {
        return replaceTakeBranchNameHintLayout;
    }

    public void setReplaceTakeBranchNameHintLayout(FrameLayout replaceTakeBranchNameHintLayout) {
        this.replaceTakeBranchNameHintLayout = replaceTakeBranchNameHintLayout;
    }

    public TextView getTvReplaceTakeBranchNameHint() {
        return tvReplaceTakeBranchNameHint;
    }

    public void setTvReplaceTakeBranchNameHint(TextView tvReplaceTakeBranchNameHint) {
        this.tvReplaceTakeBranchNameHint = tvReplaceTakeBranchNameHint;
    }

    public TextView getBtReplaceTakeBranchName() {
        return btReplaceTakeBranchName;
    }

    public void setBtReplaceTakeBranchName(TextView btReplaceTakeBranchName) {
        this.btReplaceTakeBranchName = btReplaceTakeBranchName;
    }
}
