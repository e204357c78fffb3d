/*
 * Shows a bottom share sheet that offers WeChat Moments and WeChat friend targets for one of four
 * share kinds: advertisement, in-trip red packet, drive score, or a P2P invite code. onCreate
 * reads the share kind and the ShareConvertData from intent extras before initView builds the
 * buttons, so the visible targets follow the share data. Clicks pass the chosen channel (1 for
 * Moments, 2 for friend) to P2pSharePresenter. The presenter reports back through the
 * IShareRedPacketView callbacks, which add and remove a cover over the root layout. Several click
 * paths also upload behavior events.
 */
package com.rental.popularize.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.soltevio.framework.view.ViewBinding;
import com.rental.popularize.R;
import com.rental.popularize.data.ShareConvertData;
import com.rental.popularize.presenter.P2pSharePresenter;
import com.rental.popularize.view.IShareRedPacketView;
import com.rental.theme.activity.AppBaseActivity;
import com.rental.theme.annonation.OperationStamp;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.utils.wx.WeChatUtils;

import rx.functions.Action1;

/**
 * 底部弹出的popWindow
 */
public class BottomPopupWindow extends AppBaseActivity implements View.OnClickListener, IShareRedPacketView {

	private RelativeLayout room;
	private LinearLayout layout_wx_friend_circle;
	private Button cancelBtn;
	private P2pSharePresenter presenter;
	private View layoutWxFriend;
	private String p2PCode;

	/**
	 * Decides the share path in onClick before every other flag, so an ad extra wins over the
	 * red-packet and drive-score extras.
	 */
	private boolean isShareAdvertisement = false;
	private String mAdvertisementID = null;

	// 是否行程中红包分享
	private boolean isShareRedPacket;
	private String orderId;
	private String orderShareRuleId;
	// 分享文案
	private ShareConvertData shareData;

	/**
	 * Static, and only cleared here, in finish; the red-packet and drive-score branches hand it to
	 * the presenter in place of this activity.
	 */
	public static IShareRedPacketView shareRedPacketView;
	private LinearLayout trends_add_view_container;
	// 行驶分享
	private boolean isShareDriveScore;

	/**
	 * Created in onCreate after initView; addCover depends on it being set.
	 */
	protected ViewBinding binding;

