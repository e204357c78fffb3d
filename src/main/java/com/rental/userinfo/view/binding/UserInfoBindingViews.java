/*
 * Looks up the personal center widgets inside the given root view (phone number, entries layout,
 * promotion layout, list, logout button and head icon) and stores them on the shared
 * UserInfoViewHolder.
 */
package com.rental.userinfo.view.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarolix.userinfo.R;
import com.rental.userinfo.view.holder.UserInfoViewHolder;

/**
 * 个人中心布局绑定视图
 */
public class UserInfoBindingViews {
    private UserInfoViewHolder viewHolder;

    private View view;

    public UserInfoBindingViews(UserInfoViewHolder viewHolder, View view) {
        this.viewHolder = viewHolder;
        this.view = view;
    }

    /**
     * Lookups go through the passed view, not an activity, so any root holding these ids works.
     * Call this after that view is inflated and before code reads the holder; ids absent from the
     * root leave null fields.
     */
    public void binding() {
        viewHolder.setPhoneNo((TextView) view.findViewById(R.id.phoneNo));
        viewHolder.setEntriesLayout((LinearLayout) view.findViewById(R.id.layout_entries));
        viewHolder.setEventPromotionLayout((LinearLayout) view.findViewById(R.id.eventPromotionLayout));
        viewHolder.setRecyclerView((RecyclerView) view.findViewById(R.id.recyclerView));
        viewHolder.setLogOffButton((TextView) view.findViewById(R.id.logoutButton));
        viewHolder.setIvHeadIcon((ImageView) view.findViewById(R.id.ivHeadIcon));
    }
}
