/*
 * Opens the three camera activities by their ThemeScreens route keys under Robolectric with a
 * paused looper, then checks what each one shows. For the certificate camera, that is the cover
 * image, which the "type" and "kind" extras select. For the selfie camera, it is the side switch,
 * the hidden use-photo button and cancelling. For the JS camera, it is the capture controls. The
 * private helpers build the certificate extras and read the drawable resource a cover ImageView
 * was loaded from. They also read a view's visibility and treat a view missing from the layout as
 * GONE, so a removed control and a hidden one assert alike.
 */
package com.rental.commonlib.camera;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.rental.commonlib.R;
import com.rental.commonlib.camera.ui.CertificateCameraActivity;
import com.rental.commonlib.camera.ui.JsCameraActivity;
import com.rental.commonlib.camera.ui.TakeSelfCameraActivity;
import com.rental.theme.Finger;
import com.rental.theme.ThemeScreens;
import com.rental.theme.enu.PhotoCoverType;

import com.rental.theme.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The camera screens opened by their route keys, as the certification and H5 pages open them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CameraScreensTest {

    @Test
    public void certificateCameraShowsTheFrameOfTheDocumentAndSide() {
        // Every certificate uses the same route key. Only the "type" string and the kind code in
        // the extras change which frame the cover shows.
        CertificateCameraActivity drive = ThemeScreens.open("certificateCameraActivity", extras("2", PhotoCoverType.TAKE_BACK_CODE));
        assertEquals(R.mipmap.drive_back, coverRes(drive.findViewById(R.id.cover)));

        CertificateCameraActivity idBack = ThemeScreens.open("certificateCameraActivity", extras("1", PhotoCoverType.TAKE_BACK_CODE));
        assertEquals(R.mipmap.id_back, coverRes(idBack.findViewById(R.id.cover)));

        // Other certificates (passports, permits: types 0, 6, 7) use the identity card frame.
        CertificateCameraActivity permit = ThemeScreens.open("certificateCameraActivity", extras("6", PhotoCoverType.TAKE_FRONT_CODE));
        assertEquals(R.mipmap.theme_id_front, coverRes(permit.findViewById(R.id.cover)));
        // This passes whether switchSide is hidden or absent, because visibility() maps a missing
        // view to GONE.
        assertEquals(View.GONE, visibility(permit, R.id.switchSide));
    }

    @Test
    public void selfieCameraCanSwitchSidesAndCancelCloses() {
        Bundle b = new Bundle();
        b.putString("fileName", "self");
        // The selfie screen gets only a fileName, with no type or kind.
        TakeSelfCameraActivity self = ThemeScreens.open("takeSelfCameraActivity", b);
        assertEquals(View.VISIBLE, visibility(self, R.id.switchSide));
        assertEquals(View.INVISIBLE, visibility(self, R.id.use_photo));

        // Cancelling is expected to finish the activity straight away, without a photo having been
        // taken.
        Finger.tap(self.findViewById(R.id.cancel_photo));
        assertTrue(self.isFinishing());
    }

    @Test
    public void jsCameraOpensTheCameraScreen() {
        Bundle b = new Bundle();
        b.putString("fileName", "fileName");
        JsCameraActivity js = ThemeScreens.open("jsCameraActivity", b);
        assertEquals(View.VISIBLE, visibility(js, R.id.take_photo));
        assertEquals(View.VISIBLE, visibility(js, R.id.switchSide));
    }

    private static Bundle extras(String type, PhotoCoverType kind) {
        Bundle b = new Bundle();
        b.putString("type", type);
        b.putString("fileName", "card");
        // The enum's int code is stored rather than the enum itself, so this key holds an int.
        b.putInt("kind", kind.getCode());
        return b;
    }

    private static int coverRes(ImageView cover) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, so the
        // assertions compare R.mipmap ids rather than images.
        return shadowOf(cover.getDrawable()).getCreatedFromResId();
    }

    private static int visibility(android.app.Activity a, int id) {
        View v = a.findViewById(id);
        // A view the layout lacks counts as GONE, so findViewById returning null never fails the
        // test.
        return v == null ? View.GONE : v.getVisibility();
    }
}
