/*
 * Draws a text string centred over the image, after the normal ImageView drawing. Text, size and
 * colour are read from XML attributes only in the two-argument constructor, defaulting to an empty
 * string, 18sp and hkr_color_57. The other constructors leave the text empty and the size and
 * colour at 0.
 */
package com.rental.theme.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.rental.theme.R;
import com.rental.theme.utils.ScreenUtil;

public class TextImageView extends AppCompatImageView {

    public TextImageView(Context context) {
        super(context);
    }

    public TextImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TextImageView);
        text = array.getString(R.styleable.TextImageView_show_text);
        if (text == null) {
            text = "";
        }
        textSize = array.getDimension(R.styleable.TextImageView_show_text_size, ScreenUtil.sp2px(context, 18));
        textColor = array.getColor(R.styleable.TextImageView_show_text_color, context.getResources().getColor(R.color.hkr_color_57));
        array.recycle();
    }

    public TextImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    String text = "";
    Context context;
    float textSize;
    int textColor;

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // A new anti-aliased paint is created on each draw.
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // The origin moves to the view centre after super.draw, so only the text uses it.
        canvas.translate(getWidth() / 2.0f, getHeight() / 2.0f);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.setStyle(Paint.Style.FILL);

        //计算x位移：文字宽度的二分之一，需要向左侧移动
        float textWidth = textPaint.measureText(text);
        float x = -textWidth / 2;

        //计算y位移：文字高度二分之一，基线向下偏移使文字垂直居中
        float fontHeigit = Math.abs(textPaint.ascent() + textPaint.descent());
        // Example: ascent −40 and descent 10 give 30 and y = 15, so the glyphs span −25 to 25
        // around the centre.
        float y = fontHeigit / 2;

        canvas.drawText(text, x, y, textPaint);
    }

}
