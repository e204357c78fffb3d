package com.rental.personal;

import android.app.Application;
import android.widget.GridView;

import com.rental.personal.activity.MyBalanceActivity;
import com.rental.personal.activity.RechargeActivity;
import com.rental.userinfo.UserScreens;

import com.rental.theme.application.BaseApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import static com.rental.userinfo.UserScreens.open;
import static com.rental.userinfo.UserScreens.shows;
import static com.rental.userinfo.UserScreens.waitUntil;
import static org.junit.Assert.assertTrue;

/**
 * The recharge screen, opened from the balance, offering the stand-in backend's recharge rules.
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

    @Test
    public void rechargeOffersTheBackendsRules() {
        MyBalanceActivity balance = open("myBalanceAction", null);
        balance.findViewById(R.id.go_recharge).performClick();
        RechargeActivity page = UserScreens.startNext(balance);
        GridView rules = page.findViewById(R.id.gv_recharge_amount);
        waitUntil("the rules", () -> rules.getAdapter() != null && rules.getAdapter().getCount() == 3);
        assertTrue(shows(page, "赠送10元"));
    }
}
