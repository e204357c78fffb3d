/*
 * Builds a centered hint dialog whose title, subtitle and up to two button texts come from
 * setters, which must be called before it is shown because getContainer reads those fields once
 * while inflating. Empty texts hide their views. A click on either button dismisses the dialog and
 * then forwards to the JConfirmEvent callback. show ignores the request while the dialog is
 * visible or while a fragment with the same tag is already registered.
 */
package com.rental.theme.component;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.soltevio.framework.utils.ScreenUtils;
import com.rental.theme.R;
import com.rental.theme.event.JConfirmEvent;

public class RechargeableCardHintDialog extends JPopWindow implements View.OnClickListener {

    private View view;
    private View confirmBtn;
    private View cancelBtn;
    private String title;
    private String subTitle;
    private String cancel;
    private String confirm;
    private JConfirmEvent event;

    @Override
    public View getContainer() {
        view = inflater.inflate(R.layout.dialog_rechargeable_card_hint, null);
        TextView tvTitle = ((TextView) view.findViewById(R.id.textView1));
        TextView subTitleView = ((TextView) view.findViewById(R.id.subTitle));
        TextView tvRight = ((TextView) view.findViewById(R.id.confirmBtnText));
        TextView tvLeft = ((TextView) view.findViewById(R.id.cancelBtnText));
        View viewLine = view.findViewById(R.id.divideLineRight);
        // With no title, the subtitle takes a fixed color and a 16sp size so that it reads as the
        // main line of the dialog.
        if (title == null || "".equals(title)) {
            tvTitle.setVisibility(View.GONE);
            subTitleView.setTextColor(Color.parseColor("#000000"));
            subTitleView.setTextSize(16);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        if (subTitle == null || "".equals(subTitle)) {
            subTitleView.setVisibility(View.GONE);
        } else {
            subTitleView.setVisibility(View.VISIBLE);
            subTitleView.setText(subTitle);
        }
        confirmBtn = view.findViewById(R.id.confirmBtn);
        cancelBtn = view.findViewById(R.id.cancelBtn);
        // The divider between the buttons is hidden when either button text is empty, so it stays
        // only when both buttons are present.
        if (TextUtils.isEmpty(cancel)) {
            cancelBtn.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        } else {
            tvLeft.setText(cancel);
        }
        if (TextUtils.isEmpty(confirm)) {
            viewLine.setVisibility(View.GONE);
            confirmBtn.setVisibility(View.GONE);
        } else {
            tvRight.setText(confirm);
        }

        // A dialog with only a cancel button gets that button's text recolored with a fixed accent
        // color.
        if (!TextUtils.isEmpty(cancel) && TextUtils.isEmpty(confirm)) {
            tvLeft.setTextColor(Color.parseColor("#32C699"));
        }
        confirmBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        return view;
    }

    @Override
    public FrameLayout.LayoutParams getLayoutParams() {
        // The width is 80% of the screen, truncated to an int: a 1080 px wide screen gives 864 px.
        // The height wraps the content.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) (ScreenUtils.getScreenWidth(getContext())
                * 0.8),
                FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        return lp;
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        if (isVisible()) {
            return;
        }
        // Prevents a second fragment with the same tag from being added, for example when show is
        // called twice before the first transaction commits.
        if (manager.findFragmentByTag(tag) == null) {
            super.show(manager, tag);
        }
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
        // The dialog is dismissed before the callback runs. With no event set, clicks do nothing
        // and the dialog stays open.
        if (confirmBtn == v && null != event) {
            dismiss();
            event.executeConfirm();
        }

        if (cancelBtn == v && event != null) {
            dismiss();
            event.executeCancel();
        }
    }

}
