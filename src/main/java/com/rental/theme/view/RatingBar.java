/*
 * Draws a row of star bitmaps as a rating, with a set number of stars filled, the last one
 * optionally half, and the rest empty, and can be set by touch or by code. The constructor reads
 * the styled attributes, throws if the empty or selected image is missing, and scales the stars to
 * one square size. onTouchEvent turns the finger's x position into a star count and a FULL or HALF
 * status, notifies the listener and invalidates; onDraw then paints from mSelectedNumber and
 * mStatus. When the guide option is on, a bubble showing the score is drawn above the current star
 * only while the finger moves, using the action field that touch and draw share.
 */
package com.rental.theme.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.rental.theme.R;
import com.rental.theme.utils.ScreenUtil;

public class RatingBar extends View {

    private int mStartTotalNumber = 5;//星星总数
    private Bitmap mStarNormal;//空的图标
    private Bitmap mStarSelected;//实心图标
    private Bitmap mStarHalf;//半颗星图标
    private float mSelectedNumber;//选中的数量
    private int mStartDistance;//星星间隔
    private float mStarWidth;//星星宽度
    private float mStarHeight;//星星高度
    private boolean isFull;//是否整数
    /**
     * Decides how the last selected star is drawn: HALF uses mStarHalf and FULL uses
     * mStarSelected.
     */
    public Status mStatus = Status.FULL;//半星用的
    private Paint mPaint = new Paint();
    private Paint mPaint1 = new Paint();
    /**
     * Holds the last touch phase recorded by onTouchEvent; onDraw draws the guide bubble only
     * while this is ACTION_MOVE.
     */
    private int action;
    private boolean startStarGuide;
    private int startGuideHeight;
    private int startGuideWidth;
    /**
     * The score sent to the change listener, which is the star count minus 0.5 when HALF; onDraw
     * prints it in the guide bubble. It is only updated when a listener is set.
     */
    private float selectedNumber;
    private boolean isClicked;//是否能点击
    private Bitmap starGuide;
    private Bitmap starGuideFullImg;  //整数时星星指导图
    private Bitmap starGuideHalfImg; //半颗星标时

    private OnUpListener upListener;

    public void setUpListener(OnUpListener upListener) {
        this.upListener = upListener;
    }

    private OnStarChangeListener mOnStarChangeListener;

    public RatingBar(Context context) {
        this(context, null);
    }


