/*
 * Holds a payment form's title, right-hand button label, amount text view, remark input and submit
 * button, each supplied by a setter. Here the amount is a TextView, not an EditText.
 */
package com.rental.userinfo.view.holder;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class PaymentViewHolder {

    private TextView title;

    private TextView rightButtonText;

    private TextView inputMoney;

    private EditText remark;

    private Button submit;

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

    public EditText getRemark() {
        return remark;
    }

    /**
     * This also clears the remark's text at once, so the field passed in must not be null and any
     * text it held is lost; calling it again on the same view clears it again.
     */
    public void setRemark(EditText remark) {
        this.remark = remark;
        remark.setText("");
    }

    public Button getSubmit() {
        return submit;
    }

    public void setSubmit(Button submit) {
        this.submit = submit;
    }

    public TextView getInputMoney() {
        return inputMoney;
    }

    public void setInputMoney(TextView inputMoney) {
        this.inputMoney = inputMoney;
    }
}
