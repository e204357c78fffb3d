/*
 * Creates a MoreClickAction for the given view and initialises its actions during construction, so
 * getMoreClickAction returns a ready set of click handlers; the context is only stored.
 */
package com.rental.popularize.presenter;

import android.content.Context;

import com.rental.popularize.view.impl.IMoreView;

/**
 * 我的界面算法类
 */
public class MorePresenter {




    private Context mContext;
    //点击事件
    private MoreClickAction moreClickAction;

    public MoreClickAction getMoreClickAction() {
        return moreClickAction;
    }

    public MorePresenter(Context context, IMoreView view) {
        super();

        mContext = context;
        moreClickAction = new MoreClickAction(view);
        moreClickAction.initAction();
    }

}
