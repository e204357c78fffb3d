/*
 * Hosts the upload detail screen with its fragment and ends it with RESULT_OK and a boolean
 * "refresh" extra. The header back button and the hardware back key both close with refresh false,
 * so refresh true is reported only when finishActivity is called with true directly.
 */
package com.rental.popularize.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.rental.popularize.R;
import com.rental.popularize.fragment.VehicleServiceDetailFragment;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.utils.FragmentUtil;

public class VehicleServiceUploadDetailActivity extends JStructsBase {
    @Override
    protected void init() {
        title.setText("上报明细");
        FragmentUtil.setFragment(this, new VehicleServiceDetailFragment(), R.id.container);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity(false);
            }
        });
    }

    /**
     * The caller reads the "refresh" extra to decide whether to reload. setResult has to run
     * before finish so the result is delivered with the closing screen.
     */
    public void finishActivity(boolean b) {
        Intent intent = new Intent();
        intent.putExtra("refresh", b);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishActivity(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void showLoading() {
        addCover();
    }

    public void hideLoading() {
        removeCover();
    }

    public void showError(String error) {
        hideLoading();
        if (TextUtils.isEmpty(error)) {
            new JMessageNotice(this, getResources().getString(R.string.net_error)).show();
        } else {
            new JMessageNotice(this, error).show();
        }
    }
}
