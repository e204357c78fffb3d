/*
 * Shows a single-button notice dialog: a title, an optional content line and a confirm button on a
 * card 70% of the screen wide, centred in pop_layer's room frame. The chained setters store values
 * that initView copies into the views during onCreateView, so they take effect only if called
 * before show. Pressing confirm notifies the JConfirmEvent, if one is set, and then always
 * dismisses the dialog.
 */
package com.rental.theme.component;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.soltevio.framework.utils.ScreenUtils;
import com.rental.theme.R;
import com.rental.theme.event.JConfirmEvent;

/**
 * 提示信息的公共组件，只提供一个确认
 */
public class TNoticeDialog extends DialogFragment implements View.OnClickListener {

    private View view;
    private View dialog;
    private LayoutInflater inflater ;
    private FrameLayout room ;
    private TextView tvTitle ;
    private TextView tvConfirm ;//确定
    private TextView tvContent ;
    private FrameLayout confirmBtn ; // 确定按钮
    private String title ;
    private String confirm ;
    /**
     * Null by default, which hides the content line.
     */
    private String content = null ;
    private JConfirmEvent event ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater ;
        // The transparent window background leaves only the inflated layout visible.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog = inflater.inflate(R.layout.pop_layer,container,false);
        initView();
        return dialog;
    }

    public void initView() {
        FrameLayout.LayoutParams params ;
        room = (FrameLayout) dialog.findViewById(R.id.room);
        view = inflater.inflate(R.layout.dialog_notice,null);
        tvTitle = view.findViewById(R.id.textView1) ;
        tvConfirm = view.findViewById(R.id.confirmBtnText) ;
        tvContent = view.findViewById(R.id.tv_content) ;
        tvTitle.setText(title);
        // Empty or null content is set to GONE, so the line takes no space in the card.
        if(!TextUtils.isEmpty(content)){
            tvContent.setText(content);
            tvContent.setVisibility(View.VISIBLE);
        }else{
            tvContent.setVisibility(View.GONE);
        }
        tvConfirm.setText(confirm);
        confirmBtn = view.findViewById(R.id.confirmBtn) ;
        confirmBtn.setOnClickListener(this);
        // Width is 70% of the screen width truncated to int, e.g. 720 px gives 504 px.
        params = new FrameLayout.LayoutParams((int)(ScreenUtils.getScreenWidth(getContext()) * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER ;
        room.addView(view,params);
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        // Only a visible dialog is dismissed before being shown again.
        if(isVisible()){
            dismiss();
        }
        super.show(manager, tag);
    }

    public TNoticeDialog title(String title) {
        this.title = title ;
        return this;
    }

    public TNoticeDialog content(String content) {
        this.content = content ;
        return this;
    }

    public TNoticeDialog confirmText(String confirm) {
        this.confirm = confirm ;
        return this;
    }

    public TNoticeDialog event(JConfirmEvent event) {
        this.event = event ;
        return this;
    }

    @Override
    public void onClick(View view) {
        // The event runs before dismiss, so its handler runs while the dialog is still showing.
        if(confirmBtn == view) {
            if(event != null) {
                event.executeConfirm();
            }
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
