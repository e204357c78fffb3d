/*
 * Handler for the overtime display. Each message with what 1 splits the stored overtime
 * milliseconds into hours, minutes and seconds and pads them with zeros. It shows the result as
 * red HTML text on the view, then adds one second, so the shown time counts up by one second per
 * message.
 */
package com.rental.currentorder.presenter;

import android.os.Handler;
import android.os.Message;
import android.text.Html;

import com.rental.currentorder.view.IRentalOrderView;

public class OverTimeHandler extends Handler {

    private final IRentalOrderView view;
    private final String OVER_TIME;

    /**
     * Elapsed overtime in milliseconds; it grows by DEFAULT_TIME after each display.
     */
    private long overTime;

    private static final int DEFAULT_TIME = 1000;
    private static final int DEFAULT_TIME_COUNT = 60;
    private static final int DEFAULT_HOUR_TIME = 3600;
    private static final String DEFAULT_ONE_ZERO = "0";
    private static final String DEFAULT_TWO_ZERO = "00";

    private static final int ONE_POINT = 10;

    public OverTimeHandler(long time, IRentalOrderView view) {
        this.view = view;

        OVER_TIME = "<font color='#F76160'>%s</font><font color='#999999'></font>";
        overTime = time;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            //转换成时分秒
            long tempTime = overTime;
            // Example: 3,725,000 ms is 3725 s, which gives hour 1, minute 125 / 60 = 2 and second
            // 3725 % 60 = 5, shown as "1:02:05".
            int hour = (int) tempTime / DEFAULT_TIME / DEFAULT_HOUR_TIME;
            int minute = (int) tempTime / DEFAULT_TIME % DEFAULT_HOUR_TIME / DEFAULT_TIME_COUNT;
            int second = (int) tempTime / DEFAULT_TIME % DEFAULT_TIME_COUNT;

            String hourStr = String.valueOf(hour);
            String minuteStr = String.valueOf(minute);
            String secondStr = String.valueOf(second);

            // Hours are replaced only when zero or less, so one hour shows as "1" rather than
            // "01".
            if (hour <= 0) {
                hourStr = DEFAULT_TWO_ZERO;
            }

            if (minute < ONE_POINT) {
                minuteStr = DEFAULT_ONE_ZERO + minute;
            }

            if (minute <= 0) {
                minuteStr = DEFAULT_TWO_ZERO;
            }

            if (second < ONE_POINT) {
                secondStr = DEFAULT_ONE_ZERO + second;
            }

            if (second < 0) {
                secondStr = DEFAULT_TWO_ZERO;
            }

            //显示超时时长
            view.updateOverTime(Html.fromHtml(String.format(OVER_TIME, hourStr + ":" + minuteStr + ":" + secondStr)));
            // Counts up one second per tick, so the next message shows one second more.
            overTime += DEFAULT_TIME;

        }
    }
}
