/*
 * Shows a centered confirmation popup, built on JPopWindow, with confirm and cancel buttons and
 * two protocol links. Callers set the button texts, the context and a JConfirmEvent before the
 * view is inflated, because getContainer reads the labels once and onClick needs the event and
 * context. onClick passes button taps to the event and opens the protocol documents through the
 * "protocolPreview" route. show adds the dialog only when no fragment already holds the tag, and
 * both show and dismiss accept state loss.
 */
package com.rental.theme.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.chenenyu.router.Router;
import com.soltevio.framework.utils.ScreenUtils;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.user.ProtocolAndLicenseData;
import com.rental.theme.R;
import com.rental.theme.enu.EnvironmentTypeStatus;
import com.rental.theme.event.JConfirmEvent;

import java.lang.reflect.Field;

public class ProtocolConfirmDialog extends JPopWindow implements View.OnClickListener {

    //标题
    private String title;
    //副标题
    private String subTitle;
    //确定按钮文字
    private String confirm;
    //取消按钮文字
    private String cancel;

    /**
     * Used in onClick for the preferences read and the router navigation, so setContext must be
     * called before a protocol link is tapped; the width calculation uses getContext() instead.
     */
    private Context context;
    //事件
    private JConfirmEvent event;
    private View view;
    //取消按钮
    private View cancelBtn;
    //确定按钮
    private View confirmBtn;
    private View protocol_1;
    private View protocol_2;
    //点击外部是否可关闭
    private boolean canceledOnTouchOutside = true;

    public ProtocolConfirmDialog setContext(Context context) {
        this.context = context;
        return this;
    }

    @Override
    public View getContainer() {
        // Inflated with no parent, so the root's size and position come from getLayoutParams
        // rather than from the layout file.
        view = inflater.inflate(R.layout.dialog_protocol_confirm, null);
        TextView btn_confirm = view.findViewById(R.id.confirmBtnText);
        TextView btn_cancel = view.findViewById(R.id.cancelBtnText);
        protocol_1 = view.findViewById(R.id.protocol_1);
        protocol_2 = view.findViewById(R.id.protocol_2);
        // Labels are copied here only once, so setConfirm and setCancel have no visible effect
        // after the view is built.
        btn_confirm.setText(confirm);
        btn_cancel.setText(cancel);
        confirmBtn = view.findViewById(R.id.confirmBtn);
        cancelBtn = view.findViewById(R.id.cancelBtn);
        confirmBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        protocol_1.setOnClickListener(this);
        protocol_2.setOnClickListener(this);
        return view;
    }

    @Override
    public FrameLayout.LayoutParams getLayoutParams() {
        // Width is 80% of the screen width, truncated by the int cast; for example, a 1080 px
        // screen gives 864 px. Height wraps the content.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (ScreenUtils.getScreenWidth(getContext()) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        return params;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    @Override
    protected void resetDialog() {
        // With the default true, the base dialog behaviour is left unchanged; only a
        // non-cancelable dialog goes on to the lock-down steps below.
        if (canceledOnTouchOutside) {
            return;
        }
        super.resetDialog();
        //这样设置使得点击返回键和点击外部区域不会导致dialog消失
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        // Returning true consumes the back key so it cannot close the dialog; every other key
        // returns false and is handled normally.
        getDialog().setOnKeyListener((DialogInterface dialog, int keyCode, KeyEvent event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            }
            return false;
        });
    }

    @SuppressLint("CommitTransaction")
    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        if (isVisible()) {
            return;
        }
        // A fragment already registered under the tag makes transaction null, so a second show
        // with the same tag adds nothing.
        FragmentTransaction transaction = fragmentManager.findFragmentByTag(tag) == null ? fragmentManager.beginTransaction() : null;
        if (transaction == null) {
            return;
        }
        try {
            Class<?> superClass = Class.forName("android.support.v4.app.DialogFragment");
            Object object = superClass.getConstructor().newInstance();
            Field dismissedField = superClass.getDeclaredField("mDismissed");
            dismissedField.setAccessible(true);
            dismissedField.set(object, false);
            Field shownByMeField = superClass.getDeclaredField("mShownByMe");
            shownByMeField.setAccessible(true);
            shownByMeField.set(object, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        transaction.add(this, tag);
        // Lets show run even after the host's state has been saved, at the cost of the add not
        // being restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        // Routes every dismiss through the state-loss-tolerant path, matching the commit used in
        // show.
        dismissAllowingStateLoss();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setConfirm(String confirm) {
        this.confirm = confirm;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    public void setEvent(JConfirmEvent event) {
        this.event = event;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    @Override
    public void onClick(View v) {
        // Each branch also requires a non-null event, so without setEvent neither the buttons nor
        // the protocol links react. Since v is one view, at most one branch runs per tap.
        if (confirmBtn == v && event != null) {
            event.executeConfirm();
        }
        if (cancelBtn == v && event != null) {
            event.executeCancel();
        }
        if (protocol_1 == v && event != null) {

            boolean isTest = (int) SharePreferencesUtil.get(context, "net_environment_flag", EnvironmentTypeStatus.RELEASE_ENVIRONMENT.getCode()) == EnvironmentTypeStatus.TEST_ENVIRONMENT.getCode();
            // Builds the preview data from a display name and a document URL, then hands it to the
            // "protocolPreview" route under the key "protocolData", using the stored context.
            ProtocolAndLicenseData protocolData = new ProtocolAndLicenseData();
            protocolData.setName("《用户协议》");
            protocolData.setUrl("https://docs.example/privacyPolicy/user_agreement.pdf");
            Bundle bundle = new Bundle();
            bundle.putSerializable("protocolData", protocolData);
            Router.build("protocolPreview").with(bundle).go(context);
        }
        if (protocol_2 == v && event != null) {

            // Same navigation as the first link, but for the privacy-policy document.
            boolean isTest = (int) SharePreferencesUtil.get(context, "net_environment_flag", EnvironmentTypeStatus.RELEASE_ENVIRONMENT.getCode()) == EnvironmentTypeStatus.TEST_ENVIRONMENT.getCode();
            ProtocolAndLicenseData protocolData = new ProtocolAndLicenseData();
            protocolData.setName("《隐私政策》");
            protocolData.setUrl("https://docs.example/privacyPolicy/privacy_policy.pdf");
            Bundle bundle = new Bundle();
            bundle.putSerializable("protocolData", protocolData);
            Router.build("protocolPreview").with(bundle).go(context);
        }
    }
}
