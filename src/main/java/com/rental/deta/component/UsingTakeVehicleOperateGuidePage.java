/*
 * Shows a full-width guide image on top of a container, at the stage where a vehicle is in use.
 * The constructor inflates the page, and show() then loads the image URL as a bitmap through
 * Glide. Only when the bitmap arrives does simpleTarget size the ImageView to the screen width,
 * attach the page, store in the database that this guide was shown, and log a show event. Tapping
 * the page calls hidden(), which detaches it, clears AppContext.showADPage, logs a click and then
 * runs the optional OnHiddenCallBack.
 */
package com.rental.deta.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.rental.deta.R;
import com.rental.log.handler.DataGrabHandler;
import com.rental.persistencelib.DBManager;
import com.rental.persistencelib.bean.OperateGuideData;
import com.rental.theme.activity.AppBaseActivity;
import com.rental.theme.component.wheelview.ScreenUtils;
import com.rental.theme.setting.AppContext;

/**
 * 用车操作引导页
 *
 */
public class UsingTakeVehicleOperateGuidePage {
    private static final String TAG = UsingTakeVehicleOperateGuidePage.class.getSimpleName();
    /**
     * 图片资源的原始宽度
     */
    private int netResourceWidth;
    /**
     * 图片资源的原始高度
     */
    private int netResourceHeight;
    private AppBaseActivity baseActivity;
    private FrameLayout container;
    private Context context;
    private ImageView ivPicture;
    private View page;
    /**
     * 操作引导大图地址
     */
    private String mapMarkOperationUrl;
    /**
     * Optional listener that hidden() runs last; it is skipped while null, which is the case until
     * setHiddenCallBack is called.
     */
    private OnHiddenCallBack hiddenCallBack;

    //Picture加载监听
    private RequestListener loadListener = new RequestListener<String, Bitmap>() {

        @Override
        public boolean onException(Exception e, String s, Target<Bitmap> target, boolean b) {
            if (e != null && !TextUtils.isEmpty(e.getMessage()))
                Log.e(TAG, "等待取车操作引导失败:" + e.getMessage());
            // Returning false lets Glide go on with its normal failure handling on the target, and
            // simpleTarget overrides only onResourceReady, so after a failed load the page is
            // neither attached nor recorded as shown.
            return false;
        }

        @Override
        public boolean onResourceReady(Bitmap bitmap, String s, Target<Bitmap> target, boolean b, boolean b1) {
            // Returning false passes the bitmap on to simpleTarget.onResourceReady, where the page
            // is sized and attached.
            return false;
        }
    };
    //PictureTar加载监听
    private SimpleTarget<Bitmap> simpleTarget = new SimpleTarget<Bitmap>() {


        @Override
        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
            if (resource != null) {
                // 图片宽度变化时，按屏幕宽度等比例缩放图片高度
                if (netResourceWidth != resource.getWidth()) {
                    netResourceWidth = resource.getWidth();
                    netResourceHeight = resource.getHeight();
                    int baseLineWidth = ScreenUtils.widthPixels(context);
                    // The ratio is screen width over image width, and the 0.1 on both sides
                    // cancels out; for example, a 1080 px screen and a 540x960 image give a
                    // scaling of 2.0 and a 1080x1920 view.
                    float scaling = (float)(baseLineWidth * 0.1) / (float)(netResourceWidth * 0.1);
                    int baseLineHeight = (int)(netResourceHeight * scaling);
                    ViewGroup.LayoutParams imgLayoutParams = ivPicture.getLayoutParams();
                    imgLayoutParams.width = baseLineWidth;
                    imgLayoutParams.height = baseLineHeight;
                    ivPicture.setLayoutParams(imgLayoutParams);
                    Log.e(TAG, "等待取车操作引导图片尺寸" + baseLineWidth + "|" + baseLineHeight);
                }

                ivPicture.setImageBitmap(resource);
                // The page is attached only here, once the image exists, and it is marked as shown
                // in the same step.
                container.addView(page);
                // Reads the stored guide record, sets only this page's flag and writes the whole
                // record back, so the record's other flags are saved as they were read.
                OperateGuideData operateGuideData = DBManager.getInstance(context).queryOperateGuide();
                operateGuideData.setIsShowedForUsingVehiclePageOperation(true);
                DBManager.getInstance(context).insertOperateGuideData(operateGuideData);
                DataGrabHandler.getInstance().showUsingTakeVehicleOperateGuidePageDataGrab(baseActivity);
            }

        }
    };


    /**
     * The context must be an AppBaseActivity, or the cast throws ClassCastException; because
     * init() inflates the page here, show() can be called straight after construction.
     */
    public UsingTakeVehicleOperateGuidePage(Context context, FrameLayout container, String mapMarkOperationUrl) {
        this.context = context;
        this.baseActivity = (AppBaseActivity)context;
        this.container = container;
        this.mapMarkOperationUrl = mapMarkOperationUrl;
        init();
    }

    private void init() {
        page = View.inflate(context, R.layout.using_take_car_operate_guide_page, null);
        ivPicture = (ImageView)page.findViewById(R.id.iv_picture);
        // A tap anywhere on the page dismisses it.
        page.setOnClickListener(v -> hidden());
    }

    public void show() {
        Glide.with(context).load(mapMarkOperationUrl).asBitmap().listener(loadListener).dontAnimate().into(simpleTarget);
    }

    /**
     * 隐藏用车前引导页
     */
    private void hidden() {
        container.removeView(page);
        AppContext.showADPage = false;
        DataGrabHandler.getInstance().clickUsingTakeVehicleOperateGuidePageDataGrab(baseActivity);
        if (hiddenCallBack != null)
            hiddenCallBack.hidden();
    }

    public void setHiddenCallBack(OnHiddenCallBack hiddenCallBack) {
        this.hiddenCallBack = hiddenCallBack;
    }

    public interface OnHiddenCallBack {
        void hidden();
    }
}
