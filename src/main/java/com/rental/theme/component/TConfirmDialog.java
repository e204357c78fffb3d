/*
 * Shows a confirm dialog whose card, 70% of the screen wide, comes from dialog_jconfirm and is
 * centred in the room frame of pop_layer. The card holds a plain or Spanned title, confirm and
 * cancel buttons, an optional middle button and a content area callers can replace. The chained
 * setters only store values, and initView copies them into the views during onCreateView, so they
 * must be called before show. The view getters, replaceContent and the button-state methods need
 * that view to exist. Clicks go to the JConfirmEvent and never dismiss the dialog; confirm and
 * cancel also raise executeFlag for the caller to read.
 */
package com.rental.theme.component;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.soltevio.framework.utils.DensityUtils;
import com.soltevio.framework.utils.ScreenUtils;
import com.rental.theme.R;
import com.rental.theme.event.JConfirmEvent;
import com.rental.theme.event.JDissmissEvent;

/**
 * 支持html文本的确认弹出框，类似网页中的alert弹出框
 * 通过事件给出确认选择的响应结果
 * 可以加载任何布局与外部显示内容进行对接，不只是文本对接展示
 */
public class TConfirmDialog extends DialogFragment implements View.OnClickListener {

    /**
     * view is the dialog_jconfirm card; dialog is the pop_layer root that onCreateView returns.
     */
    private View view ;
    private View dialog ;

    private FrameLayout room ;
    private TextView tvTitle ;
    private TextView tvConfirm ;
    private TextView tvCancel ;
    private FrameLayout btConfirm ; // 确定按钮
    private View divideLineLeft ;
    private FrameLayout btMiddle ; // 中间按钮
    private FrameLayout btCancel ; // 取消按钮
    /**
     * htmlTitle is shown only when useHtml is true, and titleText only when it is false, so a
     * title set without the matching flag is ignored.
     */
    private Spanned htmlTitle ;
    private String titleText = "" ;
    private String confirmText = "" ;
    private String cancelText = "" ;
    private JConfirmEvent event ;
    private JDissmissEvent dissmissEvent ;
    private boolean useHtml ;
    /**
     * 该参数保存了外部的LayoutInflater，
     * 以便于后续使用
     */
    protected LayoutInflater inflater ;
    /**
     * Stored from onCreateView, but the card is inflated with no parent and attached to room
     * instead.
     */
    protected ViewGroup container ;

