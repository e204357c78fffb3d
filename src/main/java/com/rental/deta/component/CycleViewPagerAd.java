/*
 * Shows a paged carousel of ad images with one indicator dot per page, and opens an ad detail
 * screen when an image is tapped. initData builds the image views, the dot views and the URL array
 * from the ad list, then binds them to a ViewPager through the inner adapter. Auto-advance runs on
 * a single-thread scheduled executor whose task only bumps currentItem and posts message 0. The
 * main-thread handler then moves the pager to that page. Play stops when the view leaves the
 * window and restarts when it is attached again. setTarget must be called before any tap, because
 * taps start activities from that target.
 */
package com.rental.deta.component;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soltevio.netmodule.bean.popularize.InterstitialBean;
import com.rental.deta.R;
import com.rental.deta.activity.AdvertisementDetailActivity;
import com.rental.popularize.data.ShareConvertData;
import com.rental.theme.activity.BaseActivity;
import com.rental.theme.component.GlideRoundTransform;
import com.rental.theme.utils.JudgeNullUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class CycleViewPagerAd extends FrameLayout implements ViewPager.OnPageChangeListener {
    /**
     * Initial delay in seconds before the first automatic page change.
     */
    private static final int AUTO_INTERVAL = 5; //默认时间间隔，5秒
    /**
     * Repeat period in seconds between automatic page changes after the first one.
     */
    private static final int PERIOD = 2;//2秒钟间隔
    private static final int PAGE_MARGIN = 20;
    private static final int MARGIN = 5;

    /**
     * Holds one reusable ImageView per ad, indexed like adPics and imageUrls; the adapter hands
     * these exact objects to the pager.
     */
    private List<ImageView> imageViewsList;
    /**
     * Stays empty when there is only one ad, so onPageSelected then highlights nothing.
     */
    private List<View> dotViewsList;

    private MyPagerAdapter imageAdapter;
    private ViewPager viewPager;
    private LinearLayout dotLayout;
    private String[] imageUrls;

    /**
     * Read only by initData to decide whether to start auto-advance; page-drag state changes flip
     * it.
     */
    private boolean isAutoPlay;//  默认不实时刷新;
    private ScheduledExecutorService scheduledExecutorService;
    /**
     * Set when the view is detached while the executor is still running, so onAttachedToWindow
     * knows to restart play.
     */
    private boolean resumeOnAttach;
    // 当前图片的索引号
    private int currentItem;
    /**
     * The raw ad list from the last initData call; a tap's image index picks its entry.
     */
    private List<InterstitialBean.PayloadBean> adPics;

    private BaseActivity target;
    private Context context;
    private boolean clickAble = true;    // 是否可以点击.

    public CycleViewPagerAd(Context context) {
        this(context, null);
    }


    public CycleViewPagerAd(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CycleViewPagerAd(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context=context;
    }



    /**
     * 开始播放
     */
    private void startPlay() {
        stopPlay();
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        // First advance comes AUTO_INTERVAL (5) seconds after start, then every PERIOD (2)
        // seconds; each call shuts down the earlier executor before creating a new one.
        scheduledExecutorService.scheduleAtFixedRate(
                new SlideShowTask(), AUTO_INTERVAL, PERIOD, TimeUnit.SECONDS);
    }

    /**
     * 停止播放
     */
    public void stopPlay() {
        if(scheduledExecutorService != null ){
            scheduledExecutorService.shutdown();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (resumeOnAttach) {
            resumeOnAttach = false;
            startPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A detach only counts as interrupted play if the executor is live; this keeps a stopped
        // carousel from restarting on the next attach.
        if (scheduledExecutorService != null && !scheduledExecutorService.isShutdown()) {
            resumeOnAttach = true;
            stopPlay();
        }
        // Drops any queued advance message so the handler does not move the pager while the view
        // is off the window.
        handler.removeMessages(0);
        super.onDetachedFromWindow();
    }

    /**
     * 初始化数据，外部使用
     */
    public void initData(List<InterstitialBean.PayloadBean> results) {
        // 初始化相关数据
        imageViewsList = new ArrayList<ImageView>();
        dotViewsList = new ArrayList<View>();

        initUI(context);

        loadData(results);

        if(isAutoPlay){
            startPlay();
        }
    }

    /**
     * 初始化相关View控件
     *
     * @param context 上下文
     */
    private void initUI(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cycle_page_view,
                this, true);

        dotLayout = (LinearLayout) findViewById(R.id.dotLayout);

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // Makes the pager's own background fully transparent, so only the page images are visible.
        viewPager.getBackground().setAlpha(0);
        viewPager.setFocusable(true);
        imageAdapter = new MyPagerAdapter();

        viewPager.setAdapter(imageAdapter);
        viewPager.setPageMargin(PAGE_MARGIN);
        // Registers this view for page events, which drive both the dot highlighting and the
        // auto-play flag.
        viewPager.setOnPageChangeListener(this);

    }

    // 载入数据
    private void loadData(List<InterstitialBean.PayloadBean> results) {
        // Clears the dots from any earlier load so the dot count matches the new list.
        dotLayout.removeAllViews();
        adPics = results;
        // Only the first adContent item is used as the image URL; an entry with an empty list
        // shows the placeholder.
        imageUrls = new String[results.size()];
        for (int i = 0; i < results.size(); i++) {

            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            imageUrls[i] = results.get(i).getAdContent().isEmpty() ? null : results.get(i).getAdContent().get(0);

            imageViewsList.add(image);

            ImageView dotView = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = MARGIN;
            params.rightMargin = MARGIN;
            dotLayout.addView(dotView, params);

            // With a single ad the dot is still added to the layout but never tracked, so it never
            // gets a background drawable.
            if(results.size() > 1) {
                dotViewsList.add(dotView);
            }
        }

        if(!results.isEmpty()) {
            // Applies the highlight for the first page right away, since the pager does not report
            // an initial selection.
            onPageSelected(0);
        }
        imageAdapter.notifyDataSetChanged();
        this.invalidate();
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int index) {
        // Keeps currentItem in step with manual swipes, so the next automatic advance continues
        // from the page the user chose.
        this.currentItem = index;
        for (int i = 0; i < dotViewsList.size(); i++) {
            if(i == index) {
                // The selected dot gets the filled drawable and every other dot gets the
                // unselected one; with three ads and index 1, dots 0 and 2 are unselected.
                dotViewsList.get(index).setBackgroundResource(R.drawable.circle_point);
            } else {
                dotViewsList.get(i).setBackgroundResource(R.drawable.circle_point_unselect);
            }
        }

    }

    @Override
    public void onPageScrollStateChanged(int index) {
        // ViewPager reports 1 while the user drags and 2 while the page settles; 0 (idle) leaves
        // the flag unchanged.
        switch(index) {
            case 1:// 手势滑动中
                isAutoPlay = false;
                break;
            case 2:// 界面切换中
                isAutoPlay = true;
                break;
            default:
                break;
        }
    }


    private class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageViewsList.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Works by identity because instantiateItem returns the page's ImageView itself as its
            // key object.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager)container).removeView(imageViewsList.get(position));
        }

        @Override
        public Object instantiateItem(View container, int position) {
            // Reuses the pre-built view for this position rather than creating a new one, so click
            // lookup by indexOf stays valid.
            final ImageView imageView = imageViewsList.get(position);
            if (context != null) {
                // A null URL (an ad with no content) just shows the placeholder; the source is
                // cached on disk and the image is drawn with rounded corners.
                Glide.with(context).load(imageUrls[position]).placeholder(R.mipmap.bg_index_active).crossFade().
                        transform(new GlideRoundTransform(context)).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
            }
            ((ViewPager)container).addView(imageView);

            imageView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // The tapped view's position in imageViewsList gives the matching ad, since
                    // both lists were filled in the same order.
                    int index = imageViewsList.indexOf(arg0);
                    InterstitialBean.PayloadBean bean = adPics.get(index);
                    String title = bean.getTarget().getName();
                    String url = bean.getTarget().getPageLink();
                    String ad_id = bean.getAdId();
                    Intent intent = new Intent(target, AdvertisementDetailActivity.class);
                    intent.putExtra("ad_title", title);
                    intent.putExtra("ad_url", url);
                    intent.putExtra("ad_id", ad_id);
                    ShareConvertData shareData = new ShareConvertData();
                    shareData.setShareImage(bean.getShare().getImage());
                    shareData.setShareTitle(bean.getShare().getTitle());
                    shareData.setShareDescription(bean.getShare().getDescription());
                    shareData.setShareUrl(url);
                    intent.putExtra("AD_SHARE_DATA",shareData);
                    // The intent is always built, but it is only started when taps are enabled and
                    // the ad has a link.
                    if (clickAble && JudgeNullUtil.isObjectNotNull(url)) {
                        target.startActivity(intent);
                    }
                }
            });

            return imageViewsList.get(position);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }

        @Override
        public void finishUpdate(View container) {
        }
    }

    private class SlideShowTask implements Runnable {

        @Override
        public void run() {
            // Locks on the pager so the index update and the message post are not interleaved with
            // another run of the task.
            synchronized (viewPager){
                // Wraps to the first page after the last; with 3 images, index 2 becomes 0.
                currentItem = (currentItem+1)%imageViewsList.size();
                Message msg = new Message();
                msg.what = 0;
                handler.sendMessage(msg);
            }
        }

    }

    /**
     * Runs on the thread that created the view, so the pager is only moved on the UI thread and
     * never from the executor thread.
     */
    private Handler handler = new Handler(){

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 0) {
                viewPager.setCurrentItem(currentItem);
            }
        }

    };

    private void destoryBitmaps() {
        for (int i = 0; i < 4; i++) {
            Drawable d = imageViewsList.get(i).getDrawable();
            if (d != null) {
                d.setCallback(null);
            }
        }
    }

    /**
     * Supplies the activity used both as the intent's context and to launch the detail screen.
     */
    public void setTarget(BaseActivity target) {
        this.target = target;
    }

    /**
     * Disabling this keeps tap handling in place but stops the detail screen from opening.
     */
    public void setADClickAble(boolean clickAble) {
        this.clickAble = clickAble;
    }
}
