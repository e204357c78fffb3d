/*
 * Shows the payment-success screen: the amount, a readable payment-method label, after-payment ads
 * and optional follow-up panels driven by PaySuccessPresenter. Intent extras are read in init
 * before the view is filled, and the home screen and order listeners are told about the payment
 * right away. Where the user goes on leaving is decided in finish, which checks static AppContext
 * payment flags in a fixed order, resets the one it acts on, and routes or posts a
 * PaySuccessBackEvent.
 */
package com.rental.pay.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chenenyu.router.Router;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.rental.pay.R;
import com.rental.pay.presenter.PaySuccessPresenter;
import com.rental.pay.type.PayWayType;
import com.rental.pay.view.ViewHolder;
import com.rental.pay.view.impl.CarReportRequestViewImpl;
import com.rental.pay.view.impl.PayCompleteActionsViewImpl;
import com.rental.pay.view.impl.PayCompleteAdsViewImpl;
import com.rental.pay.view.impl.ReceiveRedPacketViewImpl;
import com.rental.popularize.view.IShareRedPacketView;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.enu.AuthStatus;
import com.rental.theme.event.OrderStatusChangeEvent;
import com.rental.theme.event.PaySuccessBackEvent;
import com.rental.theme.event.VehicleCardEvent;
import com.rental.theme.map.FragmentRouterUtil;
import com.rental.theme.map.enu.FragmentType;
import com.rental.theme.setting.AppContext;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

public class PaySuccessActivity extends JStructsBase implements IShareRedPacketView {

    /**
     * The amount and the trailing unit share one green font tag, and %s receives price; for
     * example, "12.50" gives the green amount followed by the unit.
     */
    private static final String HTML_SUCCESS = "<font color='#24BA81'>%s</font><font color='#24BA81'>元</font>";

    // 标记用户手动是否点击返回键，用于我的订单跳转返回
    private boolean isBackButtonClicked = false;
    /**
     * Created only when a share finishes, so onResume checks it for null before showing its toast.
     */
    private ReceiveRedPacketViewImpl receiveRedPacketView;
    private PayCompleteActionsViewImpl actionsView;
    private PayCompleteAdsViewImpl adsView;

    private ViewHolder viewHolder;
    private PaySuccessPresenter presenter;
    private String paymentId;
    // 订单结果的描述信息
    private String successDes;
    private String payType;
    // 订单的id
    private String orderId;
    // 价格
    private String price;
    private final String pageCode = "1015007000";


    @Override
    protected void init() {
        initHeadView();
        viewHolder = new ViewHolder(this, container);
        presenter = new PaySuccessPresenter(this);
        // Must run before initView, which reads price and payType from these extras.
        initData(getIntent().getExtras());
        initView();
        notifyStatusChanged();
        showPayCompleteAds();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged on every resume, so returning to this screen records the page open again.
        openPaySuccessPage(orderId);
        if (receiveRedPacketView != null) {
            receiveRedPacketView.showToast();
        }
        if (actionsView == null) {
            return;
        }
        actionsView.hiddenWindow();
    }

    private void initData(Bundle extras) {
        // With no extras every field stays null; initView then substitutes an empty price but
        // still dereferences payType.
        if (extras == null) {
            return;
        }
        orderId = extras.getString("order_id");
        price = extras.getString("price");
        payType = extras.getString("pay_type");
        paymentId = extras.getString("payment_id");
        successDes = extras.getString("Success_DES");

    }

    private void initHeadView() {
        ((TextView) backBtn).setText("\ue90a");
        binding.clicks(leftBtn, new Action1<Object>() {
            @Override
            public void call(Object o) {
                // Marks a deliberate exit, so finish skips the jump to the order list.
                isBackButtonClicked = true;
                finish();
            }
        });
        rightBtn.setVisibility(View.INVISIBLE);
        // Clicks on leftBtn handle going back; backBtn itself is hidden while ivBackArrow is
        // shown.
        backBtn.setVisibility(View.GONE);
        title.setText("支付成功 ");
        ivBackArrow.setVisibility(View.VISIBLE);
        container.setBackgroundColor(getResources().getColor(R.color.hkr_color_4));
    }