    public RatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public RatingBar(Context context, AttributeSet attrs,
                     int defStyle) {
        super(context, attrs, defStyle);

        // Every attribute read must happen before the recycle call further down.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.RatingBar);
        int starEmptyId = attributes.getResourceId(R.styleable.RatingBar_starEmptyRes, 0);
        //未设置空星图标时抛出异常
        if (starEmptyId == 0) {
            throw new IllegalArgumentException("请设置属性 starNormal");
        }
        mStarNormal = BitmapFactory.decodeResource(getResources(), starEmptyId);
        int starHalfId = attributes.getResourceId(R.styleable.RatingBar_starHalfRes, 0);

        if (starHalfId != 0) {
            mStarHalf = BitmapFactory.decodeResource(getResources(), starHalfId);
        }

        int starSelectedId = attributes.getResourceId(R.styleable.RatingBar_starSelectedRes, 0);
        if (starSelectedId == 0) {
            throw new IllegalArgumentException("请设置属性 starSelected");
        }
        mStarSelected = BitmapFactory.decodeResource(getResources(), starSelectedId);


        // Without a half image the selected image is reused, so mStarHalf is never null when it is
        // scaled or drawn.
        if (starHalfId == 0) {
            mStarHalf = mStarSelected;
        }

        startStarGuide = attributes.getBoolean(R.styleable.RatingBar_startStarGuide, false);
        // Guide images are loaded only when the guide is on. The two score icons are scaled to
        // 20dp squares, while starGuide keeps its own size, and onMeasure adds its height.
        if (startStarGuide) {
            mPaint.setTextSize(ScreenUtil.sp2px(getContext(), 10));
            int starStarGuide = attributes.getResourceId(R.styleable.RatingBar_starGuide, 0);
            starGuide = BitmapFactory.decodeResource(getResources(), starStarGuide);
            int fullImg = attributes.getResourceId(R.styleable.RatingBar_starGuideFullImg, 0);
            int halfImg = attributes.getResourceId(R.styleable.RatingBar_starGuideHalfImg, 0);
            starGuideFullImg = BitmapFactory.decodeResource(getResources(), fullImg);
            starGuideHalfImg = BitmapFactory.decodeResource(getResources(), halfImg);
            if (starGuideFullImg != null) {
                starGuideFullImg = resetBitmap(starGuideFullImg, ScreenUtil.dip2px(getContext(), 20));
            }
            if (starGuideHalfImg != null) {
                starGuideHalfImg = resetBitmap(starGuideHalfImg, ScreenUtil.dip2px(getContext(), 20));
            }
            if (starGuide != null) {
                startGuideHeight = starGuide.getHeight();
                startGuideWidth = starGuide.getWidth();
            }

        }


        mStartTotalNumber = attributes.getInt(R.styleable.RatingBar_startTotalNumber, mStartTotalNumber);
        mSelectedNumber = attributes.getFloat(R.styleable.RatingBar_selectedNumber, mSelectedNumber);
        mStartDistance = (int) attributes.getDimension(R.styleable.RatingBar_starDistance, 0);
        mStarWidth = attributes.getDimension(R.styleable.RatingBar_starWidth, 0);
        mStarHeight = attributes.getDimension(R.styleable.RatingBar_starHeight, 0);
        isFull = attributes.getBoolean(R.styleable.RatingBar_starIsFull, true);
        isClicked = attributes.getBoolean(R.styleable.RatingBar_clicked, true);

        attributes.recycle();//注意销毁

        // Stars become squares whose side is the larger of the width and height attributes: 20 and
        // 24 give 24x24. When both are 0 the decoded sizes are kept.
        int starWidthAndHeight = (int) Math.max(mStarWidth, mStarHeight);
        if (starWidthAndHeight > 0) {

            mStarNormal = resetBitmap(mStarNormal, starWidthAndHeight);

            mStarSelected = resetBitmap(mStarSelected, starWidthAndHeight);
            mStarHalf = resetBitmap(mStarHalf, starWidthAndHeight);

        }

        // Only a non-whole isFull setting can start in HALF. A value of 3.7 stays FULL and is
        // drawn as four whole stars, because index 3 is below 3.7 and not below 2.7.
        if (!isFull) {

            // Any value with a fraction above 0 and at most 0.5 becomes HALF; whole numbers stay
            // FULL.
            if (mSelectedNumber != (int) mSelectedNumber
                    && mSelectedNumber <= ((int) mSelectedNumber + 0.5f)) {
                mStatus = Status.HALF;
            }
        }

    }

    public void setmOnStarChangeListener(OnStarChangeListener mOnStarChangeListener) {
        this.mOnStarChangeListener = mOnStarChangeListener;
    }

    /**
     * Always returns a new width by width square, so the image's aspect ratio is not kept.
     */
    public Bitmap resetBitmap(Bitmap bitmap, int width) {
        return Bitmap.createScaledBitmap(bitmap, width, width, true);
    }

