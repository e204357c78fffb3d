/*
 * Records custom events in a local SQLite queue and uploads them in batches from a background
 * timer. track turns each event into JSON and stores it through DBAdapter. It then makes sure one
 * shared Timer exists and, only when that call created it, schedules the upload task on it. Each
 * run reads up to five queued rows, uploads their custom payloads and, on success, deletes rows up
 * to the last id read. When the queue is empty the timer is dropped, so the next track starts a
 * new one.
 */
package com.brarolix.hkr.collect;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.brarolix.hkr.collect.config.GConfig;
import com.brarolix.hkr.collect.db.DBAdapter;
import com.brarolix.hkr.collect.param.EventParam;
import com.brarolix.hkr.collect.upload.UploadResultListener;
import com.brarolix.hkr.collect.upload.Uploader;
import com.brarolix.hkr.collect.util.CommonUtils;
import com.rental.log.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class Collector {
    private final String TAG = "Collector";
    /**
     * Created on the first getInstance call; the context from that call is kept and contexts
     * passed later are ignored.
     */
    private static Collector collector;
    private final Context context;
    private static String traceId;
    /**
     * Highest _id returned by the most recent readContent; the success callback deletes up to this
     * id, so a read must come before each cleanup.
     */
    private static String lastId;
    private static Timer uploadLogTimer = null;

    private Collector(Context context) {
        this.context = context;
        initSettings();
    }

    public static Collector getInstance(Context context) {
        if (collector == null) {
            collector = new Collector(context);
        }
        return collector;
    }

    private void initSettings() {

        Log.d(TAG, "initSettings");

        // traceId is static, so it is generated once and then reused while the class stays loaded.
        if (CommonUtils.isEmpty(traceId)) {
            traceId = CommonUtils.getUuid();
            Log.d(TAG, "traceId：" + traceId);
        }
    }

    public void track(Object custom) {
        EventParam eventParam = new EventParam();
        eventParam.setCustom(custom);
        eventParam.setTime(System.currentTimeMillis());
        saveData(JSON.toJSONString(eventParam));

        // Runs on every track; only the call that creates the timer schedules the task, and later
        // calls find it and return.
        initScheduleUpload();
    }

    private synchronized void initScheduleUpload() {
        // 里面synchronized(this)主要是单例锁住共有
        boolean isTimerExist = existTimerInstance();
        if (!isTimerExist) {
            Log.d(TAG, "startScheduleTask");
            TimeUtil.startScheduleTask(uploadLogTimer, GConfig.TIMING,
                    new TimerTask() {
                        @Override
                        public void run() {
                            // 从数据库读取待上传的事件
                            Uploader.build().uploadEvents(readContent(), new UploadResultListener() {
                                @Override
                                public void success() {
                                    // 清除数据
                                    DBAdapter.getInstance(context).cleanEvents(lastId);
                                }

                                @Override
                                public void failed() {
                                    // 保留数据，等待下次上传
                                    Log.d(TAG, "uploadEvents failed");
                                }
                            });


                        }
                    }
            );
        }
    }

    private List<Object> readContent() {
        // 最多获取五条数据
        Pair<String, List<String>> result = DBAdapter.getInstance(context).queryEvents();
        // queryEvents returns null when no rows are queued; stopping and nulling the timer here
        // lets the next track create and schedule a fresh one.
        if (result == null) {
            Log.d(TAG, "uploadLogFileToOss file not exists");
            if (uploadLogTimer != null) {
                TimeUtil.stopScheduleTask(uploadLogTimer);
                uploadLogTimer = null;
            }
            return null;
        }

        Log.d(TAG, "查询到lastId：" + result.first);
        lastId = result.first;
        ArrayList<Object> eventList = new ArrayList<Object>();
        for (Object object : result.second) {
            Log.d(TAG, "查询到event：" + object);
            // Each row holds a whole EventParam, but only its custom payload goes into the upload
            // list, so the stored time is dropped.
            EventParam eventParam = JSON.parseObject((String) object, EventParam.class);
            eventList.add(eventParam.getCustom());
        }

        return eventList;
    }

    private boolean existTimerInstance() {
        boolean isExist = true;
        // Double-checked creation: isExist stays true unless this call creates the Timer, so only
        // one caller sees false and schedules the task. Timer(true) runs its task on a daemon
        // thread.
        if (uploadLogTimer == null) {
            synchronized (this) {
                if (uploadLogTimer == null) {
                    uploadLogTimer = new Timer(true);
                    isExist = false;
                }
            }
        }
        return isExist;
    }

    /**
     * 数据保存到数据库中，等待上传
     */
    private void saveData(String content) {
        Log.d(TAG, "saveData:" + content);
        boolean saveResult = DBAdapter.getInstance(context).insertData(content);
        if (saveResult) {
            Log.d(TAG, "数据保存成功");
        }
    }
}
