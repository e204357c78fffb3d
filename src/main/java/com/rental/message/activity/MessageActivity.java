package com.rental.message.activity;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.rental.message.R;
import com.rental.message.fragment.MessageFragment;
import com.rental.theme.activity.JStructsBase;

/**
 * 消息中心
 */
public class MessageActivity extends JStructsBase {

    private boolean firstIn = true;
    private MessageFragment fragment;

    @Override
    protected void init() {
        // 标题的设置
        title.setText(getResources().getString(R.string.message_center));
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //埋点-返回
                uploadNativeBehavior("1007002002", 8, "", "");
                finish();
            }
        });
        fragment = new MessageFragment();
        setFragmentManager();
    }

    private void setFragmentManager() {
        if (!this.isFinishing()) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.container, fragment);
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!firstIn) {
            if (fragment != null) {
                fragment.updateMessage();
            }
        }
        if (firstIn)
            firstIn = false;
    }
}