    public void initView() {
        if (price == null) {
            price = "";
        }
        Spanned outFlag = Html.fromHtml(String.format(HTML_SUCCESS, price));
        viewHolder.getResultText().setText(outFlag);
        // Codes are compared as text, for example the ALI code turned into a string; a match
        // replaces the code with its display label.
        if (payType.equals(PayWayType.ALI.getCode() + "")) {
            payType = getString(R.string.pay_ali_pay);
        } else if (payType.equals(PayWayType.WECHAT.getCode() + "")) {
            payType = getString(R.string.pay_wechat_pay);
        } else if (payType.equals(PayWayType.YWT.getCode() + "")) {
            payType = getString(R.string.pay_ywt_pay);
        } else if (payType.equals(PayWayType.UNION.getCode() + "")) {
            payType = getString(R.string.up_pay);
        } else if (payType.equals(PayWayType.BALANCE.getCode() + "")) {
            payType = getString(R.string.pay_balance_pay);
        } else if (payType.equals(PayWayType.OFFICIAL.getCode() + "")) {
            payType = getString(R.string.pay_official_pay);
        } else {
            // An unrecognized code asks the presenter for the result by paymentId, while the raw
            // code is what gets set on the label below.
            presenter.getUpPayResult(paymentId, viewHolder, successDes);
        }
        viewHolder.getTvPayWay().setText(payType);

        binding.clicks(viewHolder.getConfirmBtn(), new Action1<Object>() {
            @Override
            public void call(Object o) {
                // The confirm button does not set isBackButtonClicked, so finish may still route
                // to the order list.
                uploadNativeBehavior(pageCode, "1015007002", 8, "", "");
                finish();
            }
        });
    }

    public void showPayCompleteActions(boolean showSpread) {
        actionsView = new PayCompleteActionsViewImpl(this, viewHolder, binding, orderId, showSpread);
        presenter.getPayCompleteAction(actionsView, orderId);
    }

    /**
     * 支付完成广告
     */
    private void showPayCompleteAds() {
        adsView = new PayCompleteAdsViewImpl(this, viewHolder);
        presenter.getPayCompleteAds(adsView, pageCode);
    }

    /**
     * 车况反馈
     */
    public void showCarReport() {
        // Runs only while the show flag is on and the questionnaire id is non-empty and not "0".
        // Clearing the flag first makes this a one-time prompt until the flag is set again.
        if (!TextUtils.isEmpty(AppContext.questionnaireId)
                && AppContext.isShowCarReport &&
                !"0".equals(AppContext.questionnaireId)) {
            AppContext.isShowCarReport = false;
            CarReportRequestViewImpl carReportView = new CarReportRequestViewImpl(this, orderId, 1);
            presenter.getCarReportTemplate(carReportView);
        }
    }

    private void receiveShareRedPacket(String redPacketShareId, int pageType) {
        receiveRedPacketView = new ReceiveRedPacketViewImpl(this);
        presenter.receiveShareRedPacket(receiveRedPacketView, orderId, redPacketShareId, pageType);
    }

    /***
     * 刷新首页状态改变
     */
    private void notifyStatusChanged() {
        FragmentRouterUtil.create().toPage(FragmentType.COMMON);
        // For deposit payments these events are not posted here; finish posts a success event
        // instead.
        if (!AppContext.depositPayment) {
            EventBus.getDefault().post(new PaySuccessBackEvent());
            EventBus.getDefault().post(new OrderStatusChangeEvent());
        }
    }

    @Override
    public void onBackPressed() {
        isBackButtonClicked = true;
        finish();
    }

