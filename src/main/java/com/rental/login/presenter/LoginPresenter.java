/*
 * Drives the SMS-code login screens. Action1 handlers bound to buttons send the phone number,
 * resend the code, check the agreement box and log in through RegisterModel, and helper requests
 * fetch order status, activity pages and user info. The two constructors fill different fields:
 * the ILoginView one serves only sendPhoneNumber, while the fragment one supplies sendNumberView,
 * fragmentManager and sendCodeFragment, which every other handler uses. A successful login
 * persists tokens and flags in shared preferences, updates static header and log state, and posts
 * login events on the default EventBus.
 */
package com.rental.login.presenter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.user.User;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.soltevio.netmodule.constant.HeaderContext;
import com.rental.aboutus.activity.VersionControlActivity;
import com.rental.log.handler.DataGrabHandler;
import com.rental.login.R;
import com.rental.login.code.ServerCode;
import com.rental.login.fragment.SendCodeFragment;
import com.rental.login.model.RegisterModel;
import com.rental.login.model.UserOrderModel;
import com.rental.login.view.ILoginView;
import com.rental.login.view.ISendPhoneNumView;
import com.rental.login.view.data.LoginViewData;
import com.rental.login.view.data.RegisterViewData;
import com.rental.popularize.model.EventPromotionModel;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.component.NoticeDialog;
import com.rental.theme.component.ProtocolConfirmDialog;
import com.rental.theme.event.JConfirmEvent;
import com.rental.theme.event.LoginBackEvent;
import com.rental.theme.event.MessageEvent;
import com.rental.theme.event.UserInEvent;
import com.rental.theme.setting.LogContext;
import com.rental.userinfo.model.UserInfoModel;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

public class LoginPresenter implements JConfirmEvent {
    private Context context;

    private ILoginView view;

    private RegisterModel register;

    private ISendPhoneNumView sendNumberView;

    private FragmentManager fragmentManager;

    private SendCodeFragment sendCodeFragment;

    /**
     * Number of toVersionControlPage calls needed to open the version page.
     */
    private static final int CLICK_TIME = 10;

    /**
     * Counts down from CLICK_TIME and is reset to CLICK_TIME each time the page opens.
     */
    private int clickNum = CLICK_TIME;

    private RxPermissions permissions;

    /**
     * Created lazily by the first showProtocolConfirmDialog call and reused afterwards.
     */
    private ProtocolConfirmDialog protocolConfirmDialog;

    /**
     * 发送手机号确定按钮
     */
    public Action1<Object> sendPhoneNumber = new Action1<Object>() {
        @Override
        public void call(Object o) {
            view.showLoading();
            // Uses view, which only the ILoginView constructor sets. The comparison must run
            // before the cache is overwritten below; otherwise input and cache would always match
            // and the flag would always be false.
            if (!view.getPhoneNumberCache().equals(view.getPhoneNumber())) {
                //缓存的手机号 与 输入的手机号不同，设置flag为true
                view.setNeedSendCode(true);
            } else {
                //缓存的手机号 与 输入的手机号相同，设置flag为false
                view.setNeedSendCode(false);
            }
            //缓存手机号
            view.setPhoneNumberCache(view.getPhoneNumber());
            //请求发送验证码接口
            register.request(new OnGetDataListener<RegisterViewData>() {

                @Override
                public void success(RegisterViewData htpRes) {
                    view.hideLoading();
                    view.toSendVerifyCode(htpRes);
                }

                @Override
                public void fail(RegisterViewData htpRes, String msg) {
                    view.hideLoading();
                    new JMessageNotice(context, msg).show();
                }

                @Override
                public void complete() {
                    view.hideLoading();
                }

            }, view.getPhoneNumber());
        }
    };

    /**
     * 再次发送验证码(短信)
     */
    public Action1<Object> sendPhoneNumberAgain = new Action1<Object>() {
        @Override
        public void call(Object o) {
            DataGrabHandler.getInstance().clickSendAgain(sendCodeFragment);
            sendNumberView.showLoading();
            // The button is disabled, and the countdown and success notice start at once, before
            // the server replies. Success calls counting() a second time, and both outcomes hide
            // loading.
            sendNumberView.setVerifyBtnClickAble(false);
            sendNumberView.counting();
            //短信发送成功提示
            new JMessageNotice(context, context.getString(R.string.send_code_success)).show();
            register.requestVerifyCodeAgain(new OnGetDataListener<RegisterViewData>() {
                @Override
                public void success(RegisterViewData htpRes) {
                    //执行倒计时
                    sendNumberView.counting();
                }

                @Override
                public void fail(RegisterViewData htpRes, String msg) {
                    sendNumberView.hideLoading();
                }

                @Override
                public void complete() {
                    sendNumberView.hideLoading();
                }
            }, sendNumberView.getPhoneNumber());
        }
    };


