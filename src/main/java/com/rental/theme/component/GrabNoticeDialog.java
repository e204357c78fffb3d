/*
 * A non-cancelable notice dialog with a title, an optional content line and one confirm button.
 * Callers chain title, content, confirmText and event, then call show. onCreateView inflates the
 * pop_layer frame, and initView copies the stored strings into the grab_dialog_notice views, so
 * setters called after the view exists don't change what is shown. Pressing the confirm button
 * runs the event, if one is set, and then dismisses the dialog.
 */
package com.rental.theme.component;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.soltevio.framework.utils.ScreenUtils;
import com.rental.theme.R;
import com.rental.theme.event.JConfirmEvent;

public class GrabNoticeDialog extends DialogFragment implements View.OnClickListener{
    private View dialog;
    private FrameLayout room;
    private String content=null;
    private String confirm;
    private LayoutInflater inflater;
    private View view;
    private String title;
    private FrameLayout confirmBtn;
    private JConfirmEvent event;
    private TextView tvTitle;
    private TextView tvConfirm;
    private TextView tvContent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        // The transparent window background lets the pop_layer layout supply the visible frame,
        // and the title bar is removed before the content view is returned.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog = inflater.inflate(R.layout.pop_layer, container, false);
        // initView must run before initEvent, because initView assigns confirmBtn, which initEvent
        // uses.
        initView();
        initEvent();
        return dialog;
    }

    private void initEvent() {
        confirmBtn.setOnClickListener(this);

        // Cancel and outside touches are disabled, and the key listener returns true for the back
        // key, consuming it, so only the confirm button closes the dialog.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }

    public void initView() {
        this.room = dialog.findViewById(R.id.room);

        view = inflater.inflate(R.layout.grab_dialog_notice, null);
        tvTitle = view.findViewById(R.id.textView1);
        tvConfirm= view.findViewById(R.id.confirmBtnText);
        tvContent= view.findViewById(R.id.tv_content);

        tvTitle.setText(this.title);
        // Null or empty content hides the content line entirely instead of leaving an empty gap.
        if(!TextUtils.isEmpty(this.content)){
            tvContent.setText(this.content);
            tvContent.setVisibility(View.VISIBLE);
        }else {
            tvContent.setVisibility(View.GONE);
        }
        tvConfirm.setText(confirm);
        confirmBtn = view.findViewById(R.id.confirmBtn);

        // The card is 70 percent of the screen width, e.g. a 1080 px screen gives (int)(1080*0.7)
        // = 756 px; it is centred in room, and its height wraps its content.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) (ScreenUtils.getScreenWidth(getContext())*0.7), FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        room.addView(view, lp);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // If this instance is already visible, it is dismissed first and then shown again.
        if (this.isVisible()) {
            dismiss();
        }
        super.show(manager, tag);
    }

    public GrabNoticeDialog title(String title) {
        this.title = title;
        return this;
    }
    public GrabNoticeDialog content(String content) {
        this.content = content;
        return this;
    }
    public GrabNoticeDialog confirmText(String confirm) {
        this.confirm = confirm;
        return this;
    }
    public GrabNoticeDialog event(JConfirmEvent event) {
        this.event = event;
        return this;
    }
    @Override
    public void onClick(View v) {
        if(confirmBtn == v){
            if (null!=this.event) event.executeConfirm();
            dismiss();
        }
    }

    /**
     * These getters return null until onCreateView has run.
     */
    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvConfirm() {
        return tvConfirm;
    }

    public FrameLayout getConfirmBtn() {
        return confirmBtn;
    }
}
