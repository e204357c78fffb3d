/*
 * Runs the once-per-second pick-up countdown for the current order. build stores the view and
 * shared var holder and replaces the wait-time template. startTimer derives the remaining time
 * from the order's book and current time. Only while the holder's time flag is set, it clears the
 * flag, installs a TimeHandler and TimerTask, schedules the task on the holder's Timer and shows
 * the book time. Each tick sends message 1 to the handler. cancelTimer sets the flag again and
 * cancels the task, so a later startTimer can restart the countdown.
 */
package com.rental.currentorder.presenter;

import android.content.Context;
import android.os.Message;
import android.text.Html;

import com.soltevio.netmodule.bean.order.CutDownData;
import com.rental.currentorder.util.CurrentRentalOrderCutDownTime;
import com.rental.currentorder.view.IRentalOrderView;
import com.rental.currentorder.view.data.V4CurrentRentalOrderViewData;
import com.rental.currentorder.view.holder.CurrentRentalOrderVarHolder;
import com.rental.currentorder.view.impl.V4RentalOrderView;

import java.util.TimerTask;

public class CutDownTimeManager {

    private static final int ONE_SECOND = 1000;
    private static final int CUT_DOWN_MSG = 1;
    /**
     * Default template; build overwrites it, so after build the time is shown in red with an empty
     * grey tail.
     */
    private String WAIT_TIME = "<font color='#ffffff'>取车(</font><font color='#ffffff'>%s</font><font color='#ffffff'>后超时)</font>";
    private IRentalOrderView view;
    private CurrentRentalOrderVarHolder varHolder;

    public CutDownTimeManager build(IRentalOrderView view, CurrentRentalOrderVarHolder varHolder, Context context){
        this.view = view;
        this.varHolder = varHolder;
        WAIT_TIME = "<font color='#F76160'>%s</font><font color='#999999'></font>";

        return this;
    }

    /**
     * The view parameter shadows the field: the first text goes to this parameter, while the ticks
     * update the field's view through TimeHandler.
     */
    public void startTimer(V4RentalOrderView view, V4CurrentRentalOrderViewData orderViewData){
        CutDownData cutDownData = CurrentRentalOrderCutDownTime.getWaitTime(orderViewData.getBookTime(), orderViewData.getCurrentTime());
        String time = cutDownData.getBookTime();
        long remaining = cutDownData.getEndTime() - cutDownData.getCurrentTime();

        // The flag stops a second task from being scheduled while one runs; cancelTimer is what
        // sets it back.
        if(varHolder.isTimeFlag()) {
            varHolder.setTimeFlag(false);
            initTimerHandler(remaining);
            // A delay of 0 fires the first tick at once, then again every ONE_SECOND ms.
            varHolder.getTimer().schedule(varHolder.getCountTask(), 0, ONE_SECOND);
            view.updateCutDownTime(Html.fromHtml(String.format(WAIT_TIME, time)));
        }

    }

    public void cancelTimer(){
        varHolder.setTimeFlag(true);
        if (varHolder.getCountTask() != null) {
            varHolder.getCountTask().cancel();
            varHolder.setCountTask(null);
        }

    }

    /**
     * Creates both a new handler and a new task on each call, so the holder always pairs the task
     * with the handler made alongside it.
     */
    public void initTimerHandler(long value){
        varHolder.setTimeHandler(new TimeHandler(value, view));
        varHolder.setCountTask(new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = CUT_DOWN_MSG;
                varHolder.getTimeHandler().sendMessage(message);
            }
        });
    }

    public void removeHandler(){
        if (varHolder.getTimeHandler() != null){
            varHolder.getTimeHandler().removeCallbacksAndMessages(CUT_DOWN_MSG);
        }
    }
}