	private View cover;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.popupwindow_share_p2p_layout);
		// Stays 0 unless the red-packet extra is present, which sets it to 8; with 8 the friend
		// button is left out whenever the buttons fall back to the default layout.
		int shareFlag = 0;
		if (getIntent().hasExtra("P2PCode")) {
			p2PCode = getIntent().getStringExtra("P2PCode");
		}

		if (getIntent().hasExtra("share_red_packet")) {
			isShareRedPacket = getIntent().getBooleanExtra("share_red_packet", false);
			orderId = getIntent().getStringExtra("order_id");
			orderShareRuleId = getIntent().getStringExtra("order_share_rule_id");
			shareData = (ShareConvertData) getIntent().getSerializableExtra("order_share_content");
			shareFlag = 8;
		}

		if (getIntent().hasExtra("AD_SHARE_ID")) {
			isShareAdvertisement = true;
			mAdvertisementID = getIntent().getStringExtra("AD_SHARE_ID");
			// The ad, red-packet and drive-score branches all read the same extra, so whichever
			// runs last sets shareData.
			shareData = (ShareConvertData) getIntent().getSerializableExtra("order_share_content");
		} else {
			isShareAdvertisement = false;
		}

		//行驶分享
		if (getIntent().hasExtra("share_drive_score")){
			isShareDriveScore = true;
			shareData= (ShareConvertData) getIntent().getSerializableExtra("order_share_content");
		}else{
			isShareDriveScore = false;
		}


		// Must run after the extras are read, because initView picks the buttons from shareData.
		initView(shareFlag);
		presenter = new P2pSharePresenter(this);
		binding = new ViewBinding();
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);

	}

	private void initView(int shareFlag) {
		room = findViewById(R.id.bottom_popup_root);
		cancelBtn = findViewById(R.id.cancelBtn);
		cancelBtn.setOnClickListener(this);
		trends_add_view_container = findViewById(R.id.trends_add_view_container);

		layoutWxFriend = LayoutInflater.from(BottomPopupWindow.this).inflate(R.layout.view_share_wechat_friend, null);
		layout_wx_friend_circle = (LinearLayout) LayoutInflater.from(BottomPopupWindow.this).inflate(R.layout.view_share_wechart_friend_circle, null);

		LinearLayout.LayoutParams imageParams1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
		imageParams1.weight = 1;

		if (shareData != null) {
			//微信好朋友分享10，微信朋友圈01，两种都分享则分享结果11
			if (shareData.getShareWay() == 0) {
				trends_add_view_container.removeAllViews();
				trends_add_view_container.addView(layout_wx_friend_circle, imageParams1);
				if (shareFlag == 0)
					trends_add_view_container.addView(layoutWxFriend, imageParams1);
			} else {
				// Bit 1 adds Moments and bit 2 adds friend; for example, way 3 adds Moments and
				// then friend, and way 2 adds only friend.
				if ((shareData.getShareWay() & 1) ==1) {
					trends_add_view_container.addView(layout_wx_friend_circle, imageParams1);
				}

				if ((shareData.getShareWay() & 2) ==2) {
					trends_add_view_container.addView(layoutWxFriend, imageParams1);
				}
			}


		} else {
			trends_add_view_container.removeAllViews();
			trends_add_view_container.addView(layout_wx_friend_circle, imageParams1);
			if (shareFlag == 0)
				trends_add_view_container.addView(layoutWxFriend, imageParams1);

		}

		layout_wx_friend_circle.setOnClickListener(this);
		layoutWxFriend.setOnClickListener(this);
		findViewById(R.id.content_layout).setOnClickListener(this);
		room.setOnClickListener(this);
		// Called once here so the shared WeChat instance exists before any click asks it for its
		// API.
		WeChatUtils.getInstance(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, not only the first one, so the invite page event is uploaded each
		// time.
		if (!TextUtils.isEmpty(p2PCode)) {
			joinInP2pShareWithInvitePageDataGrab();
		}
	}

	@Override
	public void onClick(View v) {
		// Cancel uploads an event only for an ad or a P2P share, then closes in every case.
		if (v == cancelBtn) {
			if (isShareAdvertisement)
				clickCancelShareForAdvertisementActionDataGrab();
			else if (!TextUtils.isEmpty(p2PCode))
				clickCancelShareForP2pShareActionDataGrab();
			finish();
		} else if (v == layout_wx_friend_circle){
			if (isShareAdvertisement) {
				clickShareWxMomentForAdvertisementActionDataGrab();
				// The ad and P2P paths leave the sheet open after starting the share, but the
				// red-packet and drive-score paths close it straight away.
				presenter.shareAdvertisement(this, mAdvertisementID, shareData, 1, WeChatUtils.getInstance(this).getApi());
			}
			else if (isShareRedPacket) {
				presenter.shareTripRedPacket(shareRedPacketView, shareData, 1, WeChatUtils.getInstance(this).getApi());
				finish();
			} else if (isShareDriveScore) {
				presenter.shareDriveScore(shareRedPacketView, shareData, 1, WeChatUtils.getInstance(this).getApi());
				finish();
			}else {
				clickShareWxMomentActionDataGrab();
				// 1001 goes with Moments here and 1002 with friend below, alongside the channel
				// numbers 1 and 2 used by the other paths.
				presenter.requestShareDetail(this, p2PCode, 1001, WeChatUtils.getInstance(this).getApi());
			}

		} else if (v == layoutWxFriend){
			if (isShareAdvertisement) {
				clickShareWxFriendMessageForAdvertisementActionDataGrab();
				presenter.shareAdvertisement(this, mAdvertisementID, shareData, 2, WeChatUtils.getInstance(this).getApi());
			}
			else if (isShareRedPacket) {
				presenter.shareTripRedPacket(shareRedPacketView, shareData, 2, WeChatUtils.getInstance(this).getApi());
				finish();
			} else if (isShareDriveScore) {
                presenter.shareDriveScore(shareRedPacketView, shareData, 2, WeChatUtils.getInstance(this).getApi());
                finish();
            } else {
				clickShareWxFriendMassegeActionDataGrab();
				presenter.requestShareDetail(this, p2PCode, 1002, WeChatUtils.getInstance(this).getApi());
			}

		} else if (v == room) {
			if (isShareAdvertisement)
				clickMaskShareForAdvertisementActionDataGrab();
			finish();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return true;
	}

	@Override
	public void finish() {
		super.finish();
		// Drops the static view reference on every close so it is not kept once the sheet is gone.
		shareRedPacketView = null;
		overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
	}

	@Override
	public void addCover() {
		// Removing the old cover first keeps at most one cover attached.
		removeCover();
		if (room != null) {
			cover = getLayoutInflater().inflate(com.rental.theme.R.layout.comp_coverlayer, null);
			// The handler is empty, so a tap on the cover does nothing.
			binding.clicks(cover, new Action1<Object>() {
				@Override
				public void call(Object o) {

				}
			});
			android.view.ViewGroup.LayoutParams params = new android.view.ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			room.addView(cover, params);
		}
	}

	@Override
	public void removeCover() {
		if (cover != null) {
			if (room != null) {
				room.removeView(cover);
				// The reference is cleared only when room exists; otherwise it stays set.
				cover = null;
			}
		}
	}

	@Override
	public void showNetError(String message) {
		removeCover();
		// An empty message is replaced by the generic network error text; any other message, null
		// included, is shown as given.
		if ("".equals(message)) {
			showMessage(getResources().getString(R.string.net_error));
		} else {
			showMessage(message);
		}
	}

	@Override
	public void shareFinish(boolean success, String reason, int shareWay) {

	}

	public void showMessage(String message) {
		new JMessageNotice(this, message).show();
	}

	//数据采集埋点
	public void joinInP2pShareWithInvitePageDataGrab(){
		// P2P events share the first code and use type 4 for the page visit and 8 for clicks; ad
		// events use their own first code.
		uploadNativeBehavior("1007003000","1007003006",4,"","");
	}

	public void clickCancelShareForP2pShareActionDataGrab(){
		uploadNativeBehavior("1007003000","1007003007",8,"","");
	}

	public void clickShareWxMomentActionDataGrab(){
		uploadNativeBehavior("1007003000","1007003008",8,"","");
	}

	//数据采集埋点
	@OperationStamp(operationCode = 5, pageCode = 3200)
	public void clickShareWxFriendMassegeActionDataGrab(){
		uploadNativeBehavior("1007003000","1007003009",8,"","");
	}


	//数据采集埋点
	public void clickShareWxMomentForAdvertisementActionDataGrab(){
		uploadNativeBehavior("1007001000","1007001004",8,"","");
	}

	public void clickShareWxFriendMessageForAdvertisementActionDataGrab(){
		uploadNativeBehavior("1007001000","1007001005",8,"","");
	}

	public void clickCancelShareForAdvertisementActionDataGrab(){
		uploadNativeBehavior("1007001000","1007001006",8,"","");
	}

	public void clickMaskShareForAdvertisementActionDataGrab(){
		uploadNativeBehavior("1007001000","1007001007",8,"","");
	}

}
