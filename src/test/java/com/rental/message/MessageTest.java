/*
 * Opens the message centre as a logged-in user through the pay tests' Screens helper, then waits
 * for known message texts. The second test taps a linked message twice. The first tap, as a
 * certified user, expects a WeexActivity for the linked page. After drivingLicenseAuditFlag is set
 * to 0, the second tap expects a dialog tagged layer instead.
 */
package com.rental.message;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.rental.currentorder.OrderScreens;
import com.rental.message.activity.MessageActivity;
import com.rental.pay.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import com.rental.theme.application.BaseApplication;
import org.robolectric.annotation.LooperMode;

import backend.UserEndpoints;

import static com.rental.pay.Screens.open;
import static com.rental.userinfo.UserScreens.shows;
import static com.rental.userinfo.UserScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The message centre lists the user's messages, with the stand-in backend answering.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MessageTest {

    @Test
    public void messageCentreListsTheMessages() {
        Application app = Screens.loggedIn();
        MessageActivity page = open("messageCenter", null);
        // Messages load asynchronously, so one is awaited before the others are asserted.
        waitUntil("the messages", () -> shows(page, "您的订单已完成，欢迎再次用车"));
        assertTrue(shows(page, "限时优惠"));
        // The page title comes from the message_center string resource.
        assertTrue(shows(page, app.getString(R.string.message_center)));
    }

    @Test
    public void aLinkedMessageOpensItsPageForACertifiedUserAndAsksTheOthersToCertify() {
        Screens.loggedIn();
        MessageActivity page = open("messageCenter", null);
        waitUntil("the messages", () -> shows(page, "新车上市，点击了解"));
        OrderScreens.clickRow(page.getWindow().getDecorView(), "新车上市，点击了解");
        Intent target = Screens.waitStarted(com.rental.deta.weex.WeexActivity.class);
        // The started WeexActivity carries the linked script name in its page extra.
        assertEquals("hondaCarSales.js", target.getStringExtra("page"));

        // An audit flag of 0 leaves the user uncertified for the next tap.
        UserEndpoints.drivingLicenseAuditFlag = 0;
        OrderScreens.clickRow(page.getWindow().getDecorView(), "新车上市，点击了解");
        waitUntil("the certification dialog", () -> page.getSupportFragmentManager().findFragmentByTag("layer") instanceof DialogFragment);
    }
}
