/*
 * Renders post-payment actions on the pay success screen. Each action with a picture becomes a
 * full-width image row in the action scroll view, and its tap handler depends on the action type.
 * A share overlay page can also appear over the share layout. The overlay is inflated once in the
 * constructor, then added to or removed from the share layout; shareRedPacketAction remembers the
 * action that the overlay's image opens. An empty result, or closing the overlay, asks the
 * activity to show the car report. Displays and clicks are also reported through
 * activity.uploadNativeBehavior.
 */
package com.rental.pay.view.impl;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chenenyu.router.Router;
import com.soltevio.framework.view.ViewBinding;
import com.soltevio.netmodule.bean.pay.PayCompleteActionsData;
import com.rental.pay.R;
import com.rental.pay.activity.PaySuccessActivity;
import com.rental.pay.view.IFinishPayView;
import com.rental.pay.view.ViewHolder;
import com.rental.popularize.activity.BottomPopupWindow;
import com.rental.popularize.data.ShareConvertData;
import com.rental.theme.component.ConfirmDialog;
import com.rental.theme.customview.RoundImageView;
import com.rental.theme.event.JConfirmEvent;
import com.rental.theme.utils.ScreenUtil;

import java.util.List;

import rx.functions.Action1;

public class PayCompleteActionsViewImpl implements IFinishPayView<PayCompleteActionsData>, View.OnClickListener {
    private PaySuccessActivity activity;
    private ViewBinding binding;
    private ViewHolder viewHolder;
    private PayCompleteActionsData.PayloadEntity shareRedPacketAction;
    /**
     * When true, a type 1 action does not open the share overlay, because the share layout is left
     * to the interstitial ad.
     */
    private boolean isShowInterstitialAd = false;

    private View page;
    private ImageView imageView;
    private View cancelBtn;
    private String orderId;

    public PayCompleteActionsViewImpl(PaySuccessActivity activity, ViewHolder viewHolder, ViewBinding binding, String orderId, boolean isShowInterstitialAd) {
        this.activity = activity;
        this.viewHolder = viewHolder;
        this.binding = binding;
        this.orderId = orderId;
        this.isShowInterstitialAd = isShowInterstitialAd;
        // Inflating here means the overlay views and their click listeners exist before any
        // showContent call.
        initWindow();
    }

    private void initWindow() {
        page = View.inflate(activity, R.layout.pay_trip_share, null);
        imageView = (ImageView) page.findViewById(R.id.iv_share_red_packet);
        cancelBtn = page.findViewById(R.id.iv_close_window);
        cancelBtn.setOnClickListener(this);
        imageView.setOnClickListener(this);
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
    public void showContent(PayCompleteActionsData data) {
        activity.removeCover();
        // data itself must be non-null. A null or empty payload goes straight to the car report
        // and draws nothing.
        List<PayCompleteActionsData.PayloadEntity> payload = data.getPayload();
        if (payload == null || payload.isEmpty()) {
            activity.showCarReport();
            return;
        }

        // Actions are handled in list order. Types 2, 3, 4 and 5 end the loop, so later actions
        // are never drawn. Type 5 first opens a dialog titled with its share description, which
        // needs non-null share information.
        for (final PayCompleteActionsData.PayloadEntity action : payload) {

            if (action.getActionType() == 5) {
                String title = action.getShareInformation().getShareDescription();
                showHorizontalReviewsDialog(title);
                break;
            } else if (action.getActionType() == 2 || action.getActionType() == 4) {
                break;
            } else if (action.getActionType() == 3) {
                break;
            }

            // A missing picture skips only this action. For example, with [type 0 without picture,
            // type 1 with picture, type 3], the first is skipped, the second is drawn and the loop
            // stops at the third.
            if (TextUtils.isEmpty(action.getPictureUrl())) {
                continue;
            }

            RoundImageView view = initActionView();
            Glide.with(activity)
                    .load(action.getPictureUrl())
                    .into(view);

            // Only types 0 and 1 get a tap handler and a report. Any other type that reaches here
            // still gets an image row, but tapping it does nothing.
            switch (action.getActionType()) {
                case 0:
                    showToUserIdentifyPage();
                    binding.clicks(view, new Action1<Object>() {
                        @Override
                        public void call(Object o) {
                            clickUserIdentifyDataGrab();
                            activity.toCheckUserPage();
                        }
                    });
                    break;

                case 1:
                    showShareRedPacketPage();
                    binding.clicks(view, new Action1<Object>() {
                        @Override
                        public void call(Object o) {
                            clickShareRedPacketDataGrab();
                            toShareTrip(action);
                        }
                    });
                    // With several type 1 actions, each call replaces shareRedPacketAction, so the
                    // overlay image opens the last one. The page itself is added only once.
                    if (!isShowInterstitialAd)
                        showTripShare(action);
                    break;
            }
        }
    }

    private void showTripShare(PayCompleteActionsData.PayloadEntity action) {
        // Without a coupon reminder image no overlay appears, and shareRedPacketAction keeps its
        // previous value.
        if (TextUtils.isEmpty(action.getCouponReminderImgUrl())) {
            return;
        }
        shareRedPacketAction = action;
        Glide.with(activity)
                .load(action.getCouponReminderImgUrl())
                .into(imageView);
        showWindow();
        showTripShare();
    }

    private void showWindow() {
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Without the parent check, showing the page twice would make addView fail, because a view
        // may have only one parent.
        if (page.getParent() == null) {
            viewHolder.getShareLayout().addView(page);
        }
    }

    public void hiddenWindow() {
        // Any child counts, not only page. If page is not attached, removeView does nothing, but
        // showCarReport still runs.
        if (viewHolder.getShareLayout().getChildCount() > 0) {
            viewHolder.getShareLayout().removeView(page);
            activity.showCarReport();
        }
    }

    private void toShareTrip(PayCompleteActionsData.PayloadEntity action) {
        Intent intent = new Intent(activity, BottomPopupWindow.class);
        intent.putExtra("share_red_packet", true);
        intent.putExtra("order_id", orderId);
        intent.putExtra("order_share_rule_id", action.getId());
        intent.putExtra("order_share_content", convertShareRuleData(action));
        activity.startActivity(intent);
        // startActivity only queues the launch, so the activity is stored in this static field
        // before the popup screen is created.
        BottomPopupWindow.shareRedPacketView = activity;
    }

    private RoundImageView initActionView() {
        // The row height is 200/750 of the screen width; at 1080 px that gives 1080*200/750 = 288
        // px. Multiplying before dividing keeps integer precision.
        int itemHeight = getScreenWidth(activity) * 200 / 750;
        RoundImageView view = new RoundImageView(activity);
        // The view is added before its params are read, because the cast below expects the parent
        // to have assigned LinearLayout.LayoutParams.
        viewHolder.getActionScrollView().addView(view);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = itemHeight;
        int margin = ScreenUtil.dip2px(activity, 5);
        layoutParams.setMargins(margin, margin, margin, margin);
        view.setLayoutParams(layoutParams);
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        view.setVisibility(View.VISIBLE);
        return view;
    }

    /**
     * Copies the action id and share fields into the form the popup receives;
     * getShareInformation() must not be null.
     */
    private ShareConvertData convertShareRuleData(PayCompleteActionsData.PayloadEntity action) {
        ShareConvertData share = new ShareConvertData();
        share.setId(action.getId());
        share.setShareUrl(action.getShareInformation().getShareUrl());
        share.setShareTitle(action.getShareInformation().getShareTitle());
        share.setShareDescription(action.getShareInformation().getShareDescription());
        share.setShareImage(action.getShareInformation().getShareImage());
        share.setShareWay(action.getShareInformation().getShareWay());
        return share;
    }

    private int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        //noinspection deprecation
        return wm.getDefaultDisplay().getWidth();
    }

