/*
 * Draws a horizontal, scrollable tab bar for a ViewPager: one equally weighted TextView per
 * adapter page inside a LinearLayout, with a rounded indicator drawn under the tabs. setViewPager
 * must be called once the pager has an adapter; it registers the page listener and builds the
 * tabs. While the pager scrolls, the listener stores the page and fraction, scrolls the strip and
 * redraws. onDraw slides the indicator from the current tab toward the next and stretches it near
 * the midpoint. Selecting a page recolours the titles; colours, indicator height and tab side
 * padding come from XML attributes with defaults.
 */
package com.rental.theme.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.rental.theme.R;
import com.rental.theme.utils.ScreenUtil;

/**
 * 与ViewPager联动的横向滚动Tab栏，底部绘制随滑动伸缩的圆角指示条。
 */

public class TabStrip extends HorizontalScrollView {

    /**
     * Used to create tab TextViews and to convert dp values.
     */
    private Context context;

    /**
     * ViewPager
     */
    private ViewPager viewPager;
    /**
     * tab容器
     */
    private LinearLayout container;

    /**
     * Supplies the tab count and titles; tabs reflect the adapter only as of the last setViewPager
     * call.
     */
    private PagerAdapter pagerAdapter;
    /**
     * tab的数量
     */
    private int tabCount;

    /**
     * tab的布局参数
     */
    private LinearLayout.LayoutParams expandedTabLayoutParams;

    /**
     * 当前位置
     */
    private int currentPosition;
    /**
     * 当前位置偏离
     */
    private double currentPositionOffset;

    /**
     * 选中的位置
     */
    private int selectedPosition;

    /**
     * 上一次的值
     */
    private int lastScrollX;

    /**
     * attr
     */
    private int indicatorColor;
    /**
     * Height in pixels, default 2; the indicator covers the bottom rows of the strip.
     */
    private int indicatorHeight;
    //左右间距
    private int indicatorMargin;
    /**
     * textColor is for unselected tabs and textSelectColor for the selected one; both default to
     * black.
     */
    private int textColor;
    private int textSelectColor;

    /**
     * 画笔设置
     */
    private Paint paint;

    /**
     * Pager Listener
     */
    private final PagerStateChangeListener pagerStateChangeListener = new PagerStateChangeListener();


    public TabStrip(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public TabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public TabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    public TabStrip(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    //初始化
    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this.context = context;
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(container);

        // Defaults are set first, and the loop below overrides only the attributes actually
        // present, since getIndexCount counts only those.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TabStrip, defStyleAttr, defStyleRes);
        indicatorColor = Color.YELLOW;
        indicatorHeight = DEFAULT_INDEX_HEIGHT;
        indicatorMargin = DEFAULT_INDEX_PADDING;
        textColor = Color.BLACK;
        textSelectColor = Color.BLACK;
        int q = a.getIndexCount();
        for (int i = 0; i < q; i++) {
            int attr = a.getIndex(i);

            if (attr == R.styleable.TabStrip_FlymeTabIndicatorColor) {
                indicatorColor = a.getColor(attr, Color.YELLOW);
            } else if (attr == R.styleable.TabStrip_FlymeTabIndicatorHeight) {
                indicatorHeight = a.getDimensionPixelSize(attr, DEFAULT_INDEX_HEIGHT);
            } else if (attr == R.styleable.TabStrip_FlymeTabIndicatorMargin) {
                indicatorMargin = a.getDimensionPixelSize(attr, DEFAULT_INDEX_PADDING);
            } else if (attr == R.styleable.TabStrip_FlymeTabIndicatorTextColor) {
                textColor = a.getColor(attr, Color.BLACK);
            } else if (attr == R.styleable.TabStrip_FlymeTabSelectedIndicatorColor) {
                textSelectColor = a.getColor(attr, Color.BLACK);
            }
        }
        a.recycle();

        //每个tab按weight均分容器宽度
        expandedTabLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);

        // One paint is reused for every onDraw, and only its colour is set.
        paint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        // Without tabs there is no child at currentPosition to measure.
        if (tabCount == 0)
            return;

        int height = getHeight();
        paint.setColor(indicatorColor);

        // 获取当前tab的左右坐标
        View selectedTitle = container.getChildAt(currentPosition);
        double left = selectedTitle.getLeft();
        double right = selectedTitle.getRight();

        //偏差不小于0且存在下一个item时，按偏移量向下一个item插值
        if (currentPositionOffset >= 0f && currentPosition < tabCount - 1) {
            View nextTitle = container.getChildAt(currentPosition + 1);
            float nextLeft = nextTitle.getLeft();
            float nextRight = nextTitle.getRight();
            // Example: tab 0 at 0–200, tab 1 at 200–400 and offset 0.25 give left 50 and right
            // 250, so center below is 150.
            left = (float) (nextLeft * currentPositionOffset + left * (1f - currentPositionOffset));
            right = (float) (nextRight * currentPositionOffset + right * (1f - currentPositionOffset));
        }

        double center = (right - left) / 2 + left;

        // With offset 0.25, formatPercent gives 0.25, times tempPaddingIndex 30 adds 7.5 per side:
        // 112.5 to 187.5, 75 px wide. At offset 0 the width is 60 px and at 0.5 it is 90 px, in
        // raw pixels.
        double left2 = center - DEFAULT_INDEX_WIDTH - formatPercent(currentPositionOffset) * tempPaddingIndex;
        double right2 = center + DEFAULT_INDEX_WIDTH + formatPercent(currentPositionOffset) * tempPaddingIndex;

        // The rectangle spans the bottom indicatorHeight pixels of the view.
        RectF rectF = new RectF((float) left2, height - indicatorHeight, (float) right2, height);

        canvas.drawRoundRect(rectF, CORNERS, CORNERS, paint);
    }

