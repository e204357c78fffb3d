/*
 * Opens the invite share page: it hosts a P2pShareFragment given the root layout, and it uploads a
 * behavior event before closing on the left button.
 */
package com.rental.popularize.activity;

import android.view.View;

import com.rental.popularize.R;
import com.rental.popularize.fragment.P2pShareFragment;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.utils.FragmentUtil;

/**
 * 邀请分享入口activity
 */

public class P2pShareActivity extends JStructsBase {



	@Override
	protected void init() {
		title.setText(R.string.str_share);
		leftBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				uploadNativeBehavior("1007003002", 8, "", "");
				finish();
			}
		});
		FragmentUtil.setFragment(this, new P2pShareFragment().setContainer(room),R.id.container);
	}

}
