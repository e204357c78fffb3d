/*
 * Attaches a vertical LinearLayoutManager, built from the given context, to a JRecycleView; any
 * exception on the way is printed and swallowed, so callers see no failure.
 */
package com.rental.theme.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.rental.theme.component.JRecycleView;

public final class RecycleViewUtil {
    private RecycleViewUtil() {
        throw new IllegalAccessError("Utility class");
    }

    public static void setManager(final Context context, final JRecycleView jRecycleView) {
        try {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            jRecycleView.setLayoutManager(layoutManager);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
