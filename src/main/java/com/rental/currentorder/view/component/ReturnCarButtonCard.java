/*
 * Lays out three equal-width buttons in a row and routes their clicks to one
 * ReturnCarButtonCLickListener. The card itself is the click handler for all three and tells them
 * apart by object identity. The main button's label and the callback it fires both follow the
 * current viewType, so setButtonViewType changes what a main-button tap reports without rebuilding
 * any button.
 */
package com.rental.currentorder.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.rental.currentorder.enu.ReturnCarButtonViewType;
import com.rental.currentorder.fragment.listener.ReturnCarButtonCLickListener;

/**
 * 还车页底部按钮：锁车、取消和主按钮。主按钮按类型显示"结束用车"（确认还车）或"扫码还车"。
 */
public class ReturnCarButtonCard extends LinearLayout implements View.OnClickListener {

    private Button btnLock;
    private Button btnCancel;
    private Button btnMain;
    /**
     * Field initialisers run before the constructor body, so this default already supplies the
     * main button's label when it is created.
     */
    private ReturnCarButtonViewType viewType = ReturnCarButtonViewType.STOP_USE_CAR;
    private ReturnCarButtonCLickListener listener;

    public ReturnCarButtonCard(Context context) {
        this(context, null);
    }

    public ReturnCarButtonCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        btnLock = addButton("锁车");
        btnCancel = addButton("取消");
        btnMain = addButton(viewType.getName());
    }

    private Button addButton(String text) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(this);
        addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    public void setClickEventListener(ReturnCarButtonCLickListener listener) {
        this.listener = listener;
    }

    /**
     * @param type ReturnCarButtonViewType 的 code
     */
    public void setButtonViewType(int type) {
        // The label and the click branch both read viewType, which keeps the text and the reported
        // action in step.
        viewType = ReturnCarButtonViewType.get(type);
        btnMain.setText(viewType.getName());
    }

    @Override
    public void onClick(View v) {
        // With no listener set, taps on any of the buttons do nothing.
        if (listener == null) {
            return;
        }
        if (v == btnLock) {
            listener.onLockClicked();
        } else if (v == btnCancel) {
            listener.onCancelClicked();
        } else if (v == btnMain) {
            // Only SCAN_RETURN_CAR reports a scan; every other type, including the default,
            // reports a confirmed return.
            if (viewType == ReturnCarButtonViewType.SCAN_RETURN_CAR) {
                listener.onScanClicked();
            } else {
                listener.onConfirmReturnClicked();
            }
        }
    }
}
