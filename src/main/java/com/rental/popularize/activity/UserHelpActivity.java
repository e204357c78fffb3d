/*
 * Hosts a UserHelpFragment web view created once in init. Back presses and the left button step
 * back through the web view's history before they close the page, and refreshView shows the close
 * button only while there is history to go back to.
 */
package com.rental.popularize.activity;

import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.rental.popularize.R;
import com.rental.popularize.fragment.UserHelpFragment;
import com.rental.theme.activity.JStructsBase;

import rx.functions.Action1;

public class UserHelpActivity extends JStructsBase {
	private UserHelpFragment fragment;

	@Override
	protected void init() {
		// The fragment must be in place before initEvent binds the buttons, since their handlers
		// read it.
		setFragmentManager();
		initEvent();
	}

	public void setTitle(String title) {
		this.title.setText(title);
	}

	public void refreshView(){
		if(fragment!=null && fragment.getWebView()!=null && fragment.getWebView().canGoBack()){
			closeBtn.setVisibility(View.VISIBLE);
		}else{
			closeBtn.setVisibility(View.INVISIBLE);
		}
	}
	private void initEvent() {
    	binding.clicks(leftBtn, new Action1<Object>() {
			@Override
			public void call(Object o) {
				if(fragment!=null && fragment.getWebView()!=null && fragment.getWebView().canGoBack()){
					fragment.getWebView().goBack();
				}else{
					UserHelpActivity.this.finish();
				}
			}
		});
    	
    	binding.clicks(closeBtn, new Action1<Object>() {
			@Override
			public void call(Object o) {
				UserHelpActivity.this.finish();
			}
		});
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && fragment != null
				&& fragment.getWebView() != null && fragment.getWebView().canGoBack()) {
			fragment.getWebView().goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	// 直接把之前的实例替换为新的实例
	private void setFragmentManager() {
		fragment = new UserHelpFragment();
		if (!isFinishing()) {
			FragmentManager fragMan = getSupportFragmentManager();// 获得fragment管理器
			FragmentTransaction transaction = fragMan.beginTransaction();// 开启事务

			// Replace removes any fragment already in the container, and commitAllowingStateLoss
			// avoids an exception if state has already been saved.
			transaction.replace(R.id.container, fragment);
			transaction.commitAllowingStateLoss();// 提交事务
		}
	}
	
}
