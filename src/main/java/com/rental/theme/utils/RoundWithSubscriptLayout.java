/*
 * Paints a translucent black rounded box with a small triangular pointer below or above it, behind
 * the frame's children. The constructors run init, which sets padding and creates the one paint.
 * onDraw then picks the bottom or top routine from subscriptDirectionWithTopEnable. Both routines
 * place the pointer by the same rules, using horizontalGravity, absoluteOffsetX and scale. Padding
 * reserves subscriptHeight on the pointer's side so children stay clear of the triangle.
 */
package com.rental.theme.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

public class RoundWithSubscriptLayout extends FrameLayout {
    /**
     * Sizes are converted from dp to pixels in field initializers, which run after the FrameLayout
     * constructor, so getContext() is already set here.
     */
    private int subscriptWidth=ScreenUtil.dip2px(getContext(),8);

    private int subscriptHeight=ScreenUtil.dip2px(getContext(),5);

    private int horizontalPadding = ScreenUtil.dip2px(getContext(),10);

    private int verticalPadding = ScreenUtil.dip2px(getContext(),8);

    private int radian=ScreenUtil.dip2px(getContext(),5);

    private int horizontalGravity= Gravity.LEFT;

    private Paint paint;

    private boolean subscriptDirectionWithTopEnable =false;

    /**
     * Zero or less falls back to the scale-based position. A positive value is the pointer tip's
     * distance in pixels from the left edge (LEFT) or the right edge (RIGHT).
     */
    private int absoluteOffsetX = 0;

    /**
     * Divisor of the width for LEFT and RIGHT; zero makes those branches throw ArithmeticException
     * when absoluteOffsetX is not positive.
     */
    private int scale =4;


    public RoundWithSubscriptLayout(Context context) {
        super(context);
        init();
    }

