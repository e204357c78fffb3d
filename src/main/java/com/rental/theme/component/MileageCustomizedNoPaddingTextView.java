/*
 * Wraps a text view that trims the blank space fonts add around glyphs. The inner view shifts its
 * drawing so the tightest text bounds start at its top-left corner, and pulls its margins in by
 * the matching amounts. The outer layout widens its measured width by the inner view's padding.
 * XML attributes on the outer tag are passed to the inner view, and getTextView gives callers
 * access to it.
 */
package com.rental.theme.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class MileageCustomizedNoPaddingTextView extends LinearLayout {
    private MyTextViewInner textView;



    public MileageCustomizedNoPaddingTextView(Context context) {
        super(context);
        init(null, 0);
    }

    public MileageCustomizedNoPaddingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public MileageCustomizedNoPaddingTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
                // The constructor is chosen by what is available, so the inner view gets the same
                // attributes and style as the outer tag.
                if(attrs!=null && defStyle>0){
                    textView = new MyTextViewInner(getContext(), attrs, defStyle);
                }
                else if(attrs!=null){
                    textView = new MyTextViewInner(getContext(), attrs);
                }
                else{
                    textView = new MyTextViewInner(getContext());
                }

        setPadding(0,0,0,0);
        addView(textView);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // After normal measuring, the inner view's left and right padding is added to the width;
        // for example, 80 px plus 4 and 4 gives 88 px.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 宽度加上内部文本视图的左右padding
        setMeasuredDimension(getMeasuredWidth() + textView.getPaddingLeft() + textView.getPaddingRight(), getMeasuredHeight());

    }

    public TextView getTextView(){
        return textView;
    }

    public class MyTextViewInner extends androidx.appcompat.widget.AppCompatTextView{

        public MyTextViewInner(Context context) {
            super(context);
        }

        public MyTextViewInner(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public MyTextViewInner(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        private boolean noDefaultPadding = true;
        private Paint.FontMetricsInt fontMetricsInt;
        private Rect minRect;

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            if (fontMetricsInt == null) {
                fontMetricsInt = new Paint.FontMetricsInt();
            }
            getPaint().getFontMetricsInt(fontMetricsInt);
            if (minRect == null) {
                minRect = new Rect();
            }
            // Bounds are measured again before every measure pass, so the margins follow the
            // current text and font.
            getPaint().getTextBounds(getText().toString(), 0, getText().length(), minRect);

            // The cast holds because the parent is a LinearLayout, whose layout params carry
            // margins.
            MarginLayoutParams lp1 = (MarginLayoutParams) getLayoutParams();
            {
                // 坐上角, 居中偏移
                lp1.topMargin = -(fontMetricsInt.bottom - minRect.bottom) + (fontMetricsInt.top - minRect.top);
                // 右边, padding偏移。当前这个minRect.left 是负值，这样一减，成正值的偏右距离。
                lp1.rightMargin = -(minRect.left + (getMeasuredWidth() - minRect.right));
            }
            // Margins are set before super.onMeasure, and the right margin uses the width from the
            // previous pass. Example: font top -40 and bottom 10 with text bounds top -30 and
            // bottom 0 give topMargin -10 + -10 = -20. Left 2 and right 95 on a 100 px width give
            // a rightMargin of -7.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if(noDefaultPadding){
                if (fontMetricsInt == null) {
                    fontMetricsInt = new Paint.FontMetricsInt();
                }
                getPaint().getFontMetricsInt(fontMetricsInt);
                // 取得所有字符的边框，即能包括所有字符的最小矩形
                // 每个字符有左右边框，下边框是baseline, 上边框是字符最高的位置。高度就是有上边框值baseline的差。
                if (minRect == null) {
                    minRect = new Rect();
                }
                getPaint().getTextBounds(getText().toString(), 0, getText().length(), minRect);

                // 平移：x 方向【-minRect.left】，y 方向【fontMetricsInt.bottom - minRect.bottom】
                canvas.translate(-minRect.left, fontMetricsInt.bottom - minRect.bottom);
            }
            // The text is drawn from the shifted origin; with the numbers above, it moves 2 px
            // left and 10 px down.
            super.onDraw(canvas);
        }


        @Override
        public void setText(CharSequence text, BufferType type) {
            super.setText(text, type);
            // Requesting layout after each text change makes onMeasure recompute the margins for
            // the new glyph bounds.
            requestLayout();
        }
    }
}
