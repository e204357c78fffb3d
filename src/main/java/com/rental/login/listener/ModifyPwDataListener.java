/*
 * Handles the result of the change-password request. On success it shows a notice and closes the
 * page. On failure it shows a dialog for a non-empty message, or otherwise a notice built from the
 * response code, then hides loading. complete() hides the loading indicator.
 */
package com.rental.login.listener;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.soltevio.netmodule.bean.user.LoginData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.login.R;
import com.rental.login.code.ServerCode;
import com.rental.login.view.IModifyPwView;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.component.NoticeDialog;
import com.rental.theme.event.JConfirmEvent;

public class ModifyPwDataListener implements OnGetDataListener<LoginData> {

    private Context context;
    private FragmentManager fragmentManager;
    private IModifyPwView modifyPwView;
    public ModifyPwDataListener(Context context, FragmentManager fragmentManager, IModifyPwView view) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.modifyPwView = view;
    }
    @Override
    public void success(LoginData loginData) {
        // The notice is created before closePage(), using the listener's context.
        new JMessageNotice(context,"密码已重置").show();
        modifyPwView.closePage();
    }

    @Override
    public void complete() {
        modifyPwView.hideLoading();
    }

    @Override
    public void fail(LoginData loginData, String msg) {
        // Text from the server, passed on by ModifyPwModel, is shown in a dialog whose only button
        // dismisses it.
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
            // ModifyPwModel passes null for the response in both failure cases. So when the
            // message is empty, such as after a network error reported as fail(null, ""), this
            // shows the generic inner-error notice.
            if (loginData != null){
                new JMessageNotice(context, ServerCode.get(loginData.getCode()).getMessage()).show();
            }else {
                new JMessageNotice(context, ServerCode.CODE_INNER_ERROR.getMessage()).show();
            }
        }
        // Needed because an Rx error ends the stream without onCompleted, so complete() would not
        // hide loading on that path.
        modifyPwView.hideLoading();
    }
}
