/*
 * Drives a username-and-password login screen. It reads the post-login destination from the host
 * activity's intent, keeps the login button and clear icons in step with the two input fields, and
 * hands the trimmed credentials to a PasswordLoginPresenter. A LoginPresenter is built with this
 * fragment as its ILoginView, so the fragment answers loading, phone-number and toMainWindow
 * callbacks. initView must run before initData and initEvent, because both use the activity and
 * widgets it looks up. After a successful login, toMainWindow picks a destination from the stored
 * jump type and content, then usually finishes the activity and posts a close event.
 */
package com.rental.login.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chenenyu.router.Router;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.route.TargetBean;
import com.rental.login.R;
import com.rental.login.activity.PasswordLoginActivity;
import com.rental.login.event.CloseLoginPageEvent;
import com.rental.login.presenter.LoginPresenter;
import com.rental.login.presenter.PasswordLoginPresenter;
import com.rental.login.view.ILoginView;
import com.rental.login.view.IPasswordLoginView;
import com.rental.login.view.data.RegisterViewData;
import com.rental.personal.router.CertificationRouter;
import com.rental.theme.enu.LandingJumpActionUtils;
import com.rental.theme.enu.UserIdentifyTitleRightTextType;
import com.rental.theme.fragment.AbstractBaseFragment;
import com.rental.theme.router.HkrRouter;
import com.rental.theme.router.HkrTargetRouter;

import org.greenrobot.eventbus.EventBus;

public class PasswordLoginFragment extends AbstractBaseFragment implements ILoginView {

    /**
     * 控件
     */
    private View view;
    /**
     * 用户名
     */
    private EditText et_username;
    /**
     * 删除用户名
     */
    private ImageView icon_delete_un;
    /**
     * 删除密码
     */
    private ImageView icon_delete_pw;
    /**
     * 密码
     */
    private EditText et_password;
    /**
     * 显示密码
     */
    private CheckBox icon_show_pw;
    /**
     * 动态码登录
     */
    private TextView toVerifyCodePage;
    /**
     * 忘记密码
     */
    private TextView tv_forget_pw;
    /**
     * 登录
     */
    private Button btn_login;

    /**
     * 成员变量对象
     */
    private Context context;
    /**
     * Host activity, cast in initView and the source of the jump extras read in initData.
     */
    private PasswordLoginActivity activity;

    /**
     * 数据变量
     */
    private String jumpActionContent;
    /**
     * Compared in toMainWindow against the router, hybrid and link constants and the literal
     * 10004; it falls back to the router type when the intent carries no value.
     */
    private int jumpActionType;
    /**
     * Optional page code for link jumps; when it is null, toMainWindow opens the plain H5 page
     * instead of building a TargetBean.
     */
    private String jumpActionPageCode;

