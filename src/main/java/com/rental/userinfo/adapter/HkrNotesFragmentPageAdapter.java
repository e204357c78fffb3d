/*
 * Serves a fixed, caller-supplied list of fragments as ViewPager pages, one page per list entry in
 * list order.
 */
package com.rental.userinfo.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class HkrNotesFragmentPageAdapter extends FragmentPagerAdapter {
    /**
     * Held by reference, so changes to the caller's list show up once the pager is notified.
     */
    private List<Fragment> tabMonth;
    
    public HkrNotesFragmentPageAdapter(FragmentManager fm, List<Fragment> tabMonth) {
        super(fm);
        this.tabMonth = tabMonth;
    }

    @Override
    public Fragment getItem(int position) {
        return tabMonth.get(position);
    }

    @Override
    public int getCount() {
        return tabMonth.size();
    }

    // Forces pages to be recreated whenever the data set changes
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
