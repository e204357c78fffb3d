/*
 * Bottom-anchored picker with take-photo, choose-photo and cancel buttons, built on JPopWindow.
 * Each button forwards to a JConfirmEvent: take maps to executeConfirm, choose to executeMiddle
 * and cancel to executeCancel. The dialog never dismisses itself on a click. setEvent must be
 * called before any tap, or onClick hits a null event.
 */
package com.rental.theme.component;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import com.soltevio.framework.utils.ScreenUtils;
import com.rental.theme.R;
import com.rental.theme.event.JConfirmEvent;

public class CameraAndAlbumSelectorDialog extends JPopWindow implements View.OnClickListener {
    private View view;
    private FrameLayout takePhoto, selectPhoto, cancelBtn;
    private JConfirmEvent event;

    @Override
    public View getContainer() {
        view = inflater.inflate(R.layout.bottom_select_picture_layout, null);
        takePhoto = view.findViewById(R.id.bt_take_photo);
        selectPhoto = view.findViewById(R.id.bt_select_photo);
        cancelBtn = view.findViewById(R.id.cancelBtn);
        takePhoto.setOnClickListener(this);
        selectPhoto.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        return view;
    }

    @Override
    public FrameLayout.LayoutParams getLayoutParams() {
        // Width is 80% of the screen, so a 1080-pixel screen gives 864.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                (int) (ScreenUtils.getScreenWidth(this.getContext()) * 0.8), FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        return params;
    }

    public void setEvent(JConfirmEvent event) {
        this.event = event;
    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by view identity against the fields stored in getContainer.
        if (v == takePhoto) {
            this.event.executeConfirm();
        } else if (v == selectPhoto) {
            this.event.executeMiddle();
        } else if (v == cancelBtn) {
            this.event.executeCancel();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // A visible instance is dismissed before being shown again, so it never shows twice.
        if (isVisible())
            dismiss();
        super.show(manager, tag);
    }


}
