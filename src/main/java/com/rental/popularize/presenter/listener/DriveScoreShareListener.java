/*
 * Shares a driving-score page to WeChat using the title, description and image from the fetched
 * share data, then reports the outcome to the share view. success runs handleShare and turns its
 * boolean into message 0 or 1 on the Handler. The Handler then removes the cover or shows an
 * error, and calls shareFinish with true or false. fail is empty, so a failed fetch produces no
 * callback to the view.
 */
package com.rental.popularize.presenter.listener;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.popularize.data.ShareConvertData;
import com.rental.popularize.presenter.P2pSharePresenter;
import com.rental.popularize.utils.BitmapUtil;
import com.rental.popularize.utils.CommonUtils;
import com.rental.popularize.view.IShareRedPacketView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.net.URL;

public class DriveScoreShareListener implements OnGetDataListener<ShareConvertData> {

    public static final String TRANSACTION = "webpage";
    private Context mContext;
    private int flag;
    private IWXAPI api;
    private P2pSharePresenter presenter;
    private IShareRedPacketView activity;

    public DriveScoreShareListener(IShareRedPacketView activity, Context mContext, int flag,
                                   IWXAPI api, P2pSharePresenter presenter) {
        this.activity = activity;
        this.mContext = mContext;
        this.flag = flag;
        this.api = api;
        this.presenter = presenter;
    }

    @Override
    public void success(ShareConvertData shareData) {
        // Success here means the request was built and sendReq returned true. A null payload, any
        // exception or a false return all count as failure.
        if (handleShare(shareData)) {
            shareSuccess();
        } else {
            shareFailed();
        }
    }

    @Override
    public void fail(ShareConvertData data, String message) {

    }


    private boolean handleShare(ShareConvertData shareData) {
        if (null == shareData) {
            Log.e("shareOrder", "share data is null");
            return false;
        }
        Bitmap bitmap = null;
        try {
            WXWebpageObject webpage = new WXWebpageObject();
            // The page URL ignores shareData's own URL and appends the phoneNo stored in
            // preferences; with no stored number the parameter is empty.
            String phoneNo = (String) SharePreferencesUtil.get(mContext, "phoneNo", "");
            webpage.webpageUrl = "http://wxh5.carshare.example/popularize/ubi/drivingScore_wx.html?phoneNo=" + phoneNo;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = shareData.getShareTitle();
            msg.description = shareData.getShareDescription();
            // The image is downloaded on the calling thread and encoded at its downloaded size
            // after changeColor.
            URL url = new URL(shareData.getShareImage());
            bitmap = BitmapFactory.decodeStream(url.openStream());
            bitmap = BitmapUtil.changeColor(bitmap);
            msg.thumbData = CommonUtils.bmpToByteArray(bitmap, 32);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = TRANSACTION;
            req.message = msg;
            // flag 1 targets the timeline and 2 a single chat; other values leave scene unset.
            if (1 == flag) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }
            if (2 == flag) {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            }
            return api.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // Runs after the return value is computed, so the bitmap is recycled on both the
            // success and the failure paths.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    /**
     * Every failure, whatever its cause, shows the same fixed text.
     */
    private void shareFailed() {
        Message message = Message.obtain();
        message.what = 1;
        message.obj = "分享规则数据获取失败！";
        handler.sendMessage(message);
    }

    private void shareSuccess() {
        handler.sendEmptyMessage(0);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this listener, so
     * the view calls run on that thread. shareFinish always gets an empty id and flag 0 here.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    activity.removeCover();
                    activity.shareFinish(true, "", 0);
                    break;
                case 1:
                    activity.showNetError((String) msg.obj);
                    activity.shareFinish(false, "", 0);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void complete() {
    }
}
