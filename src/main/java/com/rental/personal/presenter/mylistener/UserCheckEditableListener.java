/*
 * Uses the editable-check reply to decide whether the user-check fragment asks for authentication
 * or treats it as finished. In the finished case, a notice with the message mapped from the
 * reply's code is shown on the activity. A failed request shows the fragment's net error.
 */
package com.rental.personal.presenter.mylistener;

import android.content.Context;

import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.personal.activity.UserCheckActivity;
import com.rental.personal.fragment.UserCheckFragment;
import com.rental.personal.view.data.UserCheckEditableViewData;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.error.ServerCode;

public class UserCheckEditableListener implements OnGetDataListener<UserCheckEditableViewData> {
    private UserCheckFragment mUerCheckFragment;
    private UserCheckActivity activity;

    /**
     * The context must be a UserCheckActivity, or this cast throws ClassCastException.
     */
    public UserCheckEditableListener(Context context, UserCheckFragment userCheckFragment) {
        mUerCheckFragment = userCheckFragment;
        activity = (UserCheckActivity) context;
    }

    @Override
    public void success(UserCheckEditableViewData userCheckEditableViewData) {
        if (userCheckEditableViewData.isEditable()) {
            mUerCheckFragment.needAuthentication();
        } else {
            mUerCheckFragment.authenticationFinish();
            // The message is looked up through the theme module's ServerCode, not the personal
            // module's.
            new JMessageNotice(activity, ServerCode.get(userCheckEditableViewData.getCode()).getMessage())
                    .show();

        }
    }

    @Override
    public void fail(UserCheckEditableViewData userCheckEditableViewData, String msg) {
        mUerCheckFragment.showNetError();
    }

    @Override
    public void complete() {
        //do nothing
    }

}