    /**
     * 登录按钮点击事件
     */
    public Action1<Object> login = new Action1<Object>() {
        @Override
        public void call(Object o) {
            // Two gates apply in order: the agreement box must be checked, then isCanLogin must
            // report the input complete. Each failure shows its own notice and sends no request.
            if (sendCodeFragment.isChecked()) {

                //判断登录信息是否填充完整（是否输入验证码）
                if (sendCodeFragment.isCanLogin()) {
                    // One random request id, together with the same event id, goes to both the
                    // click record and the login request, so both carry the same identifiers.
                    String requestId = UUID.randomUUID().toString();

                    DataGrabHandler.getInstance().clickLogin(sendCodeFragment, "1001002002", requestId);
                    loginSystem("1001002002", requestId);
                } else {
                    new JMessageNotice(context, "请输入验证码").show();
                }
            } else {
                new JMessageNotice(context, "请同意并勾选相关协议条款").showWithImageAndBg(R.mipmap.action);
            }
        }
    };

    public Action1<Object> protocol = new Action1<Object>() {
        @Override
        public void call(Object o) {
            sendNumberView.toUserProtocol();
        }
    };
    public Action1<Object> privacyPolicy = new Action1<Object>() {
        @Override
        public void call(Object o) {
            sendNumberView.toPrivacyPolicy();
        }
    };

    public void setPermissions(RxPermissions permissions) {
        this.permissions = permissions;
    }


    /**
     * Sets everything except view. The first and last arguments are both SendCodeFragment and act
     * as the phone-number view and as the source of the agreement box and code.
     */
    public LoginPresenter(Context context, SendCodeFragment sendNumberView, FragmentManager fragmentManager, SendCodeFragment sendCodeFragment) {
        this.context = context;
        register = new RegisterModel(context);
        this.sendNumberView = sendNumberView;
        this.fragmentManager = fragmentManager;
        this.sendCodeFragment = sendCodeFragment;
    }

    /**
     * Sets only view and the model, so handlers that need sendNumberView, fragmentManager or
     * sendCodeFragment cannot use this instance.
     */
    public LoginPresenter(Context context, ILoginView view) {
        this.context = context;
        register = new RegisterModel(context);
        this.view = view;
    }