    /**
     * 该内容区域用于加载外部的布局
     */
    protected ViewGroup viewContainer ;
    /**
     * 用于对话框显示loading
     */
    protected ViewGroup dialogFrame ;
    /**
     * 用于对话框显示loading，保持对象
     */
    private View loadingProgress ;
    /**
     * Spinner inside the card, toggled by showLoadingButton and dismissLoadingButton; it is
     * separate from the loadingProgress overlay.
     */
    private ProgressBar mProgressBar ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater ;
        // The transparent window background leaves only the inflated layout visible; the no-title
        // feature has to be requested before the dialog gets the content view returned here.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog = inflater.inflate(R.layout.pop_layer,container,false);
        this.container = container ;
        // initView reads both dialog and inflater, so they must be assigned first.
        initView();
        return dialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the fragment's own dismissal handling, whatever closed the dialog.
        if(dissmissEvent != null)
            dissmissEvent.dismiss();
    }

    public void setDissmissEvent(JDissmissEvent dissmissEvent) {
        this.dissmissEvent = dissmissEvent;
    }

    public void initView() {
        FrameLayout.LayoutParams params ;
        room = (FrameLayout) dialog.findViewById(R.id.room);
        // Inflated without a parent, so the card's root layout params are dropped and the params
        // built below decide its size.
        view = inflater.inflate(R.layout.dialog_jconfirm,null);
        tvTitle = view.findViewById(R.id.textView1) ;
        tvConfirm = view.findViewById(R.id.confirmBtnText) ;
        tvCancel = view.findViewById(R.id.cancelBtnText) ;
        viewContainer = view.findViewById(R.id.viewContainer) ;
        dialogFrame = view.findViewById(R.id.dialog_frame) ;
        btConfirm = view.findViewById(R.id.confirmBtn) ;
        divideLineLeft = view.findViewById(R.id.divideLineLeft) ;
        btMiddle = view.findViewById(R.id.middleBtn) ;
        btCancel = view.findViewById(R.id.cancelBtn) ;
        mProgressBar = view.findViewById(R.id.progressBar1); 
        if(useHtml) {
            tvTitle.setText(htmlTitle);
        }else {
            tvTitle.setText(titleText);
        }
        tvConfirm.setText(confirmText);
        tvCancel.setText(cancelText);
        btConfirm.setOnClickListener(this);
        btCancel.setOnClickListener(this);
        btMiddle.setOnClickListener(this);
        // Width is 70% of the screen width truncated to int, e.g. 1080 px gives 756 px; height
        // wraps the content.
        params = new FrameLayout.LayoutParams((int)(ScreenUtils.getScreenWidth(getContext()) * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER ;
        room.addView(view,params);
    }

    /**
     * Sets 24dp horizontal and 30dp vertical padding, then replaces whatever the container held,
     * so repeated calls leave only the last view; viewContainer is null until onCreateView has
     * run.
     */
    public void replaceContent(View v) {
        viewContainer.setPadding(DensityUtils.dp2px(getContext(),24)
                ,DensityUtils.dp2px(getContext(),30)
                ,DensityUtils.dp2px(getContext(),24)
                ,DensityUtils.dp2px(getContext(),30));
        viewContainer.removeAllViews();
        viewContainer.addView(v);
    }

    public void addLoadingView() {
        // Removing first keeps at most one overlay in dialogFrame.
        removeLoadingView();
        if(dialogFrame != null) {
            // getActivity returns null once the fragment is detached, so this must run while
            // attached.
            loadingProgress = getActivity().getLayoutInflater().inflate(R.layout.comp_coverlayer,null);
            dialogFrame.addView(loadingProgress);
        }
    }

    public void removeLoadingView() {
        // The reference is kept after removal, so a later call removes the same, already detached
        // view again.
        if(dialogFrame != null && loadingProgress != null) {
            dialogFrame.removeView(loadingProgress);
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        // A dialog already shown or added is dismissed before being shown again, so the same
        // instance is not added twice.
        if(isVisible() || isAdded()){
            dismiss();
        }
        super.show(manager, tag);
    }

    public TConfirmDialog title(String title) {
        titleText = title ;
        return this;
    }

    public TConfirmDialog title(Spanned html) {
        this.htmlTitle = html ;
        return this;
    }

    public TConfirmDialog confirmText(String confirm) {
        confirmText = confirm ;
        return this;
    }

    public TConfirmDialog cancelText(String cancel) {
        cancelText = cancel ;
        return this;
    }

    public TConfirmDialog event(JConfirmEvent event) {
        this.event = event ;
        return this;
    }

    public TConfirmDialog useHtml(boolean useHtml) {
        this.useHtml = useHtml ;
        return this;
    }

    @Override
    public void onClick(View view) {
        // Confirm and cancel set executeFlag before calling the event, so the handler already sees
        // it; the middle button leaves the flag alone.
        if(btConfirm == view) {
            if(event != null) {
                executeFlag = true;
                event.executeConfirm();
            }
        }
        if(btCancel == view) {
            if(event != null) {
                executeFlag = true;
                event.executeCancel();
            }
        }
        if(btMiddle == view) {
            if(event != null) {
                event.executeMiddle();
            }
        }
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvConfirm() {
        return tvConfirm;
    }

    public TextView getTvCancel() {
        return tvCancel;
    }

    public FrameLayout getBtConfirm() {
        return btConfirm;
    }

    /**
     * Hides confirm, middle and divider, shows the spinner, relabels cancel with str_returning and
     * makes it unclickable.
     */
    public void showLoadingButton() {
        btConfirm.setVisibility(View.GONE);
        btMiddle.setVisibility(View.GONE);
        divideLineLeft.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        tvConfirm.setText(confirmText);
        tvCancel.setText(getResources().getString(R.string.str_returning));
        btCancel.setClickable(false);
    }

    /**
     * Restores the stored texts and makes the middle button and divider visible, even if
     * dismissMiddleBtn hid them earlier.
     */
    public void dismissLoadingButton() {
        btConfirm.setVisibility(View.VISIBLE);
        btMiddle.setVisibility(View.VISIBLE);
        divideLineLeft.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(View.GONE);
        tvConfirm.setText(confirmText);
        tvCancel.setText(cancelText);
        btCancel.setClickable(true);
    }

    /**
     * Divider and middle button are always shown or hidden together.
     */
    public void showMiddleBtn() {
        divideLineLeft.setVisibility(View.VISIBLE);
        btMiddle.setVisibility(View.VISIBLE);
    }

    public void dismissMiddleBtn() {
        divideLineLeft.setVisibility(View.GONE);
        btMiddle.setVisibility(View.GONE);
    }

    /**
     * 保存按钮已执行的标记
     */
    public void setExecuteFlag(boolean executeFlag) {
        this.executeFlag = executeFlag;
    }

    /**
     * 获取按钮已执行的标记
     */
    public boolean getExecuteFlag() {
        return executeFlag;
    }

    /**
     * Starts false; the dialog itself only sets it to true, so callers clear it through
     * setExecuteFlag.
     */
    private boolean executeFlag = false;
}
