/*
 * Shows a MallFragment web view whose instance is created and swapped in by a scheduled timer
 * task. The back button and the left button step back through the web view's history before they
 * close the page, and refreshView shows the close button only while there is history to go back
 * to.
 */
package com.rental.popularize.activity;

import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.rental.popularize.R;
import com.rental.popularize.fragment.MallFragment;
import com.rental.pay.utils.Utils;
import com.rental.theme.activity.JStructsBase;

import java.util.Timer;
import java.util.TimerTask;

import rx.functions.Action1;

/**
 * 商城页面，由定时任务加载并替换内容 fragment
 */
public class MallActivity extends JStructsBase {
	private MallFragment fragment;
	private Timer timer;
	@Override
	protected void init() {
		// Until the first timer run sets fragment, it is null, and back presses simply close the
		// page.
		initScheduleRefresh();
		initEvent();
	}

	public void setTitle(String title) {
		this.title.setText(title);
	}

	public void refreshView(){
		if(fragment!=null && fragment.getWebView()!=null && fragment.getWebView().canGoBack()){
			closeBtn.setVisibility(View.VISIBLE);
		}else{
			// INVISIBLE keeps the button's space in the title bar.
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
					MallActivity.this.finish();
				}
			}
		});
    	
    	binding.clicks(closeBtn, new Action1<Object>() {
			@Override
			public void call(Object o) {
				MallActivity.this.finish();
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
		// Each run replaces the field and the hosted fragment with a new instance, so the back
		// checks always use the latest one; the field is updated even when the activity is
		// finishing.
		fragment = new MallFragment();
		if (!isFinishing()) {
			FragmentManager fragMan = getSupportFragmentManager();// 获得fragment管理器
			FragmentTransaction transaction = fragMan.beginTransaction();// 开启事务

			transaction.replace(R.id.container, fragment);
			transaction.commitAllowingStateLoss();// 提交事务
		}
	}

	private void initScheduleRefresh(){
		// The timer is a daemon, so its thread does not keep the process alive; onDestroy stops
		// the task.
		timer = new Timer(true);
		Utils.startScheduleTask(timer,new TimerTask() {
			@Override
			public void run() {
				setFragmentManager();
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Utils.stopScheduleTask(timer);
	}
}
