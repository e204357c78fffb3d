/*
 * A confirmation popup built on JPopWindow. Callers set the title, subtitle, button texts and a
 * JConfirmEvent, then call show. getContainer inflates the layout from those fields, hiding the
 * subtitle when it is empty and the cancel button with its divider when there is no cancel text.
 * getLayoutParams sizes the popup to 80% of screen width, centered. Button clicks go to the
 * event's confirm or cancel callback.
 */
package com.rental.map.view.impl;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.rental.map.R;
import com.rental.map.event.JConfirmEvent;
import com.rental.map.utils.ScreenUtil;
import com.rental.map.view.JPopWindow;

import java.lang.reflect.Field;

public class ConfirmDialog extends JPopWindow implements View.OnClickListener {

    /**
     * These texts are read only in getContainer, so they must be set before the view is built.
     */
    private String title;
    private String subTitle;
    private String confirm;
    private String cancel;
    /**
     * Assigned in getContainer and compared by identity in onClick.
     */
    private View confirmBtn;
    private View cancelBtn;
    private View view;
    private JConfirmEvent event;

    // true-多行内容时居中显示，false-多行内容时靠左显示
    private boolean isMultiLineContentCenterHorizontal = false;

    @Override
    public View getContainer() {
        view = inflater.inflate(R.layout.dialog_jconfirm, null);
        final TextView titleTxt = (TextView) view.findViewById(R.id.textView1);
        TextView subTitleTxt = (TextView) view.findViewById(R.id.subTitle);
        TextView confirmBtnTxt = (TextView) view.findViewById(R.id.confirmBtnText);
        TextView cancelBtnTxt = (TextView) view.findViewById(R.id.cancelBtnText);
        View divideLineRight = view.findViewById(R.id.divideLineRight);

        titleTxt.setText(title);

        // 设置多行文本靠左还是居中对齐显示 Title
        ViewTreeObserver vto = titleTxt.getViewTreeObserver();
        // The line count is known only after layout, so the gravity choice waits until just before
        // drawing. The listener stays registered and runs again before each draw, and returning
        // true lets the draw go ahead. A one-line title is always centered; a multi-line title
        // follows the flag.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int lineCount = titleTxt.getLineCount();
                if (lineCount > 1) {
                    if (!isMultiLineContentCenterHorizontal) {
                        titleTxt.setGravity(Gravity.LEFT);
                    } else {
                        titleTxt.setGravity(Gravity.CENTER_HORIZONTAL);
                    }
                } else {
                    titleTxt.setGravity(Gravity.CENTER_HORIZONTAL);
                }
                return true;
            }
        });

        if (this.subTitle != null && !"".equals(this.subTitle)) {
            subTitleTxt.setVisibility(TextView.VISIBLE);
            subTitleTxt.setText(this.subTitle);
        } else {
            subTitleTxt.setVisibility(TextView.GONE);
        }

        confirmBtnTxt.setText(confirm);
        cancelBtnTxt.setText(cancel);

        confirmBtn = view.findViewById(R.id.confirmBtn);
        cancelBtn = view.findViewById(R.id.cancelBtn);

        // A null or empty cancel text leaves a single confirm button with no right divider.
        if (TextUtils.isEmpty(cancel)) {
            cancelBtn.setVisibility(View.GONE);
            divideLineRight.setVisibility(View.GONE);
        } else {
            divideLineRight.setVisibility(View.VISIBLE);
            cancelBtn.setVisibility(View.VISIBLE);
        }

        confirmBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        return view;
    }

    @Override
    public FrameLayout.LayoutParams getLayoutParams() {
        // Width is 80% of screen width, truncated to int, so 1081 px gives 864. Height wraps the
        // content.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (ScreenUtil.getScreenWidth(getContext()) * 0.8), FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        return params;
    }


    @Override
    public void show(FragmentManager fm, String tag) {
        // Skips the add when the dialog is already visible or a fragment with this tag is already
        // in the manager, so repeated calls do not add it twice.
        if (!isVisible()) {
            if (fm.findFragmentByTag(tag) == null) {
                //如果调用show的时候，发现已经被加到FragmentManager了，就不再add了。
                // 在android.support.v4.app.DialogFragment 中添加兼容修复代码
                try {
                    // Any exception from this reflective block is printed and ignored, and the
                    // transaction below runs regardless.
                    Class<?> cls = Class.forName("android.support.v4.app.DialogFragment");
                    Object dialogFragment = cls.getConstructor().newInstance();
                    Field mDismissField = cls.getDeclaredField("mDismissed");
                    mDismissField.setAccessible(true);
                    mDismissField.set(dialogFragment, false);
                    Field mShownByMeField = cls.getDeclaredField("mShownByMe");
                    mShownByMeField.setAccessible(true);
                    mShownByMeField.set(dialogFragment, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                FragmentTransaction transaction = fm.beginTransaction();
                transaction.add(this, tag);
                // Allowing state loss lets the add commit after state has been saved without
                // throwing, at the cost that the add may not be restored.
                transaction.commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void dismiss() {
        // Same trade-off as in show: dismissing after state has been saved does not throw.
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

    public void setMultiLineContentCenterHorizontal(boolean multiLineContentCenterHorizontal) {
        isMultiLineContentCenterHorizontal = multiLineContentCenterHorizontal;
    }

    @Override
    public void onClick(View v) {
        // Both checks run on their own. With a null event, a click does nothing here.
        if (confirmBtn == v) {
            if (event != null) {
                event.executeConfirm();
            }
        }

        if (cancelBtn == v) {
            if (event != null) {
                event.executeCancel();
            }
        }
    }
}
