/*
 * FrameLayout with a content view at index 0 and a slider view above it. The slider is hidden by
 * moving it left by its own width, and open holds whether it is shown. slide() flips that state
 * and moves the slider, with an optional 250 ms animation, making it INVISIBLE once it is closed.
 * setDistance and setSlider reapply width and position from the current state, so they can be
 * called in any order.
 */
package com.rental.map.view.impl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 侧滑view：holds the screen's content and a slider that comes in from the left over it. The
 * slider is as wide as distance tenths of the screen; slide() opens or closes it.
 */
public class JSliderFrame extends FrameLayout {
    private static final long ANIMATION_DURATION = 250;
    private View content;
    private View slider;
    /**
     * The default 7 means 70% of the screen width.
     */
    private int distance = 7;
    private boolean showAnimation = true;
    private boolean open;

    public JSliderFrame(Context context) {
        super(context);
    }

    public JSliderFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowAnimation(boolean showAnimation) {
        this.showAnimation = showAnimation;
    }

    /**
     * 侧滑界面宽度：tenths of the screen width.
     */
    public void setDistance(int distance) {
        this.distance = distance;
        if (slider != null) {
            slider.getLayoutParams().width = sliderWidth();
            // Keeps a closed slider fully off-screen at its new width.
            slider.setTranslationX(open ? 0 : -sliderWidth());
            slider.requestLayout();
        }
    }

    private int sliderWidth() {
        // Multiplies before dividing in int math, so on a 1080 px screen a distance of 7 gives
        // 1080 * 7 / 10 = 756 px.
        return getResources().getDisplayMetrics().widthPixels * distance / 10;
    }

    public void setContent(View view) {
        if (content != null) {
            removeView(content);
        }
        content = view;
        // Index 0 keeps content under the slider, whichever of the two setters runs first.
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setSlider(View view) {
        if (slider != null) {
            removeView(slider);
        }
        slider = view;
        // The slider is appended last, so it draws above the content.
        addView(view, new LayoutParams(sliderWidth(), LayoutParams.MATCH_PARENT));
        view.setTranslationX(open ? 0 : -sliderWidth());
        // INVISIBLE rather than GONE keeps the slider laid out at its width while hidden.
        view.setVisibility(open ? VISIBLE : INVISIBLE);
        // Taps on the open slider stay on it.
        view.setClickable(true);
    }

    public View getContent() {
        return content;
    }

    public View getSlider() {
        return slider;
    }

    public boolean isOpen() {
        return open;
    }

    /**
     * 打开或关闭侧滑界面
     */
    public void slide() {
        if (slider == null) {
            return;
        }
        open = !open;
        final float target = open ? 0 : -sliderWidth();
        // Cancelling a running animation first means a quick second slide() starts from wherever
        // the slider is now, and the old end action, which runs only on a normal end, is dropped.
        slider.animate().cancel();
        if (open) {
            // The slider is made visible before it moves, so it is seen sliding in.
            slider.setVisibility(VISIBLE);
        }
        if (showAnimation) {
            slider.animate().translationX(target).setDuration(ANIMATION_DURATION).withEndAction(() -> {
                // open is read when the animation ends, so the slider is hidden only if it is
                // still closed then.
                if (!open) {
                    slider.setVisibility(INVISIBLE);
                }
            }).start();
        } else {
            slider.setTranslationX(target);
            if (!open) {
                slider.setVisibility(INVISIBLE);
            }
        }
    }
}
