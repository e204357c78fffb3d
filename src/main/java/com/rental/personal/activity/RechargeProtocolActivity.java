/*
 * Shows RechargeProtocolFragment in the base layout. Unlike the other pages, it overrides
 * onCreate: it sets base_layout, binds the title, back arrow, right button and container itself in
 * init, and then replaces the container's contents. Clicks on the back arrow go through
 * binding.clicks and finish the page.
 */
package com.rental.personal.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.rental.personal.R;
import com.rental.personal.fragment.RechargeProtocolFragment;
import com.rental.theme.activity.JStructsBase;

import rx.functions.Action1;

public class RechargeProtocolActivity extends JStructsBase {

    private FragmentManager fragmentManager;
    private Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before init, because init looks up views from it.
        setContentView(R.layout.base_layout);
        init();
        // Runs after init, which creates currentFragment; replacing with a null fragment would
        // fail.
        replaceFragment();
    }

    @Override
    protected void init() {
        room = (FrameLayout) findViewById(R.id.room);
        title = (TextView) findViewById(R.id.title);
        title.setText(getResources().getString(R.string.recharge_protocol));
        backBtn = findViewById(R.id.ivBackArrow);
        binding.clicks(backBtn, new Action1<Object>() {
            @Override
            public void call(Object o) {
                finish();
            }
        });
        currentFragment = new RechargeProtocolFragment();
        rightBtn = (FrameLayout)findViewById(R.id.rightBtn);
        // INVISIBLE hides the right button but keeps its space in the bar.
        rightBtn.setVisibility(View.INVISIBLE);
        container = (FrameLayout) findViewById(R.id.container);
    }

    private void replaceFragment() {
        // The manager is assigned before hideAllFragment, which does nothing while it is still
        // null.
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideAllFragment();
        transaction.replace(R.id.container, currentFragment);
        // This commit goes ahead even after state has been saved, at the cost of the change being
        // lost on restore.
        transaction.commitAllowingStateLoss();
    }
    /**
     * 可能存在backStack的情况下全部出栈
     */
    private void hideAllFragment() {
        if (fragmentManager != null) {
            // The count is read once, and one pop is queued per entry; popBackStack runs later
            // rather than at once.
            int backStackEntryCount = fragmentManager.getBackStackEntryCount();
            for (int i = 0 ; i < backStackEntryCount ; i++){
                fragmentManager.popBackStack();
            }
        }
    }


}
