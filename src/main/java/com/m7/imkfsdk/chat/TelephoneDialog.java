/*
 * Builds a centred confirm dialog from text set through setters: a title, an optional subtitle,
 * and confirm and cancel labels. The setters must run before the dialog is shown, because
 * onCreateView reads those fields only once while it inflates the content. The content is inflated
 * into the "room" frame of a shared pop-layer layout at 70% of screen width. Button clicks go to
 * the JConfirmEvent callback, and show and dismiss discard any exceptions.
 */
package com.m7.imkfsdk.chat;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.soltevio.framework.utils.ScreenUtils;
import com.rental.theme.R;
import com.rental.theme.event.JConfirmEvent;
import com.rental.theme.utils.JudgeNullUtil;

/*
 * 自定义拨打电话Dialog
 */
public class TelephoneDialog extends DialogFragment implements View.OnClickListener {
    private JConfirmEvent event;
    private View dialog;
    private View view;
    private FrameLayout room;
    /**
     * Null labels become empty text, and a null or empty subTitle hides the subtitle row.
     */
    private String title,confirm,cancel,subTitle;
    /**
     * When set, this replaces the plain title in getContainer.
     */
    private Spanned titleSpanned;
    protected LayoutInflater inflater;
    private View confirmBtn,cancelBtn;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The transparent window background leaves only the inflated layout visible.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.inflater = inflater;
        // attachToRoot is false because the fragment attaches the returned view to the container
        // itself.
        this.dialog = inflater.inflate(R.layout.pop_layer, container, false);
        this.room = (FrameLayout) this.dialog.findViewById(R.id.room);
        this.room.addView(this.getContainer(), this.getLayoutParams());
        return this.dialog;
    }

    public FrameLayout.LayoutParams getLayoutParams()
    {
        // The width is 70% of screen width, truncated by the int cast. For example, 1080 px gives
        // 756 px; the height wraps the content.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (ScreenUtils.getScreenWidth(getActivity())*0.7), ViewGroup.LayoutParams.WRAP_CONTENT);

        params.gravity=Gravity.CENTER;
        return params;
    }

    private View getContainer()
    {
        // It is inflated without a parent because onCreateView adds it to room with its own layout
        // params.
        this.view = inflater.inflate(R.layout.dialog_jconfirm, null);
        TextView titleTV = (TextView) this.view.findViewById(R.id.textView1);
        TextView subTitleTV= (TextView) view.findViewById(R.id.subTitle);
        TextView confirmBtnTV = (TextView) this.view.findViewById(R.id.confirmBtnText);
        TextView cancelBtnTV = (TextView) this.view.findViewById(R.id.cancelBtnText);
        titleTV.setText(this.title);
        if(subTitle!=null&&!"".equals(subTitle)){
            subTitleTV.setVisibility(View.VISIBLE);
            subTitleTV.setText(this.subTitle);
        }else{
            subTitleTV.setVisibility(View.GONE);
        }
        // This runs after the plain title, so a non-null Spanned title wins over the String one.
        if(JudgeNullUtil.isObjectNotNull(titleSpanned)){
            titleTV.setText(this.titleSpanned);
        }
        confirmBtnTV.setText(this.confirm);
        cancelBtnTV.setText(this.cancel);

        confirmBtn=this.view.findViewById(R.id.confirmBtn);
        cancelBtn=this.view.findViewById(R.id.cancelBtn);

        confirmBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        return this.view;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    /**
     * The overload is chosen by the argument's static type, so a Spanned passed as a String fills
     * the plain title instead.
     */
    public void setTitle(Spanned title) {
        this.titleSpanned = title;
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

    /**
     * 获取副标题
     */
    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    @Override
    public void show(FragmentManager manager, String tag){
        // The isAdded check stops a second show while the fragment is already attached. Any
        // exception from super.show is discarded, so a failed show leaves no dialog and reports no
        // error.
        if (!isAdded()) {
            try {
                super.show(manager, tag);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void dismiss() {
        try {
            // An exception from super.dismiss is discarded, so a failed dismiss leaves the dialog
            // open without reporting an error.
            super.dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {
        // The buttons are matched by reference to the views stored in getContainer. With no event
        // set, clicks do nothing, and this method never dismisses the dialog itself.
        if(confirmBtn==v){
            if(this.event!=null){
                this.event.executeConfirm();
            }
        }

        if(cancelBtn==v){
            if(this.event!=null){
                this.event.executeCancel();
            }
        }

    }


}
