/*
 * Base for presenters that wait for an order to appear after a command and then open the order
 * screen. WaitOrderReBack posts a sticky EventBus event asking for an immediate order check. It
 * then polls the stored orderId for up to seven seconds. It posts WaitOrderReBackOver to the main
 * thread, which calls the subclass's toMyOrder.
 */
package com.rental.scan.presenter;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.soltevio.framework.utils.L;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.brarolix.scan.R;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.event.EventCommand;
import com.rental.theme.setting.AppContext;

import org.greenrobot.eventbus.EventBus;

/**
 * 命令模块
 */

public abstract class CommandPresenter {

    protected Context context;
    /**
     * Polling limit in milliseconds; with the one-second sleep per pass, this allows roughly seven
     * reads of orderId.
     */
    private final long waitTime = 7000;

    public CommandPresenter(Context context) {
        this.context = context;
    }

    protected abstract void toMyOrder();

    protected class WaitOrderReBack extends AsyncTask<Integer, Float, String> {
        private int orderType;

        public WaitOrderReBack(int orderType) {
            this.orderType = orderType;
        }

        @Override
        protected String doInBackground(Integer... params) {
            //waitingOrderStatus
            EventCommand eventCommand = new EventCommand();
            eventCommand.askOrderImmediately = true;
            // Posted sticky so that a subscriber registering after this post still receives the
            // request.
            EventBus.getDefault().postSticky(eventCommand);

            long firstTime = SystemClock.uptimeMillis();

            String orderId = null;

            boolean gotOrderStatus = false;

            // The loop ends on timeout or once a non-empty orderId is read; the check runs after
            // the sleep, so even a value found on the first read is acted on only a second later.
            while (((SystemClock.uptimeMillis() - firstTime) < waitTime) && (!gotOrderStatus)) {
                orderId = (String) SharePreferencesUtil.get(context, "orderId", "");
                SystemClock.sleep(1000);
                if (null != orderId && !orderId.equals("")) {
                    gotOrderStatus = true;
                }
                L.getInstance(AppContext.isDebug).d("waiting order status back.........");
            }
            // Any non-null orderId leads to toMyOrder, including an empty one left after a
            // timeout; it is posted through a main-looper Handler because doInBackground runs off
            // the main thread.
            if (null != orderId) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new WaitOrderReBackOver());
            } else {
                new JMessageNotice(context, context.getResources().getString(R.string.net_error)).show();
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(Float... values) {
        }

        @Override
        protected void onPostExecute(String result) {
        }
    }


    /**
     * 根据订单状态跳转到前台页面
     */
    private class WaitOrderReBackOver implements Runnable {
        @Override
        public void run() {
            toMyOrder();
        }
    }

}
