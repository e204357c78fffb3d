/*
 * Keeps a bottom sheet's nested-scrolling target pointed at a scrollable view inside the visible
 * ViewPager page. After each layout, and whenever invalidateScrollingChild is called, it walks the
 * sheet's view tree and steps into only the current page of any ViewPager. It then writes the
 * first nested-scrolling view found into BottomSheetBehavior's private field by reflection,
 * reading page positions the same way.
 */
package com.rental.theme.view.bottomBehavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

/**
 * BottomSheetBehavior whose nested scrolling child is looked for in the ViewPager's current page
 * only, so the sheet scrolls with the page that is showing. BottomSheetUtils calls
 * invalidateScrollingChild when the page changes.
 */
public class ViewPagerBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    /**
     * Weak so a removed sheet is not kept alive; null until the first layout.
     */
    private WeakReference<V> sheetRef;

    public ViewPagerBottomSheetBehavior() {
        super();
    }

    public ViewPagerBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        // The replacement runs after super.onLayoutChild, so it is the target left in place once
        // layout ends.
        boolean handled = super.onLayoutChild(parent, child, layoutDirection);
        sheetRef = new WeakReference<>(child);
        setScrollingChild(findScrollingChild(child));
        return handled;
    }

    /**
     * 页面切换后重新查找当前页里的滚动子 View
     */
    public void invalidateScrollingChild() {
        // Before the first layout, or after the sheet is gone, this does nothing.
        V sheet = sheetRef == null ? null : sheetRef.get();
        if (sheet != null) {
            setScrollingChild(findScrollingChild(sheet));
        }
    }

    /**
     * Depth-first search for the first view with nested scrolling enabled. A view is checked
     * before its children, and a ViewPager is entered only through its current page, so
     * scrollables on other pages are never chosen.
     */
    private View findScrollingChild(View view) {
        if (ViewCompat.isNestedScrollingEnabled(view)) {
            return view;
        }
        if (view instanceof ViewPager) {
            ViewPager viewPager = (ViewPager) view;
            View current = currentPage(viewPager);
            return current == null ? null : findScrollingChild(current);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0, count = group.getChildCount(); i < count; i++) {
                View scrollingChild = findScrollingChild(group.getChildAt(i));
                if (scrollingChild != null) {
                    return scrollingChild;
                }
            }
        }
        return null;
    }

    //当前页：位置与当前项一致的子 View
    private static View currentPage(ViewPager viewPager) {
        int current = viewPager.getCurrentItem();
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            View child = viewPager.getChildAt(i);
            ViewPager.LayoutParams params = (ViewPager.LayoutParams) child.getLayoutParams();
            // Decor views are skipped, and nothing matches when the pager has no adapter; the
            // child index is not used as the page position.
            if (!params.isDecor && viewPager.getAdapter() != null && positionOf(params) == current) {
                return child;
            }
        }
        return null;
    }

    //ViewPager.LayoutParams keeps the adapter position in a package-private field
    private static int positionOf(ViewPager.LayoutParams params) {
        try {
            Field field = ViewPager.LayoutParams.class.getDeclaredField("position");
            field.setAccessible(true);
            return field.getInt(params);
        } catch (Exception e) {
            e.printStackTrace();
            // A failed read returns -1, which matches no current item, so no page is found.
            return -1;
        }
    }

    //BottomSheetBehavior keeps the scrolling child in a private field
    private void setScrollingChild(View child) {
        try {
            Field field = BottomSheetBehavior.class.getDeclaredField("nestedScrollingChildRef");
            field.setAccessible(true);
            // A null child clears the target and leaves the sheet with no nested scrolling child;
            // if the field cannot be set, the error is only printed and the old target stays.
            field.set(this, child == null ? null : new WeakReference<>(child));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> ViewPagerBottomSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof ViewPagerBottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with ViewPagerBottomSheetBehavior");
        }
        return (ViewPagerBottomSheetBehavior<V>) behavior;
    }
}
