/*
 * A FrameLayout whose measured height is capped at a limit computed once, at construction. The
 * limit comes from a screen-height ratio (default 0.6) and an optional fixed dimension, taken from
 * XML attributes or from the ratio constructor. init merges the two into one cap, and onMeasure
 * lowers any larger height in the incoming spec to that cap.
 */
package com.rental.theme.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Display;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rental.theme.R;

/**
 * function describe: 自定义包裹控件<br></br>
 */

public class IMaxHeightView extends FrameLayout {
    //默认敞口占屏比
    private static final float DEFAULT_MAX_RATIO = 0.6f;
    //默认高度不受控制
    private static final float DEFAULT_MAX_HEIGHT = 0.0f;
    //最大高度
    private float mMaxHeight;
    //最大屏占比
    private float mMaxRatio;

    public IMaxHeightView(@NonNull Context context) {
        super(context);
        mMaxRatio = DEFAULT_MAX_RATIO;
        mMaxHeight = DEFAULT_MAX_HEIGHT;
        init();
    }

    public IMaxHeightView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mMaxRatio = DEFAULT_MAX_RATIO;
        mMaxHeight = DEFAULT_MAX_HEIGHT;
        initAttrs(context, attrs);
        init();

    }

    public IMaxHeightView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMaxRatio = DEFAULT_MAX_RATIO;
        mMaxHeight = DEFAULT_MAX_HEIGHT;
        initAttrs(context, attrs);
        init();
    }

    /**
     * The ratio is passed in directly and no fixed dimension is used, so the cap is the ratio
     * times the screen height.
     */
    public IMaxHeightView(@NonNull Context context, @FloatRange(from = 0.0f, to = 1.0f) float maxHeightScreenRatio) {
        super(context);
        mMaxHeight = DEFAULT_MAX_HEIGHT;
        this.mMaxRatio = maxHeightScreenRatio;
        init();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.IMaxHeightView);
        int indexCount = ta.getIndexCount();
        // Only attributes that are actually set are visited, so any unset one keeps the default
        // assigned before this call.
        for (int i = 0; i < indexCount; ++i) {
            int index = ta.getIndex(i);
            if (index == R.styleable.IMaxHeightView_mhv_HeightRatio) {
                mMaxRatio = ta.getFloat(index, DEFAULT_MAX_RATIO);
            } else if (index == R.styleable.IMaxHeightView_mhv_HeightDimen) {
                mMaxHeight = ta.getDimension(index, DEFAULT_MAX_HEIGHT);
            }
        }
        ta.recycle();
    }

    private void init() {
        // A dimension of zero or less means none was set, so the cap is the ratio times the screen
        // height, e.g. 0.6 * 2000 px = 1200 px. Otherwise the smaller value wins: 800 px stays 800
        // px, but 1500 px becomes 1200 px.
        if (mMaxHeight <= 0) {
            mMaxHeight = mMaxRatio * getScreenHeight(getContext());
        } else {
            mMaxHeight = Math.min(mMaxHeight, mMaxRatio * getScreenHeight(getContext()));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightModel = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // All three checks keep the original mode and only shrink the size, so EXACTLY 1500 with a
        // 1200 cap becomes EXACTLY 1200; sizes at or below the cap pass through unchanged.
        if (heightModel == MeasureSpec.EXACTLY && heightSize > mMaxHeight) {
            heightSize = (int) mMaxHeight;
        }
        if (heightModel == MeasureSpec.UNSPECIFIED && heightSize > mMaxHeight) {
            heightSize = (int) mMaxHeight;
        }
        if (heightModel == MeasureSpec.AT_MOST && heightSize > mMaxHeight) {
            heightSize = (int) mMaxHeight;
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(heightSize, heightModel));
    }

    //屏幕高度获得
    private int getScreenHeight(Context mContext) {
        // Returns the height in pixels of the default display, as reported by Display.getHeight.
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        return display.getHeight();
    }

}