    /**
     * 设置Pager的实例
     *
     * @param viewPager {@link ViewPager}
     */
    public void setViewPager(ViewPager viewPager) {

        //检查参数的合法性
        this.viewPager = viewPager;
        // The pager must already have an adapter; the pager field is assigned even when this
        // throws.
        if (viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not has a adapter instance");
        }
        pagerAdapter = viewPager.getAdapter();

        viewPager.addOnPageChangeListener(pagerStateChangeListener);

        update();
    }


    /**
     * 刷新
     */
    private void update() {

        // Tabs are rebuilt from scratch, so the old ones are removed before the new count is read.
        container.removeAllViews();

        tabCount = pagerAdapter.getCount();

        // addTab calls toString on each title, so the adapter must return a non-null title for
        // every page.
        for (int i = 0; i < tabCount; i++) {

            //提供：当前位置、标题
            addTab(i, pagerAdapter.getPageTitle(i));

        }

        // Colours tabs by selectedPosition, which stays 0 until the pager reports a selection.
        updateTabStyle();
        //布局完成后滚动到当前选中的tab，只执行一次
		getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

			@Override
			public void onGlobalLayout() {
                // Removing itself first makes it run only on the first layout after update, when
                // tab edges are known for scrollToChild.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                currentPosition = viewPager.getCurrentItem();
                scrollToChild(currentPosition, 0);
			}
		});
    }

    //使得 tab 在当前容器显示完全，避免跳变的问题，文字显示到指定位置
    private void scrollToChild(int position, int offset) {

        // With no tabs there is no child to read.
        if (tabCount == 0) {
            return;
        }

        // The target is the tab's left edge plus the offset, e.g. onPageScrolled(1, 0.5) with tab
        // 1 at 200 and 200 wide scrolls to 300.
        int newScrollX = container.getChildAt(position).getLeft() + offset;

        // Skips scrollTo when the target equals the last one applied.
        if (newScrollX != lastScrollX) {
            lastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }
    }


    /**
     * 动态添加tab
     *
     * @param position 位置
     * @param title 标题
     */
    private void addTab(final int position, CharSequence title) {

        TextView tabView = new TextView(context);

        tabView.setText(title.toString());
        //指定颜色
        tabView.setTextColor(textColor);
        tabView.setTextSize(14);
        tabView.setGravity(Gravity.CENTER);
        tabView.setSingleLine();
        tabView.setFocusable(true);
        tabView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Sets the indicator stretch factor to 30 before switching pages.
                tempPaddingIndex = 30 ;
                viewPager.setCurrentItem(position);
            }
        });

        // Side padding is indicatorMargin in pixels; the bottom gets 4dp.
        tabView.setPadding(indicatorMargin, 0, indicatorMargin, ScreenUtil.dip2px(context, 4));

        //weight
        container.addView(tabView, position, expandedTabLayoutParams);
    }

    //文字颜色的切换逻辑：假设有三个tab，其中1是选中，0，2作为次要tab
    //1：选中颜色，0，2：其他的颜色
    private void updateTabStyle() {

        // Casts each child to TextView, relying on addTab being the only source of children.
        for (int i = 0; i < tabCount; i++) {

            TextView tabView = (TextView) container.getChildAt(i);
            if (i == selectedPosition) {
                tabView.setTextColor(textSelectColor);
                tabView.setTextSize(14);
            } else {
                tabView.setTextColor(textColor);
                tabView.setTextSize(14);
            }
        }

    }


	private final static float CORNERS = 10;

	private final static int DEFAULT_INDEX_HEIGHT = 2;
	/**
	 * Half-width of the indicator in pixels when the offset is 0.
	 */
	private final static float DEFAULT_INDEX_WIDTH = 30;
	private final static int DEFAULT_INDEX_PADDING = 20;

	private float tempPaddingIndex = DEFAULT_INDEX_WIDTH;
	private final static double INDEX_WIDTH = 30;

	private final static int HALF = 2;
	private final static double MOVE_CHANGE_COFFICIENT = 0.5;
	private final static int DEFAULT_INDEX_BOTTOM_PADDING = 4;

	// 偏移量在0.5时取最大值，两端为0，用于指示条滑动时的伸缩
	private static double formatPercent(double origin) {
		// For origin 0.8: |0.8 − 0.5| = 0.3 and |0.5 − 0.3| = 0.2.
		return Math.abs(MOVE_CHANGE_COFFICIENT - Math.abs(origin - MOVE_CHANGE_COFFICIENT));
	}

	/**
	 * ViewPager 监听事件
	 */
	private class PagerStateChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {

			// 滑动停止
			if (state == ViewPager.SCROLL_STATE_IDLE) {
				// When the pager settles, the strip scrolls so the current tab's left edge is at
				// the start.
				scrollToChild(viewPager.getCurrentItem(), 0);
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			// Stored for onDraw; the offset is the fraction from position toward position + 1.
			currentPosition = position;
			currentPositionOffset = positionOffset;

			// position 当前位置；positionOffset：当前偏移的百分比；positionOffsetPixels：当前偏移的像素
			// 当在滑动的时候，首先自身发生滚动。
			scrollToChild(position, (int) (positionOffset * container.getChildAt(position).getWidth()));

			//重新绘制控件
			invalidate();
		}

		@Override
		public void onPageSelected(int position) {
			// Selection only recolours; the indicator position comes from onPageScrolled.
			selectedPosition = position;
			updateTabStyle();
		}
	}

}
