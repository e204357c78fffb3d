/*
 * Static check, with no instances, of whether the system currently lets this app post
 * notifications, answered by AndroidX NotificationManagerCompat.
 */
package com.rental.message.dialog;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * 通知权限：判断系统是否允许本应用发通知
 */
public final class NotificationAuthorityDialog {

    private NotificationAuthorityDialog() {
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
