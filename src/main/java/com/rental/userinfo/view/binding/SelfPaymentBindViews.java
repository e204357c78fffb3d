/*
 * Fills SelfPaymentViewHolder with the self-payment screen's widgets from the activity: title,
 * right button text, amount and remark inputs, submit button, pay-type selector layout and the
 * selected pay-type label.
 */
package com.rental.userinfo.view.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarolix.userinfo.R;
import com.rental.userinfo.activity.SelfPaymentActivity;
import com.rental.userinfo.view.holder.SelfPaymentViewHolder;

public class SelfPaymentBindViews {
    private SelfPaymentActivity selfPaymentActivity;
    private SelfPaymentViewHolder selfPaymentViewHolder;

    public SelfPaymentBindViews(SelfPaymentActivity selfPaymentActivity, SelfPaymentViewHolder selfPaymentViewHolder) {
        this.selfPaymentActivity = selfPaymentActivity;
        this.selfPaymentViewHolder = selfPaymentViewHolder;
    }

    /**
     * Unlike PaymentBindViews, which creates and returns its holder, this writes into the caller's
     * holder. Here inputMoney is cast to EditText, while the payment screen binds its inputMoney
     * as a TextView, so each layout must satisfy its own cast.
     */
    public void binding() {
        selfPaymentViewHolder.setTitle((TextView) selfPaymentActivity.findViewById(R.id.title));
        selfPaymentViewHolder.setRightButtonText((TextView) selfPaymentActivity.findViewById(R.id.rightBtnText));
        selfPaymentViewHolder.setInputMoney((EditText) selfPaymentActivity.findViewById(R.id.inputMoney));
        selfPaymentViewHolder.setRemark((EditText) selfPaymentActivity.findViewById(R.id.remark));
        selfPaymentViewHolder.setSubmit((Button) selfPaymentActivity.findViewById(R.id.submit));
        selfPaymentViewHolder.setButtonSelectType((LinearLayout) selfPaymentActivity.findViewById(R.id.buttonSelectType));
        selfPaymentViewHolder.setSelfPayType((TextView) selfPaymentActivity.findViewById(R.id.selfPayType));
    }
}
