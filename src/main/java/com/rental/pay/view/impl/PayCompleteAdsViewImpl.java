/*
 * Shows ads returned for the pay success screen, then hands off to the action list. The first
 * banner entry is sized and loaded into the ad scroll view, and the first interstitial entry is
 * started in the share layout. showPayCompleteActions then receives whether an interstitial was
 * started, so the actions view can skip its own share overlay. Each return from showContent ends
 * with that call, including the case of a null or empty payload.
 */
package com.rental.pay.view.impl;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.soltevio.framework.utils.ScreenUtils;
import com.soltevio.netmodule.bean.app.AdInfoData;
import com.rental.pay.activity.PaySuccessActivity;
import com.rental.pay.view.IFinishPayView;
import com.rental.pay.view.ViewHolder;
import com.rental.popularize.enu.AdType;
import com.rental.popularize.manager.AdsControllerManager;
import com.rental.popularize.manager.listener.OnBannerListener;
import com.rental.popularize.manager.listener.OnInterstitialListener;
import com.rental.theme.utils.ScreenUtil;

import java.util.List;

public class PayCompleteAdsViewImpl implements IFinishPayView<AdInfoData> {
    private PaySuccessActivity activity;
    private ViewHolder viewHolder;
    /**
     * Stays false unless an interstitial entry is found, and is never reset, so a later
     * showContent keeps a true from an earlier one.
     */
    private boolean showInterstitialAd = false;

    public PayCompleteAdsViewImpl(PaySuccessActivity activity, ViewHolder viewHolder) {
        this.activity = activity;
        this.viewHolder = viewHolder;
    }

    @Override
    public void showLoading() {
        activity.addCover();
    }

    @Override
    public void showNetError(String error) {
        activity.removeCover();
    }

    @Override
    public void showContent(final AdInfoData data) {
        activity.removeCover();
        if (data.getPayload() == null) {
            activity.showPayCompleteActions(showInterstitialAd);
            return;
        }
        List<AdInfoData.PayloadBean> payload = data.getPayload();
        if (payload == null || payload.isEmpty()) {
            activity.showPayCompleteActions(showInterstitialAd);
            return;
        }

        // Only the first banner entry is used, because the loop breaks after it.
        for (AdInfoData.PayloadBean bean : payload) {
            if (AdType.BANNER.getCode() != bean.getAdType()) {
                continue;
            }
            // The width is the screen width minus 24 dp, matching the 12 dp side margins, and the
            // height is 125/800 of that width. For example, at 1080 px and density 3, the width is
            // 1008 px and the height is 157 px.
            viewHolder.getAdScrollView().setLayoutParams(layoutParam(activity, ScreenUtils.getScreenWidth(activity) - ScreenUtil.dip2px(activity, 24), 125f / 800f));
            AdsControllerManager.getInstance().init(activity).showBannerAd(bean.getPlatformId(), activity, bean.getAdId(),
                    viewHolder.getAdScrollView(), ScreenUtils.getScreenWidth(activity) - ScreenUtil.dip2px(activity, 24),
                    125f / 800f, bean.getSubAdIds(), new OnBannerListener() {
                        @Override
                        public void onBannerClose() {
                            // The banner area is hidden on close and shown only after a load
                            // succeeds.
                            viewHolder.getAdScrollView().setVisibility(View.GONE);
                        }

                        @Override
                        public void onBannerLoadSuccess() {
                            viewHolder.getAdScrollView().setVisibility(View.VISIBLE);
                        }
                    });
            break;
        }

        for (AdInfoData.PayloadBean bean : payload) {
            if (AdType.INTERSTITIAL.getCode() != bean.getAdType()) {
                continue;
            }
            // The flag is set before the ad loads, and the failure callback is empty, so it stays
            // true even if the ad fails.
            showInterstitialAd = true;
            AdsControllerManager.getInstance().init(activity).showInterstitialAd(bean.getPlatformId(), activity, viewHolder.getShareLayout(),
                    bean.getAdId(), bean.getSubAdIds(), new OnInterstitialListener() {
                        @Override
                        public void onInterstitialFailed() {
                        }
                    });
            break;
        }

        activity.showPayCompleteActions(showInterstitialAd);
    }

    private LinearLayout.LayoutParams layoutParam(Activity activity, int screenWidth, float scale) {
        // The cast truncates the scaled height, so 157.5 becomes 157.
        int height = (int) (screenWidth * scale);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth, height);
        layoutParams.leftMargin = ScreenUtil.dip2px(activity, 12);
        layoutParams.rightMargin = ScreenUtil.dip2px(activity, 12);
        layoutParams.gravity = Gravity.CENTER;
        return layoutParams;
    }
}
