/*
 * Shows the summary of a finished long-term rental: the rental time and the mileage fetched by
 * order id. init inflates the content, wires the title bar and the back button, starts the
 * request, and routes the shared fragment page back to the common state. The title bar's right
 * button offers a customer-service call: after the phone permission is granted, it dials a stored
 * service number, or a built-in default when none is stored. A failed request shows a notice, and
 * a success fills the two text views.
 */
package com.rental.currentorder.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.order.LongRentalPaymentData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.currentorder.R;
import com.rental.currentorder.model.LongRentalOrderFinishModel;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.error.ServerCode;
import com.rental.theme.map.FragmentRouterUtil;
import com.rental.theme.map.enu.FragmentType;
import com.rental.theme.utils.FormatUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.Observer;

/**
 * 长租订单完成
 */
public class LongRentalOrderFinishDetailActivity extends JStructsBase {
    private TextView rentalTime;
    private TextView rentalMileage;
    private Button btnBack;

    @Override
    protected void init() {
        View contentView = View.inflate(this, R.layout.activity_long_rental_finish, (FrameLayout) findViewById(R.id.container));
        initView(contentView);
        initData();
        // Switches the shared fragment router to the common page, since the order has ended.
        notifyStatusChanged();
    }

    private void notifyStatusChanged() {
        FragmentRouterUtil.create().toPage(FragmentType.COMMON);
    }

    /**
     * 获取订单完成后信息
     */
    private void initData() {
        // Order id from the launching intent; the request is sent even if it is null.
        String orderId = getIntent().getStringExtra("orderId");

        LongRentalOrderFinishModel model = new LongRentalOrderFinishModel(LongRentalOrderFinishDetailActivity.this);

        model.getLongRentalPaymentDetail(new OnGetDataListener<LongRentalPaymentData>() {
            @Override
            public void success(LongRentalPaymentData baseData) {
                // The rental time must be an integer string of minutes; Integer.valueOf throws on
                // anything else before formatting.
                rentalTime.setText(FormatUtil.minuteToFormat(Integer.valueOf(baseData.getPayload().getRentalTime())));
                // Mileage is shown as received, followed by the kilometre unit.
                rentalMileage.setText(baseData.getPayload().getActualMileage() + "公里");

            }

            @Override
            public void fail(LongRentalPaymentData baseData, String message) {
                // An empty server message falls back to the generic error text.
                new JMessageNotice(LongRentalOrderFinishDetailActivity.this, TextUtils.isEmpty(message) ? ServerCode.CODE_ERROR.getMessage() : message).show();

            }

            @Override
            public void complete() {

            }
        }, orderId);
    }

    private void initView(View contentView) {
        title.setText("用车详情");
        this.title.setVisibility(View.VISIBLE);

        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Shows the right button with its text so the contact action is reachable.
        rightBtn.setVisibility(View.VISIBLE);
        rightBtnText.setText("联系客服");
        rightBtnText.setVisibility(View.VISIBLE);
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contactCustomer();
            }
        });

        rentalTime = contentView.findViewById(R.id.tv_long_pay_rental_time);
        rentalMileage = contentView.findViewById(R.id.tv_long_pay_rental_mileage);
        btnBack = contentView.findViewById(R.id.btn_long_pay_rental_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 联系客服
     */
    private void contactCustomer() {
        //调用系统打电话功能
        RxPermissions rxPermissions = new RxPermissions(this);
        // onNext receives true only when CALL_PHONE is granted; a denial or an error does nothing.
        rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(new Observer<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    // Both reads use the same key and the same empty default, and a non-empty
                    // value is preferred to the fallback number.
                    Object phoneBuff = SharePreferencesUtil.get(LongRentalOrderFinishDetailActivity.this, "serviceTell", "");
                    String currentPhoneBuff = phoneBuff.toString();
                    Object phoneCurrentBuff = SharePreferencesUtil.get(LongRentalOrderFinishDetailActivity.this, "serviceTell", "");
                    String historyPhoneBuff = phoneCurrentBuff.toString();
                    String phoneStr = "";
                    if (!"".equals(currentPhoneBuff)) {
                        phoneStr = currentPhoneBuff;
                    } else if (!"".equals(historyPhoneBuff)) {
                        phoneStr = historyPhoneBuff;
                    } else {//默认客服电话
                        phoneStr = "0000-00000000";
                    }
                    // ACTION_CALL dials straight away, which is why the permission is requested
                    // first.
                    Intent phoneIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + phoneStr));
                    startActivity(phoneIntent);
                }
            }
        });
    }
}
