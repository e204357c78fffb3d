/*
 * Counts an order's remaining time down one second per message and shows it as a colored mm:ss
 * string, opening an overtime dialog once it reaches zero. Each message with what 1 renders the
 * current leaveTime and then subtracts 1000 ms; the handler posts no messages itself, so a sender
 * must deliver them.
 */
package com.rental.currentorder.presenter;

import android.os.Handler;
import android.os.Message;
import android.text.Html;

import com.rental.currentorder.view.IRentalOrderView;
import com.rental.theme.event.ClosePrePayOrderEvent;
import com.rental.theme.map.FragmentRouterUtil;
import com.rental.theme.map.enu.FragmentType;

import org.greenrobot.eventbus.EventBus;

public class TimeHandler extends Handler {
    private final IRentalOrderView view;

    private final String WAIT_TIME;

    private static final String DEFAULT_TIME_MINUTE = "00";

    private static final String DEFAULT_TIME_SECOEND = "0";

    private static final int DEFAULT_TIME = 1000;

    private static final int ONE_POINT = 10;

    private static final int DEFAULT_TIME_COUNT = 60;

    private static final String FINISH = "0000";

    private long leaveTime;

    private boolean overtimeToastShowed;


    public TimeHandler(long leaveTime, IRentalOrderView view) {
        this.view = view;
        WAIT_TIME = "<font color='#F76160'>%s</font><font color='#999999'></font>";
        this.leaveTime = leaveTime;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            // Example: leaveTime 125000 gives minute 2 and second 5, shown as 2:05; a negative
            // leaveTime such as -1000 gives minute 0 and second -1, shown as 00:00.
            int minute = (int) leaveTime / DEFAULT_TIME / DEFAULT_TIME_COUNT;
            int second = (int) leaveTime / DEFAULT_TIME % DEFAULT_TIME_COUNT;
            String minuteStr = String.valueOf(minute);
            String secondStr = String.valueOf(second);
            if (minute <= 0) {
                minuteStr = DEFAULT_TIME_MINUTE;
            }
            if (second < ONE_POINT){
                secondStr = DEFAULT_TIME_SECOEND + secondStr;
            }
            if (second < 0){
                secondStr = DEFAULT_TIME_MINUTE;
            }
            String time = minuteStr + ":" + secondStr;
            view.updateCutDownTime(Html.fromHtml(String.format(WAIT_TIME, time)));
            // The digits are checked without the colon, so 00:00 becomes 0000.
            checkFinish(minuteStr + secondStr);
            leaveTime -= DEFAULT_TIME;
        }
    }

    private void checkFinish(String time){
        // The flag limits the dialog to one showing even though later ticks keep producing 0000;
        // dismissing it opens the common page and closes the pre-pay order.
        if (FINISH.equals(time) && !overtimeToastShowed){
            view.showOverTime(new IRentalOrderView.OnToastDismiss() {
                @Override
                public void toastDismiss() {
                    FragmentRouterUtil.create().toPage(FragmentType.COMMON);
                    EventBus.getDefault().post(new ClosePrePayOrderEvent());
                }
            });
            overtimeToastShowed = true;
        }
    }
}
