/*
 * Base for view cards built on an AppBaseActivity. Both constructors cast the context to
 * AppBaseActivity, so any other context throws ClassCastException. They call setContentView before
 * returning, so subclass overrides run before subclass field initializers.
 */
package com.rental.theme.card;

import android.content.Context;
import android.view.View;

import com.rental.theme.activity.AppBaseActivity;

public abstract class BaseCard {
    protected Context context;
    protected int fromType;
    protected AppBaseActivity activity;
    protected View content;
    protected boolean shown;

    public BaseCard(Context context, int fromType) {
        this.context = context;
        this.activity = (AppBaseActivity) context;
        this.fromType = fromType;
        setContentView();
    }

    public BaseCard(Context context) {
        this.context = context;
        this.activity = (AppBaseActivity) context;
        setContentView();
    }


    protected abstract void setContentView();

    public abstract View getContentView();

    public boolean isShown() {
        return shown;
    }
}
