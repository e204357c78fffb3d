/*
 * View contract for a coupon list: it shows or adds to lists, reports empty states, exposes its
 * current list, and takes an item click listener, a selected position and the
 * setBrowseDataGrabEnable flag.
 */
package com.rental.coupon.view;

import com.rental.coupon.enu.CouponRefreshType;
import com.rental.coupon.view.data.CouponViewData;
import com.rental.theme.event.OnRecycleViewItemClickListener;

import java.util.List;

public interface ICouponListView {

    void complete();

    void showList(List<CouponViewData> data);

    void showMoreList(List<CouponViewData> data);

    void hasNoResult(CouponRefreshType pageState);

    void setBrowseDataGrabEnable(boolean enable);

    void setOnItemClickListener(OnRecycleViewItemClickListener onItemClickListener);

    List<CouponViewData> getList();

    void setSelect(int position);
}
