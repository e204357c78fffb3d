/*
 * Shows a message as a centred toast with a custom layout, from any thread. The constructor
 * normalizes the text, builds the view and cancels the one toast shared by all instances, so the
 * next show creates a fresh toast wrapping this instance's layout.
 */
package com.rental.theme.component;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rental.theme.R;
import com.rental.theme.message.NoticeMessage;
import com.rental.theme.utils.ToastMessageHelper;

/**
 * 用于全局崩溃消息的显示
 */
public class TMessageNotice {

    private FrameLayout textLayout;
    private String msg;
    private View layout;
    /**
     * Static, so at most one toast is held across instances; each constructor cancels and clears
     * it.
     */
    private static Toast toast;
    private static final int duration = 2000;
    private Context context ;

    public TMessageNotice(Context context,String msg){

        this.context = context ;

        this.msg = ToastMessageHelper.normalize(msg);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        layout = layoutInflater.inflate(R.layout.comp_crash_notice, null);
        textLayout = (FrameLayout) layout.findViewById(R.id.text_layout);
        TextView textView = (TextView) layout.findViewById(R.id.textView1);
        // An empty normalized message hides the text view and leaves only the layout.
        if (TextUtils.isEmpty(this.msg)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(this.msg);
            textView.setVisibility(View.VISIBLE);
        }
        if( toast != null ) {
            toast.cancel();
            toast = null ;
        }

    }

    public void show() {
        textLayout.setVisibility(View.VISIBLE);
        showToast();
    }

    //显示Toast，是否是Looper线程
    private void showToast() {
        Looper looper = Looper.myLooper();
        // A thread without a looper gets one here; Looper.loop below then blocks that thread.
        if (null == looper) {
            Looper.prepare();
        }

        if (null == toast) {
            // Built only when no toast is held, which after the constructor's cancel means once
            // per instance.
            toast = NoticeMessage.makeTextAnim(context, msg, duration, R.style.Lite_Animation_JToast);
            toast.setView(layout);
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
        // Only a looper prepared here is run; a thread that already loops, such as the main
        // thread, shows the toast through its own loop.
        if (null == looper) {
            Looper.loop();
            Looper.myLooper().quit();
        }
    }
}
