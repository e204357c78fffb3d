/*
 * Scroll view with a rubber-band effect: when content is at its top or bottom edge, dragging
 * shifts the first child by a quarter of the finger movement, and lifting the finger snaps it
 * back. Touch handling stores the child's resting bounds in normal on the first edge move; a
 * non-empty normal then marks the child as displaced until animation restores it. Drag distance
 * and scroll position go to an IOnDampingScrollChanged listener, and raw scroll changes go to an
 * IOnScrollChanged listener.
 */
package com.rental.theme.component;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;

import androidx.core.widget.NestedScrollView;

public class DampingScrollview extends NestedScrollView {

  /**
   * Receives every scroll position change unchanged.
   */
  private IOnScrollChanged iOnScrollChanged;

  @Override protected void onScrollChanged(int l, int t, int oldl, int oldt) {
    super.onScrollChanged(l, t, oldl, oldt);

    if (iOnScrollChanged != null) iOnScrollChanged.onChanged(l, t, oldl, oldt);
  }

  /**
   * 滑动距离及坐标
   */
  private double y;

  /**
   * Resting bounds of the child; an empty rect means the child is not displaced.
   */
  private Rect normal = new Rect();
  private boolean animationAble = true;

  /**
   * 动画效果的时间
   */
  private final static int DURATION = 200;

  /**
   * 阻尼系数,越小阻力就越大
   */
  private final static int SIZE = 4;

  /**
   * 监听滚动
   */
  private IOnDampingScrollChanged scrollChanged;

  /**
   * First child captured after inflation; without it, touches get only the default scrolling.
   */
  private View inner;

  public DampingScrollview(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public DampingScrollview(Context context) {
    super(context);
  }

  /**
   * 全部的孩子填充结束正常的布局填充
   */
  @Override protected void onFinishInflate() {
    if (getChildCount() > 0) {
      inner = getChildAt(0);
    }
  }

  @Override public boolean onTouchEvent(MotionEvent event) {
    if (inner == null) {
      return super.onTouchEvent(event);
    } else {
      // The damping runs first, and the event is still passed to the base class so normal
      // scrolling continues.
      commOnTouchEvent(event);
    }

    return super.onTouchEvent(event);
  }

  /**
   * 在触摸的基础上事件来处理
   */
  public void commOnTouchEvent(MotionEvent event) {
    int action = event.getAction();
    switch (action) {
      case MotionEvent.ACTION_DOWN:
        // 按下
        y = event.getY();
        break;
      case MotionEvent.ACTION_MOVE:
        // 移动中
        setMove(event);
        int bl = event.getY() > y ? 1 : -1;
        hasChanged(event.getY(), bl);
        break;
      case MotionEvent.ACTION_UP:
        // 抬起
        if (isNeedAnimation() && animationAble) {
          animation();
        }
        //下拉还是上拉
        int aa = event.getY() > y ? 1 : -1;
        hasChanged(event.getY(), aa);
        break;
      default:
        break;
    }
  }

  private void hasChanged(float mY, int aa) {
    if (scrollChanged != null) {
      scrollChanged.changed(0, (float) (mY - y));
      // Reports the current scroll offset with a direction of 1 when the touch is below the stored
      // y, otherwise -1.
      scrollChanged.getTop(getScrollY(), aa);
    }
  }

  /**
   * 移动时按阻尼系数移动子布局
   */

  private void setMove(MotionEvent event) {
    double nowY = event.getY();
    // Divides finger travel by SIZE with integer truncation, e.g. a 40 px downward move gives -40
    // / 4 = -10, moving the child down 10 px; moves under 4 px give 0.
    int deltaY = (int) (y - nowY);
    deltaY = deltaY / SIZE;
    y = nowY;

    // 当滚动到最上或者最下时就不会再滚动，这时移动布局
    if (isNeedMove()) {

      // The first edge move only records the resting bounds and does not shift the child.
      if (normal.isEmpty()) {
        // 保存正常的布局位置
        normal.set(inner.getLeft(), inner.getTop(), inner.getRight(), inner.getBottom());
        return;
      }
      int yy = inner.getTop() - deltaY;

      inner.layout(inner.getLeft(), yy, inner.getRight(), inner.getBottom() - deltaY);
    }
  }

  /**
   * 回缩动画
   */
  public void animation() {
    TranslateAnimation mTranslateAnimation =
        new TranslateAnimation(0, 0, inner.getTop(), normal.top);
    mTranslateAnimation.setDuration(DURATION);
    inner.startAnimation(mTranslateAnimation);
    // The layout is restored at once and the animation only draws the return; clearing normal lets
    // the next overscroll capture fresh bounds.
    inner.layout(normal.left, normal.top, normal.right, normal.bottom);
    normal.setEmpty();
  }

  /**
   * 是否需要开启动画
   */
  public boolean isNeedAnimation() {
    return !normal.isEmpty();
  }

  public void setNeedAnimation(boolean animationAble) {
    this.animationAble = animationAble;
  }

  /**
   * 是否需要移动布局 inner.getMeasuredHeight():获取的是子控件的总高度 getHeight():获取的是本控件的高度
   */
  public boolean isNeedMove() {
    // For a 1500 px child in a 1000 px view, offset is 500, so both scrollY 0 and 500 count as
    // edges; a shorter child gives a negative offset, leaving only the top.
    int offset = inner.getMeasuredHeight() - getHeight();
    int scrollY = getScrollY();
    // 0是顶部，后面那个是底部
    return scrollY == 0 || scrollY == offset;
  }

  public void setScrollChanged(IOnDampingScrollChanged scrollChanged) {
    this.scrollChanged = scrollChanged;
  }

  public void setOnScrollChanged(IOnScrollChanged iOnScrollChanged) {
    this.iOnScrollChanged = iOnScrollChanged;
  }
}