    @Override
    public void onClick(View v) {
        // Cancel removes the overlay and reports the close. The overlay image opens sharing for
        // the action stored by showTripShare, which is set before the page is ever shown.
        if (cancelBtn == v) {
            hiddenWindow();
            closeTripShareDataGrab();

        } else if (imageView == v) {
            toShareTrip(shareRedPacketAction);
            clickTripShareDataGrab();
        }
    }

    /**
     * The dialog is shown before its event is set. Both buttons dismiss it, and confirm also
     * routes to "chooseToCompareCarActivity".
     */
    private void showHorizontalReviewsDialog(String shareDescription) {
        final ConfirmDialog dialog = new ConfirmDialog();
        dialog.setCancel("稍后再说");
        dialog.setConfirm("立即前往");
        dialog.setTitle(shareDescription);
        dialog.show(activity.getSupportFragmentManager(), "HORIZONTAL_REVIEWS");
        dialog.setEvent(new JConfirmEvent() {
            @Override
            public void executeCancel() {
                dialog.dismiss();
            }

            @Override
            public void executeConfirm() {
                dialog.dismiss();
                Router.build("chooseToCompareCarActivity")
                        .go(activity);
            }

            @Override
            public void executeMiddle() {
            }
        });
    }

    /**
     * Each report helper sends the same first code, an event-specific second code and either 4 or
     * 8 to uploadNativeBehavior, with two empty strings.
     */
    private void showToUserIdentifyPage() {
        activity.uploadNativeBehavior("1015007000", "1015007003", 8, "", "");
    }

    private void clickUserIdentifyDataGrab() {
        activity.uploadNativeBehavior("1015007000", "1015007004", 8, "", "");
    }

    private void showShareRedPacketPage() {
        activity.uploadNativeBehavior("1015007000", "1015007005", 4, "", "");
    }

    private void clickShareRedPacketDataGrab() {
        activity.uploadNativeBehavior("1015007000", "1015007006", 8, "", "");
    }

    private void showTripShare() {
        activity.uploadNativeBehavior("1015007000", "1015007007", 4, "", "");
    }

    private void clickTripShareDataGrab() {
        activity.uploadNativeBehavior("1015007000", "1015007008", 8, "", "");
    }

    private void closeTripShareDataGrab() {
        activity.uploadNativeBehavior("1015007000", "1015007009", 8, "", "");
    }
}
