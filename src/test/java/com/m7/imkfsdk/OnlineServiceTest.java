/*
 * Robolectric tests of the online-service screens: the chat and phone entries on the page opened
 * by the "onlineServiceAction" route, and the image viewer activity. The chat test shows that
 * connecting depends on the stored phone number, with success or failure reported by toast. The
 * viewer tests cover closing on a tap or when no path is given, and, with native graphics, that a
 * photo wider than the view is scaled down to fit and centred. In paused looper mode, queued
 * main-thread work runs only when a test idles the looper, hence the idle calls.
 */
package com.m7.imkfsdk;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import com.m7.imkfsdk.chat.ImageViewLookActivity;
import com.m7.imkfsdk.chat.TelephoneDialog;
import com.rental.pay.Screens;
import com.rental.theme.Finger;
import com.soltevio.framework.utils.SharePreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import com.rental.theme.application.BaseApplication;
import com.rental.userinfo.UserScreens;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static com.rental.pay.Screens.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
        // The toast is read only after UserScreens.idle(), which lets the pending connection work
        // finish first.
        UserScreens.idle();
        assertEquals(app.getString(R.string.more_kf_connected), ShadowToast.getTextOfLatestToast());

        // without a stored phone number there is no user id to connect with
        SharePreferencesUtil.put(app, "phoneNo", "");
        // The same tap again, now with an empty phoneNo; the latest toast switching to
        // more_kf_failed tells the two outcomes apart.
        Finger.tap(page.findViewById(R.id.kfChat));
        UserScreens.idle();
        assertEquals(app.getString(R.string.more_kf_failed), ShadowToast.getTextOfLatestToast());

        Finger.tap(page.findViewById(R.id.kfPhone));
        UserScreens.idle();
        // The phone entry opens a TelephoneDialog fragment under the tag "layer".
        assertTrue(page.getFragmentManager().findFragmentByTag("layer") instanceof TelephoneDialog);
    }

    @Test
    public void imageViewerClosesOnATapAndWithoutAPicture() {
        Application app = Screens.loggedIn();
        ImageViewLookActivity viewer = Robolectric.buildActivity(ImageViewLookActivity.class,
                new Intent(app, ImageViewLookActivity.class).putExtra("imagePath", "file:///nowhere.png")).setup().get();
        Finger.tap(viewer.findViewById(R.id.matrixImageView));
        // isFinishing is true right after the tap, without any idling, so the tap closes the
        // viewer at once.
        assertTrue(viewer.isFinishing());
        // Started with no extras at all, the activity is already finishing once setup completes.
        ImageViewLookActivity empty = Robolectric.buildActivity(ImageViewLookActivity.class).setup().get();
        assertTrue(empty.isFinishing());
    }

    /** A photo larger than the screen is shown whole, fitted and centred (NATIVE graphics decode the file). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void imageViewerFitsALargePhotoIntoTheScreenCentred() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // 2000 x 1200 is much larger than the view, so fitting must shrink it; the plain grey fill
        // keeps the picture content out of the check.
        Bitmap bitmap = Bitmap.createBitmap(2000, 1200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        File file = new File(app.getFilesDir(), "large_photo.png");
        // Android ignores the quality argument for lossless PNG.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageViewLookActivity viewer = Robolectric.buildActivity(ImageViewLookActivity.class,
                new Intent(app, ImageViewLookActivity.class).putExtra("imagePath", file.getAbsolutePath())).setup().get();
        ImageView image = viewer.findViewById(R.id.matrixImageView);
        // Polls for up to 100 rounds, idling the main looper by 100 ms and sleeping 50 ms each
        // time, and stops once a drawable at least 360 px wide is set. The sleep gives work
        // running outside the paused looper real time to finish.
        for (int i = 0; i < 100 && (image.getDrawable() == null || image.getDrawable().getIntrinsicWidth() < 360); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        Drawable picture = image.getDrawable();
        // An intrinsic width larger than the view confirms the picture had to be scaled and not
        // shown at its natural size.
        assertTrue(picture.getIntrinsicWidth() > image.getWidth());
        // Mapping the drawable's bounds through the image matrix gives the rectangle on screen;
        // for example, a 2000 x 1200 picture fitted to a 360-wide view scales by 0.18 to 360 x
        // 216.
        RectF shown = new RectF(0, 0, picture.getIntrinsicWidth(), picture.getIntrinsicHeight());
        image.getImageMatrix().mapRect(shown);
        // Each edge may stick out by 1 px, to allow for rounding.
        assertTrue(shown.left >= -1 && shown.top >= -1 && shown.right <= image.getWidth() + 1 && shown.bottom <= image.getHeight() + 1);
        // A width equal to the view's means the picture is fitted by width, as expected for this
        // wide photo.
        assertEquals(image.getWidth(), shown.width(), 1);
        // Equal left and right gaps, and equal top and bottom gaps, mean centred; for example, a
        // 216-high picture in a 640-high view leaves 212 above and 212 below.
        assertEquals(shown.left, image.getWidth() - shown.right, 1);
        assertEquals(shown.top, image.getHeight() - shown.bottom, 1);
    }
}