    public RoundWithSubscriptLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundWithSubscriptLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init(){
        setCustomPadding(subscriptDirectionWithTopEnable);
        // A background drawable also lets this ViewGroup run onDraw; transparent keeps only the
        // painted shape visible.
        setBackgroundColor(Color.TRANSPARENT);
        if (paint==null) {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.BLACK);
            // setAlpha must follow setColor, since setting an opaque color resets alpha to 255;
            // 200 of 255 gives the translucent fill.
            paint.setAlpha(200);
        }
    }

    /**
     * Adds subscriptHeight to the pointer's side only, e.g. 8dp plus 5dp gives 13dp bottom padding
     * when the pointer is below. Padding is computed only here, so later size changes take effect
     * when setSubscriptDirectionWithTopEnable runs.
     */
    private void setCustomPadding(boolean isDirectionWithTop){
        if(isDirectionWithTop==false){
            int bottom=verticalPadding+subscriptHeight;
            setPadding( horizontalPadding, verticalPadding,horizontalPadding, bottom);
        }else{
            int top=verticalPadding+subscriptHeight;
            setPadding( horizontalPadding, top,horizontalPadding, verticalPadding);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
       if(subscriptDirectionWithTopEnable==false){
           drawWihtBottomSubscript(canvas);
       }else{
          drawWihtTopSubscript(canvas);
       }
       super.onDraw(canvas);
    }


    private void drawWihtBottomSubscript(Canvas canvas){
        float rectHeight=getHeight()-subscriptHeight;
        RectF rectF = new RectF(0, 0, getWidth(), rectHeight);
        canvas.drawRoundRect(rectF,radian,radian,paint);
        Path path = new Path();

        // Despite its name, centerPoint is the x of the triangle's left base corner; the tip sits
        // subscriptWidth/2 further right.
        int centerPoint=0;
        if(horizontalGravity== Gravity.CENTER){
            centerPoint=(getWidth()-subscriptWidth)/2;
        }else if(horizontalGravity==Gravity.RIGHT){
            if(absoluteOffsetX<=0){
                // Integer division happens before the multiply: width 402 with scale 4 gives 100 *
                // 3 = 300.
                centerPoint=getWidth()/scale*3; //距离右边偏移为控件宽的1/scale
            }else{
                // Width 400, offset 60 and subscriptWidth 16 give 400 - 60 - 8 = 332, so the tip
                // is at x = 340.
                centerPoint= getWidth()-absoluteOffsetX-subscriptWidth/2; //特殊情况下自定义偏移
            }
        }else if(horizontalGravity==Gravity.LEFT){
            if(absoluteOffsetX<=0){
                centerPoint=getWidth()/scale; //距离左边偏移为控件宽的1/scale
            }else{
                // Offset 60 with subscriptWidth 16 gives 52, so the tip lands exactly at x = 60.
                centerPoint= absoluteOffsetX-subscriptWidth/2; //特殊情况下自定义偏移
            }
        }
        path.moveTo(centerPoint, rectHeight);// 此点为多边形的起点
        path.lineTo(centerPoint+subscriptWidth, rectHeight);
        path.lineTo(centerPoint+subscriptWidth/2, getHeight());
        path.close(); // 使这些点构成封闭的多边形
        canvas.drawPath(path, paint);
    }

    private void drawWihtTopSubscript(Canvas canvas){
        float rectHeight = subscriptHeight;
        // Mirror of the bottom case: the box starts subscriptHeight down, the triangle's base lies
        // on its top edge and its apex at y = 0.
        RectF rectF = new RectF(0, rectHeight, getWidth(), getHeight());
        canvas.drawRoundRect(rectF,radian,radian,paint);
        Path path = new Path();

        int centerPoint=0;
        if(horizontalGravity== Gravity.CENTER){
            centerPoint=(getWidth()-subscriptWidth)/2;
        }else if(horizontalGravity==Gravity.RIGHT){
            if(absoluteOffsetX<=0){
                centerPoint=getWidth()/scale*3; //距离右边偏移为控件宽的1/scale
            }else{
                centerPoint= getWidth()-absoluteOffsetX-subscriptWidth/2; //特殊情况下自定义偏移
            }
        }else if(horizontalGravity==Gravity.LEFT){
            if(absoluteOffsetX<=0){
                centerPoint=getWidth()/scale; //距离左边偏移为控件宽的1/scale
            }else{
                centerPoint= absoluteOffsetX-subscriptWidth/2; //特殊情况下自定义偏移
            }
        }
        path.moveTo(centerPoint, rectHeight);// 此点为多边形的起点
        path.lineTo(centerPoint+subscriptWidth, rectHeight);
        path.lineTo(centerPoint+subscriptWidth/2, 0);
        path.close(); // 使这些点构成封闭的多边形
        canvas.drawPath(path, paint);
    }

    public int getSubscriptWidth() {
        return subscriptWidth;
    }

    public void setSubscriptWidth(int subscriptWidth) {
        this.subscriptWidth = subscriptWidth;
    }

    public int getSubscriptHeight() {
        return subscriptHeight;
    }

    public void setSubscriptHeight(int subscriptHeight) {
        this.subscriptHeight = subscriptHeight;
    }

    public int getHorizontalPadding() {
        return horizontalPadding;
    }

    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }

    public int getVerticalPadding() {
        return verticalPadding;
    }

    public void setVerticalPadding(int verticalPadding) {
        this.verticalPadding = verticalPadding;
    }

    public int getRadian() {
        return radian;
    }

    public void setRadian(int radian) {
        this.radian = radian;
    }

    public int getHorizontalGravity() {
        return horizontalGravity;
    }

    public void setHorizontalGravity(int horizontalGravity) {
        this.horizontalGravity = horizontalGravity;
    }

    public boolean isSubscriptDirectionWithTopEnable() {
        return subscriptDirectionWithTopEnable;
    }

    /**
     * Unlike the other setters, this one also reapplies padding so the reserved strip follows the
     * pointer to its new side.
     */
    public void setSubscriptDirectionWithTopEnable(boolean subscriptDirectionWithTopEnable) {
        this.subscriptDirectionWithTopEnable = subscriptDirectionWithTopEnable;
        setCustomPadding(subscriptDirectionWithTopEnable);
    }

    public int getAbsoluteOffsetX() {
        return absoluteOffsetX;
    }

    public void setAbsoluteOffsetX(int absoluteOffsetX) {
        this.absoluteOffsetX = absoluteOffsetX;
    }

    public int getScale() {
        return scale;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }
}
