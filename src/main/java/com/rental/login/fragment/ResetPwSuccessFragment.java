/*
 * Shows a reset-password success screen that counts down and then finishes its host
 * ResetPwSuccessActivity, or finishes it at once when the login button is tapped. The countdown is
 * a Runnable that reposts itself on a Handler once a second and writes the remaining count into a
 * TextView.
 */
package com.rental.login.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.rental.login.R;
import com.rental.login.activity.ResetPwSuccessActivity;
import com.rental.theme.fragment.AbstractBaseFragment;

public class ResetPwSuccessFragment extends AbstractBaseFragment {

    private View view;
    private Context context;

    /**
     * Count of remaining seconds; it is decremented before each display, so the first text set is
     * "9".
     */
    private int count = 10;
    private TextView timeHandler;
    private Button btnToLogin;

    private ResetPwSuccessActivity activity;

    /**
     * Bound to the looper of the thread that constructs the fragment, so every countdown step runs
     * on that thread.
     */
    private final Handler handler = new Handler(Looper.myLooper());
    private Runnable runnable;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        this.context = getContext();
        view = inflater.inflate(R.layout.frag_reset_pw_success, null);
        return view;
    }

    @Override
    protected void initView() {
        activity = (ResetPwSuccessActivity) getActivity();
        timeHandler = view.findViewById(R.id.tv_time_handle_content);
        btnToLogin = view.findViewById(R.id.btn_to_login);

        /** 倒计时器 */
        runnable = new Runnable() {
            @Override
            public void run() {
                // Trace: the first run is immediate and shows 9, and later runs follow a second
                // apart. The ninth run, at about 8 s, shows 1, and the tenth, at about 9 s, sees
                // count 1 and finishes the activity.
                if(count > 1) {
                    handler.postDelayed(this, 1000);
                    count--;
                    timeHandler.setText("" + count);
                } 
                else {
                    handler.removeCallbacks(this);
                    activity.finish();
                }
            }
        };
        handler.post(runnable);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        /** 立即登录 */
        btnToLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends the screen immediately instead of waiting for the countdown.
                activity.finish();
            }
        });
    }
}
