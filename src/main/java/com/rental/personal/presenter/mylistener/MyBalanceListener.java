/*
 * Routes balance list results to the view: page 0 replaces the list and later pages are appended
 * to it.
 */
package com.rental.personal.presenter.mylistener;

import com.soltevio.netmodule.bean.personal.MyBalanceData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.personal.view.IMyBalanceView;
import com.rental.personal.view.impl.MyBalanceViewImpl;

public class MyBalanceListener implements OnGetDataListener<MyBalanceData> {

    private MyBalanceViewImpl mView;
    private int currentPage;
	
    public MyBalanceListener(IMyBalanceView view, int currentPage){
        // The view must be a MyBalanceViewImpl because of the cast.
        this.mView = (MyBalanceViewImpl) view;
        this.currentPage = currentPage;
    }

    @Override
    public void success(MyBalanceData myBalanceData) {
        // currentPage is fixed when the listener is created, so each page request needs its own
        // listener. For example, page 2 calls showMoreList.
        if (currentPage > 0) {
            mView.showMoreList(myBalanceData);
        } else {
            mView.showFirstPage(myBalanceData);
        }
    }

    @Override
    public void fail(MyBalanceData myBalanceData, String s) {
        // A failure marks the list as empty and then shows the error.
        mView.hasNoResult();
        mView.showNetError();
    }

    @Override
    public void complete() {

    }
}
