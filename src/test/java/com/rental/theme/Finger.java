package com.rental.theme;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

import java.time.Duration;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The one way the tests tap a view: as a finger would. After the screen has been laid out, it
 * scrolls the view's scrolling parents to it, as a user scrolls a page, and taps it only where
 * it has width and height and part of it is on screen; otherwise the test fails with its id and size.
 */
public final class Finger {

    private Finger() {
    }

    /** Taps the view; returns what performClick returns. */
    public static boolean tap(View view) {
        reach(view);
        return view.performClick();
    }

    /** Taps the item at the position of a list or grid, scrolled into the list's view first. */
    public static boolean tapItem(AdapterView<?> list, int position) {
        layOut();
        // Only a position outside the visible range needs setSelection, and the layout after it
        // brings that row into view.
        if (position < list.getFirstVisiblePosition() || position > list.getLastVisiblePosition()) {
            list.setSelection(position);
            layOut();
        }
        // getChildAt counts only the visible children. For example, position 12 with first visible
        // position 10 is child 2.
        View item = list.getChildAt(position - list.getFirstVisiblePosition());
        if (item == null) {
            fail("no finger can tap item " + position + " of " + name(list) + ": it is not on screen");
        }
        reach(item);
        return list.performItemClick(item, position, list.getItemIdAtPosition(position));
    }

    private static void reach(View view) {
        layOut();
        // The rectangle is in the view's own coordinates. Passing true asks for an immediate
        // scroll instead of an animated one.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        layOut();
        // All of these must hold before a tap: nonzero size, shown, and at least partly inside the
        // window.
        if (view.getWidth() == 0 || view.getHeight() == 0 || !view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            fail("no finger can tap " + name(view) + " (" + view.getWidth() + "x" + view.getHeight()
                    + (view.isShown() ? "" : ", not shown") + ")");
        }
    }

    private static void layOut() {
        // Runs what is posted to the paused main looper, including layout passes and tasks delayed
        // up to 20 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static String name(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return view.getClass().getSimpleName() + " " + view.getId();
        }
    }
}
