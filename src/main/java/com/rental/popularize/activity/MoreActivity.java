/*
 * Sets the "more" title and puts a MoreFragment into the container.
 */
package com.rental.popularize.activity;

import com.rental.popularize.R;
import com.rental.popularize.fragment.MoreFragment;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.utils.FragmentUtil;

public class MoreActivity extends JStructsBase {

	@Override
	protected void init() {
		title.setText(getResources().getString(R.string.more_title));
		FragmentUtil.setFragment(this, new MoreFragment(),R.id.container);

	}

}
