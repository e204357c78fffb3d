/*
 * Handles the result of a password login. On success it saves the session values to shared
 * preferences and the static HeaderContext and LogContext fields, and routes the view to the main
 * window. It then shows a success notice, starts a separate user-info request whose result only
 * stores the user id, and posts EventBus events so other screens can react to the login. On
 * failure it chooses between a message dialog, a forgot-password prompt and a short notice, then
 * hides loading.
 */
package com.rental.login.listener;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.chenenyu.router.Router;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.user.LoginData;
import com.soltevio.netmodule.bean.user.User;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.soltevio.netmodule.constant.HeaderContext;
import com.rental.login.R;
import com.rental.login.code.ServerCode;
import com.rental.login.view.ILoginView;
import com.rental.theme.component.ConfirmDialog;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.component.NoticeDialog;
import com.rental.theme.event.JConfirmEvent;
import com.rental.theme.event.LoginBackEvent;
import com.rental.theme.event.MessageEvent;
import com.rental.theme.event.UserInEvent;
import com.rental.theme.setting.LogContext;
import com.rental.userinfo.model.UserInfoModel;

import org.greenrobot.eventbus.EventBus;

public class LoginDataListener implements OnGetDataListener<LoginData> {

    private Context context;
    private FragmentManager fragmentManager;
    private ILoginView loginView;


    public LoginDataListener(Context context, FragmentManager fragmentManager, ILoginView loginView) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.loginView = loginView;
    }

    @Override
    public void success(LoginData loginData) {
        // isPublic is written to preferences and to HeaderContext.isPublic, so both the stored
        // value and the in-memory header setting match the new session.
        SharePreferencesUtil.put(context,"isPublic",loginData.getPayload().getIsPublic());
        HeaderContext.isPublic = loginData.getPayload().getIsPublic();
        SharePreferencesUtil.put(context, "token", loginData.getPayload().getFafaToken());
        // The phone number is read back from the view and not from the response, so the view must
        // still hold the number that was submitted.
        SharePreferencesUtil.put(context, "phoneNo", loginView.getPhoneNumber());
        SharePreferencesUtil.put(context, "islogin", 1);
        SharePreferencesUtil.put(context,"authToken",loginData.getPayload().getAuthToken());
        LogContext.phoneNo = loginView.getPhoneNumber();
        // Any non-zero newUser value counts as a new user; for example, 1 calls toMainWindow(true)
        // and 0 calls toMainWindow(false).
        if (loginData.getPayload().getNewUser() != 0) {
            loginView.toMainWindow(true);
        }else {
            loginView.toMainWindow(false);
        }
        new JMessageNotice(context, context.getString(R.string.login_success)).show();
        // Runs asynchronously after navigation has started; a failed user-info request is ignored
        // and leaves "userId" unchanged.
        getUserId();

        // A pending message flag saved in preferences is re-announced through a MessageEvent so
        // listeners can show it once the user is logged in.
        if((boolean) SharePreferencesUtil.get(context,"message_point",false)){
            MessageEvent e = new MessageEvent();
            e.setMessageCome(true);
            EventBus.getDefault().post(e);
        }

        UserInEvent userInEvent = new UserInEvent();
        EventBus.getDefault().post(userInEvent);
        EventBus.getDefault().post(new LoginBackEvent());
    }

    @Override
    public void fail(LoginData loginData, String msg) {
        // A non-empty message takes priority over the response code and is shown in a dismiss-only
        // dialog.
        if (!TextUtils.isEmpty(msg)) {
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
            if (loginData != null) {
                // This check needs the response object, which PasswordLoginModel passes to fail();
                // for this code the user gets a choice between opening the forgot-password page
                // and cancelling.
                if (loginData.getCode() == ServerCode.CODE_USER_31.getCode()) {
                    final ConfirmDialog confirmDialog = new ConfirmDialog();
                    confirmDialog.setTitle(ServerCode.CODE_USER_31.getMessage());
                    confirmDialog.setConfirm("忘记密码");
                    confirmDialog.setCancel("取消");
                    confirmDialog.setEvent(new JConfirmEvent() {
                        @Override
                        public void executeMiddle() {

                        }

                        @Override
                        public void executeConfirm() {
                            confirmDialog.dismiss();
                            Router.build("forgetPwAction").go(context);
                        }

                        @Override
                        public void executeCancel() {
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.show(fragmentManager, "layer");
                } else {
                    new JMessageNotice(context, ServerCode.get(loginData.getCode()).getMessage()).show();
                }
            } else {
                // Reached when the model reports a network error as fail(null, "").
                new JMessageNotice(context, ServerCode.CODE_INNER_ERROR.getMessage()).show();
            }
        }
        loginView.hideLoading();
    }

    @Override
    public void complete() {
        loginView.hideLoading();
    }

    /**
     * Asks for the user's info with the session just stored and saves only the returned user id;
     * complete() and fail() have no effect.
     */
    private void getUserId(){
        UserInfoModel model = new UserInfoModel(context);
        model.requestUserInfoForGrab(new OnGetDataListener<User>() {
            @Override
            public void success(User user) {
                SharePreferencesUtil.put(context, "userId", user.getPayload().getUserId());
            }

            @Override
            public void complete() {

            }

            @Override
            public void fail(User user, String msg) {

            }
        });
    }

}
