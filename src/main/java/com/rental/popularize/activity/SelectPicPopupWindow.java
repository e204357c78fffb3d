/*
 * Bottom dialog activity that lets the user take a photo with the camera or pick an image. It
 * hands the result back to its caller by setting result code 1 on the launching intent. Camera
 * output goes to temp.jpg under the app folder on external storage and is shared through a
 * FileProvider. Request code 1 marks camera results and code 2 marks gallery results.
 */
package com.rental.popularize.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.rental.commonlib.picture.utils.PhotoFileProvider;
import com.rental.popularize.R;
import com.rental.theme.activity.BaseActivity;

import java.io.File;

public class SelectPicPopupWindow extends BaseActivity implements View.OnClickListener {
	private Button btn_take_photo, btn_pick_photo, btn_cancel;
	private static final int POST_DELAY_TIME = 1000;
	/** 选择图片请求码 */
	private static final int START_ACTIVITY_REQUEST_CODE = 2;
	private Intent intent;
	/**
	 * Uses the external storage root when it is mounted and a fixed path otherwise.
	 */
	private static final String SAVE_PIC_PATH = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED) ? Environment
			.getExternalStorageDirectory().getAbsolutePath() : "/mnt/sdcard";// 保存到SD卡
	private static final String SAVE_REAL_PATH = SAVE_PIC_PATH + "/good/savePic";// 保存到SD卡
	/** 相机拍照输出的临时文件名 */
	private String localTempImgFileName;
	private Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * app检查sd卡是否可用 的 线程
	 */
	class CheckSdCardRunnable implements Runnable {

		@Override
		public void run() {
			// With no mounted storage the camera is not started and only an error is logged.
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				try {
					String storePath = SAVE_REAL_PATH + "/koraImg";
					File appDir = new File(storePath);
					if (!appDir.exists()) {
						appDir.mkdirs();
					}
					// create a media store image;此处 存在启动某些没有 Intent.ACTION_IMAGE_CAPTURE 组件的手机中
					Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					localTempImgFileName = "temp.jpg";
					intent.putExtra(MediaStore.EXTRA_OUTPUT, PhotoFileProvider.getUriForFile(SelectPicPopupWindow.this,
							getPackageName() + ".photo.provider", new File(appDir, localTempImgFileName)));
					intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
					startActivityForResult(intent, 1);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
					Log.e(this.getClass().getName(), getString(R.string.prompt_no_store_path));
				}
			} else {
				Log.e(this.getClass().getName(), getString(R.string.prompt_no_sdcard));
			}
		}
	}

	private Runnable checkSdCardRunnable = new CheckSdCardRunnable();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.picture_dialog);
		intent = getIntent();

		btn_take_photo = (Button) findViewById(R.id.btn_take_photo);
		btn_pick_photo = (Button) findViewById(R.id.btn_pick_photo);
		btn_cancel = (Button) findViewById(R.id.btn_cancel);

		// 添加选择窗口范围监听可以优先获取触点，即不再执行onTouchEvent()函数，点击其他地方时执行onTouchEvent()函数销毁Activity
		btn_cancel.setOnClickListener(this);
		btn_pick_photo.setOnClickListener(this);
		btn_take_photo.setOnClickListener(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Results other than RESULT_OK leave the dialog open, with no result set.
		if (resultCode == RESULT_OK) {
			if (data != null) {
				// The returned extras and data are copied onto the original intent so that the
				// caller receives them.
				if (data.getExtras() != null)
					intent.putExtras(data.getExtras());
				if (data.getData() != null)
					intent.setData(data.getData());
			}
			if (1 == requestCode) {
				String storePath = SAVE_REAL_PATH + "/koraImg";
				File appDir = new File(storePath);
				// For example, the camera file is SAVE_REAL_PATH plus "/koraImg/temp.jpg".
				File f = new File(appDir + "/" + localTempImgFileName);
				intent.putExtra("filepath", f.getAbsolutePath());
			}
			// The result code is always 1, not RESULT_OK, for camera and gallery results alike.
			this.setResult(1, intent);
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		// 启动相机
		if (v == btn_take_photo) {
			handler.postAtTime(checkSdCardRunnable, POST_DELAY_TIME);
		}
		// 显示图片
		if (v == btn_pick_photo) {
			try {
				Intent intent = new Intent();
				intent.setType("image/*");
				intent.setAction(Intent.ACTION_GET_CONTENT);
				startActivityForResult(intent, START_ACTIVITY_REQUEST_CODE);
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
		}
		if (v == btn_cancel) {
			finish();
		}
	}
}
