/*
 * Reports the result of sending feedback to the feedback view. success confirms the send, and fail
 * shows the server's error data when present or a network error otherwise.
 */
package com.rental.popularize.presenter.listener;

import com.soltevio.netmodule.bean.system.FeedBackData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.popularize.view.impl.FeedBackViewImpl;

public class FeedBackDataListener implements OnGetDataListener<FeedBackData> {
    private FeedBackViewImpl view;
    public FeedBackDataListener(FeedBackViewImpl view) {
        this.view=view;
    }


    @Override
    public void success(FeedBackData data) {
      view.sendMessageSuccess();
    }


    @Override
    public void complete() {

    }

    @Override
    public void fail(FeedBackData data, String message) {
           // The message argument is not used; the choice depends only on whether data is null.
           if(data!=null){
            view.showErrorCode(data);
           }
          else {
               view.showNetError();
           }
    }
}
