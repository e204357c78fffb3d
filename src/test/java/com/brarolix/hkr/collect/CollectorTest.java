/*
 * Robolectric test that drives the event collector with a logged-in app. It tracks seven events,
 * reads one batch from DBAdapter, uploads only each row's custom part, checks the body recorded in
 * MoreEndpoints.COLLECTED_BATCHES, then cleans the batch.
 */
package com.brarolix.hkr.collect;

import android.app.Application;
import android.util.Pair;

import com.brarolix.hkr.collect.db.DBAdapter;
import com.brarolix.hkr.collect.upload.UploadResultListener;
import com.brarolix.hkr.collect.upload.Uploader;
import com.rental.pay.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import com.rental.theme.application.BaseApplication;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.MoreEndpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The event collector: tracked events are stored, read back oldest first in batches of five,
 * uploaded (only their custom part) to the collection server, and removed once a batch is sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CollectorTest {

    @Test
    public void eventsAreStoredAndUploadedInBatchesOfFive() {
        Application app = Screens.loggedIn();
        // Seven events, so that a batch of five leaves two behind after cleaning, which the last
        // assertion checks.
        for (int i = 1; i <= 7; i++) {
            Collector.getInstance(app).track(Collections.singletonMap("click", i));
        }
        DBAdapter db = DBAdapter.getInstance(app);
        Pair<String, List<String>> batch = db.queryEvents();
        assertEquals(5, batch.second.size());
        // Item 0 holding click 1 shows that the oldest event is read first.
        assertTrue(batch.second.get(0).contains("\"click\":1"));

        List<Object> customs = new ArrayList<>();
        for (String row : batch.second) {
            // Each stored row is a JSON object, and only its "custom" value goes into the upload;
            // the assertions below check this through a body that starts with {"click":1} and has
            // no "custom" key.
            customs.add(com.alibaba.fastjson.JSON.parseObject(row).get("custom"));
        }
        // A one-element array, so the anonymous listener can set it. Asserting right after the
        // call depends on success() running before uploadEvents returns.
        boolean[] sent = new boolean[1];
        Uploader.build().uploadEvents(customs, new UploadResultListener() {
            @Override public void success() { sent[0] = true; }
            @Override public void failed() { }
        });
        assertTrue(sent[0]);
        String uploaded = MoreEndpoints.COLLECTED_BATCHES.get(0);
        assertTrue(uploaded, uploaded.startsWith("[{\"click\":1}"));
        assertFalse(uploaded.contains("custom"));

        // batch.first identifies the rows just read; cleaning it leaves the two newer events.
        db.cleanEvents(batch.first);
        assertEquals(2, db.queryEvents().second.size());
    }
}