    /**
     * Only every CLICK_TIME-th call opens VersionControlActivity. With CLICK_TIME 10, calls one to
     * nine leave clickNum at 9 down to 1 and return. The tenth call brings it to 0, resets it to
     * 10 and opens the page.
     */
    public void toVersionControlPage() {
        clickNum--;
        if (clickNum > 0)
            return;
        clickNum = CLICK_TIME;
        Intent it = new Intent(context, VersionControlActivity.class);
        context.startActivity(it);

        try {
            // After opening the page, shows the installed versionCode from the package manager; a
            // missing package only prints the stack trace.
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            new JMessageNotice(context, "current version code " + pi.versionCode).show();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Uses fragmentManager, so it needs the fragment constructor. The presenter is the dialog's
     * event handler, so its buttons land in executeConfirm and executeCancel.
     */
    public void showProtocolConfirmDialog() {
        if (protocolConfirmDialog == null) {
            protocolConfirmDialog = new ProtocolConfirmDialog().setContext(context);
            protocolConfirmDialog.setConfirm("同意");
            protocolConfirmDialog.setCancel("拒绝");
            protocolConfirmDialog.setEvent(this);
        }
        protocolConfirmDialog.show(fragmentManager, "layer");

    }

    /**
     * Fetches user info for DataGrabHandler after login. The user object is uploaded on both
     * success and failure, but userId is stored in preferences only on success.
     */
    private void getUserId() {
        UserInfoModel userInfoModel = new UserInfoModel(context);
        userInfoModel.requestUserInfoForGrab(new OnGetDataListener<User>() {
            @Override
            public void success(User user) {
                DataGrabHandler.getInstance().uploadUserInfo(sendCodeFragment, user);
                SharePreferencesUtil.put(context, "userId", user.getPayload().getUserId());
            }

            @Override
            public void fail(User user, String exception) {
                DataGrabHandler.getInstance().uploadUserInfo(sendCodeFragment, user);
            }

            @Override
            public void complete() {

            }
        });
    }

    /**
     * @param eventId    点击的按钮id
     * @param identifier 唯一标识
     */
    private void loginSystem(final String eventId, final String identifier) {
        // Shows loading, then calls RegisterModel with the typed code, an empty string, the phone
        // number and "2" after the listener.
        sendNumberView.showLoading();
        register.request(eventId, identifier, new OnGetDataListener<LoginViewData>() {
            @Override
            public void success(LoginViewData login) {
                //写入缓存
                SharePreferencesUtil.put(context, "isPublic", login.isPublic);
                // isPublic is both persisted and copied into the static HeaderContext, so code
                // reading HeaderContext sees it at once without reading preferences.
                HeaderContext.isPublic = login.isPublic;
                SharePreferencesUtil.put(context, "token", login.fafaToken);

                SharePreferencesUtil.put(context, "phoneNo", sendNumberView.getPhoneNumber());

                SharePreferencesUtil.put(context, "islogin", 1);
                SharePreferencesUtil.put(context, "authToken", login.authToken);

                LogContext.phoneNo = sendNumberView.getPhoneNumber();
                // A fresh RegisterModel replaces the one used for this login, so later requests
                // start from a new instance.
                register = new RegisterModel(context);

                // newUser is used as a flag: any non-zero value passes true to toMainWindow.
                sendNumberView.toMainWindow(login.newUser != 0);
                new JMessageNotice(context, context.getString(R.string.login_success)).show();
                getUserId();

                // The preference is read with a default of false and cast to Boolean; a
                // MessageEvent is posted only when it is true.
                Boolean messageCome = (Boolean) SharePreferencesUtil.get(context, "message_point", false);
                if (messageCome) {
                    MessageEvent event = new MessageEvent();
                    event.setMessageCome(true);
                    EventBus.getDefault().post(event);
                }

                //登陆成功刷新activity
                UserInEvent event = new UserInEvent();
                // UserInEvent and LoginBackEvent are posted last, after all state above has been
                // written, so subscribers see the new session.
                EventBus.getDefault().post(event);
                EventBus.getDefault().post(new LoginBackEvent());
            }

            @Override
            public void fail(LoginViewData login, final String msg) {
                // Failure messages take three routes. A non-empty msg goes into a NoticeDialog
                // whose confirm button only dismisses it. Otherwise a present response's code is
                // mapped through ServerCode, and with neither the inner-error message is shown.
                // Loading is hidden in every case.
                if (!TextUtils.isEmpty(msg)) {
                    final NoticeDialog checkingDialog = new NoticeDialog();
                    checkingDialog.setEvent(new JConfirmEvent() {
                        @Override
                        public void executeConfirm() {
                            checkingDialog.dismiss();
                        }

                        @Override
                        public void executeCancel() {

                        }

                        @Override
                        public void executeMiddle() {

                        }
                    });
                    checkingDialog.setTitle(msg);
                    checkingDialog.setConfirm(context.getResources().getString(R.string.dialog_warn_yes));
                    checkingDialog.show(fragmentManager, "layer");
                } else if (login != null) {
                    new JMessageNotice(context, ServerCode.get(login.code).getMessage()).show();
                } else {
                    new JMessageNotice(context, ServerCode.CODE_INNER_ERROR.getMessage()).show();
                }
                sendNumberView.hideLoading();
            }

            @Override
            public void complete() {
                sendNumberView.hideLoading();
            }
        }, sendNumberView.getInputCode(), "", sendNumberView.getPhoneNumber(), "2");
    }


    /**
     * Requests data from UserOrderModel and hands a successful reply to toOrderPage; fail and
     * complete do nothing.
     */
    public void getUserOrderStatus() {
        UserOrderModel model = new UserOrderModel(context);
        model.request(new OnGetDataListener<LoginViewData>() {
            @Override
            public void success(LoginViewData viewData) {
                sendNumberView.toOrderPage(viewData);
            }

            @Override
            public void fail(LoginViewData data, String msg) {

            }

            @Override
            public void complete() {

            }
        });
    }


    /**
     * Requests a string for activityId and opens it with toD8Page. Both outcomes hide loading on
     * sendNumberView, though this method does not show it.
     */
    public void getD8ActivityData(String activityId) {
        new EventPromotionModel(context).requestActivityUrl(new OnGetDataListener<String>() {
            @Override
            public void success(String data) {
                sendNumberView.hideLoading();
                sendNumberView.toD8Page(data);
            }

            @Override
            public void fail(String data, String msg) {
                sendNumberView.hideLoading();
            }

            @Override
            public void complete() {

            }
        }, activityId);
    }

    @Override
    public void executeConfirm() {
        if (protocolConfirmDialog != null && protocolConfirmDialog.isVisible()) {
            sendCodeFragment.getCheckBox().setChecked(true);
            protocolConfirmDialog.dismiss();
        }
    }

    @Override
    public void executeCancel() {
        if (protocolConfirmDialog != null && protocolConfirmDialog.isVisible()) {
            protocolConfirmDialog.dismiss();
        }
    }

    @Override
    public void executeMiddle() {

    }
}
