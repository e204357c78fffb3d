/*
 * Holds the widgets of a user info screen: a head icon image, a log off text view, an event
 * promotion layout, an entries layout, a list and a phone number text. The caller sets each
 * reference, and each getter returns exactly what was set, or null before that.
 */
package com.rental.userinfo.view.holder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class UserInfoViewHolder {

    private ImageView ivHeadIcon;
    private TextView logOffButton;
    /**
     * These are two separate LinearLayout containers, so views added to one never appear in the
     * other.
     */
    private LinearLayout eventPromotionLayout;
    private LinearLayout entriesLayout;
    /**
     * A RecyclerView, so its rows come from whatever adapter the caller attaches, not from this
     * holder.
     */
    private RecyclerView recyclerView;
    private TextView phoneNo;

    public TextView getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(TextView phoneNo) {
        this.phoneNo = phoneNo;
    }

    public LinearLayout getEntriesLayout() {
        return entriesLayout;
    }

    public void setEntriesLayout(LinearLayout entriesLayout) {
        this.entriesLayout = entriesLayout;
    }

    public TextView getLogOffButton() {
        return logOffButton;
    }

    public void setLogOffButton(TextView logOffButton) {
        this.logOffButton = logOffButton;
    }

    public LinearLayout getEventPromotionLayout() {
        return eventPromotionLayout;
    }

    public void setEventPromotionLayout(LinearLayout eventPromotionLayout) {
        this.eventPromotionLayout = eventPromotionLayout;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public ImageView getIvHeadIcon() {
        return ivHeadIcon;
    }

    public void setIvHeadIcon(ImageView ivHeadIcon) {
        this.ivHeadIcon = ivHeadIcon;
    }
}
