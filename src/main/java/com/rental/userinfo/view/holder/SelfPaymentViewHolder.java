/*
 * Holds the widgets of a self payment form: a title, a right-hand button label, amount and remark
 * inputs, a submit button, a type selector layout, and the text view for the chosen type. Every
 * reference arrives through its setter; nothing is looked up or changed here.
 */
package com.rental.userinfo.view.holder;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SelfPaymentViewHolder {

    private TextView title;
    private TextView rightButtonText;
    /**
     * Unlike in PaymentViewHolder, the amount here is an EditText, so it takes typed input.
     */
    private EditText inputMoney;
    private EditText remark;
    private Button submit;
    private LinearLayout buttonSelectType;
    private TextView selfPayType;

    public TextView getTitle() {
        return title;
    }

    public void setTitle(TextView title) {
        this.title = title;
    }

    public TextView getRightButtonText() {
        return rightButtonText;
    }

    public void setRightButtonText(TextView rightButtonText) {
        this.rightButtonText = rightButtonText;
    }

    public EditText getInputMoney() {
        return inputMoney;
    }

    public void setInputMoney(EditText inputMoney) {
        this.inputMoney = inputMoney;
    }

    public EditText getRemark() {
        return remark;
    }

    /**
     * Stores the field without clearing it, whereas PaymentViewHolder.setRemark also empties the
     * text.
     */
    public void setRemark(EditText remark) {
        this.remark = remark;
    }

    public Button getSubmit() {
        return submit;
    }

    public void setSubmit(Button submit) {
        this.submit = submit;
    }

    public LinearLayout getButtonSelectType() {
        return buttonSelectType;
    }

    public void setButtonSelectType(LinearLayout buttonSelectType) {
        this.buttonSelectType = buttonSelectType;
    }

    public TextView getSelfPayType() {
        return selfPayType;
    }

    public void setSelfPayType(TextView selfPayType) {
        this.selfPayType = selfPayType;
    }
}
