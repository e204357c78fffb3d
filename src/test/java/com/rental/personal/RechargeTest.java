/*
 * Drives the balance and recharge screens under a paused main looper, against a freshly reset
 * backend with a logged-in user. Each test reaches the recharge page the way a user does, by
 * tapping the recharge button on the balance page. It then waits on the page's views or on the
 * backend's recorded payments rather than sleeping. Paying is done in two halves: the page's pay
 * tap makes the backend prepare a payment, and the test then marks that payment paid itself. After
 * that, a newly opened balance page must show the new total.
 */
package com.rental.personal;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.rental.aboutus.activity.ProtocolPreviewActivity;
import com.rental.currentorder.OrderScreens;
import com.rental.theme.Finger;
import com.soltevio.netmodule.bean.user.ProtocolAndLicenseData;
import com.rental.personal.activity.MyBalanceActivity;
import com.rental.personal.activity.RechargeActivity;
import com.rental.personal.activity.RechargeableCardActivity;
import com.rental.userinfo.UserScreens;

import com.rental.theme.application.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;

import backend.MoneyEndpoints;
import backend.MoreEndpoints;

import static com.rental.userinfo.UserScreens.open;
import static com.rental.userinfo.UserScreens.shows;
import static com.rental.userinfo.UserScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The recharge screen, opened from the balance, offering the stand-in backend's recharge rules;
 * the recharge agreement of the recharge and rechargeable card pages.
 * (Apart from BalanceTest: the recharge screen rests on the payment part.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RechargeTest {

    @Before
    public void setUp() {
        UserScreens.loggedIn(UserScreens.freshBackend());
    }

    private static RechargeActivity rechargePage() {
        // Opened through its route key with no extras, so it loads the balance of the user set up
        // before each test.
        MyBalanceActivity balance = open("myBalanceAction", null);
        Finger.tap(balance.findViewById(R.id.go_recharge));
        return UserScreens.startNext(balance);
    }

    @Test
    public void rechargeOffersTheBackendsRules() {
        RechargeActivity page = rechargePage();
        GridView rules = page.findViewById(R.id.gv_recharge_amount);
        // The adapter is filled only after the backend's answer arrives, so the test waits for
        // three rules instead of counting them at once.
        waitUntil("the rules", () -> rules.getAdapter() != null && rules.getAdapter().getCount() == 3);
        assertTrue(shows(page, "赠送10元"));
    }

    @Test
    public void aPaidOfferAddsItsAmountAndItsBonusToTheBalance() {
        // Offer 0 costs 100.00 and the total becomes 110.00, so it carries a bonus of 10. Offer 1
        // costs 200.00 and the total goes from 110.00 to 340.00, a bonus of 30. Each call also
        // checks the channel number the chosen way is sent as.
        payOffer(0, "支付宝支付", "100.00", "2");
        balanceShows("110.00", "100.00元");
        payOffer(1, "微信支付", "200.00", "4");
        balanceShows("340.00", "40.00元");
    }

    /** Picks the offer and the pay way and pays; marks paid the recharge the backend prepared for it. */
    private static void payOffer(int offer, String way, String amount, String channel) {
        RechargeActivity page = rechargePage();
        GridView rules = page.findViewById(R.id.gv_recharge_amount);
        RadioGroup ways = page.findViewById(R.id.radiogroup);
        // Waits until both pay ways are shown and the first is already checked, so the page has
        // filled in its defaults before the test changes them.
        waitUntil("the rules and ways", () -> rules.getAdapter() != null && ways.getChildCount() == 2
                && ((CompoundButton) ways.getChildAt(0).findViewById(R.id.payradio)).isChecked());
        Finger.tapItem(rules, offer);
        tickAgreement(page);
        // Taps every way whose row holds the given label.
        for (int i = 0; i < ways.getChildCount(); i++) {
            if (OrderScreens.withText(ways.getChildAt(i), way) != null) {
                Finger.tap(ways.getChildAt(i));
            }
        }
        // Counted before the pay tap, so the wait below sees the payment this tap adds.
        int before = MoneyEndpoints.PAYMENTS.size();
        long sinceLastTap = System.currentTimeMillis();
        // The offer, agreement and way taps have just happened, and a pay tap within the same
        // second would not be taken.
        waitUntil("a second since the last tap (the page takes one a second)", () -> System.currentTimeMillis() - sinceLastTap > 1000);
        Finger.tap(page.findViewById(R.id.buttonToPay));
        waitUntil("the prepared recharge", () -> MoneyEndpoints.PAYMENTS.size() > before);
        // Reads the first entry past the old count as the new recharge. This relies on the
        // payments keeping the order they were added in.
        Map<String, Object> recharge = new ArrayList<>(MoneyEndpoints.PAYMENTS.values()).get(before);
        assertEquals("recharge", recharge.get("kind"));
        // Amount and source are joined so one assertion shows both, for example 100.00/2 for the
        // first offer.
        assertEquals(amount + "/" + channel, recharge.get("amount") + "/" + recharge.get("source"));
        // The balance check that follows depends on the prepared recharge being marked paid here.
        MoneyEndpoints.markPaid((String) recharge.get("paymentId"));
    }

    private static void balanceShows(String total, String activity) {
        MyBalanceActivity balance = open("myBalanceAction", null);
        // A new balance page is opened each time, so the total comes from a fresh backend answer
        // and not from an old screen.
        waitUntil("the balance", () -> total.equals(((TextView) balance.findViewById(R.id.balance_amount)).getText().toString()));
        assertTrue(shows(balance, activity));
    }

    @Test
    public void theRechargeAgreementComesFromThisMachine() throws Exception {
        RechargeActivity recharge = rechargePage();
        Finger.tap(recharge.findViewById(R.id.protocol));
        // The recharge page's own agreement link comes first. Then comes the link on the
        // rechargeable card page, which is reached through the title bar's right button.
        fetched(UserScreens.startNext(recharge));

        Finger.tap(recharge.findViewById(R.id.rightBtnText));
        RechargeableCardActivity card = UserScreens.startNext(recharge);
        Finger.tap(card.findViewById(R.id.protocol));
        fetched(UserScreens.startNext(card));
    }

    /** The preview fetched the agreement from the backend's document server. */
    private static void fetched(Activity page) throws Exception {
        ProtocolPreviewActivity preview = (ProtocolPreviewActivity) page;
        assertTrue(shows(preview, "《充值协议》"));
        File[] fetched = new File[1];
        waitUntil("the agreement", () -> {
            // Only files named with the protocol_ prefix count, and the first one must be
            // non-empty, so an empty file does not pass.
            File[] files = preview.getCacheDir().listFiles((dir, name) -> name.startsWith("protocol_"));
            return files != null && files.length > 0 && (fetched[0] = files[0]).length() > 0;
        });
        // A PDF file begins with the bytes %PDF, so this checks the cached file is a PDF document.
        assertTrue(new String(Files.readAllBytes(fetched[0].toPath()), "US-ASCII").startsWith("%PDF"));
        // The cached files are removed so the second call, for the card page, cannot pass on the
        // file the first call left behind.
        for (File f : preview.getCacheDir().listFiles((dir, name) -> name.startsWith("protocol_"))) {
            f.delete();
        }
        String url = ((ProtocolAndLicenseData) preview.getIntent().getSerializableExtra("protocolData")).getUrl();
        // The URL is passed as the message, so a failure shows where the agreement came from.
        assertTrue(url, url.startsWith(MoreEndpoints.documents()));
    }

    /** Ticks the agreement box with a finger, as a user does. */
    private static void tickAgreement(android.app.Activity page) {
        CheckBox agreement = page.findViewById(R.id.ckb_agreement);
        // A tap toggles the box, so tapping a box that is already ticked would untick it.
        if (!agreement.isChecked()) {
            Finger.tap(agreement);
        }
    }
}