    //重新测量宽高
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The specs given to super are overridden. Height is star height plus vertical padding
        // plus the guide height and a 10dp gap. Width for 5 stars of 40px with spacing 10 is
        // 5*40+4*10 = 240 plus horizontal padding.
        int guideHeight = startGuideHeight;
        if (startStarGuide) {
            guideHeight += ScreenUtil.dip2px(getContext(), 10);
        }
        int startHeight = mStarNormal.getHeight() + getPaddingTop() + getPaddingBottom() + guideHeight; //星星的高度+上下间隔
        int startWidth = mStarNormal.getWidth() * mStartTotalNumber + (mStartTotalNumber - 1) * mStartDistance + getPaddingLeft() + getPaddingRight();//星星的宽度＋左右间隔
        setMeasuredDimension(startWidth, startHeight);
    }


    //用户有时候使用代码设置选中的星星个数
    public void setSelectedNumber(Double selectedNumber, Status status) {

        // Values below 0 or above the star total are dropped silently. The status is stored as
        // given, so the caller decides whether the last star shows half.
        if (selectedNumber >= 0 && selectedNumber <= mStartTotalNumber) {
            mSelectedNumber = selectedNumber.floatValue();
            mStatus = status;
            //重新调用OnDraw
            invalidate();
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Stops parents such as scrolling containers from taking over drags on this view. It runs
        // for every event, even when touch is turned off.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isClicked) {
            switch (event.getAction()) {
                //要求用户手指点动屏幕的时候就要有点亮几个星星
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    // With the guide on, a press in the top 55dp, which is the bubble area, is
                    // declined, so the view does not get the rest of that gesture.
                    if (event.getAction() == MotionEvent.ACTION_DOWN
                            && startStarGuide && event.getY() < ScreenUtil.dip2px(getContext(), 55)) {
                        return false;
                    }
                    action = MotionEvent.ACTION_MOVE;
                    float number = event.getX();
                    int width = getWidth();
                    //整数个星星个数
                    int startNumber = (int) (number / (width / mStartTotalNumber) + 1);
                    if (startNumber < 0) {
                        startNumber = 0;
                    }
                    //当计算的x超过星星个数就要返回真实分数
                    if (startNumber > mStartTotalNumber) {
                        startNumber = mStartTotalNumber;
                    }
                    //计算x在这颗星开始算的距离,这个表示在这颗星内的位置
                    float distance = number - (startNumber - 1) * (width / mStartTotalNumber);
                    //当距离大于单颗星宽度的一半,就表示选中整颗星,否则为半颗星
                    Status status = Status.HALF;
                    if (distance > (width / mStartTotalNumber) * 0.5f) {
                        status = Status.FULL;
                    }

                    // Callbacks and redraws happen only when the count or the half state changes,
                    // so moving inside the same half of a star is silent.
                    if (mSelectedNumber != startNumber || status != mStatus) {
                        mSelectedNumber = startNumber;
                        //进行刷新
                        mStatus = status;
                        if (null != mOnStarChangeListener) {
                            // This is the zero-based index of the star under the finger, kept at 0
                            // when x is left of the first slot.
                            int position = startNumber - 1;
                            if (position < 0) {
                                position = 0;
                            }
                            selectedNumber = (status == Status.FULL) ? mSelectedNumber : mSelectedNumber - 0.5f;
                            mOnStarChangeListener.OnStarChanged(selectedNumber, position);
                        }

                        invalidate();
                    }

                    break;
                case MotionEvent.ACTION_UP:
                    // Recording UP and redrawing removes the guide bubble before the up listener
                    // is told.
                    action = MotionEvent.ACTION_UP;
                    invalidate();
                    if (upListener != null) {
                        upListener.OnUp();
                    }

                    break;
            }

            // While clickable, every action is consumed. Actions other than down, move and up
            // leave action unchanged.
            return true;
        } else {
            return false;
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        //在星星中开始遍历
        for (int i = 0; i < mStartTotalNumber; i++) {
            float left = getPaddingLeft();
            if (i > 0) {
                // Stars are placed at padding plus i times (star width + spacing), which matches
                // the first star at i=0.
                left = getPaddingLeft() + (mStarNormal.getWidth() + mStartDistance) * i;
            }

            float top = getPaddingTop();
            if (startStarGuide) {
                // With the guide on, stars move down 55dp, and the bubble is drawn from the top
                // padding.
                top = getPaddingTop() + ScreenUtil.dip2px(getContext(), 55);
            }

            // If mSelectedNumber is 3 and HALF, stars 0 and 1 are full, star 2 uses mStatus and
            // shows half, and stars 3 and 4 are empty.
            if (i < mSelectedNumber) {
                //画实心图标
                if (i < mSelectedNumber - 1) {
                    canvas.drawBitmap(mStarSelected, left, top, mPaint);
                } else {
                    Bitmap drawableBitmap;
                    if (mStatus == Status.FULL) {
                        canvas.drawBitmap(mStarSelected, left, top, mPaint);
                        drawableBitmap = starGuideFullImg;
                    } else {
                        canvas.drawBitmap(mStarHalf, left, top, mPaint);
                        drawableBitmap = starGuideHalfImg;
                    }
                    // The bubble is drawn only at the last selected star and only while dragging.
                    if (startStarGuide && action == MotionEvent.ACTION_MOVE) {
                        if (starGuide != null) {
                            canvas.drawBitmap(starGuide, left - ScreenUtil.dip2px(getContext(), 12), getPaddingTop(), mPaint);
                        }
                        if (drawableBitmap != null) {
                            canvas.drawBitmap(drawableBitmap, getPaddingTop() + left + ScreenUtil.dip2px(getContext(), 3), getPaddingTop() + ScreenUtil.dip2px(getContext(), 7), mPaint);
                        }
                        // The label is the listener score followed by the character 星.
                        canvas.drawText(selectedNumber + "星", getPaddingTop() + left + ScreenUtil.dip2px(getContext(), 3), getPaddingTop() + ScreenUtil.dip2px(getContext(), 37), mPaint);
                    }


                }

            } else {
                // Stars at or past mSelectedNumber always show the empty image.
                canvas.drawBitmap(mStarNormal, left, top, mPaint);
            }

        }


    }


    public void setStartTotalNumber(int startTotalNumber) {
        // Counts of zero or below are ignored. Only a redraw is requested.
        if (startTotalNumber > 0) {
            this.mStartTotalNumber = startTotalNumber;
            invalidate();
        }
    }

    /**
     * Turns a decimal string into half-star steps. Text that does not parse, or a value of 0 or
     * below, resets to 0. 3.0 becomes 3 FULL, 3.3 becomes 3.5 HALF (three full stars and a half),
     * and 3.6 becomes 4 FULL.
     */
    public void setProgressBar(String progressBar) {

        Double star;
        try {
            star = Double.parseDouble(progressBar);
            if (star <= 0) {
                setSelectedNumber(0.0, Status.HALF);

                return;

            }
        } catch (Exception e) {
            setSelectedNumber(0.0, Status.HALF);
            return;
        }

        // The 5 cap is fixed and does not follow the star total. 4.9 has a fraction of 0.9, so it
        // rounds up to 5 FULL.
        if (star >= 5) {
            star = 4.9;
        }
        if (star <= 0) {
            star = 0.0;
        }
        Integer fullStar = star.intValue();
        Double halfStar = star - fullStar;
        Double oneStar = 0.0;
        if (halfStar <= 0.5) {
            if (halfStar == 0.0) {
                setSelectedNumber(fullStar + 0.0, Status.FULL);
            } else {
                setSelectedNumber(fullStar + 0.5, Status.HALF);
            }
        } else if (halfStar > 0.5) {
            setSelectedNumber(fullStar + 1.0, Status.FULL);
        }

    }

    /**
     * Gets the score in half steps and the zero-based index of the touched star.
     */
    public interface OnStarChangeListener {
        void OnStarChanged(float selectedNumber, int position);
    }

    /**
     * Called on each ACTION_UP while touch is enabled.
     */
    public interface OnUpListener {
        void OnUp();
    }

    public enum Status {
        FULL, HALF
    }
}
