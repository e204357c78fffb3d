package com.m7.imkfsdk;

import android.app.Application;
import android.content.Intent;

import com.m7.imkfsdk.chat.ImageViewLookActivity;
import com.m7.imkfsdk.chat.TelephoneDialog;
import com.rental.pay.Screens;
import com.rental.theme.Finger;
import com.soltevio.framework.utils.SharePreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import com.rental.theme.application.BaseApplication;
import com.rental.userinfo.UserScreens;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import static com.rental.pay.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Online service: the chat (whose service is a stand-in that connects given an access id and a user
 * id), the phone dialog, and the image viewer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class OnlineServiceTest {

    @Test
    public void chatConnectsWithTheUsersPhoneAndPhoneAsksFirst() {
        Application app = Screens.loggedIn();
        MainActivity page = open("onlineServiceAction", null);
        Finger.tap(page.findViewById(R.id.kfChat));
        UserScreens.idle();
        assertEquals(app.getString(R.string.more_kf_connected), ShadowToast.getTextOfLatestToast());

        // without a stored phone number there is no user id to connect with
        SharePreferencesUtil.put(app, "phoneNo", "");
        Finger.tap(page.findViewById(R.id.kfChat));
        UserScreens.idle();
        assertEquals(app.getString(R.string.more_kf_failed), ShadowToast.getTextOfLatestToast());

        Finger.tap(page.findViewById(R.id.kfPhone));
        UserScreens.idle();
        assertTrue(page.getFragmentManager().findFragmentByTag("layer") instanceof TelephoneDialog);
    }

    @Test
    public void imageViewerClosesOnATapAndWithoutAPicture() {
        Application app = Screens.loggedIn();
        ImageViewLookActivity viewer = Robolectric.buildActivity(ImageViewLookActivity.class,
                new Intent(app, ImageViewLookActivity.class).putExtra("imagePath", "file:///nowhere.png")).setup().get();
        Finger.tap(viewer.findViewById(R.id.matrixImageView));
        assertTrue(viewer.isFinishing());
        ImageViewLookActivity empty = Robolectric.buildActivity(ImageViewLookActivity.class).setup().get();
        assertTrue(empty.isFinishing());
    }
}
