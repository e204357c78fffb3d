/*
 * Handles the reply to the user-check upload. A reply flagged successful shows the update-success
 * notice and sends the fragment back, while a failed request shows the fragment's net error.
 */
package com.rental.personal.presenter.mylistener;

import android.content.Context;

import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.personal.R;
import com.rental.personal.fragment.UserCheckFragment;
import com.rental.personal.view.data.UserCheckUploadViewData;
import com.rental.theme.component.JMessageNotice;

public class UserCheckUploadListener implements OnGetDataListener<UserCheckUploadViewData> {
    private UserCheckFragment mUerCheckFragment;
    private Context mContext;

    public UserCheckUploadListener(Context context, UserCheckFragment userCheckFragment) {
        mUerCheckFragment = userCheckFragment;
        mContext = context;
    }

    @Override
    public void success(UserCheckUploadViewData userCheckUploadViewData) {
        // A received reply flagged unsuccessful shows nothing; only loading is hidden.
        if (userCheckUploadViewData.isSuccesful()) {
            new JMessageNotice(mContext, mContext.getString(R.string.update_message_success)).show();
            mUerCheckFragment.finishBack();
        }
        // Loading is hidden for every received reply, after finishBack when the upload succeeded.
        mUerCheckFragment.hideLoading();

    }

    @Override
    public void fail(UserCheckUploadViewData userCheckUploadViewData, String msg) {
        mUerCheckFragment.showNetError();
    }

    @Override
    public void complete() {
        //do nothing
    }

}
