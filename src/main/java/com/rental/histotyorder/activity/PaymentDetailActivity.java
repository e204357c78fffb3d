/*
 * Shows the detail of one fee order. `init` registers with EventBus, builds the views, then asks
 * `PaymentDetailPresenter` for the detail, and the result comes back through `success` or `fail`
 * on this listener. `success` fills the order number, cost type and amount from titled info rows,
 * keeps the parsed amount, and appends any pictures to the list shared with the photo adapter. The
 * submit button forwards the current id and amount to the payment route. A
 * `PushFreeDetailPaySuccess` event closes the screen, and `onDestroy` drops the EventBus
 * registration.
 */
package com.rental.histotyorder.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;

import com.chenenyu.router.Router;
import com.soltevio.framework.utils.ScreenUtils;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.historyorder.PaymentDetailBean;
import com.soltevio.netmodule.bean.historyorder.PushFreeDetailPaySuccess;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.m7.imkfsdk.KfStartHelper;
import com.rental.histotyorder.R;
import com.rental.histotyorder.adapter.PaymentDetailPhotoAdapter;
import com.rental.histotyorder.presenter.PaymentDetailPresenter;
import com.rental.histotyorder.view.holder.PaymentDetailViewHolder;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.component.JMessageNotice;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

/**
 * 描述：缴费订单详情
 */
public class PaymentDetailActivity extends JStructsBase implements OnGetDataListener<PaymentDetailBean> {

    /**
     * Built over the base container in `initView`; `success` and `fail` both use it, which works
     * because `initView` runs before `initData` starts the request.
     */
    private PaymentDetailViewHolder mHolder;
    private PaymentDetailPresenter presenter;
    /**
     * Read from the intent extra "id"; it is used both for the detail request and for the submit
     * bundle.
     */
    private String id;
    /**
     * Starts as the intent extra "amount" (0.0 when absent) and is replaced by the amount parsed
     * in `success`, so submit sends whatever value is current at click time.
     */
    private double amount;

    /**
     * Shared by reference with the photo adapter, so it must stay the same instance; `success`
     * appends to it and then notifies the adapter.
     */
    private List<String> list;
    private PaymentDetailPhotoAdapter adapter;

    @Override
    protected void init() {
        // The guard avoids a second `register`, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // `initView` must run first because it creates the holder, list and adapter that the
        // request callbacks use.
        initView();
        initData();
    }

