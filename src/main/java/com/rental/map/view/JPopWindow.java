/*
 * Dialog fragment base that inflates pop_layer and places the view from getContainer into its room
 * FrameLayout, using the layout params from getLayoutParams. Every subclass therefore shares the
 * same overlay. onCreateView removes the title and makes the window background transparent before
 * it builds the view. It then calls resetDialog, so subclasses can adjust the window last.
 */
package com.rental.map.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;

import com.rental.map.R;

/**
 * @describe：主要用于获取遮罩层
 */
public abstract class JPopWindow extends DialogFragment {
    protected LayoutInflater inflater;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//去除titleBar
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Stored before getContainer is called, so subclasses can inflate their container with
        // this inflater.
        this.inflater = inflater;
        View layout = inflater.inflate(R.layout.pop_layer, container, false);
        ((FrameLayout) layout.findViewById(R.id.room)).addView(getContainer(), getLayoutParams());
        resetDialog();
        return layout;
    }

    /**
     * 重新设置窗口
     */
    protected void resetDialog() {
    }


    /**
     * 获取容器展示的视图
     */
    public abstract View getContainer();

    /**
     * 实体的参数
     */
    public abstract FrameLayout.LayoutParams getLayoutParams();
}
