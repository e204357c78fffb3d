/*
 * Centered prompt for the profile picture check, built on JPopWindow, with three buttons wired to
 * a JConfirmEvent. The go-to-settings button runs executeConfirm, the authorize button
 * executeMiddle and the skip button executeCancel, and each then dismisses the dialog. resetDialog
 * makes back presses and outside touches ignored, so the buttons are the only way out.
 */
package com.rental.theme.component;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.soltevio.framework.utils.ScreenUtils;
import com.rental.theme.R;
import com.rental.theme.event.JConfirmEvent;

/**
 * 检查头像弹框
 */

public class CheckHeadIconDialog extends JPopWindow implements View.OnClickListener {

    private JConfirmEvent event;

    @Override
    public View getContainer() {
        View view = inflater
                .inflate(R.layout.dialog_check_head_icon, null);
        view.findViewById(R.id.tvGoSetting).setOnClickListener(this);
        view.findViewById(R.id.tvAuthorization).setOnClickListener(this);
        view.findViewById(R.id.tvJump).setOnClickListener(this);


        return view;
    }

    @Override
    public FrameLayout.LayoutParams getLayoutParams() {
        // Width is 80% of the screen, so a 1080-pixel screen gives 864.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (ScreenUtils.getScreenWidth(this.getContext()) * 0.8), FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        return params;
    }

    public void setEvent(JConfirmEvent event) {
        this.event = event;
    }

    @Override
    public void onClick(View v) {
        // Without an event, taps do nothing, not even dismiss.
        if (event == null) {
            return;
        }

        if (v.getId() == R.id.tvGoSetting) {
            event.executeConfirm();
            dismiss();
        } else if (v.getId() == R.id.tvAuthorization) {
            event.executeMiddle();
            dismiss();
        } else if (v.getId() == R.id.tvJump) {
            event.executeCancel();
            dismiss();
        }
    }

    @Override
    protected void resetDialog() {
        // Runs the JPopWindow reset first, then overrides cancelability so it is locked.
        super.resetDialog();
        this.getDialog().setCancelable(false);
        this.getDialog().setCanceledOnTouchOutside(false);
    }
}
