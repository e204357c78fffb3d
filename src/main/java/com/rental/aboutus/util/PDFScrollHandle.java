/*
 * A small white-text label that PDFView attaches as its scroll handle. It starts invisible,
 * appears while the document scrolls, and hides itself one second after hideDelayed is called.
 * setupLayout adds it to the PDFView and stores that view, which destroyLayout later uses to
 * remove it. setPageNum does nothing, so no page number is shown.
 */
package com.rental.aboutus.util;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;
import com.rental.aboutus.R;
import com.rental.theme.utils.ScreenUtil;

/**
 * PDF 滑动手柄，滑动时显示，停止后延时隐藏
 * */
public class PDFScrollHandle extends AppCompatTextView implements ScrollHandle {

    protected Context context;
    /**
     * Both postDelayed and removeCallbacks go through this one Handler, so a hide that is still
     * pending can be cancelled.
     */
    private Handler handler = new Handler();
    private PDFView pdfView;

    private static final int DEFAULT_TEXT_SIZE = 12;

    public PDFScrollHandle(Context context) {
        super(context);
        this.context = context;
        setIncludeFontPadding(false);
        setVisibility(View.INVISIBLE);
        setTextColor(Color.WHITE);
        setTextSize(DEFAULT_TEXT_SIZE);
        setBackgroundResource(R.drawable.bg_protocol_preview);
        int padding = ScreenUtil.dip2px(context, 8);
        setPadding(padding, padding, padding, padding);

        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The chained assignment gives the top and left margins the same 10 dp value.
        layoutParams.topMargin = layoutParams.leftMargin = ScreenUtil.dip2px(context, 10);
        setLayoutParams(layoutParams);
    }

    @Override
    public void setPageNum(int pageNum) {
    }

    @Override
    public boolean shown() {
        return getVisibility() == VISIBLE;
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public void hide() {
        setVisibility(INVISIBLE);
    }

    /**
     * 滑动时显示手柄，已显示则取消待执行的隐藏
     * */
    @Override
    public void setScroll(float position) {
        // When the label is already visible, any hide posted by earlier hideDelayed calls is
        // removed, so it stays visible while scrolling continues.
        if (!shown()) {
            show();
        } else {
            handler.removeCallbacks(hidePageScrollerRunnable);
        }
    }

    private Runnable hidePageScrollerRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    @Override
    public void setupLayout(PDFView pdfView) {
        pdfView.addView(this);
        this.pdfView = pdfView;
    }

    @Override
    public void destroyLayout() {
        pdfView.removeView(this);
    }

    @Override
    public void hideDelayed() {
        // Each call posts another hide one second later; a following setScroll removes all of them
        // at once.
        handler.postDelayed(hidePageScrollerRunnable, 1000L);
    }

}
