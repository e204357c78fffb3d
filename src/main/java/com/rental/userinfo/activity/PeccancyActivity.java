/*
 * Sets the title to the peccancy string and places a new `PeccancyFragment` in the base container
 * through `FragmentUtil`.
 */
package com.rental.userinfo.activity;

import com.brarolix.userinfo.R;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.utils.FragmentUtil;
import com.rental.userinfo.fragment.PeccancyFragment;

/**
 *  违章记录
 */

public class PeccancyActivity extends JStructsBase {

    @Override
    protected void init() {
        title.setText(getResources().getString(R.string.peccancy));

        FragmentUtil.setFragment(this,new PeccancyFragment() ,R.id.container);
    }
}
