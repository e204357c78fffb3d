/*
 * Shows a return-vehicle guide animation on top of a container. show() first stores in the
 * database that the guide was shown and logs a show event, then starts a file download through
 * GlideUtils and attaches the page at once, so the page is visible while the file loads. The
 * downloaded file is decoded as an animated GIF; if that decode fails, the same file is decoded by
 * Glide as a still bitmap into a second ImageView. Either view keeps its width and gets a height
 * scaled to match the resource's aspect ratio. A failed download, a failed bitmap decode or a tap
 * on the page calls hidden(), which removes the page and logs a click.
 */
package com.rental.deta.component;

import android.content.Context;
import android.graphics.Bitmap;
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
import com.rental.theme.utils.GlideUtils;

import java.io.File;
import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import rx.Subscriber;

/**
 * 车辆列表页退车引导图页面
 */
public class VehicleListPageReturnPageOperateGuidePage {

    /**
     * 退车操作引导地址
     */
    private String vehicleListPageReturnImgUrl;
    /**
     * =========================================自定义UI界面===================================
     */
    private View page;
    /**
     * Still-image view, made visible only when the downloaded file cannot be decoded as a GIF.
     */
    private ImageView imgvPictureHint;//弹出图片显示控件
    private GifImageView imgvGifHint;
    private AppBaseActivity baseActivity;
    private Context context;
    private FrameLayout container;
    /**
     * Width of the last decoded resource, shared by the GIF and bitmap paths; the view is resized
     * only when a new resource's width differs, and the starting 0 makes the first nonzero-width
     * resource resize.
     */
    private int netResourceWidth;
    private int netResourceHeight;
    private static final String TAG = "VehicleListPageReturnPageOperateGuidePage";
    //Picture加载监听
    private RequestListener loadListener = new RequestListener<File, Bitmap>() {

        @Override
        public boolean onException(Exception e, File model, Target<Bitmap> target, boolean isFirstResource) {
            // If the fallback bitmap decode also fails, the whole page is removed and a click is
            // logged.
            hidden();
            return false;
        }

        @Override
        public boolean onResourceReady(Bitmap resource, File model, Target<Bitmap> target, boolean
                    isFromMemoryCache, boolean isFirstResource) {
            return false;
        }
    };
    //PictureTar加载监听
    private SimpleTarget<Bitmap> simpleTarget = new SimpleTarget<Bitmap>() {


        @Override
        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
            // 图片宽度变化时，按控件宽度等比例缩放图片高度
            if (netResourceWidth != resource.getWidth()) {
                netResourceWidth = resource.getWidth();
                netResourceHeight = resource.getHeight();
                int parentWidth = imgvPictureHint.getWidth();
                // Height follows the view's current width; for example, a 900 px wide view and a
                // 300x200 bitmap give a scaling of 3.0 and a height of 600, while the width is
                // left as laid out.
                float scaling = (float)(parentWidth * 0.1) / (float)(netResourceWidth * 0.1);
                int scallHeight = (int)(netResourceHeight * scaling);
                ViewGroup.LayoutParams imgLayoutParams = imgvPictureHint.getLayoutParams();
                imgLayoutParams.height = scallHeight;
                imgvPictureHint.setLayoutParams(imgLayoutParams);
            }
            imgvPictureHint.setImageBitmap(resource);
        }
    };

    public VehicleListPageReturnPageOperateGuidePage(Context context, FrameLayout container, String
            vehicleListPageReturnImgUrl) {
        this.context = context;
        this.baseActivity = (AppBaseActivity)context;
        this.container = container;
        this.vehicleListPageReturnImgUrl = vehicleListPageReturnImgUrl;
        init();
    }

    private void init() {
        page = View.inflate(context, R.layout.vehicle_list_page_return_img_operate_guide_page, null);
        imgvGifHint = (GifImageView)page.findViewById(R.id.imgv_gif_hint);
        imgvPictureHint = (ImageView)page.findViewById(R.id.imgv_picture_hint);
        imgvGifHint.setVisibility(View.VISIBLE);
        // The GIF view starts visible and the picture view hidden; the catch block in show() swaps
        // them.
        imgvPictureHint.setVisibility(View.INVISIBLE);
        page.setOnClickListener(v -> hidden());
    }

    public void show() {
        // The shown flag is saved before the download starts, so it stays set even if the download
        // or decode fails.
        OperateGuideData operateGuideData = DBManager.getInstance(context).queryOperateGuide();
        operateGuideData.setIsShowedForVehicleListPageReturnImg(true);
        DBManager.getInstance(context).insertOperateGuideData(operateGuideData);
        DataGrabHandler.getInstance().showSelectReturnBranchOperateGuide(baseActivity);
        GlideUtils.getGifFile(context, vehicleListPageReturnImgUrl, new Subscriber<File>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The page has already been attached at the end of show(), so a failed download
                // removes it again.
                hidden();
            }

            @Override
            public void onNext(File file) {
                try {
                    // GifDrawable throws IOException when the file cannot be read as a GIF, which
                    // sends control to the bitmap fallback below.
                    GifDrawable gifDrawable = new GifDrawable(file);
                    if (netResourceWidth != gifDrawable.getIntrinsicWidth()) {
                        netResourceWidth = gifDrawable.getIntrinsicWidth();
                        netResourceHeight = gifDrawable.getIntrinsicHeight();
                        int parentWidth = imgvGifHint.getWidth();
                        float scaling = (float)(parentWidth * 0.1) / (float)(netResourceWidth * 0.1);
                        int scallHeight = (int)(netResourceHeight * scaling);
                        ViewGroup.LayoutParams imgLayoutParams = imgvGifHint.getLayoutParams();
                        imgLayoutParams.height = scallHeight;
                        imgvGifHint.setLayoutParams(imgLayoutParams);
                    }
                    // For a repeat GIF of the same width the earlier height is kept and only the
                    // drawable is replaced.
                    imgvGifHint.setImageDrawable(gifDrawable);
                } catch (IOException e) {
                    e.printStackTrace();
                    imgvGifHint.setVisibility(View.GONE);
                    imgvPictureHint.setVisibility(View.VISIBLE);
                    // The same file is decoded again as a bitmap; loadListener handles failure,
                    // and simpleTarget sizes and shows the result.
                    Glide.with(context).load(file).asBitmap().listener(loadListener).dontAnimate().into
                            (simpleTarget);
                }
            }
        });
        // The page is attached right after the download starts, before onNext runs, so the GIF
        // view stays empty until the file is decoded.
        container.addView(page);
    }

    /**
     * 隐藏
     */
    public void hidden() {
        // Public so that callers can dismiss the page; the click event is logged on every call,
        // including calls from the failure paths.
        container.removeView(page);
        DataGrabHandler.getInstance().clickSelectReturnBranchOperateGuide(baseActivity);
    }
}
