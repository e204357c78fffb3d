/*
 * Feeds one coupon list tab, chosen by CouponListType, in a fragment from presenter results.
 * showList handles a refresh: it sets pull-up loading from the first item's canLoadMore flag,
 * drops the adapter and rebuilds it in updateListData. showMoreList appends a page and redraws via
 * loadMoreListData. After a non-null refresh, resetFinish writes a per-type success flag to shared
 * preferences, which CouponCenterViewImpl clears again for UNUSED after an exchange. The first
 * showList after browse reporting is enabled also sends one page-view report through
 * DataGrabHandler.
 */
package com.rental.coupon.view.impl;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.rental.coupon.R;
import com.rental.coupon.adapter.CouponListAdapter;
import com.rental.coupon.enu.CouponListType;
import com.rental.coupon.enu.CouponRefreshType;
import com.rental.coupon.view.ICouponListView;
import com.rental.coupon.view.data.CouponViewData;
import com.rental.log.handler.DataGrabHandler;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.component.JRecycleView;
import com.rental.theme.component.PullToRefreshLayout;
import com.rental.theme.event.OnRecycleViewItemClickListener;
import com.rental.theme.fragment.AppBaseFragment;
import com.rental.theme.utils.JudgeNullUtil;

import java.util.ArrayList;
import java.util.List;

public class CouponListViewImpl implements ICouponListView {

    private Context context;
    private AppBaseFragment appBaseFragment;
    private PullToRefreshLayout refreshLayout;
    private JRecycleView recycleView;
    private CouponListAdapter adapter;
    private List<CouponViewData> listData = new ArrayList<>();
    private OnRecycleViewItemClickListener listener;
    private CouponListType couponListType;
    /**
     * Starts true so the first showList reports a page view. showList turns it off again, and
     * setBrowseDataGrabEnable re-arms it.
     */
    private boolean browseDataGrabEnable = true;

    public CouponListViewImpl(AppBaseFragment appBaseFragment, PullToRefreshLayout refreshLayout, JRecycleView recycleView,
                              CouponListType couponListType) {
        this.appBaseFragment = appBaseFragment;
        this.context = appBaseFragment.getContext();
        this.refreshLayout = refreshLayout;
        this.recycleView = recycleView;
        this.couponListType = couponListType;
        this.recycleView.setLayoutManager(new LinearLayoutManager(context));
    }


    @Override
    public void showList(List<CouponViewData> data) {
        if (null != data) {
            if (null != listData) {
                listData.clear();
            }
            refreshLayout.refreshFinish(true);  //刷新数据
            if (isListEmpty(data)) {
                recycleView.setPullUpEnable(false);
            } else {
                recycleView.setPullUpEnable(data.get(0).isCanLoadMore()); //加载更多是否可以点击
            }
        } else {
            refreshLayout.refreshFinish(true);  //刷新数据
            recycleView.setPullUpEnable(false);
        }

        // A null refresh keeps the current adapter, so updateListData does nothing and the
        // previous list stays on screen. Only the very first call, before any adapter exists,
        // builds one from null.
        if (null != data) {
            adapter = null;
        }
        updateListData(data);

        if (browseDataGrabEnable) {
            browseDataGrabEnable = false;
            int couponNum = 0;
            // couponNum is the item count as a string, for example "3" for three coupons, or "0"
            // when data is null or empty. The list itself goes in as couponIdList.
            if (null != data && data.size() > 0) {
                couponNum = data.size();
            }
            String extend_arg = appBaseFragment.getArg(new String[]{"couponIdList", "couponNum"},
                    new Object[]{data, String.valueOf(couponNum)});
            // Only the UNUSED_AND_NOTSTART, USED and EXPIRED types report here. Any other type
            // uses up the one-shot flag without sending anything.
            if (couponListType == CouponListType.UNUSED_AND_NOTSTART) {
                DataGrabHandler.getInstance().showUnusedCouponListPageDataGrab(appBaseFragment, extend_arg, "1003001000");
            } else if (couponListType == CouponListType.USED) {
                DataGrabHandler.getInstance().showUsedCouponListPageDataGrab(appBaseFragment, extend_arg, "1003001000");
            } else if (couponListType == CouponListType.EXPIRED) {
                DataGrabHandler.getInstance().showExpiredCouponListPageDataGrab(appBaseFragment, extend_arg, "1003001000");
            }
        }
    }

