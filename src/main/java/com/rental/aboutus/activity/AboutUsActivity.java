/*
 * Screen whose init sets the inherited title text from the aboutus_title string resource, then
 * places a new AboutUsFragment into the container layout.
 */
package com.rental.aboutus.activity;

import com.rental.aboutus.R;
import com.rental.aboutus.fragment.AboutUsFragment;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.utils.FragmentUtil;

public class AboutUsActivity extends JStructsBase {
    @Override
    protected void init() {
        title.setText(getResources().getString(R.string.aboutus_title));
        FragmentUtil.setFragment(this,new AboutUsFragment(),R.id.container);
    }

}
