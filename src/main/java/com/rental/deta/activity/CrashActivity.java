/*
 * Displays the crash report text that ExceptionHandle passes under ERRORMSG; if the extra is
 * missing, the TextView gets null and shows nothing.
 */
package com.rental.deta.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.rental.deta.R;
import com.rental.theme.activity.BaseActivity;

public class CrashActivity extends BaseActivity {

    private static final String ERROR = "ERRORMSG";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exception);
        TextView msg = findViewById(R.id.msg);
        msg.setText(getIntent().getStringExtra(ERROR));
    }

}
