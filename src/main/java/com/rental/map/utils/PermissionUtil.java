/*
 * Gates map features on location access. checkLocationPermission first checks whether a GPS or
 * network provider is enabled; if neither is, it shows a dialog that leads to the system location
 * settings and stops there. Otherwise it asks for fine location through RxPermissions and calls
 * the callback's granted method when the permission is approved. A denial that also reports
 * shouldShowRequestPermissionRationale as false opens a second dialog, which leads to this app's
 * details page in settings. Both dialogs are ConfirmDialog instances shown on the given
 * FragmentManager under the tag "layer".
 */
package com.rental.map.utils;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.rental.map.event.JConfirmEvent;
import com.rental.map.view.impl.ConfirmDialog;
import com.tbruyelle.rxpermissions.RxPermissions;

/**
 * 地图权限，定位权限为例
 * 
 */

public class PermissionUtil {

    /**
     * 在地图界面检查定位权限
     * @param activity activity
     * @param fm fragmentManager
     * @param callBack 授权成功回调
     */
    public static void checkLocationPermission(@NonNull FragmentActivity activity, @NonNull FragmentManager fm,
                                               @NonNull final OnGrantPermissionCallBack callBack) {
        // Checked before asking for the permission, because a grant is of no use while every
        // location provider is off.
        if (!isLocServiceEnable(activity)) {
            showLocationServiceDialog(activity, fm);
            return;
        }

        // requestEach emits one result per permission name, so with this single name the
        // subscriber handles one result per request.
        new RxPermissions(activity)
                .requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(permission -> {
                    if (permission.granted) {
                        callBack.granted();
                    } else {
                        // A plain denial, where the rationale may still be shown, does nothing
                        // here; only a denial without a rationale flag sends the user to settings.
                        if (!permission.shouldShowRequestPermissionRationale) {
                            showLocationPermissionDialog(activity, fm);
                        }
                    }

                });
    }

    /**
     * 检测地理位置是否开启
     *
     * @param context context
     * @return 是否开启
     */
    private static boolean isLocServiceEnable(Context context) {
        // Returns true if either provider is on, so a device with only network location counts as
        // enabled.
        LocationManager locationManager= (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return (gps || network);
    }

    /**
     * 打开设置界面
     *
     * @param context context
     * @param fm  fragmentManager
     */
    private static void showLocationServiceDialog(final Context context, FragmentManager fm) {
        final ConfirmDialog checkLocationService = new ConfirmDialog();
        checkLocationService.setTitle("打开“定位服务”来允许“云驰”确定您的位置");
        checkLocationService.setConfirm("设置");
        checkLocationService.setCancel("取消");
        checkLocationService.setEvent(new JConfirmEvent() {
            @Override
            public void executeCancel() {
                checkLocationService.dismiss();
            }

            @Override
            public void executeConfirm() {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // If no activity handles the location-source action, the same intent is retried
                // with the general settings action; a failure there too is swallowed so the dialog
                // still closes.
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    intent.setAction(Settings.ACTION_SETTINGS);
                    try {
                        context.startActivity(intent);
                    } catch (Exception ignored) {
                    }
                }
                // Dismissed after the launch attempt, whatever its outcome.
                checkLocationService.dismiss();
            }

            @Override
            public void executeMiddle() {

            }
        });

        checkLocationService.show(fm, "layer");
    }

    /**
     *
     * 提示用户去设置页面
     *
     * @param context context
     * @param fm fragmentManager
     */
    private static void showLocationPermissionDialog(final Context context, FragmentManager fm) {
        final ConfirmDialog checkLocationPermission = new ConfirmDialog();
        checkLocationPermission.setTitle("定位服务不可用");
        checkLocationPermission.setSubTitle("云驰需要您的位置信息，以便为您提供更好的用车服务");
        checkLocationPermission.setConfirm("设置");
        checkLocationPermission.setCancel("取消");
        checkLocationPermission.setEvent(new JConfirmEvent() {
            @Override
            public void executeCancel() {
                checkLocationPermission.dismiss();
            }

            @Override
            public void executeConfirm() {
                checkLocationPermission.dismiss();
                Intent intent = new Intent();
                // NEW_TASK lets the launch work from any Context, not only from an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // A URI with the package scheme and this app's package name makes the settings
                // screen open on this app's own details page.
                Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                intent.setData(uri);
                context.startActivity(intent);
            }

            @Override
            public void executeMiddle() {

            }
        });

        checkLocationPermission.show(fm, "layer");
    }

    /**
     * Called only when fine location is granted; a denial never reaches the caller.
     */
    public interface OnGrantPermissionCallBack{
        void granted();
    }
}
