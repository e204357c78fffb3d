/*
 * Pages through a caller-supplied fragment list, counting a null list as empty, and titles each
 * tab by the fragment's type.
 */
package com.rental.histotyorder.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.rental.histotyorder.fragment.HistoryLongRentalOrderListFragment;

import java.util.List;

/**
 * 我的订单的分页：租车页，开通长租时还有长租页
 */
public class MyOrderPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    private List<Fragment> fragmentList;

    public MyOrderPagerAdapter(Context context, FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.context = context;
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles follow each fragment's class, not its position. A
        // HistoryLongRentalOrderListFragment is labelled 长租 and any other fragment 租车, so
        // reordering the list keeps the titles right.
        return fragmentList.get(position) instanceof HistoryLongRentalOrderListFragment ? "长租" : "租车";
    }
}
