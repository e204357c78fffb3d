/*
 * Login screen that swaps between two fragments in R.id.container: the direct-login phone input,
 * shown first, and the send-code page. Entering the page clears the stored login state and reads
 * post-login jump parameters from the intent, then hands those parameters to both fragments.
 * switchFragment and onBackPressed move between the pages and toggle which of the back and close
 * buttons is visible. The activity stays registered on EventBus from init until onDestroy, so a
 * CloseLoginPageEvent posted in that time finishes it.
 */
package com.rental.login.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.constant.HeaderContext;
import com.rental.log.handler.DataGrabHandler;
import com.rental.login.R;
import com.rental.login.event.CloseLoginPageEvent;
import com.rental.login.fragment.DirectLoginFragment;
import com.rental.login.fragment.SendCodeFragment;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.enu.LandingJumpActionUtils;
import com.rental.theme.setting.LogContext;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * 登录页面
 */

public class LoginActivity extends JStructsBase {
    /**
     * 获取验证码页面
     */
    private SendCodeFragment sendCodeFragment;
    /**
     * 一键登录，输入手机号页面
     */
    private DirectLoginFragment directLoginFragment;
    /**
     * Whichever of the two fragments is shown; replaceFragment puts it in the container and
     * onBackPressed compares against it by identity.
     */
    private Fragment currentFragment;
    /**
     * 页面管理器
     */
    private FragmentManager fragmentManager;
    /**
     * 第一次进入页面
     */
    private boolean firstIn = true;
    /**
     * 手机号输入框缓存
     */
    private String phoneNumberCache = "";
    /**
     * 登录后的跳转参数
     */
    private int jumpActionType;
    /**
     * Kept on the activity rather than in a fragment, so the value survives fragments being
     * replaced.
     */
    private boolean needSendCode;
    private String jumpActionContent;
    private String jumpActionPageCode;

    private boolean previousClick;

    /**
     * 登录页面状态
     */
    public enum STEP {
        /**
         * 获取验证码页面
         */
        SENDCODE,
        /**
         * 一键登录，输入手机号页面
         */
        INPUTPHONE
    }

    @Override
    protected void init() {

        EventBus.getDefault().register(this);

        HeaderContext.headerOffset = -1;

        // With no jump type in the intent, JUMP_ROUTER is the default; the content and page code
        // may be null.
        jumpActionType = getIntent().getIntExtra("JUMP_ACTION_TYPE", LandingJumpActionUtils.JUMP_ROUTER);
        jumpActionContent = getIntent().getStringExtra("JUMP_CONTENT");
        jumpActionPageCode = getIntent().getStringExtra("JUMP_ACTION_PAGECODE");

        room = (FrameLayout) findViewById(R.id.room);
        title = (TextView) findViewById(R.id.title);
        title.setText("");

        leftBtn.setVisibility(View.GONE);
        closeBtn.setVisibility(View.VISIBLE);

        // Back returns to phone input and reports the click to DataGrabHandler along with the
        // send-code fragment.
        binding.clicks(leftBtn, new Action1<Object>() {
            @Override
            public void call(Object o) {
                switchFragment(STEP.INPUTPHONE);
                DataGrabHandler.getInstance().clickLoginPageBackBtn(sendCodeFragment);
            }
        });

        // Close finishes the activity from either page and reports the close along with the
        // direct-login fragment.
        binding.clicks(closeBtn, new Action1<Object>() {
            @Override
            public void call(Object o) {
                finish();
                DataGrabHandler.getInstance().closeLoginPage(directLoginFragment);
            }
        });


        // Runs on every entry to the page, so opening login always signs the user out locally.
        resetLogStatus();

        rightBtn = (FrameLayout) findViewById(R.id.rightBtn);
        rightBtn.setVisibility(View.INVISIBLE);
        container = (FrameLayout) findViewById(R.id.container);

        sendCodeFragment = new SendCodeFragment();
        directLoginFragment = new DirectLoginFragment();

        // The direct-login page is shown first, matching the button state set above: back hidden,
        // close visible.
        currentFragment = directLoginFragment;
        replaceFragment();

        // Both fragments receive the same jump target, whichever one is currently shown.
        sendCodeFragment.setTargetPage(jumpActionType, jumpActionContent, jumpActionPageCode);
        directLoginFragment.setTargetPage(jumpActionType, jumpActionContent, jumpActionPageCode);
    }

    private void resetLogStatus() {
        // Clears stored login flags and credentials; isPublic is reset both in preferences and in
        // the in-memory HeaderContext.
        SharePreferencesUtil.put(getApplicationContext(), "islogin", 0);
        SharePreferencesUtil.put(getApplicationContext(), "isPublic", 0);
        HeaderContext.isPublic = 0;
        SharePreferencesUtil.put(getApplicationContext(), "token", "");
        SharePreferencesUtil.put(getApplicationContext(), "phoneNo", "");
        SharePreferencesUtil.put(getApplicationContext(), "authToken", "");
        SharePreferencesUtil.put(getApplicationContext(), "userId", "");
        LogContext.phoneNo = "";
    }

    public void switchFragment(STEP step) {
        // The send-code page shows back and hides close, and phone input does the reverse.
        switch (step) {
            case SENDCODE:
                currentFragment = sendCodeFragment;
                leftBtn.setVisibility(View.VISIBLE);
                closeBtn.setVisibility(View.GONE);
                break;
            case INPUTPHONE:
                currentFragment = directLoginFragment;
                leftBtn.setVisibility(View.GONE);
                closeBtn.setVisibility(View.VISIBLE);
                break;
        }
        replaceFragment();
    }

    /**
     * 重写返回事件，回退到需要的fragment
     */
    @Override
    public void onBackPressed() {
        // On the first page, back hides the keyboard and closes the page. On the send-code page it
        // returns to phone input without reporting to DataGrabHandler, unlike the back button.
        if (currentFragment == directLoginFragment) {
            if (directLoginFragment != null) {
                directLoginFragment.hideInput();
            }
            finish();

        } else {
            switchFragment(STEP.INPUTPHONE);
        }
    }

    private void replaceFragment() {
        //初始化FragmentManager
        fragmentManager = getSupportFragmentManager();
        //获取FragmentTransaction
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Pops each back stack entry counted at this moment; popBackStack is asynchronous, so the
        // pops run when the manager executes its pending operations.
        hideAllFragment();
        if (firstIn) {
            firstIn = false;
        } else if (previousClick) {
            previousClick = false;
        }
        transaction.replace(R.id.container, currentFragment);
        // commitAllowingStateLoss lets the switch go through even after the activity's state has
        // been saved.
        transaction.commitAllowingStateLoss();
    }

    private void hideAllFragment() {
        if (null != fragmentManager) {
            for (int i = 0, size = fragmentManager.getBackStackEntryCount(); i < size; i++) {
                fragmentManager.popBackStack();
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports page resume and pause to the Umeng analytics SDK for session tracking.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Subscribe
    public void closePage(CloseLoginPageEvent message) {
        LoginActivity.this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public SendCodeFragment getSendCodeFragment() {
        return sendCodeFragment;
    }

    public String getPhoneNumberCache() {
        return phoneNumberCache;
    }

    public void setPhoneNumberCache(String phoneNumberCache) {
        this.phoneNumberCache = phoneNumberCache;
    }

    public boolean isNeedSendCode() {
        return needSendCode;
    }

    public void setNeedSendCode(boolean needSendCode) {
        this.needSendCode = needSendCode;
    }
}
