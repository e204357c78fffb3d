/*
 * Base activity that adds itself to the application's activity list when created and removes
 * itself when destroyed. Both steps are skipped when the application is not a BaseApplication, so
 * the class also works under a plain Application.
 */
package com.rental.theme.activity;

import android.os.Bundle;

import com.rental.theme.application.BaseApplication;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * Activity 基类：创建时登记到 BaseApplication，销毁时移除
 */
public class BaseActivity extends AutoLayoutActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof BaseApplication) {
            ((BaseApplication) getApplication()).addActivity(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getApplication() instanceof BaseApplication) {
            ((BaseApplication) getApplication()).removeActivity(this);
        }
    }
}
