/*
 * Drives the balance and recharge screens under Robolectric with a paused main looper. Each test
 * opens a page by its route, taps views with Finger, waits for the backend's answers to render,
 * then checks the page or the backend's state. setUp gives every test a fresh backend and a
 * logged-in user holding 120 in the common account and 30 in the benefit account, so the balance
 * tests expect a total of 150. The card tests tick the agreement through tickAgreement, and a
 * follow-up page is taken as the next activity its opener started.
 */
package com.rental.personal;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.rental.personal.activity.BalanceExplainActivity;
import com.rental.personal.activity.ExpiringSoonBalanceDetailActivity;
import com.rental.personal.activity.MyBalanceActivity;
import com.rental.personal.activity.RechargeProtocolActivity;
import com.rental.personal.activity.RechargeableCardActivity;
import com.rental.personal.activity.RechargeableCardSuccessActivity;
import com.rental.theme.Finger;
import com.rental.theme.component.JRecycleView;
import com.rental.userinfo.UserScreens;

import com.rental.theme.application.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URL;

import backend.MoreEndpoints;
import backend.UserEndpoints;

import static com.rental.userinfo.UserScreens.idle;
import static com.rental.userinfo.UserScreens.open;
import static com.rental.userinfo.UserScreens.shows;
import static com.rental.userinfo.UserScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The balance (with its explanation and the part about to expire), the recharge screen and its
 * protocol, and recharging by card, for a logged-in user with the stand-in backend answering.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BalanceTest {

    /**
     * Set by setUp from the fresh backend; the card test reads its started activities through a
     * shadow.
     */
    private Application app;

    @Before
    public void setUp() {
        // A fresh backend must come first so the login and the balances below land in clean state
        // rather than in an earlier test's.
        app = UserScreens.freshBackend();
        UserScreens.loggedIn(app);
        // Both accounts are credited before any page opens, because each page reads the balances
        // once as it loads.
        UserEndpoints.addBalance("common", new BigDecimal("120"), "充值");
        UserEndpoints.addBalance("benefit", new BigDecimal("30"), "充值赠送");
    }

    @Test
    public void balanceShowsTheTotalAndEachAccount() {
        MyBalanceActivity page = open("myBalanceAction", null);
        TextView total = page.findViewById(R.id.balance_amount);
        // 120 + 30 = 150, formatted with two decimals; waiting on the text means the backend's
        // answer has arrived and rendered.
        waitUntil("the balance", () -> "150.00".equals(total.getText().toString()));

        assertTrue(shows(page, "120.00元"));
        assertTrue(shows(page, "30.00元"));
        // With these two accounts set up, the expiring-balance banner is shown, and the next test
        // taps it.
        assertEquals(View.VISIBLE, page.findViewById(R.id.active_account_expired_hint_layout).getVisibility());
    }

    @Test
    public void helpOpensTheBalanceExplanation() {
        MyBalanceActivity page = open("myBalanceAction", null);
        Finger.tap(page.findViewById(R.id.tv_help));
        BalanceExplainActivity explain = UserScreens.startNext(page);
        assertTrue(shows(explain, "余额说明"));
        assertTrue(shows(explain, "赠送账户"));
    }

    @Test
    public void expiringBalanceListsTheActivityAccount() {
        MyBalanceActivity page = open("myBalanceAction", null);
        // The banner only becomes tappable once it is visible, so the test waits for that before
        // tapping.
        waitUntil("the banner", () -> page.findViewById(R.id.active_account_expired_hint_layout).getVisibility() == View.VISIBLE);
        Finger.tap(page.findViewById(R.id.active_account_expired_hint_layout));
        ExpiringSoonBalanceDetailActivity expiring = UserScreens.startNext(page);
        waitUntil("the expiring rows", () -> shows(expiring, "30.00元"));
        assertTrue(shows(expiring, "活动账户"));
        // The expiring list is asserted to have pull-up loading turned off.
        assertFalse(((JRecycleView) expiring.findViewById(R.id.recycleView)).isPullUpEnable());
    }

    @Test
    public void rechargeProtocolLoadsTheBackendsPageForItsCode() throws Exception {
        RechargeProtocolActivity page = open("protocolAction", null);
        WebView web = page.findViewById(R.id.webView);
        // The URL is only set once the page has asked the backend for it, so the wait polls the
        // shadow WebView until a load has happened.
        waitUntil("the protocol page", () -> shadowOf(web).getLastLoadedUrl() != null);
        String url = shadowOf(web).getLastLoadedUrl();
        // The loaded address must be under the backend's documents base, and fetching it must
        // return a page that carries the agreement code.
        assertTrue(url, url.startsWith(MoreEndpoints.documents()));
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("agreement_2"));
        }
    }

    @Test
    public void rechargeableCardAddsItsAmountAndShowsSuccessAndAWrongOneTheBackendsText() {
        RechargeableCardActivity page = open("rechargeableCardActivity", null);
        tickAgreement(page);
        EditText key = page.findViewById(R.id.et_key);
        // Ten characters, so the button accepts it, but the backend refuses this secret with its
        // own text, shown as a toast.
        key.setText("RC99999999");
        Finger.tap(page.findViewById(R.id.bt_recharge));
        waitUntil("the refusal", () -> "充值卡密码无效".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one toast so far, so the refusal was shown once and nothing else was.
        assertEquals(1, ShadowToast.shownToastCount());

        key.setText("RC10000001");
        Finger.tap(page.findViewById(R.id.bt_recharge));
        // The valid card adds 100 to the common account: 120 becomes 220, compared with compareTo
        // so that the scale does not matter.
        waitUntil("the card recharge", () -> UserEndpoints.commonBalance.compareTo(new BigDecimal("220")) == 0);
        // peekNextStartedActivity leaves the intent in place, so startNext below can still take
        // the success page.
        waitUntil("the success page", () -> shadowOf(app).peekNextStartedActivity() != null);

        RechargeableCardSuccessActivity success = UserScreens.startNext(page);
        // The success page shows the card's own amount, 100, not the new balance of 220.
        assertEquals("100元", ((TextView) success.findViewById(R.id.tvAccount)).getText().toString());
    }

    @Test
    public void cardSecretMustHaveTenCharactersAndTheAgreementTicked() {
        RechargeableCardActivity page = open("rechargeableCardActivity", null);
        View recharge = page.findViewById(R.id.bt_recharge);
        EditText key = page.findViewById(R.id.et_key);

        key.setText("RC10000001");
        // The secret is already valid here, so only the unticked agreement keeps the button off.
        assertFalse("agreement not ticked", recharge.isClickable());
        tickAgreement(page);
        key.setText("RC1000000");
        // "RC1000000" is one character short of ten, which turns the button off again although the
        // agreement is ticked.
        assertFalse("nine characters", recharge.isClickable());
        key.setText("RC10000001");
        assertTrue(recharge.isClickable());
        // Lets the work the text changes posted to the paused looper run before the test ends.
        idle();
    }

    /** Ticks the agreement box with a finger, as a user does. */
    private static void tickAgreement(android.app.Activity page) {
        CheckBox agreement = page.findViewById(R.id.ckb_agreement);
        // Tapping a ticked box would untick it, so the tap happens only while it is clear.
        if (!agreement.isChecked()) {
            Finger.tap(agreement);
        }
    }
}
