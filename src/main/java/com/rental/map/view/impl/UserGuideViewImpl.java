/*
 * Shows a tappable hint card whose image comes from a server payload. updateGuideHint hides the
 * card and asks the model for new data; a successful reply stores the payload and has Glide load
 * its icon as a bitmap. The bitmap target scales the image view's height to the bitmap's aspect
 * ratio, sets the image and fades the card in. A tap either opens the order page or the login
 * page, or hands the payload's target to the router. The isUpdating flag is shared by these
 * callbacks and keeps one update running at a time.
 */
package com.rental.map.view.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.system.UserGuideHintData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.map.model.UserGuideHintModel;
import com.rental.map.view.IUserGuideView;
import com.rental.theme.enu.LandingJumpActionUtils;
import com.rental.theme.map.FragmentRouterUtil;
import com.rental.theme.map.enu.FragmentType;
import com.rental.theme.router.HkrTargetRouter;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 提示卡片
 */
public class UserGuideViewImpl implements IUserGuideView,View.OnClickListener{

    private static final String TAG = "UserGuideViewImpl";

    private ImageView imgvHint;
    private Context context;
    /**
     * Size of the last bitmap that was applied, so the image view is resized only when a new
     * bitmap's size differs; a width of 0 forces the next bitmap to resize.
     */
    private int netResourceWidth;
    private int netResourceHeight;
    /**
     * Set by updateGuideHint and cleared on every path that ends an update: a failed request, an
     * empty payload, a failed image load, and the bitmap target's callback.
     */
    private final AtomicBoolean isUpdating = new AtomicBoolean(false);
    private CardView hintLayout;
    private UserGuideHintModel guideHintModel;
    /**
     * Payload of the last successful request; null after a failure, which also makes onClick
     * ignore taps.
     */
    private UserGuideHintData.PayLoad userGuideHintData;
    private static final int AnimationDuration = 500;
    /**
     * Kept so that a new fade can cancel a previous one still attached to the card.
     */
    private AlphaAnimation mShowAnimation;
    private AlphaAnimation mHideAnimation;

    /**
     * Listens for clicks on the card itself; the image view is only filled and resized.
     */
    public UserGuideViewImpl(ImageView imgvHint, CardView hintLayout, Context context) {
        this.context = context;
        this.imgvHint = imgvHint;
        this.hintLayout = hintLayout;
        this.hintLayout.setOnClickListener(this);
        this.guideHintModel = new UserGuideHintModel(context);
    }

    @Override
    public void updateGuideHint() {
        // A call made while an update is running is dropped rather than queued.
        if (isUpdating.compareAndSet(false, true)){
            Log.e(TAG,"开始更新提示引导");
            // The old hint is hidden at once, without a fade, while new data loads.
            this.hide(false);
            this.guideHintModel.requestUpdate(this.listener);
        }
    }

    /**
     * Runs the rest of the update after the model's request ends.
     */
    OnGetDataListener<UserGuideHintData> listener = new OnGetDataListener<UserGuideHintData>(){

        @Override
        public void success(UserGuideHintData obj) {
            userGuideHintData = obj.getPayload();
            init();
        }

        @Override
        public void fail(UserGuideHintData obj, String errMsg) {
            if (!TextUtils.isEmpty(errMsg)){
                Log.e(TAG,"更新提示引导失败:"+errMsg);
            }
            userGuideHintData = null;
            hide(false);
            isUpdating.set(false);
        }

        @Override
        public void complete() {

        }

    };

    private RequestListener loadListener = new RequestListener<String, Bitmap>() {

        @Override
        public boolean onException(Exception arg0, String arg1,
                                   Target<Bitmap> arg2, boolean arg3) {
            if (arg0!=null&&!TextUtils.isEmpty(arg0.getMessage())){
                Log.e(TAG,"更新提示引导失败:"+arg0.getMessage());
            }
            hide(false);
            isUpdating.set(false);
            // Returning false leaves Glide's normal failure handling in place.
            return false;
        }

        @Override
        public boolean onResourceReady(Bitmap arg0, String arg1,
                                       Target<Bitmap> arg2, boolean arg3, boolean arg4) {
            // Returning false lets Glide deliver the bitmap to simpleTarget, which does the
            // display work.
            return false;
        }
    };

    /**
     * Starts the image load for the stored payload; a null payload ends the update here.
     */
    private void init(){

        if (this.userGuideHintData == null){
            isUpdating.set(false);
            return;
        }

        // An INVISIBLE card still takes part in layout, unlike GONE, so the image view can get a
        // width before the bitmap arrives.
        if (hintLayout.getVisibility() == View.GONE){
            hintLayout.setVisibility(View.INVISIBLE);
        }

        // The icon is loaded as a plain bitmap without a Glide animation; the card's own fade is
        // used instead.
        Glide.with(context).load(this.userGuideHintData.getIcon()).asBitmap()
              .listener(loadListener).dontAnimate().into(this.simpleTarget);

    }

