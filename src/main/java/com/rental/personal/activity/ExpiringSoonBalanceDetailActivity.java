/*
 * Shows a paged list of balances that are about to expire, fetched through the presenter, with an
 * optional notice banner above the list. init builds the views, binds the adapter to the one
 * shared dataBeanList, and starts a refresh. onRefresh resets paging to page 0, and onLoadMore
 * moves to the next page. Both send their result to requestDataListener. On page 0 the listener
 * replaces the list; on later pages it appends. It also sets pull-up from the server's canLoadMore
 * flag, and the adapter's "no more" footer follows that flag.
 */
package com.rental.personal.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.soltevio.netmodule.bean.personal.ExpiringSoonBalanceData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.log.handler.DataGrabHandler;
import com.rental.personal.R;
import com.rental.personal.adapter.ExpiringSoonBalanceDetailAdapter;
import com.rental.personal.presenter.ExpiringSoonBalanceDetailPresenter;
import com.rental.personal.tools.CommonUtils;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.component.JRecycleView;
import com.rental.theme.component.PullToRefreshLayout;
import com.rental.theme.setting.AppContext;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 快过期的余额页面
 */
public class ExpiringSoonBalanceDetailActivity extends JStructsBase implements PullToRefreshLayout.OnRefreshListener {
    private JRecycleView recycleView;
    private View expireSoonBalanceLayout;
    private TextView expireSoonBalanceText;
    protected PullToRefreshLayout refreshLayout;
    private ExpiringSoonBalanceDetailPresenter presenter;
    private ExpiringSoonBalanceDetailAdapter adapter;
    /**
     * Zero-based page index shared by the refresh callbacks and the listener; when it is 0 the
     * listener replaces the list instead of appending to it.
     */
    private int currentPage;
    /**
     * Set only in onRefresh; onLoadMore reuses whatever value the last refresh stored.
     */
    private int pageSize;

    /**
     * This same list instance is given to the adapter in init and changed in place by the
     * listener, so replacing the reference would cut the adapter off from later data.
     */
    private List<ExpiringSoonBalanceData.DataBean> dataBeanList;


    /**
     * 获取数据的默认值
     */
    private static final int DEFAULT_SIZE = 15;
    /**
     * Page index every refresh starts from; the listener's page-0 branch depends on this being 0.
     */
    private static final int DEFAULT_CURRENT = 0;


    @Override
    protected void init() {
        title.setText("快过期的余额");
        // The page layout must be inflated into the base container first, because the lookups
        // below only find views that are already attached.
        View.inflate(this, R.layout.activity_expiring_soon_balance_detail, (FrameLayout) findViewById(R.id.container));
        recycleView = (JRecycleView) findViewById(R.id.recycleView);
        expireSoonBalanceLayout = findViewById(R.id.expireSoonBalanceLayout);
        expireSoonBalanceText = (TextView) findViewById(R.id.expireSoonBalanceText);
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.refreshLayout);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataGrabHandler.getInstance().clickBackForExpiringSoonBalancePageDataGrab(ExpiringSoonBalanceDetailActivity.this);
                finish();
            }
        });
        // The banner is hidden when there is no style data or its text is empty, and shown with
        // that text otherwise.
        if (AppContext.appStyleData == null || TextUtils.isEmpty(AppContext.appStyleData.getExpireSoonBanlanceText())) {
            expireSoonBalanceLayout.setVisibility(View.GONE);
        } else {
            expireSoonBalanceLayout.setVisibility(View.VISIBLE);
            expireSoonBalanceText.setText(AppContext.appStyleData.getExpireSoonBanlanceText());
        }
        refreshLayout.setOnRefreshListener(this);
        adapter = new ExpiringSoonBalanceDetailAdapter(this);
        dataBeanList = new ArrayList<>();
        adapter.setDataList(dataBeanList);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        // Pull-up stays off until a response says another page exists.
        recycleView.setPullUpEnable(false);
        recycleView.setAdapter(adapter);
        // The list is kept INVISIBLE until the first success or failure reveals it, so an empty
        // list is not shown before any data arrives.
        recycleView.setVisibility(View.INVISIBLE);
        // The presenter has to exist before the refresh starts, because onRefresh calls
        // presenter.requestData.
        presenter = new ExpiringSoonBalanceDetailPresenter(this);
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // For example, after pages 0 to 2 have loaded, pulling down sets currentPage back to 0, so
        // the next success clears the list before adding page 0 again.
        pageSize = DEFAULT_SIZE;
        currentPage = DEFAULT_CURRENT;
        presenter.requestData(pageSize, currentPage, requestDataListener);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // The page is advanced before the request, so the listener sees a non-zero page and
        // appends the results.
        currentPage++;
        presenter.requestData(pageSize, currentPage, requestDataListener);
    }


    private OnGetDataListener<ExpiringSoonBalanceData> requestDataListener = new OnGetDataListener<ExpiringSoonBalanceData>() {

        @Override
        public void success(ExpiringSoonBalanceData result) {
            refreshLayout.refreshFinish(true);
            if (recycleView.getVisibility() != View.VISIBLE) {
                recycleView.setVisibility(View.VISIBLE);
            }
            // Page 0 replaces the contents; an empty or null first page leaves the list cleared
            // with pull-up off.
            if (currentPage == 0) {
                dataBeanList.clear();
                if (!CommonUtils.isEmpty(result.getPayload().getList())) {
                    dataBeanList.addAll(result.getPayload().getList());
                    // Pull-up stays enabled while more pages follow; the "no more" footer below
                    // follows from this flag.
                    recycleView.setPullUpEnable(result.getPayload().isCanLoadMore());
                } else {
                    recycleView.setPullUpEnable(false);
                }
            } else {
                // Later pages append, and pull-up is switched on or off to match the server's flag
                // for that page.
                if (dataBeanList != null) {
                    recycleView.setPullUpEnable(result.getPayload().isCanLoadMore());
                    dataBeanList.addAll(result.getPayload().getList());
                }
            }
            // The footer shows whenever pull-up is off. For example, if the first page has
            // canLoadMore false, pull-up goes off and the footer appears.
            adapter.setShowNoMore(!recycleView.isPullUpEnable());
            adapter.notifyDataSetChanged();
        }

        @Override
        public void fail(ExpiringSoonBalanceData responseData, String errorMsg) {
            if (recycleView.getVisibility() != View.VISIBLE) {
                recycleView.setVisibility(View.VISIBLE);
            }
            // The network-error notice appears only when no response object came back; a failure
            // that carries a response shows no notice.
            if (null == responseData) {
                new JMessageNotice(ExpiringSoonBalanceDetailActivity.this, getString(R.string.net_error)).show();
            }
            refreshLayout.refreshFinish(false);
            // Any failure empties the list, whichever page was being loaded.
            dataBeanList.clear();
            adapter.notifyDataSetChanged();
        }

        @Override
        public void complete() {

        }
    };
}
