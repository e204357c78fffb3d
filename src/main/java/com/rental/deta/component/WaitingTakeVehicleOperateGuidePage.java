/*
 * Shows a full-width guide image on top of a container while the user waits to take a vehicle. The
 * constructor inflates the page, and show() loads the image URL as a bitmap through Glide. When
 * the bitmap arrives, simpleTarget sizes the ImageView to the screen width with the image's aspect
 * ratio, attaches the page, stores this guide's shown flag in the database and logs a show event.
 * A tap calls hidden(), which detaches the page, clears AppContext.showADPage and logs a click.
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
 * 等待取车用车操作引导界面
 *
 */
public class WaitingTakeVehicleOperateGuidePage {

    private static final String TAG = WaitingTakeVehicleOperateGuidePage.class.getSimpleName();

    private Context context;
    private AppBaseActivity baseActivity;
    private ImageView ivPicture;
    private FrameLayout container;
    /**
     * =========================================自定义UI界面===================================
     */
    private View page;
    /**
     * 操作引导大图地址
     */
    private String mapMarkOperationUrl;
    /**
     * 图片资源的原始宽度
     */
    private int netResourceWidth;
    /**
     * 图片资源的原始高度
     */
    private int netResourceHeight;
    //Picture加载监听
    private RequestListener loadListener = new RequestListener<String, Bitmap>() {

        @Override
        public boolean onException(Exception e, String s, Target<Bitmap> target, boolean b) {
            if (e != null && !TextUtils.isEmpty(e.getMessage()))
                Log.e(TAG, "用车操作引导失败:" + e.getMessage());
            // Returning false leaves failure to Glide's default handling, and simpleTarget
            // overrides only onResourceReady, so a failed load neither attaches the page nor
            // records it as shown.
            return false;
        }

        @Override
        public boolean onResourceReady(Bitmap bitmap, String s, Target<Bitmap> target, boolean b, boolean b1) {
            // Returning false passes the bitmap on to simpleTarget.onResourceReady.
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
                    // The 0.1 on both sides cancels, leaving screen width over image width; for
                    // example, a 720 px screen and a 1440x2000 image give a scaling of 0.5 and a
                    // 720x1000 view.
                    float scaling = (float)(baseLineWidth * 0.1) / (float)(netResourceWidth * 0.1);
                    int baseLineHeight = (int)(netResourceHeight * scaling);
                    ViewGroup.LayoutParams imgLayoutParams = ivPicture.getLayoutParams();
                    imgLayoutParams.width = baseLineWidth;
                    imgLayoutParams.height = baseLineHeight;
                    ivPicture.setLayoutParams(imgLayoutParams);
                    Log.e(TAG, "用车操作引导图片尺寸" + baseLineWidth + "|" + baseLineHeight);
                }
                ivPicture.setImageBitmap(resource);
                // The page is attached only after a successful load, and the guide is recorded as
                // shown right after.
                container.addView(page);
                // Only the waiting-page flag of the stored record is changed before the whole
                // record is written back.
                OperateGuideData operateGuideData = DBManager.getInstance(context).queryOperateGuide();
                operateGuideData.setIsShowedForWaitingVehiclePageOperation(true);
                DBManager.getInstance(context).insertOperateGuideData(operateGuideData);
                DataGrabHandler.getInstance().showWaitingTakeVehicleOperateGuidePageDataGrab(baseActivity);
            }

        }
    };

    public WaitingTakeVehicleOperateGuidePage(Context context, FrameLayout container, String
            mapMarkOperationUrl) {
        this.context = context;
        // The context must be an AppBaseActivity, or this cast throws ClassCastException.
        this.baseActivity = (AppBaseActivity)context;
        this.container = container;
        this.mapMarkOperationUrl = mapMarkOperationUrl;
        init();
    }

    private void init() {
        page = View.inflate(context, R.layout.waiting_take_car_operate_guide_page, null);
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
    public void hidden() {
        container.removeView(page);
        // Clears the shared AppContext.showADPage flag whenever the page is dismissed, including
        // when hidden() is called from outside this class.
        AppContext.showADPage = false;
        DataGrabHandler.getInstance().clickWaitingTakeVehicleOperateGuidePageDataGrab(baseActivity);
    }
}
