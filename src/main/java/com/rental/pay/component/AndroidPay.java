/*
 * Builds the row for a device wallet payment option. It inflates android_pay, fills the name and
 * discount label from the payment channel, and picks the icon from the SEPayInfo type code. The
 * discount label opens a notice dialog when tapped. The constructor calls initHelpDialog before it
 * sets the click listener, so warnDialog is already set when a click arrives.
 */
package com.rental.pay.component;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.soltevio.netmodule.bean.order.RentalPayDetails;
import com.rental.pay.R;
import com.rental.pay.data.SEPayInfo;
import com.rental.pay.enu.SEType;
import com.rental.theme.component.NoticeDialog;

public class AndroidPay {
    private View view;

    private NoticeDialog warnDialog;

    public AndroidPay(Context context, final FragmentManager fragmentManager,
                      SEPayInfo data, RentalPayDetails.PaymentChannel channel) {
        view = LayoutInflater.from(context).inflate(R.layout.android_pay,null);
        ImageView ivIcon = view.findViewById(R.id.iv_android_pay_icon);
        TextView tvName = view.findViewById(R.id.tv_pay_name);
        TextView tvHelp = view.findViewById(R.id.up_pay_help);

        if(channel != null) {
            tvName.setText(channel.getText());

            if(!TextUtils.isEmpty(channel.getDiscountText())) {
                tvHelp.setVisibility(View.VISIBLE);
                tvHelp.setText(channel.getDiscountText());
            }else {
                tvHelp.setVisibility(View.GONE);
            }
        }


        // data and its seType must be non-null, because SEType.get calls equals on the code. An
        // unknown code falls back to SAMSUNG_PAY and shows the Samsung icon. LE_PAY and
        // SMARTISAN_PAY have no case here, so they keep the layout's default image.
        switch (SEType.get(data.getSeType())) {
            case SAMSUNG_PAY:
                ivIcon.setImageResource(R.mipmap.icon_samaung_pay);
                break;
            case HUAWEI_PAY:
                ivIcon.setImageResource(R.mipmap.icon_huawei_pay);
                break;
            case MEIZU_PAY:
                ivIcon.setImageResource(R.mipmap.icon_meizu_pay);
                break;
            case MI_PAY:

                ivIcon.setImageResource(R.mipmap.icon_mi_pay);
                break;
            case OPPO_PAY:

                ivIcon.setImageResource(R.mipmap.icon_oppo_pay);
                break;
            case VIVO_PAY:
                ivIcon.setImageResource(R.mipmap.icon_vivo_pay);
                break;
        }

        // This runs after the first channel block, so the SEPayInfo name replaces the channel
        // text. The discount text is written again even when the label was hidden above.
        if(channel != null) {
            tvName.setText(data.getSEName());
            tvHelp.setText(channel.getDiscountText());
        }


        initHelpDialog(context,channel);
        tvHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag "layer" identifies the dialog fragment within the given FragmentManager.
                warnDialog.show(fragmentManager, "layer");
            }
        });

    }


    /**
     * The dialog title is the channel's discount description. With a null channel the dialog
     * carries only the confirm label.
     */
    private void initHelpDialog(Context cxt, RentalPayDetails.PaymentChannel channel) {
        String confirm = cxt.getResources().getString(R.string.dialog_warn_yes);
        warnDialog = new NoticeDialog();
        warnDialog.setConfirm(confirm);

        if(channel != null) {
            warnDialog.setTitle(channel.getDiscountDescription());
        }
    }


    public View getView() {
        return view;
    }
}
