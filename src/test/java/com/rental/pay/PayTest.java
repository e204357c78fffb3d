package com.rental.pay;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.alipay.sdk.app.PayTask;
import com.rental.pay.activity.PayFailedActivity;
import com.rental.pay.activity.PaySuccessActivity;
import com.rental.pay.activity.UserDepositActivity;
import com.rental.pay.activity.YWTPayH5Activity;
import com.rental.pay.fragment.SwitchPaymentFragment;
import com.rental.pay.type.ORDERTYPE;
import com.rental.pay.type.PayWayType;
import com.rental.theme.activity.AppBaseActivity;
import com.rental.theme.event.PayFailBackEvent;
import com.rental.userinfo.UserScreens;
import com.unionpay.UPPayStandInActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import com.rental.theme.application.BaseApplication;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.MoneyEndpoints;
import backend.UserEndpoints;

import static com.rental.pay.Screens.lastStarted;
import static com.rental.pay.Screens.open;
import static com.rental.userinfo.UserScreens.shows;
import static com.rental.userinfo.UserScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Paying a rental order on the pay panel (SwitchPaymentFragment) by each way, the pay result
 * pages, and the user deposit page, with the stand-in backend answering. Third-party pay SDKs are
 * stand-ins that answer unpaid or cancelled.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PayTest {

    /** A screen that shows the pay panel, as the order screens do. */
    public static class Host extends AppBaseActivity {
        SwitchPaymentFragment panel;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
            FrameLayout root = new FrameLayout(this);
            root.setId(android.R.id.custom);
            setContentView(root);
            panel = new SwitchPaymentFragment();
            getSupportFragmentManager().beginTransaction().replace(android.R.id.custom, panel).commitNow();
        }
    }

    private Application app;
    private Host host;

    @Before
    public void setUp() {
        app = Screens.loggedIn();
        UserEndpoints.addBalance("common", new BigDecimal("100"), "充值");
        EventBus.getDefault().removeAllStickyEvents();
        host = Robolectric.buildActivity(Host.class).setup().get();
        UserScreens.idle();
        // The order screens offer these ways; UnionPay comes from the backend's channel list.
        host.panel.updatePayItem(new ArrayList<>(Arrays.asList(PayWayType.BALANCE, PayWayType.ALI, PayWayType.WECHAT, PayWayType.YWT)),
                channels(), () -> { });
        UserScreens.idle();
    }

    @After
    public void tearDown() {
        PayTask.setStandInResultStatus(null);
    }

    private static List<com.soltevio.netmodule.bean.order.RentalPayDetails.PaymentChannel> channels() {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        return Arrays.asList(gson.fromJson(gson.toJson(MoneyEndpoints.CHANNELS),
                com.soltevio.netmodule.bean.order.RentalPayDetails.PaymentChannel[].class));
    }

    private void payBy(PayWayType way) {
        RadioGroup rows = host.findViewById(R.id.radiogroup);
        for (int i = 0; i < rows.getChildCount(); i++) {
            RadioButton radio = rows.getChildAt(i).findViewById(R.id.payradio);
            radio.setChecked(false);
        }
        host.panel.setDefaultWay(way);
        host.panel.confirmOrder("order-1", "30.00", ORDERTYPE.RENTAL, false, "");
    }

    @Test
    public void balancePaysTheOrderAndOpensTheSuccessPage() {
        payBy(PayWayType.BALANCE);
        Screens.waitStarted(PaySuccessActivity.class);
        assertEquals(new BigDecimal("70.00"), UserEndpoints.totalBalance().setScale(2));
        assertTrue(MoneyEndpoints.PAID_ORDERS.contains("order-1"));
    }

    @Test
    public void alipayCancelledLeavesTheOrderUnpaid() {
        payBy(PayWayType.ALI);
        waitUntil("the failure notice", () -> EventBus.getDefault().getStickyEvent(PayFailBackEvent.class) != null);
        assertTrue(EventBus.getDefault().getStickyEvent(PayFailBackEvent.class).isPayFail());
        assertFalse(MoneyEndpoints.PAID_ORDERS.contains("order-1"));
    }

    @Test
    public void unionPayOpensThePluginAndTheBankWayOpensThePageOnThisMachine() {
        payBy(PayWayType.UNION);
        Screens.waitStarted(UPPayStandInActivity.class);

        payBy(PayWayType.YWT);
        Intent[] bank = {Screens.waitStarted(YWTPayH5Activity.class)};
        String url = bank[0].getBundleExtra("ywtH5PayBundle").getString("payRequestUrl");
        assertTrue(url, url.startsWith("http://127.0.0.1:"));
    }

    @Test
    public void weChatWithoutTheAppTellsSoAndPaysNothing() {
        payBy(PayWayType.WECHAT);
        waitUntil("the notice", () -> app.getString(R.string.can_not_weichat).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(MoneyEndpoints.PAID_ORDERS.contains("order-1"));
    }

    @Test
    public void resultPagesShowTheWayAndReportFailure() {
        Bundle paid = new Bundle();
        paid.putString("pay_type", String.valueOf(PayWayType.BALANCE.getCode()));
        paid.putString("price", "30.00");
        paid.putString("order_id", "order-1");
        PaySuccessActivity success = open("paySuccess", paid);
        assertTrue(shows(success, app.getString(R.string.pay_balance_pay)));

        PayFailedActivity failed = open("payFailed", null);
        assertTrue(shows(failed, app.getString(R.string.pay_title)));
        assertTrue(EventBus.getDefault().getStickyEvent(PayFailBackEvent.class).isPayFail());
    }

    @Test
    public void depositPageShowsTheDepositAndAsksBeforeARefund() {
        UserEndpoints.depositAmount = "500";
        UserEndpoints.depositStatus = 1;
        UserDepositActivity page = open("userDeposit", null);
        waitUntil("the deposit", () -> shows(page, "500.00"));
        assertTrue(shows(page, app.getString(R.string.deposit_apply_refund)));

        MoneyEndpoints.refundErrorStatus = 2;
        page.findViewById(R.id.refundDeposit).performClick();
        waitUntil("the open-order dialog", () -> {
            for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment) {
                    return true;
                }
            }
            return false;
        });
        assertEquals(1, UserEndpoints.depositStatus);
    }
}
