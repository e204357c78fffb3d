/*
 * Form for entering a real name and an ID number, built from an inflated layout whose two field
 * rows share the same child ids. The caller fills labels and hints with initFieldDescribe, then
 * attaches text watchers, focus listeners and the next-step click handler through the interface
 * methods. It also toggles the next button between its enabled and disabled looks. Reads and
 * emptiness checks both work on trimmed text, so they always agree.
 */
package com.rental.personal.customview;

import android.content.Context;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.rental.personal.R;
import com.rental.personal.view.impl.ITemporaryUserIdView;

/**
 * 实名认证(填写信息部分)
 */
public class TemporaryUserIdView extends FrameLayout implements ITemporaryUserIdView {

    /**
     * Kept only to resolve string resources in initFieldDescribe.
     */
    private Context context;

    /* 表单部分 */
    private TextView tvFieldName;
    private EditText etContentName;
    private TextView tvFieldID;
    private EditText etContentID;
    private Button btnNext;
    private TextView tvStatement;

    public TemporaryUserIdView(Context context) {
        super(context);
        this.context = context;
        // Attaching the inflated layout to this view is what lets initView find its children, so
        // initView must run after this line.
        LayoutInflater.from(context).inflate(R.layout.layout_temporary_identify, this, true);
        initView();
    }

    private void initView() {

        /* 表格部分 */
        View nameView = findViewById(R.id.temporary_identify_name);
        // Both rows reuse one layout with identical child ids, so each lookup is scoped to its own
        // row container rather than to this view.
        tvFieldName = (TextView) nameView.findViewById(R.id.tv_check_info_field);
        etContentName = (EditText) nameView.findViewById(R.id.et_check_info_content);

        View idNoView = findViewById(R.id.temporary_identify_id_no);
        tvFieldID = (TextView) idNoView.findViewById(R.id.tv_check_info_field);
        etContentID = (EditText) idNoView.findViewById(R.id.et_check_info_content);

        /* 按钮 */
        btnNext = (Button) findViewById(R.id.temporary_identify_btn_next);
        tvStatement = (TextView) findViewById(R.id.temporary_identify_statement);
    }

    @Override
    public void initFieldDescribe() {
        /* 表格 */
        tvFieldName.setText("姓名    ");
        etContentName.setHint("请输入您的真实姓名");
        etContentName.setEnabled(true);

        tvFieldID.setText(context.getString(R.string.user_identify_check_info_id_no));
        etContentID.setHint("请输入您的身份证号 ");
        etContentID.setEnabled(true);

        /* 按钮 */
        tvStatement.setText(Html.fromHtml(context.getResources().getString(R.string.temporary_identify_statement)));
        btnNext.setText("开始人脸识别");
    }

    @Override
    public void setNextBtnState(boolean isEnabled) {
        // The enabled flag and the background drawable are always changed together, so the
        // button's look matches whether it responds to taps.
        if (isEnabled) {
            btnNext.setEnabled(true);
            btnNext.setBackgroundResource(R.drawable.dark_btn_selector);
        } else {
            btnNext.setEnabled(false);
            btnNext.setBackgroundResource(R.drawable.black_btn_unable_bg);
        }
    }

    @Override
    public void setNextStepAction(OnClickListener listener) {
        btnNext.setOnClickListener(listener);
    }

    @Override
    public void setUserNameListener(TextWatcher textWatcher) {
        // addTextChangedListener adds rather than replaces, so calling this twice registers two
        // watchers.
        etContentName.addTextChangedListener(textWatcher);
    }

    @Override
    public void setUserIdListener(TextWatcher textWatcher) {
        etContentID.addTextChangedListener(textWatcher);
    }

    @Override
    public boolean checkUserName() {
       // Whitespace is trimmed first, so an input of "   " counts as empty and returns false.
       return !"".contentEquals(etContentName.getText().toString().trim());
    }

    @Override
    public boolean checkUserId() {
        return !"".contentEquals(etContentID.getText().toString().trim());
    }

    @Override
    public String getUserName() {
        return etContentName.getText().toString().trim();
    }

    @Override
    public String getUserId() {
        return etContentID.getText().toString().trim();
    }

    @Override
    public void setUserNameFocusChangeListener(OnFocusChangeListener listener) {
        // Unlike the text watchers, this replaces any earlier focus listener.
        etContentName.setOnFocusChangeListener(listener);
    }

    @Override
    public void setUserIdFocusChangeListener(OnFocusChangeListener listener) {
        etContentID.setOnFocusChangeListener(listener);
    }
}
