/*
 * Drives the pay page for an order waiting to be paid, as a logged-in user, through Robolectric
 * under a paused looper. setUp resets the map and order endpoints, clears sticky EventBus events
 * and seeds the order. payPage adds balance, opens the page by route and returns its payment
 * fragment once the cost shows. Tests choose a way by its row in the radio group, tap pay, and
 * then check one of several outcomes. These are the started activity, a toast, a sticky
 * PayFailBackEvent, or the balances and order status the endpoints keep. tearDown clears the
 * results set on the Alipay and UnionPay classes.
 */
package com.rental.pay;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alipay.sdk.app.PayTask;
import com.rental.coupon.activity.CouponSelectActivity;
import com.rental.coupon.view.data.CouponViewData;
import com.rental.currentorder.OrderScreens;
import com.rental.currentorder.activity.PayOrderActivity;
import com.rental.pay.activity.PayFailedActivity;
import com.rental.pay.activity.PaySuccessActivity;
import com.rental.pay.activity.UserDepositActivity;
import com.rental.pay.fragment.SwitchPaymentFragment;
import com.rental.pay.type.PayWayType;
import com.rental.theme.Finger;
import com.rental.theme.component.TConfirmDialog;
import com.rental.theme.event.PayFailBackEvent;
import com.unionpay.UPPayAssistEx;
import com.unionpay.UPPayStandInActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import com.rental.theme.application.BaseApplication;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Locale;

import backend.MapEndpoints;
import backend.MoneyEndpoints;
import backend.OrdersEndpoints;
import backend.UserEndpoints;

