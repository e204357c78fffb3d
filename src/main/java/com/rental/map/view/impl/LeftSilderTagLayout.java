/*
 * View for one top-row slider entry, built in code: a vertical LinearLayout with 10dp padding,
 * holding a 28dp icon loaded by Glide over a 12sp title. A tap routes by the target's page code to
 * one of five named routes. Then, if the entry has an action, it reports that action through
 * DataGrabHandler together with the hosting SliderFragment. An unknown or missing page code opens
 * nothing, but the action is still reported.
 */
package com.rental.map.view.impl;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chenenyu.router.Router;
import com.soltevio.netmodule.bean.app.LeftSilderData;
import com.rental.log.handler.DataGrabHandler;
import com.rental.map.fragment.SliderFragment;

/**
 * 侧边栏顶部菜单：one entry of the slider's top row, an icon over its title. A tap opens the page
 * its target names, as the slider's grid entries do, and reports the entry's action.
 */
public class LeftSilderTagLayout extends LinearLayout {
    /**
     * Kept only to pass to DataGrabHandler when the entry is tapped.
     */
    private final SliderFragment fragment;
    private final LeftSilderData.PayloadBean.HorizontalListDataBean data;

    public LeftSilderTagLayout(Context context, SliderFragment fragment, LeftSilderData.PayloadBean.HorizontalListDataBean data) {
        super(context);
        this.fragment = fragment;
        this.data = data;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // applyDimension turns 10dp into pixels for this screen; at density 2 that is 20 px,
        // truncated by the int cast.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);

        ImageView icon = new ImageView(context);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, getResources().getDisplayMetrics());
        addView(icon, new LayoutParams(size, size));
        // A null or empty icon URL skips the Glide load, leaving a blank ImageView that still
        // takes its 28dp square.
        if (!TextUtils.isEmpty(data.getIcon())) {
            Glide.with(context).load(data.getIcon()).into(icon);
        }
        TextView title = new TextView(context);
        title.setText(data.getTitle());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        title.setGravity(Gravity.CENTER);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // The listener sits on the whole layout, so taps on the icon and on the title both count.
        setOnClickListener(v -> onTagClick());
    }

    private void onTagClick() {
        // Both the target and its page code must be non-null; otherwise routing is skipped, but
        // the action below is still reported.
        if (data.getTarget() != null && data.getTarget().getPageCode() != null) {
            switch (data.getTarget().getPageCode()) {
                case "1005001000":
                    Router.build("moreAction").go(getContext());
                    break;
                case "1007004000":
                    Router.build("advertise").go(getContext());
                    break;
                case "1007003000":
                    Router.build("p2pShare").go(getContext());
                    break;
                case "1014001000":
                    Router.build("myWallet").go(getContext());
                    break;
                case "1016001000":
                    Router.build("historyOrder").go(getContext());
                    break;
                // Codes not listed above open no page.
                default:
                    break;
            }
        }
        // Reporting is independent of routing and happens after it, whenever an action is present.
        if (data.getAction() != null) {
            DataGrabHandler.getInstance().leftSliderDataGrab(fragment, data.getAction());
        }
    }
}
