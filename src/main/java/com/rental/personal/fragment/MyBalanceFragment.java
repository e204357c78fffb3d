/*
 * Shows the user's balance screen. It inflates the layout, wires the account views and their
 * navigation clicks, and hands every widget to a MyBalanceViewImpl that MyBalancePresenter drives.
 * Data is loaded only through presenter.show(pageSize, page). refreshData restarts at page 0 on
 * every resume, and each load-more moves one page forward, with 12 rows per page. The root kept by
 * onCreateView is what initView searches. The presenter built in initData must exist before
 * refreshData or onLoadMore run. onRefresh is empty, so the pull-down gesture itself requests
 * nothing here.
 */
package com.rental.personal.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chenenyu.router.Router;
import com.rental.log.handler.DataGrabHandler;
import com.rental.personal.R;
import com.rental.personal.presenter.MyBalancePresenter;
import com.rental.personal.view.impl.MyBalanceViewImpl;
import com.rental.theme.component.JRecycleView;
import com.rental.theme.component.PullToRefreshLayout;
import com.rental.theme.fragment.AbstractBaseFragment;

public class MyBalanceFragment extends AbstractBaseFragment implements PullToRefreshLayout.OnRefreshListener {

    /**
     * This is the page size for every presenter.show call. DEFAULT_CURRENT is the first page
     * index, so a refresh asks for page 0 with 12 rows.
     */
    private static final int DEFAULT_SIZE = 12;
    private static final int DEFAULT_CURRENT = 0;
    private PullToRefreshLayout refreshLayout;
    private JRecycleView recycleView;

    private View view;
    private Context mContext;

    private MyBalancePresenter presenter;

    private TextView balanceAmount; // 账户余额
    private View baseAccount; // 基本账户
    private View activityAccount; // 活动账户
    private View giveAccount; // 赠送账户
    private LinearLayout activeAccountExpiredHintLayout; // 活动账户即将过期提示
    private View help;

    private int pageSize;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent, and the root is kept in view because initView
        // looks up every widget from it.
        view = inflater.inflate(R.layout.fragment_my_balance, null);
        return view;
    }

    @Override
    protected void initView() {
        mContext = getActivity();

        refreshLayout = (PullToRefreshLayout) view.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setShowRefreshResultEnable(true);

        recycleView = (JRecycleView) view.findViewById(R.id.recycleView);

        balanceAmount = (TextView) view.findViewById(R.id.balance_amount);

        baseAccount = view.findViewById(R.id.inc_base_account);
        activityAccount = view.findViewById(R.id.inc_activity_account);
        giveAccount = view.findViewById(R.id.inc_give_account);

        activeAccountExpiredHintLayout = (LinearLayout) view.findViewById(R.id.active_account_expired_hint_layout);
        // The expiring-soon hint starts hidden. The layout is handed to MyBalanceViewImpl in
        // initData, and tapping it opens the expiring balance list.
        activeAccountExpiredHintLayout.setVisibility(View.GONE);

        help = view.findViewById(R.id.tv_help);
        // Even if this call invokes onRefresh, that method is empty, so no data request starts
        // here. Loading comes from refreshData on resume.
        refreshLayout.autoRefresh();
        recycleView.setPullDownEnable(false);

        TextView goRecharge = (TextView) view.findViewById(R.id.go_recharge);
        goRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A recharge tap records two grab events around the navigation: one tied to this
                // page, then a generic balance-recharge event.
                DataGrabHandler.getInstance().clickRechargeActionForMyBalancePageDataGrab(MyBalanceFragment.this);
                Router.build("rechargeAction").go(getContext());
                DataGrabHandler.getInstance().clickBalanceRechargeActionDataGrab();
            }
        });

        help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataGrabHandler.getInstance().clickRechargeHelpActionForMyBalancePageDataGrab(MyBalanceFragment.this);
                Router.build("balanceExplainActivity").go(getContext());
                DataGrabHandler.getInstance().clickBalanceExplainActionDataGrab();
            }
        });

        balanceAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the amount opens the same explanation screen as help, but records only
                // the generic explain event, not the page-specific one.
                Router.build("balanceExplainActivity").go(getContext());
                DataGrabHandler.getInstance().clickBalanceExplainActionDataGrab();
            }
        });

        activeAccountExpiredHintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.build("expiringSoonBalanceListActivity").go(getContext());
            }
        });
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        pageSize = DEFAULT_SIZE;
        // Page state is set here, and the presenter built here is what refreshData and onLoadMore
        // call, so initData must run before either.
        currentPage = DEFAULT_CURRENT;
        presenter = new MyBalancePresenter(mContext, new MyBalanceViewImpl(mContext, this, refreshLayout, recycleView,
                balanceAmount, baseAccount, activityAccount, giveAccount, activeAccountExpiredHintLayout));
    }


    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {

    }

    /**
     * This is the index of the last page requested, and refreshData resets it to DEFAULT_CURRENT.
     * Example: after a refresh and two load-mores, pages 0, 1 and 2 have been requested with size
     * 12.
     */
    private int currentPage;

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // The index is advanced before the request, so the first load-more after a refresh asks
        // for page 1 rather than page 0 again.
        currentPage = currentPage + 1;
        presenter.show(pageSize, currentPage);
    }

    /**
     * 刷新界面数据
     */
    public void refreshData() {
        currentPage = DEFAULT_CURRENT;
        presenter.show(pageSize, currentPage);
    }

    @Override
    public void onResume() {
        // The list reloads from page 0 each time the fragment resumes, such as after returning
        // from the recharge screen. Any paging position reached by load-more is dropped.
        refreshData();
        super.onResume();
    }
}
