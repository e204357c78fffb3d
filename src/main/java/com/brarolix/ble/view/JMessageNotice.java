/*
 * Shows a message in a custom toast layout with a window animation; each construction cancels and
 * replaces the one static toast, so only the latest message stays up, and show() posts the display
 * and an optional callback to the calling thread's looper.
 */
package com.brarolix.ble.view;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.brarolix.ble.R;

/**
 * 系统消息提示框.
 *
 */
public class JMessageNotice {
	
	private static Toast toast;
	private final LayoutInflater inflater;
	private JCallBack callBack;
	
	public JMessageNotice(Context context, String msg){
		if (context != null) {
			inflater = LayoutInflater.from(context);
		}else {
			inflater = LayoutInflater.from(context.getApplicationContext());
		}
		View view = inflater.inflate(R.layout.comp_message_notice, null);
		TextView textView1 = (TextView) view.findViewById(R.id.textView1);
		TextView textView2 = (TextView) view.findViewById(R.id.textView2);
		textView1.setText(msg);
		textView2.setText(msg);
		textView2.setVisibility(View.INVISIBLE);
		if(toast != null){
			toast.cancel();
			toast = null;
		}
		// Duration 1000 and the animation style go to NoticeMessage, which sets the animation by
		// reflection; the inflated view then replaces the toast's default view.
		toast = NoticeMessage.makeTextAnim(context, msg,
				1000, R.style.Lite_Animation_JToast);
		toast.setView(view);
	}
	
	public static void cannel(){
		if(toast != null){
			toast.cancel();
		}
	}
	
	public void show() {
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				if (toast != null) {
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
				}
			}
		});
		if (callBack != null) {
			// The callback fires 200 ms after show() is called, whatever the toast's own display
			// time.
			new Handler().postDelayed(new Runnable(){
				public void run(){
					callBack.execute();
				}
			}, 200);
		}
	}
	
	public JCallBack getCallBack() {
		return callBack;
	}
	
	public void setCallBack(JCallBack callBack) {
		this.callBack = callBack;
	}
	
}
