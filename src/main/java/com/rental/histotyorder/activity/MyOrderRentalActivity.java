/*
 * Hosts the detail page of one rental history order, embedding MyOrderRentalFragment with the
 * order type and id. init sets up a contact-service button, writes the order id and type 2 to
 * AppContext, and registers on EventBus. A HideEvaluateEvent either disables the right button or
 * turns it into a questionnaire launcher. A successful share claims a red packet, and its toast
 * shows on later resumes. The presenter built in init serves both requests, so they depend on init
 * having run.
 */
package com.rental.histotyorder.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.rental.histotyorder.R;
import com.rental.histotyorder.enu.ReportAnswerStatus;
import com.rental.histotyorder.fragment.MyOrderRentalFragment;
import com.rental.pay.presenter.PaySuccessPresenter;
import com.rental.pay.view.impl.CarReportRequestViewImpl;
import com.rental.pay.view.impl.ReceiveRedPacketViewImpl;
import com.rental.popularize.view.IShareRedPacketView;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.event.HideEvaluateEvent;
import com.rental.theme.setting.AppContext;
import com.rental.theme.utils.FragmentUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observer;

/**
 * @Desprition 租车历史订单
 */
public class MyOrderRentalActivity extends JStructsBase implements IShareRedPacketView {

    /**
     * Null until a share red packet is claimed, which keeps onResume from showing a toast before
     * then.
     */
    private ReceiveRedPacketViewImpl receiveRedPacketView;

    /**
     * Order id from the intent, sent with each red-packet claim.
     */
    private String orderId;

    private PaySuccessPresenter presenter;

    @Override
    protected void init() {
        title.setText(getResources().getString(R.string.order_detail));
        rightBtn.setVisibility(View.VISIBLE);
        rightBtnText.setText("联系客服");
        rightBtnText.setVisibility(View.VISIBLE);
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contactCustomer();
            }
        });
        presenter = new PaySuccessPresenter(this);
        // A missing extra yields Integer.MAX_VALUE, which the fragment receives unchanged.
        int orderType = getIntent().getIntExtra("order_type",Integer.MAX_VALUE);
        orderId = getIntent().getStringExtra("his_order_id");
        // Other code reads these globals. This screen sets orderType to 2.
        AppContext.orderId = orderId;
        AppContext.orderType = 2;
        MyOrderRentalFragment orderFragment = new MyOrderRentalFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("order_type", orderType);
        bundle.putString("his_order_id", orderId);
        orderFragment.setArguments(bundle);
        FragmentUtil.setFragment(this, orderFragment, R.id.container);

        // Registering only when not yet registered avoids EventBus throwing on a duplicate
        // registration.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 订单评价
     */
    public void showCarReport() {
        // All three conditions must hold to fetch the questionnaire: is_evaluate true in the
        // intent, answerFlag equal to REPORT_ANSWER, and questionnaireId neither null nor "0". The
        // flag is reset to REPORT_UNANSWERED before the fetch. If any check fails, only the
        // loading cover is removed.
        Intent mIntent = getIntent();
        if (mIntent.getBooleanExtra("is_evaluate", false)) {
            if (AppContext.answerFlag == ReportAnswerStatus.REPORT_ANSWER.getCode()) {
                if (null != AppContext.questionnaireId && !"0".equals(AppContext.questionnaireId)) {
                    resetAnswerFlag(ReportAnswerStatus.REPORT_UNANSWERED.getCode());
                    getCarReportTemplate();
                    return;
                }
            }
        }
        removeCover();
    }

    /**
     * Updates the global flag that showCarReport checks.
     */
    protected void resetAnswerFlag(int answerFlag) {
        AppContext.answerFlag = answerFlag;
    }

    /**
     * 隐藏评价
     */
    @Subscribe
    public void onRefreshEvaluatEvent(HideEvaluateEvent e) {
        // When hiding, the listener is cleared and the label made invisible, so the button stops
        // calling service. Otherwise the button is relabelled and fetches the questionnaire. The
        // subscriber uses EventBus's default posting-thread delivery, so the event must come from
        // the main thread for these view changes.
        if (e.isHideBtn()) {
            rightBtn.setOnClickListener(null);
            needNotEvaluat();
        } else {
            needEvaluat();
        }
    }

    /**
     * 设置评价
     */
    private void needEvaluat() {
        rightBtnText.setVisibility(View.VISIBLE);
        rightBtnText.setText("评价");
        // Overwrites the contact-service listener installed in init.
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCarReportTemplate();
            }
        });
    }

    /**
     * 隐藏评价
     */
    private void needNotEvaluat() {
        rightBtnText.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a claim has started, every resume shows its result toast again.
        if (null != receiveRedPacketView) {
            receiveRedPacketView.showToast();
        }
    }

    /**
     * 拿到问卷
     */
    private void getCarReportTemplate() {
        // A fresh request view per call, which receives the template through the presenter.
        CarReportRequestViewImpl carReportRequestViewImpl = new CarReportRequestViewImpl(this);
        presenter.getCarReportTemplate(carReportRequestViewImpl);
    }

    /**
     * 订单领取分享得的红包
     */
    private void receiveShareRedPacket(String shareId, int shareType) {
        // Stored so that onResume can show the result later.
        receiveRedPacketView = new ReceiveRedPacketViewImpl(this);
        presenter.receiveShareRedPacket(receiveRedPacketView, orderId, shareId, shareType);
    }

    @Override
    public void showNetError(String msg) {
        removeCover();
        // An empty message is replaced by the generic network-error text. null does not match ""
        // and is shown as given.
        if ("".equals(msg)) {
            showMessage(getResources().getString(R.string.net_error));
        } else {
            showMessage(msg);
        }
    }

    public void showMessage(String msg) {
        new JMessageNotice(this, msg).show();
    }


    @Override
    public void shareFinish(boolean isSuccess, String shareId, int shareType) {
        // Nothing is claimed when the share failed.
        if (isSuccess) {
            receiveShareRedPacket(shareId , shareType);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in init.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 联系客服
     */
    private void contactCustomer() {
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission
                .request(Manifest.permission.CALL_PHONE)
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
                            // Both variables read the same key, so the call goes to the stored
                            // service number when it is non-empty, else to the placeholder.
                            // Example: a stored "" gives the placeholder; a stored value skips
                            // both branches. Denial or an error ends without a call.
                            String tell = SharePreferencesUtil.get(MyOrderRentalActivity.this, "serviceTell", "").toString();
                            String tell1 = SharePreferencesUtil.get(MyOrderRentalActivity.this, "serviceTell", "").toString();
                            if ("".equals(tell) && "".equals(tell1)) {
                                tell = "000-00000000";
                            } else if ("".equals(tell)) {
                                tell = tell1;
                            }
                            // ACTION_CALL starts the call directly, which is why the CALL_PHONE
                            // grant is requested first.
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tell));
                            startActivity(intent);
                        }
                    }
                });

    }
}
