/*
 * Stand-alone dialog fragment that shows an optional message and one confirm button inside the
 * shared pop_layer frame. The chained content, confirmText and event setters must be called before
 * showing, because onCreateView builds the view from them. A confirm click runs the event, if one
 * is set, and then dismisses.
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

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.soltevio.framework.utils.ScreenUtils;
import com.rental.theme.R;
import com.rental.theme.event.JConfirmEvent;

/**
 * @ClassName: MinimumConsumptionHintDialog
 * @PackageName: com.rental.theme.component
 * @Description: 最低消费提示弹窗
 */
public class MinimumConsumptionHintDialog extends DialogFragment implements View.OnClickListener {
    private View dialog;
    private FrameLayout room;
    private View view;
    private TextView tvContent;
    private TextView tvConfirm;
    private FrameLayout confirmBtn;
    private LayoutInflater inflater;
    private String content = null;
    private JConfirmEvent event;
    private String confirm;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.inflater = inflater;
        // Clearing the window background and title leaves only the pop_layer frame visible.
        getDialog().getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog = inflater.inflate(R.layout.pop_layer, container, false);
        initView();
        return dialog;
    }

    public void initView() {
        room = (FrameLayout) dialog.findViewById(R.id.room);
        view = inflater.inflate(R.layout.dialog_minimum_consumption, null);
        tvConfirm = view.findViewById(R.id.confirmBtnText);
        tvContent = view.findViewById(R.id.tv_content);
        // TextUtils.isEmpty treats null and empty alike, so a missing message hides the text view
        // instead of showing blank space.
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
            tvContent.setVisibility(View.VISIBLE);
        } else {
            tvContent.setVisibility(View.GONE);
        }
        tvConfirm.setText(confirm);
        confirmBtn = view.findViewById(R.id.confirmBtn);
        confirmBtn.setOnClickListener(this);
        // Content is 70 percent of the screen width and centred, matching the JPopWindow dialogs;
        // a 1080 px screen gives 756 px.
        int screenWidth = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.7);
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER;
        room.addView(view, layoutParams);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // A second call on a visible instance dismisses it first instead of being ignored.
        if (isVisible()) {
            dismiss();
        }
        super.show(manager, tag);
    }

    /**
     * Returns this so the setters can be chained before show.
     */
    public MinimumConsumptionHintDialog content(String content) {
        this.content = content;
        return this;
    }

    public MinimumConsumptionHintDialog confirmText(String confirm) {
        this.confirm = confirm;
        return this;
    }

    public MinimumConsumptionHintDialog event(JConfirmEvent event) {
        this.event = event;
        return this;
    }

    @Override
    public void onClick(View v) {
        if (confirmBtn == v) {
            if (event != null) {
                event.executeConfirm();
            }
            // Dismissal happens even without an event, so the button always closes the dialog.
            dismiss();
        }
    }
}
