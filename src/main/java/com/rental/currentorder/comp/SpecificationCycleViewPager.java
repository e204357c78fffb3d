/*
 * Shows a swipeable carousel of SpecificationView pages built from a list of image strings. A row
 * of dots marks the current page, and an optional tip title and description go on the first page.
 * initData inflates or reuses the layout, sets a fresh adapter and fills the page and dot lists
 * through loadData. Auto-advance runs on a single-thread scheduled executor whose task steps
 * currentItem and posts to a Handler, which moves the pager. Detaching from the window stops the
 * executor and records whether it was running, so that attaching starts it again.
 */
package com.rental.currentorder.comp;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.rental.currentorder.R;
import com.rental.histotyorder.util.ScreenUtil;
import com.rental.currentorder.view.impl.SpecificationView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 规格图片：滑动轮播
 */
public class SpecificationCycleViewPager extends FrameLayout implements ViewPager.OnPageChangeListener {
    private Context context;
    private Activity target;
    private ViewPager viewPager;
    private LinearLayout dotLayout;
    private MyPagerAdapter imageAdapter;
    /**
     * Pages by index, reused across instantiate and destroy; its size is both the page count and
     * the modulo base for auto-advance.
     */
    private List<SpecificationView> imageViewsList;
    /**
     * 显示选择页的圆点视图集合
     */
    private List<View> dotViewsList;

    /**
     * 页面之间的间距
     */
    private static final int PAGE_MARGIN = 20;
    private String shopTipName, shopTipDescription;

    /**
     * The first automatic slide comes after 5 seconds, then one every PERIOD (2) seconds.
     */
    private static final int AUTO_INTERVAL = 5;//首次自动轮播的延迟时间(秒)
    private static final int PERIOD = 2;

    /**
     * 轮播定时线程池
     */
    private ScheduledExecutorService scheduledExecutorService;
    /**
     * Image strings by page index, kept parallel to imageViewsList.
     */
    private String[] imageUrls;
    /**
     * Index of the page shown. onPageSelected sets it and the slide task advances it, so auto-play
     * continues from a page the user swiped to.
     */
    private int currentItem;

    /**
     * ViewPage是否轮播图片
     */
    private boolean isAutoPlay;

    /**
     * 从窗口移除时是否正在轮播，重新附加时恢复
     */
    private boolean resumePlayOnAttach;

    public SpecificationCycleViewPager(Context context) {
        this(context, null);
    }

