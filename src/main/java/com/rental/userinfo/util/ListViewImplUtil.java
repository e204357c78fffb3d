package com.rental.userinfo.util;

import com.rental.theme.component.JRecycleView;
import com.rental.theme.component.PullToRefreshLayout;
import com.rental.userinfo.view.data.HkrCoinViewData;

import java.util.List;

/**
 * Pull-to-refresh and load-more states of the coin record list.
 */
public final class ListViewImplUtil {

    private ListViewImplUtil() {
    }

    /**
     * A refresh that brought no data: the refresh ends as failed and loading more is off.
     */
    public static void refreshFail(PullToRefreshLayout refreshLayout, JRecycleView recycleView) {
        // Loading more is switched off as well, so a failed refresh cannot be followed by
        // load-more.
        refreshLayout.refreshFinish(false);
        recycleView.setPullUpEnable(false);
    }

    /**
     * After a page came in: an empty page turns loading more off, otherwise the first row's flag
     * decides.
     */
    public static void setLoadMoreAble(List<HkrCoinViewData> dataList, JRecycleView recycleView) {
        // dataList must not be null. Only the first row's canLoadMore flag is read.
        if (dataList.isEmpty()) {
            recycleView.setPullUpEnable(false);
        } else {
            recycleView.setPullUpEnable(dataList.get(0).isCanLoadMore());
        }
    }
}