    /**
     * 获取数据或请求数据的presenter
     */
    private PasswordLoginPresenter presenter;
    /**
     * Built with this fragment as its view, so its results come back through the ILoginView
     * methods below.
     */
    private LoginPresenter loginPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.context = getContext();
        view = inflater.inflate(R.layout.frag_password_login, null);
        return view;
    }

    /**
     * Stores the callback and returns this, so the call can be chained where the fragment is
     * created.
     */
    public PasswordLoginFragment setView(IPasswordLoginView view) {
        this.passwordLoginView = view;
        return this;
    }

    private IPasswordLoginView passwordLoginView;

    @Override
    protected void initView() {
        // Throws ClassCastException if any other activity type hosts the fragment; showLoading and
        // hideLoading make the same assumption.
        activity = (PasswordLoginActivity) getActivity();
        et_username = (EditText) view.findViewById(R.id.et_username);
        icon_delete_un = view.findViewById(R.id.icon_delete_un);
        icon_delete_pw = view.findViewById(R.id.icon_delete_pw);
        et_password = (EditText) view.findViewById(R.id.et_password);
        icon_show_pw = view.findViewById(R.id.icon_show_pw);
        toVerifyCodePage = view.findViewById(R.id.tv_to_verify_code);
        tv_forget_pw = view.findViewById(R.id.tv_forget_pw);
        btn_login = view.findViewById(R.id.btn_login);
    }

    @Override
    protected void initData() {
        // The string extras read below may be null when absent, which toMainWindow guards against
        // with TextUtils.isEmpty.
        jumpActionType = activity.getIntent().getIntExtra("JUMP_ACTION_TYPE", LandingJumpActionUtils.JUMP_ROUTER);
        jumpActionContent = activity.getIntent().getStringExtra("JUMP_CONTENT");
        jumpActionPageCode = activity.getIntent().getStringExtra("JUMP_ACTION_PAGECODE");

        presenter = new PasswordLoginPresenter(context);
        // Uses the context set in onCreateView, so the view must have been created first.
        loginPresenter = new LoginPresenter(context, this);
    }

    @Override
    protected void initEvent() {
        /**
         * 去验证码登录页面
         */
        toVerifyCodePage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Router.build("loginAction").go(getContext());
            }
        });
        /**
         * 忘记密码
         */
        tv_forget_pw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Router.build("forgetPwAction").go(getContext());
            }
        });

        /**
         * 显示密码
         */
        icon_show_pw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isShowPw) {
                if (isShowPw){
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Moves the cursor back to the end, so typing continues after the existing
                // characters once the display mode changes.
                et_password.setSelection(et_password.length());
            }
        });

        /**
         * 用户名、密码输入框联动监听
         */
        et_username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit of either field re-evaluates the button and icons, including edits
                // made by setText from the clear icons.
                checkLogin();
            }
        });
        /**
         * 密码输入框
         */
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkLogin();
            }
        });

        /**
         * 登录
         */
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Both values are trimmed before sending, so surrounding spaces are never part of
               // the submitted username or password.
               presenter.request(et_username.getText().toString().trim(), et_password.getText().toString().trim(), getFragmentManager(), PasswordLoginFragment.this);
            }
        });

        /**
         * 删除用户名
         */
        icon_delete_un.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the field fires its TextWatcher, so checkLogin then hides this icon and
                // disables the login button.
                et_username.setText("");
            }
        });

        /**
         * 删除密码
         */
        icon_delete_pw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                et_password.setText("");
            }
        });
    }

    /**
     * 控制登录按钮的状态、删除图标的显示
     */
    private void checkLogin() {
        // The button check trims the text but the icon checks below do not. For example, a
        // username of three spaces leaves the button disabled while its clear icon stays visible.
        boolean buttonState = !TextUtils.isEmpty(et_username.getText().toString().trim()) && !TextUtils.isEmpty(et_password.getText().toString().trim());
        if(buttonState) {
            btn_login.setClickable(true);
            btn_login.setBackgroundResource(R.drawable.bg_button_default);
        } else {
            btn_login.setClickable(false);
            btn_login.setBackgroundResource(R.drawable.bg_button_unclick);
        }
        if(icon_delete_un != null) {
            if(et_username.getText().toString().length() > 0) {
                icon_delete_un.setVisibility(View.VISIBLE);
            } else {
                icon_delete_un.setVisibility(View.INVISIBLE);
            }
        }

        if(icon_delete_pw != null) {
            if(et_password.getText().toString().length() > 0) {
                icon_delete_pw.setVisibility(View.VISIBLE);
            } else {
                icon_delete_pw.setVisibility(View.INVISIBLE);
            }
        }

    }

    @Override
    public String getPhoneNumber() {
        // Stays null only if reading the field throws, because the exception is caught and printed
        // instead of propagated.
        String phoneNumber = null;
        try {
            phoneNumber = et_username.getText().toString().trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return phoneNumber;
    }

    @Override
    public String getPhoneNumberCache() {
        // Always returns null, because this screen keeps no cached number.
        return null;
    }

    @Override
    public void showLoading() {
        // getActivity returns null once the fragment is detached, so the cover call is skipped
        // instead of failing.
        if (null != getActivity()){
            ((PasswordLoginActivity)getActivity()).addCover();
        }
    }

    @Override
    public void hideLoading() {
        if (null != getActivity()){
            ((PasswordLoginActivity)getActivity()).removeCover();
        }
    }

    @Override
    public void toSendVerifyCode(RegisterViewData viewData) {
        // 密码登录页面无需实现
    }

    @Override
    public void setNeedSendCode(boolean needSendCode) {
        // 密码登录页面无需实现
    }

    @Override
    public void setPhoneNumberCache(String phoneNumber) {
        // 密码登录页面无需实现
    }

    /**
     * 登录成功后，跳转到主页面
     */
    @Override
    public void toMainWindow(boolean isNewUser) {
        // The flag is stored before branching, so it is saved for new and returning users alike.
        SharePreferencesUtil.put(getActivity(), "IS_SHOW_NEW_USER_GIFT_PACKAGE", isNewUser);
        if (isNewUser) {
            // After opening verification and finishing, new users still fall through to the
            // closing steps at the end of the method.
            toCheckUser(); // 登录成功跳转实名认证界面
            getActivity().finish();
        } else {
            /** 根据jumpActionType, 跳转到对应内容界面 */
            if(jumpActionType == LandingJumpActionUtils.JUMP_ROUTER) { // 按路由跳转
                if(!TextUtils.isEmpty(jumpActionContent)) {
                    // This content value is not used as a route. The order check goes to
                    // loginPresenter and the method returns, so neither the finish nor the close
                    // event happens here.
                    if ("currentOrderAction".equals(jumpActionContent)) {
                        // 查询当前用户有无订单
                        loginPresenter.getUserOrderStatus();
                        return;
                    }else {
                        // Any other non-empty content is used directly as a router path; empty
                        // content skips navigation but still closes the page.
                        Router.build(jumpActionContent).go(getActivity());
                    }
                }
            } else if(jumpActionType == LandingJumpActionUtils.JUMP_HYBRID) { // 跳转到Hybrid页面
                if(!TextUtils.isEmpty(jumpActionContent)) {
                    new HkrRouter()
                            .build(jumpActionContent)
                            .go(getActivity());
                }
            } else if(jumpActionType == LandingJumpActionUtils.JUMP_LINK){ // 跳转到外链页面
                if(!TextUtils.isEmpty(jumpActionContent)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("Intent_Request_Url", jumpActionContent);
                    // With content set and no page code, the URL goes into the bundle under
                    // Intent_Request_Url for the H5Page route. With a page code, it is wrapped in
                    // a TargetBean with login flag 1 and type 1 for HkrTargetRouter.
                    if (jumpActionPageCode == null) {
                        Router.build("H5Page").with(bundle).go(getActivity());
                    } else {
                        TargetBean bean = new TargetBean();
                        bean.setPageCode(jumpActionPageCode);
                        bean.setPageLink(jumpActionContent);
                        bean.setLoginFlag(1);
                        bean.setType(1);
                        new HkrTargetRouter().build(getContext())
                                .go(bean);
                    }
                }
            } else if(jumpActionType == 10004){ // 获取活动数据
                if(!TextUtils.isEmpty(jumpActionContent)) {
                    // Like the order check, this returns without finishing, leaving the page open
                    // while the presenter is asked for data matching the content value.
                    loginPresenter.getD8ActivityData(jumpActionContent);
                    return;
                }
            }
        }
        // Reached by every path except the two early returns, so an unmatched jump type just
        // closes without navigating.
        getActivity().finish();
        closePhoneLoginActivity();
    }

    private void closePhoneLoginActivity() {
        // Posts a new CloseLoginPageEvent on the default EventBus instance right after the
        // activity is asked to finish.
        EventBus.getDefault().post(new CloseLoginPageEvent());
    }

    /**
     * 登录后跳转到实名认证
     */
    private void toCheckUser() {
        // Opens identity authentication with the SKIP title-right text type.
        new CertificationRouter(getActivity()).goToIdentityAuthenticationPage(UserIdentifyTitleRightTextType.SKIP);
    }
}
