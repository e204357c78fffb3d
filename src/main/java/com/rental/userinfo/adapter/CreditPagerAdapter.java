package com.rental.userinfo.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.brarolix.userinfo.R;

import java.util.List;

/**
 * Pages of the credit screen, in the order CreditScoreActivity adds them: privileges, history.
 * The titles are what the tab strip shows.
 */
public class CreditPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final String[] titles;

    public CreditPagerAdapter(Context context, FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The list is kept as given, so getCount follows its current size.
        this.fragments = fragments;
        this.titles = context.getResources().getStringArray(R.array.user_credit_tabs);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions past the titles array get an empty title instead of an exception. With 2 pages
        // and 1 title, the second tab is blank.
        return position < titles.length ? titles[position] : "";
    }
}
