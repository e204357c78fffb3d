/*
 * Covers a FrameLayout with a loading layer that swallows taps while shown, and removes it again
 * on hidden.
 */
package com.rental.deta.component;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.rental.deta.R;

public class Loading {
    private Context context;
    private FrameLayout container;             //只占FrameLayout空间的loading
    private View page;

    public Loading(Context context, FrameLayout container){
        this.context = context;
        this.container = container;
        init();
    }

    private void init(){
        page = View.inflate(context, R.layout.comp_coverlayer, null);
        // The empty listener consumes taps so the content underneath cannot be used while loading.
        page.setOnClickListener(v -> {
        });
    }

    public void show(){
        // Detaches the layer first if it is already attached, because adding a view that still has
        // a parent throws.
        if (page.getParent() != null){
            hidden();
        }
        container.addView(page);
    }

    public void hidden(){
        container.removeView(page);
    }
}
