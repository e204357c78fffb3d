/*
 * Implements the self payment screen. The constructor sets the title and the payment record
 * button, and the other methods react to the activity's calls. The user enters an amount, a remark
 * and a pay type, and confirmPay reads those fields and passes them back to the activity. When
 * payment channels arrive, the fragment is filled with WeChat and Alipay items. Once the fragment
 * reports it is ready, the way saved in preferences is preselected.
 */
package com.rental.userinfo.view.impl;

import android.content.Intent;
import android.view.View;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.order.RentalPayDetails;
import com.brarolix.userinfo.R;
import com.rental.pay.fragment.SwitchPaymentFragment;
import com.rental.pay.type.PayWayType;
import com.rental.theme.component.JMessageNotice;
import com.rental.userinfo.activity.PaymentRecordActivity;
import com.rental.userinfo.activity.SelfPaymentActivity;
import com.rental.userinfo.view.ISelfPayView;
import com.rental.userinfo.view.holder.SelfPaymentViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SelfPayViewImpl implements ISelfPayView {

    private SelfPaymentActivity activity;
    private SelfPaymentViewHolder viewHolder;
    private SwitchPaymentFragment fragment;
    /**
     * Rebuilt on each channel result, with WECHAT first and ALI second.
     */
    private List<PayWayType> payTypeList;

    public SelfPayViewImpl(SelfPaymentActivity activity, SelfPaymentViewHolder viewHolder, SwitchPaymentFragment fragment) {
        this.activity = activity;
        this.viewHolder = viewHolder;
        this.fragment = fragment;
        initTitle();
        initRightButton();
    }

    @Override
    public void initTitle() {
        viewHolder.getTitle().setText(activity.getResources().getString(R.string.self_payment));
    }

    @Override
    public void initRightButton() {
        viewHolder.getRightButtonText().setText(activity.getResources().getString(R.string.payment_record));
        viewHolder.getRightButtonText().setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        activity.addCover();
    }

    @Override
    public void hideLoading() {
        activity.removeCover();
    }

    @Override
    public void showPleaseIntPutRightMoney() {
        new JMessageNotice(activity, activity.getString(R.string.self_payment_input_zero)).show();
    }

    @Override
    public void turnSubmitButtonGray() {
    }

    @Override
    public void turnSubmitButtonGreen() {

    }

    @Override
    public void setSubmitClickAble() {
        // Submit availability is controlled through setEnabled; setSubmitUnClickAble reverses it.
        viewHolder.getSubmit().setEnabled(true);
    }

    @Override
    public void setSubmitUnClickAble() {
        viewHolder.getSubmit().setEnabled(false);
    }

    @Override
    public void toPaymentRecord() {
        Intent intent = new Intent(activity, PaymentRecordActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void setSelfPayType(String msg) {
        // The chosen type is drawn in hkr_color_1, while resetPayType restores hkr_color_3
        // together with the placeholder text.
        viewHolder.getSelfPayType().setTextColor(activity.getResources().getColor(R.color.hkr_color_1));
        viewHolder.getSelfPayType().setText(msg);
    }

    @Override
    public void confirmPay(String type) {
        String money = viewHolder.getInputMoney().getText().toString();
        String remark = viewHolder.getRemark().getText().toString();
        // The type is joined to the remark with no separator, so type "A" and remark "note" are
        // sent as "Anote".
        activity.confirmPay(money, type + remark);
    }

    @Override
    public void resetInput() {
        viewHolder.getInputMoney().setText("");
    }

    @Override
    public void resetRemark() {
        viewHolder.getRemark().setText("");
    }

    @Override
    public void resetPayType() {
        viewHolder.getSelfPayType().setTextColor(activity.getResources().getColor(R.color.hkr_color_3));
        viewHolder.getSelfPayType().setText(activity.getResources().getString(R.string.user_info_please_input_type));
    }

    @Override
    public String getInputMoney() {
        return viewHolder.getInputMoney().getText().toString();
    }

    @Override
    public String getSubmitText() {
        return activity.getResources().getString(R.string.self_payment_sure);
    }

    @Override
    public void showNetError() {
        new JMessageNotice(activity, activity.getResources().getString(R.string.net_error)).show();
    }

    @Override
    public void onPaymentChannelFinish(List<RentalPayDetails.PaymentChannel> paymentChannelList) {
        // The activity gets the channel list before the fragment is filled.
        activity.setChannelGroup(paymentChannelList);
        payTypeList = new ArrayList<>();
        payTypeList.add(PayWayType.WECHAT);
        payTypeList.add(PayWayType.ALI);
        //初始化选择支付方式
        fragment.updatePayItem(payTypeList, paymentChannelList, new SwitchPaymentFragment.OnInitFinishListener() {
            @Override
            public void initFinish() {
                setDefaultWay();
            }
        });
    }

    private void setDefaultWay() {
        // Skips preselection when the activity is null or finishing, so a late callback does
        // nothing on a closing screen.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Reads the saved pay_way code as an Integer, falls back to the WECHAT code when nothing
        // is stored, and maps the code back through PayWayType.get.
        PayWayType wayType = PayWayType.get((Integer) SharePreferencesUtil.get(activity, "pay_way", PayWayType.WECHAT.getCode()));
        fragment.setDefaultWay(wayType);
    }

}