    @Override
    public void showMoreList(List<CouponViewData> data) {
        if (null != data) {
            if (isListEmpty(data)) {
                recycleView.setPullUpEnable(false);
            } else {
                recycleView.setPullUpEnable(data.get(0).isCanLoadMore()); //加载更多是否可以点击
            }
            // listData may be the very list passed to the last showList, so this page is appended
            // into that caller's list.
            listData.addAll(data);
            loadMoreListData(listData);
        }
    }

    @Override
    public void hasNoResult(CouponRefreshType dataGrabType) {
        new JMessageNotice(context, context.getResources().getString(R.string.net_error)).show();
        if (dataGrabType == CouponRefreshType.REFRESH) {
            showList(null);
        } else {
            showMoreList(null);
            refreshLayout.loadMoreFinish(false); //加载数据结束
        }
    }

    private void updateListData(List<CouponViewData> data) {
        if (null == adapter) {
            adapter = new CouponListAdapter(context, listener, couponListType);
            // After showList clears listData this branch is taken, and listData then refers to
            // data itself, which may be null.
            if (null == listData || listData.isEmpty()) {
                listData = data;
                if (isListEmpty(data)) {
                    recycleView.setPullUpEnable(false);
                } else {
                    adapter.setDataList(data);
                    // Item 0 exists here because empty lists took the other branch. This repeats
                    // the pull-up choice showList already made.
                    checkLoadMore(data);
                }
                if (null != data) {
                    resetFinish();
                }
                adapter.setShowNoMore(!recycleView.isPullUpEnable());
                recycleView.setAdapter(adapter);
            }
        }
    }

    private void resetFinish() {
        // UNUSED_AND_NOTSTART and any other type fall to default and write no flag, so only the
        // UNUSED, EXPIRED and USED tabs mark a finished load.
        switch (couponListType) {
            case UNUSED:
                SharePreferencesUtil.put(context, "unUsedSuccess", true);
                break;
            case EXPIRED:
                SharePreferencesUtil.put(context, "expiredSuccess", true);
                break;
            case USED:
                SharePreferencesUtil.put(context, "usedSuccess", true);
                break;
            default:
                break;
        }
    }

    private void checkLoadMore(List<CouponViewData> data) {
        if (null != data) {
            recycleView.setPullUpEnable(data.get(0).isCanLoadMore());
        }
    }


    private void loadMoreListData(List<CouponViewData> data) {
        adapter.setShowNoMore(!recycleView.isPullUpEnable());
        adapter.setDataList(data);
        adapter.notifyDataSetChanged();
        refreshLayout.loadMoreFinish(true); //加载数据结束
    }

    private static boolean isListEmpty(List<CouponViewData> list) {
        return JudgeNullUtil.isObjectNotNull(list) && list.isEmpty();
    }

    @Override
    public void setOnItemClickListener(OnRecycleViewItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The adapter exists only after the first showList call, so before that there is no adapter to
     * select on.
     */
    @Override
    public void setSelect(int id) {
        adapter.setSelect(id);
    }

    @Override
    public void complete() {

    }

    @Override
    public void setBrowseDataGrabEnable(boolean browseDataGrabEnable) {
        this.browseDataGrabEnable = browseDataGrabEnable;
    }

    /**
     * Returns the live list, not a copy. After a first showList(null) it is null.
     */
    @Override
    public List<CouponViewData> getList() {
        return listData;
    }

}
