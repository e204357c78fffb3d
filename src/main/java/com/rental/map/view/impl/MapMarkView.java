/*
 * Draws its image and, unless the label is hidden or unset, a white single-line label centred over
 * it. The setters store a shortened label or a visibility flag and repaint only when asked, and
 * onDraw reads both on every pass.
 */
package com.rental.map.view.impl;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class MapMarkView extends AppCompatImageView {
    /**
     * Label drawn over the image, already shortened by formatContent; null means only the image is
     * drawn.
     */
    private String content = null; //描述内容

    private boolean showContentEnable = true;

    /**
     * Text size in pixels; the default is 14dip converted with the system density.
     */
    private int textSize = dip2px(14);

    public MapMarkView(Context context) {
        super(context);
    }

    /**
     * Here textSize is given in dip and converted to pixels.
     */
    public MapMarkView(Context context, int textSize) {
        super(context);
        this.textSize = dip2px(textSize);
    }

    public MapMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapMarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param content  描述内容
     * @param startAnim 是否立即重绘
     */
    public void setContent(String content, boolean startAnim) {
        // Without startAnim, the new text appears only at the next redraw triggered elsewhere.
        this.content = formatContent(content);
        if (startAnim) {
            invalidate();
        }
    }

    public void setContent(String content) {
        setContent(content, false);
    }

    /**
     * @param isVisibility  是否显示描述
     * @param startAnim 是否立即重绘
     */
    public void setContentVisibility(boolean isVisibility, boolean startAnim) {
        this.showContentEnable = isVisibility;
        if (startAnim) {
            invalidate();
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Hiding the text, or having none yet, still draws the image through super.onDraw.
        if (!showContentEnable || content == null) {
            return;
        }
        Paint paint;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);//白色颜色
        paint.setTextSize(textSize);//字体的大小
        float textWidth = paint.measureText(String.valueOf(content));// 得到总体长度
        // Centres the text horizontally: a 100px view with 40px of text gives x = 30.
        float textLength = (getWidth() - textWidth) / 2;
        // Places the baseline a quarter of the text size below the middle, using integer math: a
        // height of 80 and a textSize of 42 give 40 + 10 = 50.
        float textHeigth = getHeight()/2 + textSize/4;
        canvas.drawText(content, textLength, textHeigth, paint);
    }

    /**
     *  转换dip为px
     */
    private int dip2px(float dipValue) {
        // Uses the system display density, not this view's context; adding 0.5 before the cast
        // rounds the result, so 14dip at density 2.75 gives 38.5 + 0.5 = 39px.
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * 格式化显示内容(显示2个字+省略号)
     */
    private String formatContent(String content) {
        // Only text longer than three characters is cut: "ABCD" becomes "AB...", while "ABC", an
        // empty string and null pass through unchanged.
        if (!TextUtils.isEmpty(content) && content.length() > 3) {
            return content.substring(0, 2) + "...";
        } else {
            return content;
        }
    }
}