    /**
     * Receives the loaded icon, sizes the image view and shows the card.
     */
    private SimpleTarget<Bitmap> simpleTarget = new SimpleTarget<Bitmap>() {

        @Override
        public void onResourceReady(Bitmap bitmap,
                                    GlideAnimation<? super Bitmap> glideAnimation) {

            if (null != bitmap){

                // Resizing happens when the image width or height changes.
                if (netResourceWidth != bitmap.getWidth() || netResourceHeight != bitmap.getHeight()) {
                    netResourceWidth = bitmap.getWidth();
                    netResourceHeight = bitmap.getHeight();

                    int width = imgvHint.getWidth();

                    if (width == 0) {
                        // Not laid out yet: keep the current height and resize on the next image.
                        netResourceWidth = 0;
                    } else {
                        // The 0.1 factors cancel out, so scale is view width over bitmap width, e.g. a
                        // 1000x200 bitmap in a 500 px view gives scale 0.5 and height 100.
                        float scale = (float)(width * 0.1) / (float)(netResourceWidth * 0.1);
                        int newHeight = (int)(netResourceHeight * scale);

                        ViewGroup.LayoutParams lls = imgvHint.getLayoutParams();
                        lls.height = newHeight;
                        imgvHint.setLayoutParams(lls);
                        Log.e(TAG,"初始化提示框尺寸"+width+"|"+newHeight);
                    }
                }

                // The bitmap is set and the card shown even when the view had no width and kept
                // its old height.
                imgvHint.setImageBitmap(bitmap);

                show(true);
            }

            // A null bitmap also ends the update, leaving the card hidden or invisible.
            isUpdating.set(false);
        }
    };

    @Override
    public void show(boolean animate){
        // Does nothing if the card is already visible; any running animation is cleared first.
        if (hintLayout != null && hintLayout.getVisibility() != View.VISIBLE) {
            hintLayout.clearAnimation();
            if (!animate) {
                hintLayout.setVisibility(View.VISIBLE);
                hintLayout.setClickable(true);
            } else {
                if (mShowAnimation != null) {
                    mShowAnimation.cancel();
                }
                mShowAnimation = new AlphaAnimation(0f, 1f);
                mShowAnimation.setDuration(AnimationDuration);
                // Fill-after keeps the card at full alpha once the fade ends.
                mShowAnimation.setFillAfter(true);
                mShowAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        hintLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The card accepts taps only after the fade-in has finished.
                        hintLayout.setClickable(true);
                    }
                });
                hintLayout.startAnimation(mShowAnimation);
            }
        }
    }

    @Override
    public void hide(boolean animate) {
        // Does nothing if the card is already gone.
        if (hintLayout != null && hintLayout.getVisibility() != View.GONE) {
            hintLayout.clearAnimation();
            if (!animate) {
                hintLayout.setVisibility(View.GONE);
                hintLayout.setClickable(false);
            } else {
                if (mHideAnimation != null) {
                    mHideAnimation.cancel();
                }
                mHideAnimation = new AlphaAnimation(1f, 0f);
                mHideAnimation.setDuration(AnimationDuration);
                mHideAnimation.setFillAfter(true);
                mHideAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // Taps are refused from the start of the fade-out, while the card is still
                        // on screen.
                        hintLayout.setClickable(false);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The card becomes GONE only when the fade ends, so it stays VISIBLE
                        // during the fade.
                        hintLayout.setVisibility(View.GONE);
                    }
                });
                hintLayout.startAnimation(mHideAnimation);
            }
        }
    }

    @Override
    public void onClick(View v) {

        // Only taps on the card count, and only when a payload and a context are present.
        if (hintLayout !=null
                && hintLayout == v
                && this.userGuideHintData != null
                && this.context != null) {

            // A target with this fixed page code is handled here instead of by the router.
            if ("1015001000".equals(this.userGuideHintData.getTarget().getPageCode())){
                this.showCurrentOrderCard();
            } else {
                HkrTargetRouter router = new HkrTargetRouter();
                router.build(this.context).go(this.userGuideHintData.getTarget());
            }
        }
    }

    /**
     * 显示当前订单卡片
     */
    private void showCurrentOrderCard(){

        /**
         * 默认未登录
         */
        Integer islogin = (Integer) SharePreferencesUtil.get(context.getApplicationContext(), "islogin",0);
        // The stored flag is 0 when not logged in, which sends the user to the login action; any
        // other value opens the order fragment.
        if (0 == islogin){
            LandingJumpActionUtils.jumpToLoginAction(context,"");
        } else {
            FragmentRouterUtil.create().toPage(FragmentType.ORDER);
        }
    }

}