    private void initView() {
        title.setText(getResources().getString(R.string.push_free_detail));
        mHolder = new PaymentDetailViewHolder(this, container);
        // The text is 11 characters long: the first seven (0–7) stay plain dark, and the last four
        // (7–11) become a green, underlined, clickable link to online service.
        SpannableString spannableString = new SpannableString("\u5982\u679c\u7591\u95ee\uff1f\u70b9\u51fb\u8054\u7cfb\u5ba2\u670d");
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置字体颜色
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#32C699")), 7, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置字体颜色
        spannableString.setSpan(new UnderlineSpan(), 7, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 下划线
        spannableString.setSpan(new ClickableSpan() {  // 点击事件
            @Override
            public void onClick(View widget) {
                clickOnlineService();
            }
        }, 7, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mHolder.getContactCustomer().setText(spannableString);
        // Without `LinkMovementMethod` the `ClickableSpan` still draws but never receives taps.
        mHolder.getContactCustomer().setMovementMethod(LinkMovementMethod.getInstance());

        // Hidden until `success` supplies at least one picture; INVISIBLE keeps its layout space
        // reserved.
        mHolder.getPhotoRv().setVisibility(View.INVISIBLE);

        int widthPx = ScreenUtils.getScreenWidth(this);

        list = new ArrayList<>();
        // The adapter receives the screen width in pixels together with the shared list.
        adapter = new PaymentDetailPhotoAdapter(this, widthPx, list);
        mHolder.getPhotoRv().setAdapter(adapter);

        mHolder.getSubmit().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                // These two keys are what the "paymentAction" route target receives; the amount is
                // the field value at the moment of the click.
                bundle.putDouble("INTENT_REQUEST_AMOUNT",amount);
                bundle.putString("INTENT_REQUEST_PAYMENT_ID",id);

                Router.build("paymentAction").with(bundle).go(PaymentDetailActivity.this);
            }
        });
    }

    private void initData() {
        // Both `success` and `fail` call `removeCover`, so the cover shown here is always removed
        // once the request ends.
        addCover();
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        amount = intent.getDoubleExtra("amount",0.0);
        Log.d("lfch","intent amount ="+amount);
        presenter = new PaymentDetailPresenter(this);
        // Passing `this` as the `OnGetDataListener` routes the response back into
        // `success`/`fail`.
        presenter.requestPushDetailInfo(id,this);
    }

    // 联系在线客服
    private void clickOnlineService() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // The chat starts only after this permission is granted; on denial, or on an error,
        // nothing happens.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            // The phone number comes from the shared-preferences key "phoneNo" and
                            // defaults to an empty string; it is passed as both user arguments.
                            String phoneNumber = (String) SharePreferencesUtil.get(PaymentDetailActivity.this, "phoneNo", "");
                            KfStartHelper helper = new KfStartHelper(PaymentDetailActivity.this);
                            helper.initSdkChat("YOUR_KF_ACCESS_ID", phoneNumber, phoneNumber);
                        }
                    }
                });

    }

    @Override
    public void success(PaymentDetailBean response) {
        removeCover();
        // Each level is null-checked, and if any is missing the three text views keep their layout
        // values.
        if (null != response && null != response.getPayload() && null != response.getPayload().getPushFeeInfoData()) {
            for (int i = 0; i < response.getPayload().getPushFeeInfoData().size(); i++) {
                // Rows are matched by exact title against three fixed strings and rows with other
                // titles are ignored; if two rows share a title, the later one wins.
                if (response.getPayload().getPushFeeInfoData().get(i).getTitle().equals("\u8ba2\u5355\u7f16\u53f7")) {
                    mHolder.getPaymentOrderNumber().setText(response.getPayload().getPushFeeInfoData().get(i).getContent());
                } else if (response.getPayload().getPushFeeInfoData().get(i).getTitle().equals("\u8d39\u7528\u7c7b\u578b")) {
                    mHolder.getCostType().setText(response.getPayload().getPushFeeInfoData().get(i).getContent());
                } else if (response.getPayload().getPushFeeInfoData().get(i).getTitle().equals("\u7f34\u8d39\u91d1\u989d")) {
                    mHolder.getPaymentAmount().setText(response.getPayload().getPushFeeInfoData().get(i).getContent());
                    String amountStr = response.getPayload().getPushFeeInfoData().get(i).getContent();
                    if (!TextUtils.isEmpty(amountStr)){
                        // Drops the first character: a one-character prefix followed by "12.50"
                        // gives "12.50", which parses to 12.5. A one-character content leaves an
                        // empty value, so `amount` keeps its previous value.
                        String amountValue = amountStr.substring(1,amountStr.length());
                        if (!TextUtils.isEmpty(amountValue)){
                            amount = Double.parseDouble(amountValue);
                            Log.d("lfch","success amount = "+amount);
                        }
                    }
                }
            }
        }

        // A missing payload, missing picture data or an empty list all leave the photo list
        // invisible.
        if (null != response && null != response.getPayload() && null != response.getPayload().getPushFeePictureData()) {
            if (response.getPayload().getPushFeePictureData().size() > 0) {
                mHolder.getPhotoRv().setVisibility(View.VISIBLE);
                // Appends rather than replaces, so every call adds its pictures to those already
                // in the list.
                list.addAll(response.getPayload().getPushFeePictureData());
                adapter.notifyDataSetChanged();
            } else {
                mHolder.getPhotoRv().setVisibility(View.INVISIBLE);
            }
        } else {
            mHolder.getPhotoRv().setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void fail(PaymentDetailBean response, String msg) {
        removeCover();
        // The list is hidden only when nothing was loaded, so photos from an earlier success stay
        // visible.
        if (null != list && list.size() == 0) {
            mHolder.getPhotoRv().setVisibility(View.INVISIBLE);
        }
        new JMessageNotice(PaymentDetailActivity.this, msg).show();
    }

    @Override
    public void complete() {

    }

    /**
     * Runs on the main thread; any `PushFreeDetailPaySuccess` posted while this screen is
     * registered closes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeStatus(PushFreeDetailPaySuccess pushFreeDetailPaySuccess) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in `init`, so a destroyed screen no longer receives
        // `closeStatus` events.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }
}
