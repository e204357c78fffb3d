package com.rental.coupon.activity;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.rental.coupon.R;

import java.util.List;

/**
 * Pages of the coupon centre, in the order CouponCenterActivity adds them: unused, expired, used.
 * The titles are what the tab strip shows.
 */
public class CouponPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragmentList;
    private final String[] titles;

    public CouponPagerAdapter(Context context, FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
        // Titles come from resources, so their count can differ from the number of fragments.
        this.titles = context.getResources().getStringArray(R.array.money_coupon_tabs);
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows the fragment list, not the titles.
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A page beyond the title array gets an empty title instead of an index error.
        return position < titles.length ? titles[position] : "";
    }
}
