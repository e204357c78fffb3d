/*
 * Shows a static share-car guide overlay: show() adds the inflated layout to the container, and
 * any tap on it removes it again. The constructor casts the context to AppBaseActivity, so callers
 * must pass such an activity.
 */
package com.rental.deta.component;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.rental.deta.R;
import com.rental.theme.activity.AppBaseActivity;

public class ShareCarGuidePage {

    private AppBaseActivity baseActivity;
    private FrameLayout container;
    private View mPageView;

    public ShareCarGuidePage(Context context, FrameLayout container) {
        this.baseActivity = (AppBaseActivity) context;
        this.container = container;
        init();
    }

    private void init() {
        mPageView = View.inflate(baseActivity, R.layout.share_car_operate_guide_page, null);
        mPageView.setOnClickListener(v -> {
            hidden();
        });
    }

    public void show() {
        container.addView(mPageView);
    }

    private void hidden() {
        container.removeView(mPageView);
    }
}
