/*
 * Non-cancellable log-off notice built on JPopWindow. It shows a title, an explanation and a
 * bullet list read from the logOffErrorItems string list in the fragment arguments, with only the
 * confirm button visible. getContainer builds the views from fields set beforehand. resetDialog
 * then blocks cancelling, and a confirm click is passed to the JConfirmEvent.
 */
package com.rental.theme.component;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.soltevio.framework.utils.ScreenUtils;
import com.soltevio.netmodule.bean.branch.FragranceData;
import com.rental.theme.R;
import com.rental.theme.event.JConfirmEvent;

import java.util.ArrayList;
import java.util.List;

public class LogOffDialog extends JPopWindow implements View.OnClickListener {
    private View view;
    private TextView confirmTxt;
    private String title;
    private String explain;
    private String confirm;
    private String cancel;
    private JConfirmEvent event;
    private View confirmBtn;
    private View cancelBtn;
    private ViewGroup content_view;
    private Context mContext;
    private int mCurPosition = -1;
    private List<FragranceData.PayloadBean> datas;

    @Override
    public View getContainer() {
        view = inflater.inflate(R.layout.dialog_log_off, null);
        initView();
        initData();
        return view;
    }

    private void initView() {
        TextView title = view.findViewById(R.id.tv_title);
        TextView tv_explain = view.findViewById(R.id.tv_explain);
        TextView t_cancel = view.findViewById(R.id.cancelBtnText);
        confirmTxt = view.findViewById(R.id.confirmBtnText);
        title.setText(this.title);
        tv_explain.setText(explain);
        t_cancel.setText(cancel);
        confirmTxt.setText(confirm);
        cancelBtn = view.findViewById(R.id.cancelBtn);
        confirmBtn = view.findViewById(R.id.confirmBtn);
        cancelBtn.setOnClickListener(this);
        // The cancel button and its divider are hidden, leaving confirm as the only visible
        // action.
        cancelBtn.setVisibility(View.GONE);
        view.findViewById(R.id.line).setVisibility(View.GONE);
        confirmBtn.setEnabled(true);
        confirmBtn.setOnClickListener(this);
        content_view = view.findViewById(R.id.content_view);
    }

    @Override
    protected void resetDialog() {
        super.resetDialog();
        // Back presses and outside touches cannot close the dialog, so the user must use the
        // confirm button.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }

    private void initData() {
        // The list is read from the arguments when the view is built, so it has to be in the
        // arguments by then; each entry becomes one row.
        ArrayList<String> logOffErrorItems = getArguments().getStringArrayList("logOffErrorItems");
        for (String data : logOffErrorItems) {
            TextView textView = new TextView(getActivity());
            // For example, "unpaid order" becomes a row reading "•   unpaid order" in 14 sp text.
            textView.setText(String.format("•   %s", data));
            textView.setTextSize(14);
            textView.setTextColor(getResources().getColor(R.color.hkr_color_23));
            textView.setGravity(Gravity.LEFT);
            content_view.addView(textView);
        }
    }

    @Override
    public FrameLayout.LayoutParams getLayoutParams() {
        int screenWidth = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.7);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        return layoutParams;
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        // Unlike LogOffConfirmDialog, which ignores the call, a visible instance is dismissed and
        // then shown again.
        if (isVisible()) {
            dismiss();
        }
        super.show(manager, tag);
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public void setExplain(String explain) {
        this.explain = explain;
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

    @Override
    public void onClick(View v) {
        // Cancel also has this listener but is hidden, so every click reaching here is treated as
        // confirm.
        event.executeConfirm();
    }

    /**
     * Re-enables confirm and switches its text to the hkr_color_45 colour; the getContext check
     * skips this once the fragment has no context.
     */
    public void onCheckedChanged() {
        if (getContext() != null) {
            confirmBtn.setEnabled(true);
            confirmBtn.setOnClickListener(this);
            confirmTxt.setTextColor(getContext().getResources().getColor(R.color.hkr_color_45));
        }
    }

    public void setDatas(List<FragranceData.PayloadBean> datas) {
        // Entries are copied into a list owned by this dialog, so later changes to the caller's
        // list do not reach it.
        if (this.datas == null) {
            this.datas = new ArrayList<>();
        }
        this.datas.clear();
        this.datas.addAll(datas);
    }
}
