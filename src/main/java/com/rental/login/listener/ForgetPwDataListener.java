/*
 * Handles the result of the password-reset request and turns it into UI. On success it opens the
 * reset-success page through the router and closes the current page. On failure it shows a dialog
 * or a short notice and hides the loading indicator; complete() also hides it.
 */
package com.rental.login.listener;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.chenenyu.router.Router;
import com.soltevio.netmodule.bean.user.LoginData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.login.R;
import com.rental.login.code.ServerCode;
import com.rental.login.view.IForgetPwView;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.component.NoticeDialog;
import com.rental.theme.event.JConfirmEvent;

public class ForgetPwDataListener implements OnGetDataListener<LoginData> {

    private Context context;
    private FragmentManager fragmentManager;
    private IForgetPwView forgetPwView;
    public ForgetPwDataListener(Context context, FragmentManager fragmentManager, IForgetPwView view) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.forgetPwView = view;
    }
    @Override
    public void success(LoginData loginData) {
        Router.build("resetPwSuccessAction").go(context);
        forgetPwView.closePage();
    }

    @Override
    public void complete() {
        forgetPwView.hideLoading();
    }

    @Override
    public void fail(LoginData loginData, String msg) {
        // A non-empty message, such as server text passed on by the model, goes into a dialog
        // whose only button dismisses it.
        if (!TextUtils.isEmpty(msg)){
            final NoticeDialog checkingDialog = new NoticeDialog();
            checkingDialog.setEvent(new JConfirmEvent() {
                @Override
                public void executeMiddle() {

                }

                @Override
                public void executeConfirm() {
                    checkingDialog.dismiss();
                }

                @Override
                public void executeCancel() {

                }
            });
            checkingDialog.setTitle(msg);
            checkingDialog.setConfirm(context.getResources().getString(R.string.dialog_warn_yes));
            checkingDialog.show(fragmentManager,"layer");
        }else {
            // With an empty message, the text comes from the ServerCode entry for the response
            // code. A network error arrives as fail(null, "") and ends up showing the generic
            // inner-error text.
            if (loginData != null){
                new JMessageNotice(context, ServerCode.get(loginData.getCode()).getMessage()).show();
            }else {
                new JMessageNotice(context, ServerCode.CODE_INNER_ERROR.getMessage()).show();
            }
        }
        // Loading is hidden here as well because an Rx error ends the stream without onCompleted,
        // so complete() is not called on that path.
        forgetPwView.hideLoading();
    }
}
