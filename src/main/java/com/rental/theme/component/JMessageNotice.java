/*
 * Builds a toast with a custom view that shows either a text message or an image, and can run a
 * callback afterwards. The constructor inflates the layout, fills both text views, and replaces
 * the toast held in a static field shared by all instances. One of the show methods then picks the
 * text or image panel and posts the toast to show centred. If a callback was set with setCallBack
 * before showing, it is posted to run 2000 ms later.
 */
package com.rental.theme.component;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rental.theme.R;
import com.rental.theme.event.JCallBack;
import com.rental.theme.message.NoticeMessage;
import com.rental.theme.utils.ToastMessageHelper;

public class JMessageNotice {
    private FrameLayout textLayout = null;
    private LinearLayout imageLayout = null;
    private TextView txt = null;
    private TextView txt2 = null;
    private ImageView imageView = null;
    private JCallBack callBack;

    /**
     * Shared by all instances, so creating a new notice cancels the one still showing, and only
     * the latest toast survives.
     */
    private static Toast toast;

    public JMessageNotice(Context context, String message) {
        // create a custom view
        String msg = ToastMessageHelper.normalize(message);
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.comp_message_notice, null);

        textLayout = (FrameLayout) contentView
                .findViewById(R.id.text_layout);
        txt = (TextView) contentView.findViewById(R.id.textView1);
        imageLayout = (LinearLayout) contentView
                .findViewById(R.id.image_layout);
        txt2 = (TextView) contentView.findViewById(R.id.textView2);
        imageView = (ImageView) contentView.findViewById(R.id.image);

        // Null or empty text after normalising hides both text views; otherwise the same text goes
        // into both the plain panel and the image panel.
        if(TextUtils.isEmpty(msg)){
            txt.setVisibility(View.GONE);
            txt2.setVisibility(View.GONE);
        }else {

            txt.setText(msg);
            txt2.setText(msg);
            txt.setVisibility(View.VISIBLE);
            txt2.setVisibility(View.VISIBLE);
        }

        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        // A duration of 2000 is passed to makeTextAnim, and the callbacks below use the same 2000
        // ms delay.
        toast = NoticeMessage.makeTextAnim(context, msg, 2000,
                R.style.Lite_Animation_JToast);

        toast.setView(contentView);
    }

    public void show() {
        textLayout.setVisibility(View.VISIBLE);
        imageLayout.setVisibility(View.GONE);
        // Posting to the main looper lets show be called from a background thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (toast != null) {
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });
        // The callback is read at this point, so setCallBack must be called before show; it fires
        // once, 2000 ms later, whether or not the toast was cancelled.
        if (callBack != null) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    callBack.execute();
                }
            }, 2000);
        }
    }

    public void showWithImage(int imageId) {
        textLayout.setVisibility(View.GONE);
        imageLayout.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.VISIBLE);
        imageView.setBackgroundResource(imageId);

        // new Handler() binds to the calling thread's looper, so unlike show, this must be called
        // from a thread that has one, normally the main thread.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (toast != null) {
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });
        if (callBack != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    callBack.execute();
                }
            }, 2000);
        }
    }

    public void showWithImageAndBg(int imageId) {
        textLayout.setVisibility(View.GONE);
        imageLayout.setVisibility(View.VISIBLE);
        // Adds the notice background and fixed padding in raw pixels, 30 horizontal and 20
        // vertical, around the image.
        imageLayout.setBackgroundResource(R.drawable.comp_notice_bg);
        imageLayout.setPadding(30, 20, 30, 20);
        imageView.setVisibility(View.VISIBLE);
        imageView.setBackgroundResource(imageId);

        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (toast != null) {
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });
        if (callBack != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    callBack.execute();
                }
            }, 2000);
        }
    }

    public JCallBack getCallBack() {
        return callBack;
    }

    public JMessageNotice setCallBack(JCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

}
