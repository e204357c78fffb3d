/*
 * Shows a full-width guide image explaining the map markers, loaded from a URL over a given
 * FrameLayout. show only starts a Glide bitmap load. The page is added to the container only when
 * the bitmap is delivered. On delivery the image view is resized to the screen width while keeping
 * the image's aspect ratio, then the guide is marked as shown in the local database and a display
 * statistic is logged. A tap anywhere on the page calls hidden, which removes it, clears the
 * global ad-page flag and logs a click statistic.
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
 * 地图Marker操作引导页面
 */
public class MapMarkerOperateGuidePage {
    private static final String TAG = MapMarkerOperateGuidePage.class.getSimpleName();
    private Context context;
    private AppBaseActivity activity;
    private FrameLayout container;
    private String mapMarkOperationUrl;

    private View page;
    private ImageView ivPicture;


    /**
     * 原生图片宽度，单位为像素[px]，在图片加载完成之后才会有值
     */
    private int netResourceWidth;
    /**
     * 原生图片高度，单位为像素[px]，在图片加载完成之后才会有值
     */
    private int netResourceHeight;


    /**
     * Only logs load errors; returning false in both callbacks leaves Glide's normal delivery and
     * failure handling to the target.
     */
    private RequestListener loadListener = new RequestListener<String, Bitmap>() {

        @Override
        public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
            if (e != null && !TextUtils.isEmpty(e.getMessage())){
                Log.e(TAG,"获取地图Marker操作引导失败:"+e.getMessage());
            }
            return false;
        }

        @Override
        public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
            return false;
        }
    };


    private SimpleTarget<Bitmap> simpleTarget = new SimpleTarget<Bitmap>() {
        @Override
        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
            // A missing bitmap leaves the page unshown and the guide flag unset.
            if(resource!=null){
                // Both fields start at 0, so the first bitmap always triggers sizing; a later
                // bitmap of the same width reuses the earlier layout size.
                if(netResourceWidth != resource.getWidth()) {
                    netResourceWidth = resource.getWidth();
                    netResourceHeight = resource.getHeight();

                    // 计算缩放比例
                    int point1Width = ScreenUtils.widthPixels(context);
                    // The 0.1 factors cancel out, so the scale is screen width over image width;
                    // for a 1080 px screen and a 540x300 image the scale is 2 and the height is
                    // 600.
                    float mScale = (float) (point1Width * 0.1) / (float) (netResourceWidth * 0.1);
                    int point1Height = (int) (netResourceHeight * mScale);
                    ViewGroup.LayoutParams params = ivPicture.getLayoutParams();
                    params.width = point1Width;
                    params.height = point1Height;
                    ivPicture.setLayoutParams(params);
                    Log.e(TAG,"地图Marker操作引导图片尺寸"+params.width+"|"+params.height);
                }
                ivPicture.setImageBitmap(resource);
                // The page appears only here, after the bitmap is ready, so a failed load never
                // shows an empty guide.
                container.addView(page);
                //表示已经引导过
                OperateGuideData query = DBManager.getInstance(context).queryOperateGuide();
                // Sets the map-marker flag on the stored record and saves it, keeping the other
                // guide flags in the record.
                query.setIsShowedForMapMarkOperation(true);
                DBManager.getInstance(context).insertOperateGuideData(query);
                //数据统计
                DataGrabHandler.getInstance().showMapMarkerOperateGuidePageDataGrab(activity);
            }
        }
    };


    public MapMarkerOperateGuidePage(Context context, AppBaseActivity activity, FrameLayout container, String mapMarkOperationUrl){
        this.context = context;
        this.activity = activity;
        this.container = container;
        this.mapMarkOperationUrl = mapMarkOperationUrl;
        init();
    }
    private void init(){
        page = View.inflate(context, R.layout.map_marker_operate_guide_page,null);
        ivPicture = page.findViewById(R.id.iv_picture);
        page.setOnClickListener(v->{
            hidden();
        });
    }
    public void show(){
        // Loads as a bitmap without animation into simpleTarget, so the code controls both sizing
        // and when the page is attached.
        Glide.with(context).load(mapMarkOperationUrl).asBitmap().listener(loadListener).dontAnimate().into(simpleTarget);
    }
    public void hidden(){
        container.removeView(page);
        // Clears the global ad-page flag when the guide is dismissed.
        AppContext.showADPage = false;
        //数据统计
        DataGrabHandler.getInstance().clickMapMarkerOperateGuidePageDataGrab(activity);
    }
}
