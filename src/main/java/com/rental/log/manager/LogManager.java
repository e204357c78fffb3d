/*
 * Turns each posted SaveLogEvent into a LogData record, serializes it with Gson and writes it to a
 * file in logPath on the shared log thread pool, and sends each posted AddControlRecordParameter
 * straight to the server. init must run before any events are posted, because the private
 * constructor is where the instance registers with the default EventBus. The first log event, and
 * the first one after the file was found missing, creates the timer; each tick then either
 * requests storage parameters through a new LogPresenter or stops and clears the timer.
 */
package com.rental.log.manager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.soltevio.netmodule.bean.log.SaveLogEvent;
import com.soltevio.netmodule.bean.order.AddControlRecordParameter;
import com.soltevio.netmodule.bean.order.EmptyData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.log.data.LogData;
import com.rental.log.enu.LogType;
import com.rental.log.listener.LogOssParamListener;
import com.rental.log.presenter.LogPresenter;
import com.rental.log.util.FileUtil;
import com.rental.log.util.NetWorkUtil;
import com.rental.log.util.TimeUtil;
import com.rental.theme.setting.LogContext;
import com.rental.theme.utils.SystemUtil;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Process-wide singleton that writes each SaveLogEvent as a JSON line to log_deta.log and uploads
 * that file every 60 s while it exists; car control records go up as they come.
 */
public class LogManager {
    public static final String TAG = "LogManager";
    private Context context;
    private String logPath;
    /**
     * Read only by init to allow a single instance; the EventBus registration keeps that instance
     * alive.
     */
    private static LogManager manager;
    /**
     * A null value means no upload schedule is running. existTimerInstance creates the timer and
     * uploadLogFileToOss clears it.
     */
    private static Timer uploadLogTimer;
    private static File file;

    /**
     * Later calls are ignored, even with a different context or path.
     */
    public static void init(Context context, String logPath) {
        if (manager == null) {
            manager = new LogManager(context, logPath);
        }
    }

    private LogManager(Context context, String path) {
        EventBus.getDefault().register(this);
        this.context = context;
        this.logPath = path;
    }

    // 日志文件不存在时停止定时上传
    private void uploadLogFileToOss() {

        Log.i(TAG, "uploadLogFileToOss");
        if (file == null) {
            file = new File(logPath + "log_deta.log");
        }
        if (!file.exists()) {
            Log.i(TAG, "uploadLogFileToOss file not exists");
            // Setting the field to null after stopping lets the next log event create and start a
            // fresh timer.
            TimeUtil.stopScheduleTask(uploadLogTimer);
            uploadLogTimer = null;
        } else {
            Log.i(TAG, "uploadLogFileToOss file exists");
            LogPresenter presenter = new LogPresenter(context, logPath + "log_deta.log");
            presenter.requestOssParam(new LogOssParamListener(presenter));
        }
    }

    @Subscribe
    public void handleLogData(final SaveLogEvent event) {
        // Starts the schedule before the write is queued, so a later tick finds the file written
        // now.
        initScheduleUpload();
        // buildData runs inside the task, so LogContext values are read when the pool runs it, not
        // when the event was posted.
        LogContext.fixedThreadPool.submit(new Runnable() {
            @Override
            public void run() {
                LogData data = buildData(event);
                String json = new Gson().toJson(data);
                FileUtil.writeTxtToFile(json, logPath, "log_deta" +
                        ".log");
            }
        });
    }

    /**
     * Uploads each car control record the car commands post to vehicle_control_record/batch.
     */
    @Subscribe
    public void handleControlRecord(AddControlRecordParameter record) {
        // Uses a new presenter for each record. A failure is only logged and the record is not
        // sent again.
        new LogPresenter(context, logPath + "log_deta.log").uploadVehicleControlRecords(new Gson().toJson(record), new OnGetDataListener<EmptyData>() {
            @Override
            public void success(EmptyData response) {
            }

            @Override
            public void fail(EmptyData response, String msg) {
                Log.i(TAG, "uploadVehicleControlRecords failed " + msg);
            }

            @Override
            public void complete() {
            }
        });
    }

    private synchronized void initScheduleUpload() {
        // Because this method is synchronized and existTimerInstance returns false only to its
        // creator, only one caller starts the task; the others see an existing timer and skip.
        if (!existTimerInstance()) {
            Log.i(TAG, "startScheduleTask");
            TimeUtil.startScheduleTask(uploadLogTimer, 60 * 1000, new TimerTask() {
                @Override
                public void run() {
                    uploadLogFileToOss();
                }
            });
        }
    }

    private boolean existTimerInstance() {
        // Returns false only when this call has just created the timer, which tells the caller to
        // start the task. true means a timer already existed.
        if (null == uploadLogTimer) {
            synchronized (LogManager.class) {
                if (null == uploadLogTimer) {
                    uploadLogTimer = new Timer(true);
                    return false;
                }
            }
        }
        return true;
    }

    private LogData buildData(SaveLogEvent event) {

        LogData data = new LogData();
        data.time = String.valueOf(System.currentTimeMillis());
        // Only return-vehicle calls, whose URL contains the rental_return orderId path and ends
        // with returnVehicle, get the location and shop fields and the HK_LOG_SCENES type. For
        // example, a URL with that path ending in returnVehicle takes this branch, while the same
        // path ending in anything else falls to the else branch.
        if (event.getUrl() != null && event.getUrl().contains("/api/v1/rental_return/orderId")
                && event.getUrl().endsWith("returnVehicle")) {
            LogData.ExtendedParameters extendedParameters = new LogData.ExtendedParameters();
            extendedParameters.userGPS = LogContext.userGPS;
            extendedParameters.userLat = LogContext.userLat;
            extendedParameters.userLng = LogContext.userLng;
            extendedParameters.bluetooth = LogContext.bluetooth;
            extendedParameters.rentalShopNo = LogContext.rentalShopNo;
            extendedParameters.rentalShopId = LogContext.rentalShopId;
            extendedParameters.rentalShopReturnMode = LogContext.rentalShopReturnMode;
            data.extendedParameters = extendedParameters;
            data.type = LogType.HK_LOG_SCENES.getErrorDes();
        } else {
            // Other events keep their own error type, or get NetError when it is null or empty.
            // Their extendedParameters stays null, and default Gson leaves it out of the JSON.
            data.type = TextUtils.isEmpty(event.getErrorType()) ? LogType.NET_ERROR.getErrorDes() : event.getErrorType();
        }

        LogData.User user = new LogData.User();
        user.phoneNo = LogContext.phoneNo;
        data.user = user;

        LogData.Platform platform = new LogData.Platform();
        // source is always android. appVersion is never set, so Gson omits it.
        platform.source = "android";
        platform.osModel = SystemUtil.getSystemModel();
        platform.sysVersion = SystemUtil.getSystemVersion();
        platform.network = NetWorkUtil.getAPNType(context);
        data.platform = platform;

        data.message = event.getErrorMessage();

        LogData.Data datas = new LogData.Data();
        datas.header = event.getHeaders();
        datas.body = event.getBody();
        datas.response = event.getResponse();
        datas.responseHeader = event.getResponseHeaders();
        datas.requestUrl = event.getUrl();
        datas.headerOffset = event.getHeaderOffset();
        data.data = datas;

        return data;
    }

}
