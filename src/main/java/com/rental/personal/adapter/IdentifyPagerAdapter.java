package com.rental.personal.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.rental.userinfo.adapter.HkrNotesFragmentPageAdapter;

import java.util.List;

/**
 * Pager of the identify steps: the given fragments, in list order.
 */
public class IdentifyPagerAdapter extends HkrNotesFragmentPageAdapter {

    public IdentifyPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        // All paging comes from HkrNotesFragmentPageAdapter. This class only gives the identify
        // flow a type of its own.
        super(fm, fragments);
    }
}
