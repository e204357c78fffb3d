/*
 * Feeds a ViewPager one image page per URL in the list: each page is inflated, loaded through
 * Glide with a placeholder, and added to or removed from the container as the pager asks.
 */
package com.rental.branch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.rental.branch.R;
import com.rental.theme.utils.EmptyUtils;

import java.util.List;

public class VehicleDetailBannerAdapter extends PagerAdapter {
    private Context context;
    private List<String> mList;

    public VehicleDetailBannerAdapter(Context context, List<String> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_banner, container, false);
        // The modulo maps the pager position into the list; for example, position 4 with 3 URLs
        // loads index 1. Since getCount equals the list size, positions normally fall in range
        // already.
        int newPosition = position % mList.size();
        ImageView ivBanner = view.findViewById(R.id.ivBanner);

        // An empty URL skips the load, so the page shows whatever the banner layout defines.
        if (EmptyUtils.isNotEmpty(mList.get(newPosition))) {
            if (EmptyUtils.isNotEmpty(mList.get(newPosition))) {
                Glide.with( context ).load(mList.get(newPosition)).placeholder(R.mipmap.vehicle_icon_big).into(ivBanner);
            }
        }
        container.addView(view);
        // The page view itself is the key object, which isViewFromObject compares by identity.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView( (View) object );
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
