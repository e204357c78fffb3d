/*
 * Builds the up_pay payment row. The channel supplies the name and an optional discount label.
 * Tapping that label opens a NoticeDialog titled with the channel's discount description.
 */
package com.rental.pay.component;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.soltevio.netmodule.bean.order.RentalPayDetails;
import com.rental.pay.R;
import com.rental.theme.component.NoticeDialog;

public class UpPay {
    private View view;

    private NoticeDialog warnDialog;

    public UpPay(Context context, final FragmentManager fragmentManager, RentalPayDetails.PaymentChannel channel) {
        view = LayoutInflater.from(context).inflate(R.layout.up_pay,null);
        TextView tvId= view.findViewById(R.id.tv_pay_name);
        TextView tvHelp= view.findViewById(R.id.up_pay_help);

        // With a null channel neither view is touched, so both keep their layout defaults.
        if(channel != null) {
            tvId.setText(channel.getText());
            if(!TextUtils.isEmpty(channel.getDiscountText())) {
                tvHelp.setVisibility(View.VISIBLE);
                tvHelp.setText(channel.getDiscountText());
            }else {
                tvHelp.setVisibility(View.GONE);
            }
        }

        // Created before the listener is attached, so warnDialog is set whenever a click arrives,
        // even with a null channel.
        initHelpDialog(context,channel);
        tvHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                warnDialog.show(fragmentManager, "layer");
            }
        });
    }

    private void initHelpDialog(Context cxt, RentalPayDetails.PaymentChannel channel) {
        String confirm = cxt.getResources().getString(R.string.dialog_warn_yes);
        warnDialog = new NoticeDialog();
        warnDialog.setConfirm(confirm);

        if(channel != null) {
            // With a null channel the title stays unset and the dialog shows only the confirm
            // label.
            warnDialog.setTitle(channel.getDiscountDescription());
        }
    }

    public View getView() {
        return view;
    }
}
