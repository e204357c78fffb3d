/*
 * Hosts the identity-authentication result page. The "identifyType" intent extra (default 0)
 * chooses the content. Only TYPE_STANDARD is handled: it puts
 * StandardAutoAuthenticationResultFragment into the container, replaces the back button with one
 * that records a behavior event and then finishes, and lets the fragment handle the hardware back
 * key first. On every path init sets the title, hides the right text button and closes the soft
 * keyboard.
 */
package com.rental.personal.activity;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.rental.personal.R;
import com.rental.personal.fragment.StandardAutoAuthenticationResultFragment;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.fragment.AbstractBaseFragment;
import com.rental.theme.utils.FragmentUtil;

/**
 * 身份认证Activity
 */

public class IdentifyResultActivity extends JStructsBase {
    /**
     * The value compared against the "identifyType" extra; it is also the result when the extra is
     * missing.
     */
    public static final int TYPE_STANDARD = 0;

    private AbstractBaseFragment fragment;
    /**
     * Stays -1 until init reads the intent. Any value other than TYPE_STANDARD leaves fragment
     * null and keeps the default back handling.
     */
    private int identifyType = -1;

    @Override
    protected void init() {
        identifyType = getIntent().getIntExtra("identifyType", 0);
        if (identifyType == TYPE_STANDARD) {   //根据不同类型的认证跳转不同的Fragment
            fragment = new StandardAutoAuthenticationResultFragment();
            FragmentUtil.setFragment(this, fragment, R.id.container);
            setBackEvent(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    uploadNativeBehavior("1002007000", "1002007002", 8, "", "");

                    finish();
                }
            });
        }
        title = (TextView) findViewById(R.id.title);
        title.setText(getResources().getString(R.string.user_identity_authentication_str));
        rightBtnText.setVisibility(View.GONE);
        // Closes a keyboard that may still be open from the previous screen.
        hideSoftKeyboard(this);
    }

    public FrameLayout getRootLayout() {
        return room;
    }

    /**
     * 关闭虚拟键盘
     *
     * @param activity
     */
    public void hideSoftKeyboard(Activity activity) {
        // With no focused view there is no window token to pass, so nothing is hidden.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    public void setBackEvent(View.OnClickListener eventListener) {
        leftBtn.setOnClickListener(eventListener);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The fragment gets the back key first; if it returns true the key is consumed, otherwise
        // default back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && identifyType == TYPE_STANDARD &&
                fragment instanceof StandardAutoAuthenticationResultFragment) {
            if (((StandardAutoAuthenticationResultFragment) fragment).onBackPress()) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
