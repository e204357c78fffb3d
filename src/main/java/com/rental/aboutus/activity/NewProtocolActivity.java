/*
 * Protocol preview that also shows the agree button and finishes with RESULT_OK when it is
 * pressed.
 */
package com.rental.aboutus.activity;

import android.view.View;
import android.widget.Button;

import com.rental.aboutus.R;

/**
 * 协议更新：预览更新后的协议（"protocolData"），点"同意"以 RESULT_OK 返回，返回键为未同意
 */
public class NewProtocolActivity extends ProtocolPreviewActivity {

    @Override
    protected void init() {
        super.init();
        // super.init finishes when there is no document to show, and the button is then left
        // alone.
        if (isFinishing()) {
            return;
        }
        Button agree = (Button) findViewById(R.id.agreeButton);
        agree.setVisibility(View.VISIBLE);
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
