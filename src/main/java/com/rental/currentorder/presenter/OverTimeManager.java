/*
 * Runs the once-per-second overtime counter for the current order. startTimer derives how far the
 * current time is past the billing end time. Only while the var holder's time flag is set, it
 * clears the flag, installs an OverTimeHandler starting from that value and schedules a TimerTask
 * that sends it message 1 each second. cancelTimer sets the flag and cancels and clears the task.
 * This manager shares the holder's time flag and count-task slot with CutDownTimeManager, so while
 * one timer runs, the other's startTimer does nothing.
 */
package com.rental.currentorder.presenter;

import android.content.Context;
import android.os.Message;

import com.soltevio.netmodule.bean.order.CutDownData;
import com.rental.currentorder.util.CurrentRentalOrderCutDownTime;
import com.rental.currentorder.view.IRentalOrderView;
import com.rental.currentorder.view.data.V4CurrentRentalOrderViewData;
import com.rental.currentorder.view.holder.CurrentRentalOrderVarHolder;

import java.util.TimerTask;

public class OverTimeManager {

    private static final int ONE_SECOND = 1000;
    private static final int CUT_DOWN_MSG = 1;
    private IRentalOrderView view;
    private CurrentRentalOrderVarHolder varHolder;

    public OverTimeManager build(IRentalOrderView view, CurrentRentalOrderVarHolder varHolder, Context context){
        this.view = view;
        this.varHolder = varHolder;

        return this;
    }

    public void startTimer(V4CurrentRentalOrderViewData orderViewData){
        CutDownData cutDownData = CurrentRentalOrderCutDownTime.getOverTime(orderViewData.getBillingEndTime(), orderViewData.getCurrentTime());

        // Positive once billing has ended; for example, 10,000 ms past the end gives 10000, which
        // the first tick shows as 00:00:10.
        long overTime = cutDownData.getCurrentTime() - cutDownData.getBillingEndTime();

        if(varHolder.isTimeFlag()) {
            varHolder.setTimeFlag(false);
            initTimerHandler(overTime);
            // The task is read back from the holder right after initTimerHandler stored it; a
            // delay of 0 shows the first value at once.
            varHolder.getTimer().schedule(varHolder.getCountTask(), 0, ONE_SECOND);
        }

    }

    /**
     * Setting the flag lets a later startTimer of either manager schedule again.
     */
    public void cancelTimer(){
        varHolder.setTimeFlag(true);
        if (varHolder.getCountTask() != null) {
            varHolder.getCountTask().cancel();
            varHolder.setCountTask(null);
        }

    }

    public void initTimerHandler(long value){
        varHolder.setOverTimeHandler(new OverTimeHandler(value, view));
        varHolder.setCountTask(new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = CUT_DOWN_MSG;
                // Runs on the Timer's thread, and the handler delivers the message on its own
                // looper's thread for the view update.
                varHolder.getOverTimeHandler().sendMessage(message);
            }
        });
    }

    public void removeHandler(){
        if (varHolder.getOverTimeHandler() != null){
            varHolder.getOverTimeHandler().removeCallbacksAndMessages(CUT_DOWN_MSG);
        }
    }

}