    @Override
    public void finish() {
        // Checked on its own rather than in the chain below, so a buy-vehicle payment opens
        // MapActivity and a later branch may still route or post as well.
        if (AppContext.buyVehiclePayment) {
            AppContext.buyVehiclePayment = false;
            Router.build("MapActivity").go(this);
        }
        // The remaining flags are checked in this priority order, and only the first one set is
        // handled. Each handled flag is reset so the next payment does not inherit it.
        if (AppContext.rentalAndSalePayment) {
            AppContext.rentalAndSalePayment = false;
            Router.build("RentAndSaleOrder").go(this);
        } else if (AppContext.depositPayment) {
            AppContext.depositPayment = false;
            PaySuccessBackEvent backEvent = new PaySuccessBackEvent();
            backEvent.setPaySuccess(true);
            EventBus.getDefault().post(backEvent);
        } else if (AppContext.isPayForBook) {
            AppContext.isPayForBook = false;
            // With the stored pre-pay preference set, the user returns to MapActivity marked as
            // coming from a booking. Otherwise a success event goes out and the order history
            // opens.
            if ((Boolean) SharePreferencesUtil.get(this, "IS_BOOK_PRE_PAY", false)) {
                Bundle bundle = new Bundle();
                bundle.putString("from_book_order_pay", "book");
                Router.build("MapActivity").with(bundle).go(this);
            } else {
                PaySuccessBackEvent backEvent = new PaySuccessBackEvent();
                backEvent.setPaySuccess(true);
                EventBus.getDefault().post(backEvent);
                Bundle bundle = new Bundle();
                Router.build("historyOrder").with(bundle).go(this);
            }

        } else if (AppContext.pushFeePayment) {
            AppContext.pushFeePayment = false;

            PaySuccessBackEvent backEvent = new PaySuccessBackEvent();
            backEvent.setPaySuccess(true);
            EventBus.getDefault().post(backEvent);
        } else if (AppContext.rechargePayment) {
            AppContext.rechargePayment = false;
            Router.build("myBalanceAction").go(this);
        } else if (AppContext.paySuccessToMyOrder && !isBackButtonClicked) {
            // Taken only when the user did not leave through back. After a back exit this flag
            // stays set and the default branch below runs.
            PaySuccessBackEvent backEvent = new PaySuccessBackEvent();
            backEvent.setPaySuccess(true);
            EventBus.getDefault().post(backEvent);
            Router.build("historyOrder").go(this);
            AppContext.paySuccessToMyOrder = false;
        } else {
            // Default route: MapActivity, tagged as coming from order history.
            Bundle bundle = new Bundle();
            bundle.putString("from_book_order_pay", "history_order");
            Router.build("MapActivity").with(bundle).go(this);
        }
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * 弹出认证窗口
     */
    public void toCheckUserPage() {
        // Does not open a page itself; it posts a VehicleCardEvent carrying the not-authenticated
        // status for a subscriber to act on.
        VehicleCardEvent vehicleCardEvent = new VehicleCardEvent();
        vehicleCardEvent.setToCheckUserPage(true);
        vehicleCardEvent.setAuditFlag(AuthStatus.NOT_AUTHENTICATION.getCode() + "");
        EventBus.getDefault().post(vehicleCardEvent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 显示网络错误
     */
    @Override
    public void showNetError(String errorMsg) {
        removeCover();
        // Only an empty string falls back to the generic network error text.
        if ("".equals(errorMsg)) {
            showMessage(getResources().getString(R.string.net_error));
        } else {
            showMessage(errorMsg);
        }
    }

    @Override
    public void shareFinish(boolean isFinish, String id, int pageType) {
        // A red packet is claimed only after a completed share, using the share id and page type
        // it reports.
        if (isFinish) {
            receiveShareRedPacket(id, pageType);
        }
    }

    public void showMessage(String msg) {
        new JMessageNotice(this, msg).show();
    }

    private void openPaySuccessPage(String orderId) {
        // Sends this order's id under the key orderId with the page-open event.
        uploadNativeBehavior(pageCode, "1015007001", 4,
                "", getArg(new String[]{"orderId"}, new String[]{orderId}));
    }

}
