/*
 * Inflates the payment detail layout into a given FrameLayout and keeps references to six of its
 * widgets. The constructor does every lookup once, so getters return live views right after
 * construction; setters only swap a stored reference.
 */
package com.rental.histotyorder.view.holder;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.rental.histotyorder.R;

public class PaymentDetailViewHolder {


    public PaymentDetailViewHolder(Activity mActivity, FrameLayout parent) {
        // With a non-null parent, inflate attaches the layout to parent and returns parent itself,
        // so the lookups below search all of parent, including children it already held.
        View rootView = mActivity.getLayoutInflater().inflate(R.layout.activity_payment_detail, parent);
        paymentOrderNumber = (TextView) rootView.findViewById(R.id.payment_order_number);
        costType = (TextView) rootView.findViewById(R.id.cost_type);
        paymentAmount = (TextView) rootView.findViewById(R.id.payment_amount);
        photoRv = (GridView) rootView.findViewById(R.id.photo_rv);
        // No cast here: findViewById is generic and infers TextView from the field, so a view of
        // another type under this id throws ClassCastException, and a missing id stores null.
        contactCustomer = rootView.findViewById(R.id.contact_customer);
        submit = rootView.findViewById(R.id.submit);
    }

    private TextView paymentOrderNumber;  // 支付订单号

    private TextView costType;  // 费用类型

    private TextView paymentAmount;  // 支付金额

    private GridView photoRv;  // 拍照

    private TextView contactCustomer;  // 联系客服

    private TextView submit;  // 提交

    /**
     * Getters return the views found in the constructor unless a setter has since replaced them.
     */
    public TextView getPaymentOrderNumber() {
        return paymentOrderNumber;
    }

    public void setPaymentOrderNumber(TextView paymentOrderNumber) {
        this.paymentOrderNumber = paymentOrderNumber;
    }

    public TextView getCostType() {
        return costType;
    }

    public void setCostType(TextView costType) {
        this.costType = costType;
    }

    public TextView getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(TextView paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public GridView getPhotoRv() {
        return photoRv;
    }

    public void setPhotoRv(GridView photoRv) {
        this.photoRv = photoRv;
    }

    public TextView getContactCustomer() {
        return contactCustomer;
    }

    public void setContactCustomer(TextView contactCustomer) {
        this.contactCustomer = contactCustomer;
    }

    public TextView getSubmit() {
        return submit;
    }

    public void setSubmit(TextView submit) {
        this.submit = submit;
    }
}
