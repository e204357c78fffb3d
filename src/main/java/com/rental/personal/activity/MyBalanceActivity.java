/*
 * Shows MyBalanceFragment under a balance title. The back button records a page-specific event and
 * then finishes. A new intent for an existing instance reloads the fragment's data. Every finish,
 * whatever calls it, records a second balance event.
 */
package com.rental.personal.activity;

import android.content.Intent;
import android.view.View;

import com.rental.log.handler.DataGrabHandler;
import com.rental.personal.R;
import com.rental.personal.fragment.MyBalanceFragment;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.utils.FragmentUtil;

public class MyBalanceActivity extends JStructsBase {
    private MyBalanceFragment myBalanceFragment;

    @Override
    protected void init() {
        myBalanceFragment = new MyBalanceFragment();
        FragmentUtil.setFragment(this, myBalanceFragment, R.id.container);
        title.setText(getResources().getString(R.string.str_balance));
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataGrabHandler.getInstance().clickBackActionForMyBalancePageDataGrab(MyBalanceActivity.this);
                finish();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads the existing fragment's data instead of building a new page.
        myBalanceFragment.refreshData();
    }

    @Override
    public void finish() {
        // This runs on every finish path, so a back-button tap records both its own event and this
        // one.
        DataGrabHandler.getInstance().clickBalanceBackActionDataGrab();
        super.finish();
    }
}
