/*
 * Tests the vehicle condition report page under Robolectric with a paused looper. Each test resets
 * the app and MoreEndpoints, so FEEDBACKS holds only that test's reports. Photos enter through
 * pickPhoto, which taps the first slot and answers the picker's request with a SELECTED_PHOTOS
 * list. The text goes into the content field, and a tap on submit uploads the photos to
 * UserEndpoints.OSS_OBJECTS before the report reaches FEEDBACKS. The tests cover the photo's
 * address in the report, the order id carried from the extras, and a failed upload that sends
 * nothing.
 */
package com.rental.currentorder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.rental.currentorder.activity.VehicleConditionReportActivity;
import com.rental.currentorder.fragment.VehicleConditionReportFragment;
import com.rental.theme.Finger;
import com.rental.theme.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import backend.MoreEndpoints;
import backend.UserEndpoints;

import com.rental.userinfo.UserScreens;

import static com.rental.userinfo.UserScreens.idle;
import static com.rental.userinfo.UserScreens.open;
import static com.rental.userinfo.UserScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The vehicle condition report: a photo picked into a slot goes to the object store, then the
 * report goes to the feedback endpoint with the text and the photo's address.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class VehicleConditionReportTest {

    /** Taps the first photo slot and hands the photo back from the picker it opens. */
    private static void pickPhoto(VehicleConditionReportActivity page, File photo) {
        // The first slot is child 0 of the recycler view, so the page must already be laid out or
        // getChildAt gives null.
        RecyclerView slots = page.findViewById(R.id.recycler_view);
        Finger.tap(slots.getChildAt(0).findViewById(R.id.add_pic));
        // The tap starts the picker for a result. Its own intent is passed back to receiveResult
        // so the page can match the reply to its request.
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        // The picker's answer is the list of chosen paths under SELECTED_PHOTOS, here one path.
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));
    }

    @Test
    public void thePickedPhotoIsUploadedAndTheReportSentWithItsAddress() throws IOException {
        OrderScreens.fresh();
        // Clears FEEDBACKS so the size check below counts only this test's report.
        MoreEndpoints.reset();
        VehicleConditionReportActivity page = open("VehicleConditionReport", null);

        pickPhoto(page, UserScreens.picture(page, "scratch.jpg"));
        ((EditText) page.findViewById(R.id.content)).setText("左前门有划痕");
        // Lets the looper handle the photo result and the text change before submit.
        idle();

        Finger.tap(page.findViewById(R.id.submit));
        waitUntil("the report", () -> MoreEndpoints.FEEDBACKS.size() == 1);

        assertEquals(1, UserEndpoints.OSS_OBJECTS.size());
        // With exactly one object stored, its key is the photo's.
        String key = UserEndpoints.OSS_OBJECTS.keySet().iterator().next();
        JsonObject report = MoreEndpoints.FEEDBACKS.get(0);
        assertEquals("左前门有划痕", report.get("content").getAsString());
        assertEquals("https://" + UserEndpoints.ossEndpoint() + "/" + key,
                report.getAsJsonArray("feedbackPictureList").get(0).getAsJsonObject().get("url").getAsString());
        // The page finishes itself once the report is sent.
        waitUntil("the page to close", page::isFinishing);
    }

    @Test
    public void aReportOpenedForAnOrderIsSentWithItsOrderId() {
        OrderScreens.fresh();
        MoreEndpoints.reset();
        Bundle extras = new Bundle();
        // ORDER_ID in the extras ties the report to that order.
        extras.putString(VehicleConditionReportFragment.ORDER_ID, "R20240001");
        VehicleConditionReportActivity page = open("VehicleConditionReport", extras);

        ((EditText) page.findViewById(R.id.content)).setText("左前门有划痕");
        idle();
        Finger.tap(page.findViewById(R.id.submit));
        waitUntil("the report", () -> MoreEndpoints.FEEDBACKS.size() == 1);

        // The order id comes back in the report as sourceId.
        assertEquals("R20240001", MoreEndpoints.FEEDBACKS.get(0).get("sourceId").getAsString());
    }

    @Test
    public void aPhotoThatFailsToUploadTellsTheUser() throws IOException {
        OrderScreens.fresh();
        MoreEndpoints.reset();
        VehicleConditionReportActivity page = open("VehicleConditionReport", null);

        File photo = UserScreens.picture(page, "scratch.jpg");
        pickPhoto(page, photo);
        ((EditText) page.findViewById(R.id.content)).setText("左前门有划痕");
        idle();
        // the picked photo is gone from the phone before the report is sent, so its upload fails
        assertTrue(photo.delete());

        Finger.tap(page.findViewById(R.id.submit));

        // A failed upload shows the net_error string as a toast instead of sending.
        waitUntil("the failure notice", () -> page.getString(R.string.net_error).equals(ShadowToast.getTextOfLatestToast()));
        // No report reaches the endpoint when its photo fails.
        assertEquals(0, MoreEndpoints.FEEDBACKS.size());
    }

}
