/*
 * A centered dialog showing one drawable and a confirm button, built directly on DialogFragment.
 * onCreateView removes the window title and makes the window background transparent. It then
 * inflates pop_layer and places the view from getContainer inside its room frame, sized by
 * getLayoutParams. Callers must set imageId, the button text and an optional JConfirmEvent before
 * the view is created, because getContainer reads them then. Confirm runs the event, if set, and
 * dismisses the dialog.
 */
package com.rental.theme.component;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.soltevio.framework.utils.ScreenUtils;
import com.rental.theme.R;
import com.rental.theme.event.JConfirmEvent;

public class NoticeImageDialog extends DialogFragment implements View.OnClickListener {

    private View view;
    private View dialog;
    private FrameLayout room;
    protected LayoutInflater inflater;
    private int imageId;
    private String confirm;
    private View confirmBtn;
    private JConfirmEvent event;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The inflater is stored before getContainer runs, because getContainer inflates through
        // this field.
        this.inflater = inflater;
        //dialog layout view
        dialog = inflater.inflate(R.layout.pop_layer, container, false);
        room = (FrameLayout) dialog.findViewById(R.id.room);
        //layout params
        FrameLayout.LayoutParams dialogParams = getLayoutParams();
        room.addView(getContainer(), dialogParams);
        return dialog;
    }

    public View getContainer() {
        //dialog view
        view = inflater.inflate(R.layout.dialog_image_notice, null);
        ImageView imageView = view.findViewById(R.id.imageView);
        TextView confirmTxt = view.findViewById(R.id.confirmBtnText);

        //dialog content
        imageView.setImageDrawable(getResources().getDrawable(imageId));
        confirmTxt.setText(confirm);
        //dialog event
        confirmBtn = view.findViewById(R.id.confirmBtn);
        confirmBtn.setOnClickListener(this);

        return view;
    }

    public FrameLayout.LayoutParams getLayoutParams() {
        // Width is 70% of the screen width, so 1080 px becomes 756 px. The view is centered and
        // its height wraps.
        FrameLayout.LayoutParams dialogParams = new FrameLayout.LayoutParams((int) (ScreenUtils.getScreenWidth(getContext()) * 0.7), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogParams.gravity = Gravity.CENTER;
        return dialogParams;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public String getConfirm() {
        return confirm;
    }

    public void setConfirm(String confirm) {
        this.confirm = confirm;
    }

    public void setEvent(JConfirmEvent event) {
        this.event = event;
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button registers this listener in this class. The event runs before
        // dismiss.
        if (confirmBtn == v) {
            if (event != null) {
                event.executeConfirm();
            }
            dismiss();
        }
    }
}
