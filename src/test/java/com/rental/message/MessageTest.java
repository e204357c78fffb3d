package com.rental.message;

import android.app.Application;

import com.rental.message.activity.MessageActivity;
import com.rental.pay.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import com.rental.theme.application.BaseApplication;
import org.robolectric.annotation.LooperMode;

import static com.rental.pay.Screens.open;
import static com.rental.userinfo.UserScreens.shows;
import static com.rental.userinfo.UserScreens.waitUntil;
import static org.junit.Assert.assertTrue;

/**
 * The message centre lists the user's messages, with the stand-in backend answering.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h2000dp")
@LooperMode(LooperMode.Mode.PAUSED)
public class MessageTest {

    @Test
    public void messageCentreListsTheMessages() {
        Application app = Screens.loggedIn();
        MessageActivity page = open("messageCenter", null);
        waitUntil("the messages", () -> shows(page, "您的订单已完成，欢迎再次用车"));
        assertTrue(shows(page, "限时优惠"));
        assertTrue(shows(page, app.getString(R.string.message_center)));
    }
}
