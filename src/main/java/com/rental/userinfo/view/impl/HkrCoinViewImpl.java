/*
 * Drives the coin screen: a pull-to-refresh list of coin records, the coin balance, and mall and
 * help center buttons whose routing targets arrive with the coin info. showList handles a refresh
 * by clearing the kept records and building and attaching a new HkrCoinListAdapter, while
 * showMoreList appends a page to the same list and refreshes the existing adapter. When a refresh
 * brings records, the first record's balance is posted on the EventBus as an UpdateCoinEvent.
 * hasNoResult sends empty refresh and load-more results through these same two paths, and
 * HkrCoinClickAction is created with this view and initialised in the constructor.
 */
package com.rental.userinfo.view.impl;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.soltevio.netmodule.bean.order.CoinInfo;
import com.soltevio.netmodule.bean.route.TargetBean;
import com.brarolix.userinfo.R;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.component.JRecycleView;
import com.rental.theme.component.PullToRefreshLayout;
import com.rental.theme.router.HkrTargetRouter;
import com.rental.theme.utils.JudgeNullUtil;
import com.rental.userinfo.activity.HkrCoinActivity;
import com.rental.userinfo.adapter.HkrCoinListAdapter;
import com.rental.userinfo.enu.RefreshType;
import com.rental.userinfo.event.UpdateCoinEvent;
import com.rental.userinfo.presenter.clickaction.HkrCoinClickAction;
import com.rental.userinfo.util.ListViewImplUtil;
import com.rental.userinfo.view.IHkrCoinView;
import com.rental.userinfo.view.data.HkrCoinViewData;
import com.rental.userinfo.view.holder.HkrCoinViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HkrCoinViewImpl implements IHkrCoinView {

    private HkrCoinListAdapter adapter;
    private HkrCoinActivity context;

    private PullToRefreshLayout refreshLayout;

    private JRecycleView recycleView;

    private TextView coinAmount;

    private TextView mallBtn;

    /**
     * Null until showCoinInfo has run, and the same holds for toHelpCenterTarget; the go methods
     * pass them to the router as they are.
     */
    private TargetBean toMallTarget;

    private TargetBean toHelpCenterTarget;

    /**
     * After a refresh this holds the very list passed to showList, not a copy, so it can be that
     * caller-owned list or null, and later pages are appended into it.
     */
    private List<HkrCoinViewData> listData = new ArrayList<>();

    private HkrCoinClickAction hkrCoinClickAction;

    public HkrCoinViewImpl(HkrCoinActivity context, HkrCoinViewHolder viewHolder) {
        this.context = context;
        this.refreshLayout = viewHolder.getRefreshLayout();
        this.recycleView = viewHolder.getRecycleView();
        this.coinAmount = viewHolder.getHkrCoinAmount();
        this.mallBtn = viewHolder.getMallBtn();
        viewHolder.getRecycleView().setLayoutManager(new LinearLayoutManager(context));
        refreshLayout.setShowRefreshResultEnable(true);
        hkrCoinClickAction = new HkrCoinClickAction(this);
        hkrCoinClickAction.initAction();
    }

    @Override
    public void showList(List<HkrCoinViewData> dataList) {

        // A non-null result counts as a successful refresh even when empty: the old records are
        // dropped and pull-up follows the first record's isCanLoadMore. For example, 3 records
        // whose first says it can load more leave pull-up enabled; an empty list disables it.
        if(dataList!=null){
            if(null!=listData){
                listData.clear();
            }
            if(isListEmpty(dataList))
                recycleView.setPullUpEnable(false);
            else
            recycleView.setPullUpEnable(dataList.get(0).isCanLoadMore());
            refreshLayout.refreshFinish(true);
        }else{
            // A null result marks the refresh as failed and leaves listData and, when it still has
            // records, the current adapter unchanged.
            ListViewImplUtil.refreshFail(refreshLayout,recycleView);
        }
        // The adapter is cleared only when updateListData will build and attach a new one, which it
        // does when listData is null or empty.
        if(dataList!=null || null==listData || listData.isEmpty()){
            adapter = null;
        }
        updateListData(dataList);
    }

    @Override
    public void showMoreList(List<HkrCoinViewData> dataList) {
        if(dataList!=null){
            // The pull-up state set here is read again in loadMoreListData to decide whether the
            // adapter shows its no-more footer.
            ListViewImplUtil.setLoadMoreAble(dataList,recycleView);
            listData.addAll(dataList);
            loadMoreListData(listData);
        }
    }

    @Override
    public void hasNoResult(RefreshType type) {
        // An empty refresh goes through the failed-refresh branch of showList; an empty load-more
        // changes no data and only ends the load-more with a false result.
        if(type == RefreshType.REFRESH){
            showList(null);
        }else{
            showMoreList(null);
            refreshLayout.loadMoreFinish(false);
        }
    }

    @Override
    public void showNetError(String msg) {
        // The cover is removed first so a failed request does not leave the loading overlay on
        // screen.
        context.removeCover();
        if(null != msg && !TextUtils.isEmpty(msg)){
            new JMessageNotice(context, msg).show();
        }else{
            new JMessageNotice(context, context.getResources().getString(R.string.net_error)).show();
        }
    }

    @Override
    public HkrCoinClickAction getHkrCoinClickAction() {
        return hkrCoinClickAction;
    }

    @Override
    public void showCoinInfo(CoinInfo.PayloadBean payloadBean) {
        // Stores the mall and help targets for the two go methods; the balance text is set here
        // directly, separate from the balance posted in updateListData.
        context.removeCover();
        coinAmount.setText(payloadBean.getHkrCoinInfoData().getHkrCoinAmount());
        mallBtn.setText(payloadBean.getMallInfoData().getTitle());
        toMallTarget = payloadBean.getMallInfoData().getTarget();
        toHelpCenterTarget = payloadBean.getHelpInfoData().getTarget();
    }

    @Override
    public void goToHelpCenter() {
        new HkrTargetRouter().build(context).go(toHelpCenterTarget);
    }

    @Override
    public void goToMallCenter() {
        new HkrTargetRouter().build(context).go(toMallTarget);
    }

    private void updateListData(List<HkrCoinViewData> dataList) {
        // Nothing is rebuilt while an adapter exists, so showList clears the adapter whenever a
        // rebuild is wanted.
        if(null == adapter){
            adapter = new HkrCoinListAdapter(context);
            if(null == listData || listData.isEmpty()){
                // listData takes over the incoming reference; with 3 records the adapter shows
                // them, the first one's balance is posted, and the no-more footer is shown only if
                // pull-up was disabled in showList.
                listData = dataList;
                if (isListEmpty(dataList)){
                    adapter.setDataList(null);
                } else {
                    adapter.setDataList(listData);
                    // broadcast the current coin balance
                    if (dataList != null) {
                        UpdateCoinEvent event = new UpdateCoinEvent();
                        event.setNeedUpdata(true);
                        event.setCoinAmount(dataList.get(0).getBalance());
                        EventBus.getDefault().post(event);
                    }
                }
                // Set before attaching, using the pull-up state that showList has just chosen.
                adapter.setShowNoMore(!recycleView.isPullUpEnable());
                recycleView.setAdapter(adapter);
            }
        }
    }

    private void loadMoreListData(List<HkrCoinViewData> listData) {
        // The parameter carries the same name as the field and receives the full accumulated list,
        // so the adapter is given every loaded record and redrawn as a whole rather than given
        // only the new page.
        adapter.setShowNoMore(!recycleView.isPullUpEnable());
        adapter.setDataList(listData);
        adapter.notifyDataSetChanged();
        refreshLayout.loadMoreFinish(true);
    }

    private boolean isListEmpty(List<HkrCoinViewData> dataList) {
        // True only when isObjectNotNull accepts the list and it has no items, so a list counts as
        // empty here only if it exists.
        return JudgeNullUtil.isObjectNotNull(dataList) && dataList.isEmpty();
    }
}
