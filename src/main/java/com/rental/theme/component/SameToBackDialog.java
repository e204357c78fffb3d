/*
 * Shows a centered dialog, 70% of the screen wide, whose single confirm button only dismisses it.
 */
package com.rental.theme.component;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.soltevio.framework.utils.ScreenUtils;
import com.rental.theme.R;

public class SameToBackDialog extends JPopWindow implements View.OnClickListener {

    private View view;
    private View confirmBtn;
    @Override
    public View getContainer() {
        view = inflater.inflate(R.layout.same_back_dialog, null);
        confirmBtn = view.findViewById(R.id.confirmBtn);
        confirmBtn.setOnClickListener(this);
        return view;
    }

    @Override
    public FrameLayout.LayoutParams getLayoutParams() {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) (ScreenUtils.getScreenWidth(getContext())
                * 0.7),
                FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        return lp;
    }

    @Override
    public void onClick(View v) {
        // There is no callback, so closing this dialog reports no result to the caller.
        if (confirmBtn == v) {
            dismiss();
        }
    }
}
