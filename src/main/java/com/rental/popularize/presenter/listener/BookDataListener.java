/*
 * Passes booking order data to the feedback view on success. fail and complete do nothing, so a
 * failed request leaves the view without booking data and without an error.
 */
package com.rental.popularize.presenter.listener;

import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.popularize.view.data.BookOrderViewData;
import com.rental.popularize.view.impl.FeedBackViewImpl;

public class BookDataListener implements OnGetDataListener<BookOrderViewData> {
    private FeedBackViewImpl view;

    public BookDataListener(FeedBackViewImpl view) {
        this.view = view;
    }

    @Override
    public void success(BookOrderViewData data) {
        view.setBookData(data);
    }

    @Override
    public void fail(BookOrderViewData data, String message) {

    }

    @Override
    public void complete() {

    }
}
