package com.rental.theme.fragment;

import android.os.Bundle;

/**
 * 页面Fragment基类：onActivityCreated 后依次调用 initView、initData、initEvent
 */
public abstract class AbstractBaseFragment extends AppBaseFragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after super, so the fragment's view already exists when initView runs.
        init();
    }

    /**
     * initData and initEvent use the views looked up in initView.
     */
    protected void init() {
        initView();
        initData();
        initEvent();
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initEvent();
}
