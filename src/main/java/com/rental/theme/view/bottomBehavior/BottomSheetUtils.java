package com.rental.theme.view.bottomBehavior;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

/** 底部和 viewpage 联动
 * Utility class for BottomSheet.
 */
public final class BottomSheetUtils {

    /**
     * Binds a ViewPager to its {@code ViewPagerBottomSheetBehavior} parent.
     * <p>
     * On page change the selected listener is notified and the bottom sheet's scrolling child is refreshed.
     *
     */
    public static void setupViewPager(final ViewPager viewPager,OnPageSelectedListener selectedListener) {
        // When no ancestor has the behavior, no listener is added and selectedListener is never
        // called.
        View bottomSheet = findBottomSheetParent(viewPager);
        if (bottomSheet != null) {
            viewPager.addOnPageChangeListener(
                    new BottomSheetViewPagerListener(viewPager, bottomSheet,selectedListener));
        }
    }

    /**
     * Find the bottom sheet parent of the ViewPager.<br>
     * Return {@code null} if not found.
     *
     * @param viewPager
     *         ViewPager to find its bottom sheet parent
     * @return The bottom sheet parent of this ViewPager
     */
    private static View findBottomSheetParent(View viewPager) {
        View bottomSheet = null;
        View parent = viewPager;
        // Walks up from the pager itself and stops at the first ancestor whose CoordinatorLayout
        // params carry a ViewPagerBottomSheetBehavior.
        while (bottomSheet == null && parent != null) {
            ViewGroup.LayoutParams params = parent.getLayoutParams();
            if (params instanceof CoordinatorLayout.LayoutParams
                    && ((CoordinatorLayout.LayoutParams) params)
                    .getBehavior() instanceof ViewPagerBottomSheetBehavior) {
                bottomSheet = parent;
                break;
            }
            ViewParent tempParent = parent.getParent();
            // A parent that is not a View ends the walk and yields null.
            parent = tempParent != null && tempParent instanceof View? (View) tempParent: null;
        }
        return bottomSheet;
    }

    /**
     * A {@code ViewPager.SimpleOnPageChangeListener} that synchronizes the state of its
     * View with that of its BottomSheet parent's.
     */
    private static class BottomSheetViewPagerListener extends ViewPager.SimpleOnPageChangeListener {
        private final ViewPager viewPager;
        private final ViewPagerBottomSheetBehavior<View> behavior;
        private OnPageSelectedListener listener;

        private BottomSheetViewPagerListener(ViewPager viewPager, View bottomSheet,OnPageSelectedListener listener) {
            this.viewPager = viewPager;
            this.behavior = ViewPagerBottomSheetBehavior.from(bottomSheet);
            this.listener = listener;
        }

        @Override
        public void onPageSelected(int position) {
            // The caller's listener runs at once, before the bottom sheet's scrolling child is
            // refreshed.
            if(listener !=null){
                listener.onPageSelected(position);
            }
            // refresh the bottom sheet's scrolling child
            viewPager.post(new Runnable() {
                @Override
                public void run() {
                    behavior.invalidateScrollingChild();
                }
            });
        }
    }


    public interface OnPageSelectedListener{
        void onPageSelected(int position);

    }
}
