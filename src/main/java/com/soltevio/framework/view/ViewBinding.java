/*
 * Routes a view's click to an Rx Action1.
 */
package com.soltevio.framework.view;

import android.view.View;

import rx.functions.Action1;

/**
 * 为控件绑定点击事件
 */
public class ViewBinding {

    /**
     * 点击 view 时执行 action，参数为被点击的 view
     */
    public void clicks(View view, Action1<Object> action) {
        // Replaces any click listener the view already has.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The argument is the clicked view itself.
                action.call(v);
            }
        });
    }
}
