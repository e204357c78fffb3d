/*
 * Looks up eight FrameLayout entries in a given view by resource id and stores each in a
 * MoreViewHolder, so other code reaches them through the holder's getters.
 */
package com.rental.popularize.view.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.rental.popularize.R;
import com.rental.popularize.view.holder.MoreViewHolder;

public class MoreBindingViews {
    private MoreViewHolder moreViewHolder;
    private View view;
    public MoreBindingViews(MoreViewHolder moreViewHolder, View view) {
        this.moreViewHolder = moreViewHolder;
        this.view = view;
    }

    /**
     * Call only after the view holds a layout with all eight ids. findViewById returns null for a
     * missing id, and that null is stored. A found view that is not a FrameLayout throws
     * ClassCastException.
     */
    public void binding() {
        moreViewHolder.setChangeCity((FrameLayout) view.findViewById(R.id.changeCity));
        moreViewHolder.setPeccancyList((FrameLayout) view.findViewById(R.id.peccancyList));
        moreViewHolder.setSelfPayment((FrameLayout) view.findViewById(R.id.selfPayment));
        moreViewHolder.setFeedback((FrameLayout) view.findViewById(R.id.feedback));
        moreViewHolder.setCheckUpdate((FrameLayout) view.findViewById(R.id.checkUpdate));
        moreViewHolder.setProtocol((FrameLayout) view.findViewById(R.id.protocol));
        moreViewHolder.setAboutUs((FrameLayout) view.findViewById(R.id.aboutUs));
        moreViewHolder.setLicenseInformation((FrameLayout) view.findViewById(R.id.bt_licenseInformation));
    }
}
