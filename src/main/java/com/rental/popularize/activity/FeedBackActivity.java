/*
 * Hosts FeedBackFragment as either the feedback page or the issue upload page, picked by a flag in
 * the intent extras. It asks for storage permissions so that photos can be chosen, and it passes
 * image results back to the fragment.
 */
package com.rental.popularize.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.rental.popularize.R;
import com.rental.popularize.fragment.FeedBackFragment;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.component.ConfirmDialog;
import com.rental.theme.enu.FeedbackFromSource;
import com.rental.theme.event.JConfirmEvent;
import com.rental.theme.utils.FragmentUtil;

import java.util.List;

public class FeedBackActivity extends JStructsBase {

	private FeedBackFragment fragment;
	private int fromPageFlage;

	@Override
	protected void init() {
		Bundle bdl = getIntent().getExtras();
		if (bdl != null) {
			// Any flag other than the issue upload code, a missing key included, falls back to the
			// feedback page; with no extras at all the flag stays 0 and no title is set.
			if (bdl.getInt(FeedbackFromSource.FROM_FLAG_NAME.getName()) != FeedbackFromSource.FROM_ISSUE_UPLOAD
					.getCode()) {
				fromPageFlage = FeedbackFromSource.FROM_FEEDBACK.getCode(); // 意见反馈页面
				title.setText(getResources().getString(R.string.feedback));
			} else {
				fromPageFlage = bdl.getInt(FeedbackFromSource.FROM_FLAG_NAME.getName());// 问题投稿页面
				title.setText(getResources().getString(R.string.issue_upload));
			}
		}
		// The order id and order type come from shared preferences, with defaults of an empty
		// string and 1.
		fragment = FeedBackFragment.newInstance((String) SharePreferencesUtil.get(this, "orderId", ""),
                (int) SharePreferencesUtil.get(this, "orderType", 1), fromPageFlage);
		FragmentUtil.setFragment(this, fragment, R.id.container);
		int permission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		// Request code 233 is also one of the codes onActivityResult hands to the fragment.
		ActivityCompat.requestPermissions(this,
				new String[] { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE },
				233);
		// Uses the write-permission state read before the request above; on Huawei devices a
		// denied permission opens a dialog instead of a second request.
		if (permission == PackageManager.PERMISSION_DENIED) {
			if (android.os.Build.MANUFACTURER.equalsIgnoreCase("HUAWEI")) {
				dialog();
			} else {
				ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.READ_EXTERNAL_STORAGE,
						Manifest.permission.WRITE_EXTERNAL_STORAGE }, 233);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && (requestCode == 233
				|| requestCode == 666)) {
			// Image results for request codes 233 and 666 go to the fragment, but only when the
			// result is RESULT_OK.
			fragment.dealImageData(data);
		}
	}

	public List<String> getSelectedPhotos() {
		return fragment.getSelectedPhotos();
	}

	private void dialog() {
		final ConfirmDialog confirmDialog = new ConfirmDialog();
		confirmDialog.setTitle("权限设置提示");
		confirmDialog.setSubTitle("请赋予存储权限，以便读取、选择相片");
		// Choosing cancel closes the dialog and the activity, so the page cannot be used without
		// the permission.
		confirmDialog.setCancel("取消并退出");
		confirmDialog.setConfirm("去设置");
		confirmDialog.setEvent(new JConfirmEvent() {
			@Override
			public void executeCancel() {
				confirmDialog.dismissAllowingStateLoss();
				FeedBackActivity.this.finish();
			}

			@Override
			public void executeConfirm() {
				Intent intent = new Intent();
				// The settings screen is started as a new task and opens the details page for this
				// app's package.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
				intent.setData(Uri.fromParts("package", getPackageName(), null));
				FeedBackActivity.this.startActivity(intent);
				confirmDialog.dismissAllowingStateLoss();
			}

			@Override
			public void executeMiddle() {
			}
		});
		confirmDialog.show(getSupportFragmentManager(), "");
	}

}
