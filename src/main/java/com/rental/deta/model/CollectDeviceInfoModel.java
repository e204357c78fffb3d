/*
 * Sends the device's brand, model, manufacturer, OS version and SDK level to the server as JSON
 * through one of two requests. Both build a fresh map from Build, serialise it with Gson, send it
 * through the inherited api on an I/O thread and deliver the result on the main thread to a
 * DeviceObserver that does nothing on success. The second request also adds the two ids and the
 * permission map stored by setPermissions, so setPermissions has to run first for that map to be
 * filled.
 */
package com.rental.deta.model;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.soltevio.netmodule.bean.order.EmptyData;
import com.rental.theme.model.BaseModel;
import com.rental.theme.observer.BaseObserver;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 采集设备信息：collects the device's make, model and system, and sends it; with the push client
 * id and the analytics id it also registers the device.
 */
public class CollectDeviceInfoModel extends BaseModel {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Filled only by setPermissions; request(cid, umid) sends it as a nested object, empty if
     * setPermissions has not run.
     */
    private final Map<String, Object> permissions = new HashMap<>();

    public CollectDeviceInfoModel(Context context) {
        super(context);
    }

    /**
     * 记录已授予的权限：location, phone state, camera and storage, each as true or false.
     */
    public void setPermissions(Activity activity) {
        // Repeated calls overwrite the same four keys with the current grant state.
        permissions.put("location", isGranted(activity, Manifest.permission.ACCESS_FINE_LOCATION));
        permissions.put("phoneState", isGranted(activity, Manifest.permission.READ_PHONE_STATE));
        permissions.put("camera", isGranted(activity, Manifest.permission.CAMERA));
        permissions.put("storage", isGranted(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }

    private boolean isGranted(Context c, String permission) {
        // True only for PERMISSION_GRANTED; a denied permission gives false.
        return ContextCompat.checkSelfPermission(c, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private Map<String, Object> deviceInfo() {
        // A new map on each call, so the ids added by request(cid, umid) never carry into later
        // requests.
        Map<String, Object> info = new HashMap<>();
        info.put("brand", Build.BRAND);
        info.put("model", Build.MODEL);
        info.put("manufacturer", Build.MANUFACTURER);
        info.put("osType", "android");
        info.put("osVersion", Build.VERSION.RELEASE);
        info.put("sdkInt", Build.VERSION.SDK_INT);
        return info;
    }

    /**
     * 采集设备信息
     */
    public void request() {
        // The plain request sends device fields only, with no ids and no permissions.
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(deviceInfo()));
        api.collectDeviceInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeviceObserver());
    }

    /**
     * 上传设备信息
     */
    public void request(String cid, String umid) {
        Map<String, Object> info = deviceInfo();
        info.put("cid", cid);
        info.put("umid", umid);
        info.put("permissions", permissions);
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(info));
        api.sendDeviceInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeviceObserver());
    }

    /**
     * Nothing waits for the answer; a failure is only logged.
     */
    private class DeviceObserver extends BaseObserver<EmptyData> {
        @Override
        public void onHandle(EmptyData emptyData, String message) {
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            l.e(e.getMessage());
        }
    }
}
