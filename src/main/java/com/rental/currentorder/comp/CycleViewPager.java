/*
 * Shows a swipeable row of images from an unlock payload list, with a row of dots that marks the
 * current page. initData rebuilds the per-page lists and a fresh adapter, then loadData fills one
 * frame, image view and URL per payload entry and selects page 0. The adapter reads the three
 * lists in step by position, and loads each URL with Glide only when the pager instantiates that
 * page. onPageSelected passes the position to an optional OnPageSlideListener and repaints the
 * dots.
 */
package com.rental.currentorder.comp;

import android.content.Context;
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.soltevio.netmodule.bean.order.DoAfterUnlockData;
import com.rental.currentorder.R;
import com.rental.theme.utils.CornersTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of images loaded from a payload list, with one dot per page. The layout is inflated into
 * this view on the first initData only; later calls reuse it.
 */
public class CycleViewPager extends FrameLayout implements ViewPager.OnPageChangeListener {
    private Context context;
    private ViewPager viewPager;
    private LinearLayout dotLayout;
    private NoticePagerAdapter imageAdapter;
    /**
     * Image views that Glide loads into, one per payload entry; its size is the adapter's page
     * count.
     */
    private List<ImageView> noticeList;
    /**
     * Page roots returned by instantiateItem; each holds an empty ImageView under the image view
     * at the same index in noticeList.
     */
    private List<FrameLayout> frameLayouts;

    /**
     * URLs by page index, kept in step with noticeList and frameLayouts by loadData.
     */
    private List<String> images;
    /**
     * 显示选择页的圆点视图集合
     */
    private List<View> pointViewList;
    /**
     * 每个小圆点距离左边的宽度
     */
    private static final int LEFT_MARGIN = 5;
    /**
     * 每个小圆点距离右边的宽度
     */
    private static final int RIGHT_MARGIN = 5;
    /**
     * 每个小圆点的宽和高
     */
    private static final int POINT_WIDTH = 12;
    /**
     * 页面之间的间距
     */
    private static final int PAGE_MARGIN = 20;

    /**
     * 页面切换监听接口
     */
    private OnPageSlideListener onPageSlideListener = null;

    public CycleViewPager(Context context) {
        this(context, null);
    }

    public CycleViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CycleViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * 设置页面切换监听接口
     *
     * @param listener OnPageSlideListener
     */
    public void setOnPageSlideListener(
            OnPageSlideListener listener) {
        this.onPageSlideListener = listener;
    }

    /**
     * Replaces the pages with those of the new list, and the fresh lists drop views from an
     * earlier call. initUI must run before loadData because loadData fills images and dotLayout,
     * which initUI sets. The list must not be null, since loadData calls size on it.
     */
    public void initData(List<DoAfterUnlockData.PayloadBean> list) {
        noticeList = new ArrayList<>();
        frameLayouts = new ArrayList<>();
        pointViewList = new ArrayList<>();
        initUI(context);
        loadData(list);
    }

    /**
     * 初始化组件,并设置监听
     */
    private void initUI(Context context) {
        // Attaches to this FrameLayout once, so a second call does not add a second pager and dot row.
        if (viewPager == null)
            LayoutInflater.from(context).inflate(R.layout.cycle_page_view, this, true);
        dotLayout = findViewById(R.id.dotLayout);
        viewPager = findViewById(R.id.viewPager);
        viewPager.setFocusable(true);
        // Setting a new adapter makes the pager drop any pages built from the previous lists.
        imageAdapter = new NoticePagerAdapter();
        viewPager.setAdapter(imageAdapter);
        viewPager.setPageMargin(PAGE_MARGIN);
        // This view is its own listener, so swipes reach onPageSelected and move the dot
        // highlight.
        viewPager.setOnPageChangeListener(this);
        images = new ArrayList<>();
    }


    /**
     * 初始化圆点的个数
     */
    private void loadData(List<DoAfterUnlockData.PayloadBean> list) {
        dotLayout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            FrameLayout frameLayout = new FrameLayout(context);
            ImageView imageView = new ImageView(context);
            images.add(list.get(i).getPicturesWizardUrl());
            noticeList.add(imageView);
            // The first child is a blank ImageView, so the loaded image sits above it in the
            // frame.
            frameLayout.addView(new ImageView(context));
            frameLayout.addView(imageView);
            frameLayouts.add(frameLayout);
            ImageView pointView = new ImageView(context);
            // 小圆点的宽和高
            LinearLayout.LayoutParams margin = new LinearLayout.LayoutParams(POINT_WIDTH, POINT_WIDTH);
            // Sizes are raw pixels: a 12 by 12 dot with 5 px on each side takes 22 px of the dot
            // row.
            margin.leftMargin = LEFT_MARGIN;
            margin.rightMargin = RIGHT_MARGIN;
            dotLayout.addView(pointView, margin);
            // Dots are always added to the layout but tracked only when there are two or more
            // pages. With a single page pointViewList stays empty, so that lone dot never gets a
            // background.
            if (list.size() > 1) {
                pointViewList.add(pointView);
            }
        }
        // Highlights the first dot and reports page 0 to the listener; an empty list skips this
        // and leaves the pager with no pages.
        if (!list.isEmpty()) {
            onPageSelected(0);
        }
        // Makes the pager call getCount again and build pages from the new lists.
        imageAdapter.notifyDataSetChanged();
        invalidate();

    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    /**
     * 通知页面切换，并改变底部小圆点
     */
    @Override
    public void onPageSelected(int position) {
        if (onPageSlideListener != null) {
            onPageSlideListener.onPageSlide(position);
        }

        // With three pages and position 1, dot 1 gets dot_focus and dots 0 and 2 get dot_blur.
        for (int i = 0; i < pointViewList.size(); i++) {
            if (i == position) {
                // 选中某个点时设置为选中图
                pointViewList.get(position).setBackgroundResource(R.drawable.dot_focus);
            } else {
                // 释放非选中的点
                pointViewList.get(i).setBackgroundResource(R.drawable.dot_blur);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }


    /**
     * 适配器
     */
    private class NoticePagerAdapter extends PagerAdapter {

        /**
         * Removes the frame built for this position, the same object that instantiateItem returned
         * for it.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(frameLayouts.get(position));
        }

        @Override
        public Object instantiateItem(View container, int position) {
            // Glide loads into the image view, but it is the frame that goes into the pager.
            ImageView view = noticeList.get(position);
            view.setScaleType(ImageView.ScaleType.CENTER);
            FrameLayout frameLayout = frameLayouts.get(position);
            // unlock_noloading is shown while loading and when loading fails; the image is then
            // center-cropped and given rounded corners by CornersTransform with 10.
            Glide.with(context).load(images.get(position))
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(getResources().getDrawable(R.drawable.unlock_noloading))
                    .error(getResources().getDrawable(R.drawable.unlock_noloading))
                    .centerCrop()
                    .dontAnimate()
                    .transform(new CenterCrop(context), new CornersTransform(context, 10))
                    .into(view);
            ((ViewPager) container).addView(frameLayout);
            // The frame is the key object; isViewFromObject matches it against the pager's child
            // with equals.
            return frameLayouts.get(position);
        }

        @Override
        public int getCount() {
            return noticeList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

    }

    /**
     * 页面切换监听回调接口
     */
    public interface OnPageSlideListener {
        /**
         * Receives the newly selected page index, including 0 after each non-empty load.
         */
        void onPageSlide(int position);
    }

}