import static com.rental.deta.MapScreens.click;
import static com.rental.deta.MapScreens.find;
import static com.rental.pay.Screens.open;
import static com.rental.userinfo.UserScreens.shows;
import static com.rental.userinfo.UserScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paying a returned rental order on the app's pay page (payOrder) by each way it offers, choosing
 * a coupon there, the pay result pages, and the user deposit page, with the stand-in backend
 * answering. Third-party pay SDKs are stand-ins that answer unpaid or cancelled.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PayTest {

    /** The pay page's rows for a rental order: balance, WeChat, Alipay, then UnionPay from the channels. */
    private static final int WECHAT = 1, ALI = 2, UNION = 3;

    private Application app;
    private OrdersEndpoints.Order order;
    /**
     * Set by payPage and read by the helpers that look into the page.
     */
    private PayOrderActivity page;

    @Before
    public void setUp() {
        app = Screens.loggedIn();
        MapEndpoints.reset();
        OrdersEndpoints.reset();
        // Sticky events outlive a test, so an earlier PayFailBackEvent would otherwise satisfy the
        // failure checks.
        EventBus.getDefault().removeAllStickyEvents();
        order = OrderScreens.order(app, OrdersEndpoints.WAIT_PAY);
    }

    @After
    public void tearDown() {
        // Both pay classes keep their result statically, so it is set back to null after every
        // test.
        PayTask.setStandInResultStatus(null);
        UPPayAssistEx.setStandInPayResult(null);
    }

    /** Opens the order's pay page with this much in the balance and waits for what it costs. */
    private SwitchPaymentFragment payPage(String balance) {
        // The balance is added before the page opens, so the page's first load sees it.
        UserEndpoints.addBalance("common", new BigDecimal(balance), "充值");
        Bundle extras = new Bundle();
        extras.putString("vehicleModeId", order.vehicleModelId);
        extras.putInt("useType", 1);
        page = open("payOrder", extras);
        // The cost shows once the order loads; yuan formats it as displayed, e.g. 30 becomes
        // ￥30.00.
        waitUntil("the order's cost", () -> shows(page, yuan(order.rentalCost())));
        // The ways of paying live in the fragment held in orders_pay_container.
        return (SwitchPaymentFragment) page.getSupportFragmentManager().findFragmentById(R.id.orders_pay_container);
    }

    private static String yuan(double amount) {
        // Locale.US keeps the decimal point a dot whatever the JVM's default locale is.
        return String.format(Locale.US, "￥%.2f", amount);
    }

    /** Opens the coupon select page from the pay page's coupon row; its list once the usable coupons are in. */
    private ListView couponsOfThePayPage() {
        View row = page.findViewById(R.id.orders_pay_coupon_select);
        // The coupon row must be laid out and labelled before its count is tapped.
        assertTrue(row.getHeight() > 0 && find(row, app.getString(R.string.coupon)) != null);
        click(page.findViewById(R.id.orders_pay_coupon_count));
        // waitStarted returns the intent, and start builds the activity from it.
        CouponSelectActivity select = Screens.start(Screens.waitStarted(CouponSelectActivity.class));
        ListView coupons = select.findViewById(R.id.listView);
        waitUntil("the usable coupons", () -> coupons.getAdapter() != null && coupons.getAdapter().getCount() > 0);
        return coupons;
    }

    /** The pay page's question dialog, once shown. */
    private View question() {
        Fragment ask = page.getSupportFragmentManager().findFragmentByTag("layer");
        // Null until the dialog tagged layer is attached; its view is what the tests search.
        return ask == null ? null : ask.getView();
    }

    private void payBy(int row) {
        // The child index is the row: 0 is the balance, then the constants above.
        Finger.tap(((RadioGroup) page.findViewById(R.id.radiogroup)).getChildAt(row));
        Finger.tap(page.findViewById(R.id.orders_pay_button_to_pay));
    }

    @Test
    public void balancePaysTheCostLessTheChosenCouponAndTheOrderMovesOn() {
        // A minimum spend of 20 on the second coupon still leaves it usable, so two coupons count
        // as usable.
        MoneyEndpoints.COUPONS.get(1).put("minAmount", 20.0); // usable too: it needs a spend of 20
        SwitchPaymentFragment ways = payPage("100");
        assertEquals(PayWayType.BALANCE, ways.getSelectWay());
        assertTrue(shows(page, "2张可用"));

        ListView coupons = couponsOfThePayPage();
        assertEquals(2, coupons.getAdapter().getCount());
        Finger.tapItem(coupons, 0);
        // The chosen coupon takes 10 off: a cost of 35.00 would show ￥25.00 and -￥10.00.
        double due = order.rentalCost() - 10;
        waitUntil("the cost less the coupon", () -> shows(page, yuan(due)) && shows(page, "-￥10.00"));
        // Reopening the list shows the chosen coupon still clickable.
        assertTrue(((CouponViewData) couponsOfThePayPage().getAdapter().getItem(0)).isCanClick());

        Finger.tap(page.findViewById(R.id.orders_pay_button_to_pay));
        Screens.waitStarted(PaySuccessActivity.class);
        // What is left is 100 minus what was due, rounded half up to two places; e.g. due 25.5
        // leaves 74.50.
        assertEquals(new BigDecimal(100 - due).setScale(2, BigDecimal.ROUND_HALF_UP), UserEndpoints.totalBalance().setScale(2));
        // The first coupon in COUPONS has its status set to 4 once the payment goes through.
        assertEquals("4", MoneyEndpoints.COUPONS.get(0).get("status"));
        assertEquals(OrdersEndpoints.FINISH, order.status);
    }

    @Test
    public void aBalanceShortOfTheCostIsRefusedAndAThirdPartyWayIsChosen() {
        SwitchPaymentFragment ways = payPage("5");
        // With 5 in the balance, short of the cost, the page starts on WeChat.
        assertEquals(PayWayType.WECHAT, ways.getSelectWay());
        // Tapping the balance row only brings up the toast, and the selection stays on WeChat.
        Finger.tap(((RadioGroup) page.findViewById(R.id.radiogroup)).getChildAt(0));
        waitUntil("the notice", () -> app.getString(R.string.balance_pay_enable).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(PayWayType.WECHAT, ways.getSelectWay());
    }

    @Test
    public void alipayCancelledLeavesTheOrderUnpaid() {
        payPage("0");
        payBy(ALI);
        // Under the cancelled Alipay answer the page posts a sticky PayFailBackEvent.
        waitUntil("the failure notice", () -> EventBus.getDefault().getStickyEvent(PayFailBackEvent.class) != null);
        assertTrue(EventBus.getDefault().getStickyEvent(PayFailBackEvent.class).isPayFail());
        assertEquals(OrdersEndpoints.WAIT_PAY, order.status);
    }

    @Test
    public void unionPayFromTheBackendsChannelsOpensThePluginAndTheSuccessPageNamesIt() {
        SwitchPaymentFragment ways = payPage("0");
        // The UnionPay row comes from the backend's channels, after the three fixed rows.
        assertTrue(shows(page, "银联支付"));
        payBy(UNION);
        assertEquals(PayWayType.UNION, ways.getSelectWay());
        Intent plugin = Screens.waitStarted(UPPayStandInActivity.class);
        // Opening the plugin does not change the order yet.
        assertEquals(OrdersEndpoints.WAIT_PAY, order.status);

        // The plugin pays: the success page names the way.
        UPPayAssistEx.setStandInPayResult("success");
        Activity paid = Screens.start(plugin);
        // The plugin's result is handed to the pay page by hand, as the page would receive it from
        // the plugin.
        shadowOf(page).receiveResult(plugin, shadowOf(paid).getResultCode(), shadowOf(paid).getResultIntent());
        PaySuccessActivity success = Screens.start(Screens.waitStarted(PaySuccessActivity.class));
        assertEquals("银联支付", ((TextView) success.findViewById(R.id.tvPayWay)).getText().toString());
    }

    @Test
    public void aCostOverTheBaseBalanceAsksBeforePayingWithTheGiftBalance() {
        // 30 in gift balance on top of the 10 common balance that payPage adds.
        UserEndpoints.addBalance("gift", new BigDecimal("30"), "赠送");
        SwitchPaymentFragment ways = payPage("10");
        assertTrue(shows(page, "赠送"));
        Finger.tap(((RadioGroup) page.findViewById(R.id.radiogroup)).getChildAt(0));
        // Choosing balance when the cost exceeds the common balance asks first, and the dialog
        // mentions the gift balance.
        waitUntil("the question", () -> question() != null && find(question(), "赠送") != null);
        Finger.tap(question().findViewById(R.id.confirmBtn));
        waitUntil("balance chosen", () -> ways.getSelectWay() == PayWayType.BALANCE);

        Finger.tap(page.findViewById(R.id.orders_pay_button_to_pay));
        Screens.waitStarted(PaySuccessActivity.class);
        // the base balance goes first, then the gift balance, none below zero
        BigDecimal gift = new BigDecimal(40 - order.rentalCost()).setScale(2, BigDecimal.ROUND_HALF_UP);
        assertEquals("0.00 " + gift, UserEndpoints.commonBalance.setScale(2) + " " + UserEndpoints.giftBalance.setScale(2));
    }

    @Test
    public void weChatWithoutTheAppTellsSoAndPaysNothing() {
        payPage("0");
        payBy(WECHAT);
        // The page shows the can_not_weichat toast and the order stays unpaid.
        waitUntil("the notice", () -> app.getString(R.string.can_not_weichat).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(OrdersEndpoints.WAIT_PAY, order.status);
    }

    @Test
    public void resultPagesShowTheWayAndReportFailure() {
        Bundle paid = new Bundle();
        // pay_type is passed as the way's code in string form.
        paid.putString("pay_type", String.valueOf(PayWayType.BALANCE.getCode()));
        paid.putString("price", "30.00");
        paid.putString("order_id", order.orderId);
        PaySuccessActivity success = open("paySuccess", paid);
        assertTrue(shows(success, app.getString(R.string.pay_balance_pay)));

        PayFailedActivity failed = open("payFailed", null);
        assertTrue(shows(failed, app.getString(R.string.pay_title)));
        // Opening the failure page leaves a sticky PayFailBackEvent that reports failure.
        assertTrue(EventBus.getDefault().getStickyEvent(PayFailBackEvent.class).isPayFail());
    }

    @Test
    public void aDepositRefundWaitsForTheOpenOrderAndCountsTheDaysFromTheLastReturn() {
        UserEndpoints.depositAmount = "500";
        // A status of 1 with 500 in deposit shows the apply-refund button.
        UserEndpoints.depositStatus = 1;
        // With the order being rented, the refund check answers with the current_order dialog.
        order.status = OrdersEndpoints.RENTALING;
        UserDepositActivity deposit = open("userDeposit", null);
        waitUntil("the deposit", () -> shows(deposit, "500.00"));
        assertTrue(shows(deposit, app.getString(R.string.deposit_apply_refund)));

        TConfirmDialog openOrder = refundAsked(deposit, "current_order");
        assertEquals("您有未完成的分时租赁订单", openOrder.getTvTitle().getText().toString());
        Finger.tap(openOrder.getDialog().findViewById(R.id.cancelBtn));

        order.status = OrdersEndpoints.FINISH;
        // The return moves 3 days back; with a 15-day wait from the last return, the title asks
        // for 12 more days.
        order.returnTime -= 3 * 24 * 3600 * 1000L;
        TConfirmDialog refund = refundAsked(deposit, "refund");
        assertEquals("距离上次用车不足15天，还需等待12天", refund.getTvTitle().getText().toString());
        // A booked order added after the dialog opened makes the confirm come back refused with a
        // toast.
        OrderScreens.order(app, OrdersEndpoints.WAIT_RENTAL);
        Finger.tap(refund.getBtConfirm());
        waitUntil("the refusal", () -> "您有未完成的预约用车订单".equals(ShadowToast.getTextOfLatestToast()));
        // depositStatus stays 1 because no refund was applied.
        assertEquals(1, UserEndpoints.depositStatus);
    }

    /** Taps 申请退还; the dialog the refund check's answer brings up, by its tag. */
    private static TConfirmDialog refundAsked(UserDepositActivity deposit, String tag) {
        Finger.tap(deposit.findViewById(R.id.refundDeposit));
        // Each refund answer shows its dialog under its own tag, which the caller passes in.
        waitUntil("the " + tag + " dialog", () -> deposit.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (TConfirmDialog) deposit.getSupportFragmentManager().findFragmentByTag(tag);
    }
}
