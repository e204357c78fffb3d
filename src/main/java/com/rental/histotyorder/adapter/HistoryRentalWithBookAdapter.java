/*
 * Serves a caller-supplied list of fragments to a ViewPager by position, counting a null list as
 * zero pages. The list is held as given, not copied.
 */
package com.rental.histotyorder.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 租车订单页内的分页（租车订单列表）
 */
public class HistoryRentalWithBookAdapter extends FragmentPagerAdapter {

    private Context context;
    private List<Fragment> fragmentList;

    public HistoryRentalWithBookAdapter(FragmentManager fm, Context context, List<Fragment> fragmentList) {
        super(fm);
        this.context = context;
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // A pager asks only for positions below getCount. A null list gives a count of 0, so get
        // is never reached on it.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
