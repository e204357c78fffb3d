/*
 * Adapts a fixed list of ready-made page views for a pager. The page count is the list size, and
 * each page's key object is the View itself, so instantiateItem adds and returns the list entry
 * and destroyItem removes that same entry.
 */
package com.rental.branch.command;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AlbumPagerAdapter extends PagerAdapter {

    /**
     * PagerAdapter的实现类。来管理多个界面
     */
    private List<View> viewContainter = new ArrayList<>();


    @Override
    public int getCount() {
        return viewContainter.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(viewContainter.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(viewContainter.get(position));
        return viewContainter.get(position);
    }

    /**
     * Keeps the given list itself, so getCount and later page lookups follow that list's current
     * contents.
     */
    public void setViewContainter(List<View> containter) {
        this.viewContainter = containter;
    }
}