    public SpecificationCycleViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpecificationCycleViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (resumePlayOnAttach) {
            resumePlayOnAttach = false;
            startPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Records whether the executor was running before stopping it, so onAttachedToWindow can
        // restart it. Pending slide messages are dropped so that none reaches the pager after
        // detach.
        resumePlayOnAttach = scheduledExecutorService != null && !scheduledExecutorService.isShutdown();
        stopPlay();
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    /**
     * 图片轮播
     */
    private void startPlay() {
        // Each call makes a new executor. stopPlay shuts it down but keeps the reference, which is
        // how onDetachedFromWindow tells a stopped executor from a running one.
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        scheduledExecutorService.scheduleAtFixedRate(new SlideShowTask(), AUTO_INTERVAL,
                PERIOD, TimeUnit.SECONDS);
    }

    /**
     * 销毁轮播线程
     */
    public void stopPlay() {
        // shutdown cancels the pending periodic runs; handler messages already queued are cleared
        // separately by onDetachedFromWindow.
        if (scheduledExecutorService != null)
            scheduledExecutorService.shutdown();
    }

    /**
     * Stores the tips shown on page 0, then rebuilds the pages; the list must not be null.
     */
    public void initData(String title, String description, List<String> list) {
        shopTipName = title;
        shopTipDescription = description;
        imageViewsList = new ArrayList<>();
        dotViewsList = new ArrayList<>();
        initUI(context);
        loadData(list);
        // isAutoPlay starts false and only onPageScrollStateChanged changes it, so auto-play
        // begins here only after the pager has gone through a settling scroll.
        if (isAutoPlay)
            startPlay();
    }

    /**
     * Leaves shopTipName and shopTipDescription as an earlier call set them.
     */
    public void initData(List<String> list) {
        imageViewsList = new ArrayList<>();
        dotViewsList = new ArrayList<>();
        initUI(context);
        loadData(list);
        if (isAutoPlay)
            startPlay();
    }

    /**
     * 初始化组件,并设置监听
     */
    private void initUI(Context context) {
        if (viewPager == null)
            LayoutInflater.from(context).inflate(R.layout.cycle_page_view, this, true);
        dotLayout = findViewById(R.id.dotLayout);
        viewPager = findViewById(R.id.viewPager);
        // Makes the pager's background drawable fully transparent, which needs the layout to give
        // the pager a background.
        viewPager.getBackground().setAlpha(0);
        //设置可获得焦点
        viewPager.setFocusable(true);
        imageAdapter = new MyPagerAdapter();
        viewPager.setAdapter(imageAdapter);
        viewPager.setPageMargin(PAGE_MARGIN);

        viewPager.setOnPageChangeListener(this);
    }

    /**
     * 初始化圆点的个数
     */
    private void loadData(List<String> imageList) {
        dotLayout.removeAllViews();
        SpecificationView imageView;
        //第一步：为每张图片创建视图和小圆点
        imageUrls = new String[imageList.size()];
        for (int i = 0; i < imageList.size(); i++) {
            imageView = new SpecificationView(context);
            imageUrls[i] = imageList.get(i);
            imageViewsList.add(imageView);
            //小圆点视图对象,并把它添加到页面上
            View pointDotView = new View(context);
            //小圆点间的间距
            int margin = ScreenUtil.dip2px(context, 3);
            // 轮播点的大小
            int dotSize = ScreenUtil.dip2px(context, 6);
            // Dots are 6 dp with 3 dp on each side; at a density of 2 that is 12 px with 6 px
            // margins, so 24 px per dot.
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(dotSize, dotSize);
            dotParams.leftMargin = margin;
            dotParams.rightMargin = margin;
            dotLayout.addView(pointDotView, dotParams);
            // With a single image the dot is laid out but not tracked, so it never gets a
            // background.
            if (imageList.size() > 1)
                //把小圆点的视图对象放入集合中
                dotViewsList.add(pointDotView);
        }

        //第二步：默认第一张图显示,按钮为选中,别的为未选中
        if (!imageList.isEmpty()) {
            onPageSelected(0);
        }

        imageAdapter.notifyDataSetChanged();
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    /**
     * 记录当前页，并改变底部小圆点
     */
    @Override
    public void onPageSelected(int position) {
        // Keeps SlideShowTask stepping from the page actually shown.
        currentItem = position;
        for (int i = 0; i < dotViewsList.size(); i++) {
            if (i == position) {
                // 选中某个点时设置为选中图
                dotViewsList.get(position).setBackgroundResource(R.drawable.circle_point);
            } else {
                // 释放非选中的点
                dotViewsList.get(i).setBackgroundResource(R.drawable.circle_point_unselect);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
        // A drag turns auto-play off and a settling scroll turns it back on; initData reads this
        // flag.
        if (arg0 == ViewPager.SCROLL_STATE_IDLE) {
            //No operation
        } else if (arg0 == ViewPager.SCROLL_STATE_DRAGGING) {
            isAutoPlay = false;
        } else if (arg0 == ViewPager.SCROLL_STATE_SETTLING) {
            isAutoPlay = true;
        }

    }

    /**
     * 适配器
     */
    private class MyPagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(imageViewsList.get(position));
        }

        @Override
        public void finishUpdate(View arg0) {
        }

        @Override
        public int getCount() {
            return imageViewsList.size();
        }

        @Override
        public Object instantiateItem(View container, int position) {
            SpecificationView imageView = imageViewsList.get(position);
            // The string is passed to SpecificationView on every instantiate, so a page is
            // reloaded whenever the pager recreates it.
            imageView.setImageResource(imageUrls[position]);
            // The tip name and description go only on the first page, and only when they are
            // non-empty.
            if (position == 0 && !TextUtils.isEmpty(shopTipName)) {
                imageView.setTipName(shopTipName);
            }
            if (position == 0 && !TextUtils.isEmpty(shopTipDescription)) {
                imageView.setTipDescription(shopTipDescription);
            }

            ((ViewPager) container).addView(imageViewsList.get(position));
            return imageViewsList.get(position);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {

            return arg0 == arg1;
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

        @Override
        public Parcelable saveState() {
            // No pager state is saved, and restoreState ignores what it receives.
            return null;
        }

        @Override
        public void startUpdate(View arg0) {
        }
    }

    /**
     * 执行轮播图切换任务
     */
    private class SlideShowTask implements Runnable {

        @Override
        public void run() {
            synchronized (viewPager) {
                // Runs on the executor thread. With 3 pages and currentItem 2, (2 + 1) % 3 = 0, so
                // the carousel wraps to the first page.
                currentItem = (currentItem + 1) % imageViewsList.size();
                Message message = new Message();
                message.what = 0;
                handler.sendMessage(message);
            }
        }
    }

    /**
     * 执行图片切换任务
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // The Handler was built with the no-argument constructor, so this runs on the
                // Looper of the thread that constructed the view, and it jumps to the index the
                // slide task computed.
                viewPager.setCurrentItem(currentItem);
            }
        }
    };

    public void setTarget(Activity target) {
        this.target = target;
    }
}
