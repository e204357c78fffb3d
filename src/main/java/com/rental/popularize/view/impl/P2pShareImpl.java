/*
 * Renders a share-code promotion screen hosted by P2pShareActivity. It shows the share code, loads
 * top and bottom banner images, toggles a no-result layout and opens a rules dialog on tap.
 * Loading state goes through the activity's cover. showContent both loads the images and binds the
 * rule click listener, so the dialog shows the rule text from the latest showContent call.
 */
package com.rental.popularize.view.impl;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.rental.popularize.R;
import com.rental.popularize.activity.P2pShareActivity;
import com.rental.popularize.view.IP2pShareView;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.component.P2pRuleDialog;
import com.rental.theme.event.JConfirmEvent;

public class P2pShareImpl implements IP2pShareView {
    private TextView p2pCode;
    private Context mContext;
    private ImageView topImageView;
    private ImageView bottomImageView;
    private TextView ruleDetail;
    private P2pShareActivity activity;
    private P2pRuleDialog p2pRuleDialog;
    private RelativeLayout mNoResultLayout;


    public P2pShareImpl(TextView p2pCode, ImageView topImageView, ImageView bottomImageView, TextView ruleDetail, RelativeLayout mNoResultLayout, Context context) {
        this.p2pCode = p2pCode;
        this.mContext = context;
        this.mNoResultLayout = mNoResultLayout;
        this.topImageView = topImageView;
        this.bottomImageView = bottomImageView;
        this.ruleDetail = ruleDetail;
        // The cast makes a P2pShareActivity context a precondition; any other context throws
        // ClassCastException here.
        activity = (P2pShareActivity) context;
    }

    @Override
    public void showShareCode(String shareCode) {
        p2pCode.setText(shareCode);
    }

    @Override
    public void showLoading() {
        activity.addCover();
    }

    @Override
    public void hideLoading() {
        activity.removeCover();
    }

    @Override
    public void showNetError() {
        hideLoading();
        JMessageNotice messageNotice = new JMessageNotice(mContext, mContext.getResources().getString(R.string.net_error));
        messageNotice.show();
    }

    @Override
    public void finishBack() {
        activity.finish();
    }

    /**
     * True shows the no-result layout; false sets it GONE so it takes no space.
     */
    @Override
    public void showNoResultView(boolean isLoadActivityFailed) {
        if(isLoadActivityFailed){
            mNoResultLayout.setVisibility(View.VISIBLE);
        } else{
            mNoResultLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showContent(String topImage, String bottomImage, final String ruleStr) {

            // Each banner shows a bundled drawable while loading and when loading fails, so a bad
            // or absent URL still leaves the default image.
            Glide.with(mContext).load(topImage)
                    .placeholder(ContextCompat.getDrawable(mContext,R.mipmap.p2p_top))
                    .dontAnimate()
                    .error(ContextCompat.getDrawable(mContext,R.mipmap.p2p_top))
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .dontAnimate()
                    .into(topImageView);
            // The bottom banner follows the same rules with its own bundled fallback.
            Glide.with(mContext).load(bottomImage).placeholder(ContextCompat.getDrawable(mContext,R.mipmap.p2p_bottom))
                    .error(ContextCompat.getDrawable(mContext,R.mipmap.p2p_bottom))
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .dontAnimate()
                    .into(bottomImageView);

        // Setting the listener replaces any earlier one, so only the latest rule text stays bound.
        ruleDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is reported through the activity's behavior upload before the dialog
                // opens; the arguments are passed through as given.
                activity.uploadNativeBehavior("1007003005", 8, "", "");
                // A new dialog is built on each tap, and the rule text travels in its arguments
                // under the key "rule".
                p2pRuleDialog = new P2pRuleDialog();
                Bundle bundle = new Bundle();
                bundle.putString("rule", ruleStr);
                p2pRuleDialog.setArguments(bundle);
                // Cancel and confirm both just dismiss, and the middle action does nothing.
                p2pRuleDialog.setEvent(new JConfirmEvent() {
                    @Override
                    public void executeCancel() {
                        p2pRuleDialog.dismiss();
                    }

                    @Override
                    public void executeConfirm() {
                        p2pRuleDialog.dismiss();
                    }

                    @Override
                    public void executeMiddle() {

                    }
                });
                p2pRuleDialog.setConfirm("确认");
                p2pRuleDialog.setTitle("活动规则");
                // Shown through the activity's support fragment manager with an empty tag.
                p2pRuleDialog.show(activity.getSupportFragmentManager(), "");
            }
        });
    }
}
