/*
 * Shows a payment web page inside a YWTPayH5Fragment. init passes a task and a daemon Timer to
 * Utils.startScheduleTask. That task builds the fragment, gives it the intent's "ywtH5PayBundle"
 * and places it in the container, and onDestroy stops the timer. Back steps through WebView
 * history while there is any; otherwise it posts a sticky PayFailBackEvent and closes the page.
 * The close button always posts that event and closes.
 */
package com.rental.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.rental.pay.R;
import com.rental.pay.fragment.YWTPayH5Fragment;
import com.rental.pay.utils.Utils;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.event.PayFailBackEvent;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

public class YWTPayH5Activity extends JStructsBase {

    private YWTPayH5Fragment fragment;
    /**
     * Created in initScheduleRefresh and stopped in onDestroy.
     */
    private Timer timer;



    @Override
    protected void init() {

        // The fragment is not attached here but only when the timer task runs, so fragment can
        // still be null; every access to it checks for that first.
        initScheduleRefresh();

        initEvent();

    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    /**
     * Close is shown only when the WebView can go back, because then back steps through history
     * instead of leaving. INVISIBLE keeps the button's layout space.
     */
    public void refreshView() {
        if (fragment != null && fragment.getWebView() != null && fragment.getWebView().canGoBack() ) {
            closeBtn.setVisibility(View.VISIBLE);
        }else {
            closeBtn.setVisibility(View.INVISIBLE);
        }
    }

    private void initEvent() {
        binding.clicks(leftBtn, new Action1<Object>() {
            @Override
            public void call(Object o) {
                if(fragment != null && fragment.getWebView() != null && fragment.getWebView().canGoBack()) {
                    fragment.getWebView().goBack();
                } else {
                    notifyStopProgressCover();

                    finish();
                }
            }
        });

        binding.clicks(closeBtn, new Action1<Object>() {
            @Override
            public void call(Object o) {
                notifyStopProgressCover();

                finish();
            }
        });
    }


    /**
     * A back press with WebView history is consumed by returning true, and no event is posted. Any
     * other key, including back with no history, posts the sticky fail event before the default
     * handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fragment != null && fragment.getWebView() != null && fragment.getWebView().canGoBack()) {
                fragment.getWebView().goBack();
                return true;
            }
        }
        notifyStopProgressCover();
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Called from the timer task, and each call creates a new fragment. If the activity is
     * finishing, the new fragment is stored in the field but never attached.
     */
    private void setFragmentManager() {

        fragment = new YWTPayH5Fragment();

        if (!isFinishing()) {
            Intent intent = getIntent();
            Bundle bundle = intent.getBundleExtra("ywtH5PayBundle");
            fragment.setArguments(bundle);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.container, fragment);
            // commitAllowingStateLoss lets the transaction go ahead even after the state has been
            // saved, where commit would throw.
            transaction.commitAllowingStateLoss();
        }
    }


    private void initScheduleRefresh() {
        // Passing true makes the timer thread a daemon, so it does not keep the process alive.
        timer = new Timer(true);
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                setFragmentManager();
            }
        };
        Utils.startScheduleTask(timer,timerTask);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Utils.stopScheduleTask(timer);
        System.out.println("------activity-----onDestroy----");
    }


    /**
     * Posted sticky with payFail set to true, so a subscriber that registers later still receives
     * it.
     */
    private void notifyStopProgressCover(){
        PayFailBackEvent event = new PayFailBackEvent();
        event.setPayFail(true);
        EventBus.getDefault().postSticky(event);
    }

}
