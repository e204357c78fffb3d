/*
 * Turns fetched share data into a WeChat webpage message and sends it to the timeline or a chat,
 * depending on flag. Both success and fail go through handleShare, with fail passing null. UI work
 * is posted to a Handler on the main Looper, so removeCover and showNetError run on the main
 * thread whichever thread delivers the callback.
 */
package com.rental.popularize.presenter.listener;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.popularize.activity.BottomPopupWindow;
import com.rental.popularize.data.ShareConvertData;
import com.rental.popularize.presenter.P2pSharePresenter;
import com.rental.popularize.utils.BitmapUtil;
import com.rental.popularize.utils.CommonUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.net.URL;

public class AdvertisementShareListener implements OnGetDataListener<ShareConvertData> {

    public static final String TRANSACTION = "webpage";
    private BottomPopupWindow activity;
    private Context mContext;
    private int flag;
    private IWXAPI api;
    private P2pSharePresenter presenter;

    public AdvertisementShareListener(BottomPopupWindow activity, Context mContext, int flag,
                                      IWXAPI api, P2pSharePresenter presenter) {
        this.activity = activity;
        this.mContext = mContext;
        this.flag = flag;
        this.api = api;
        this.presenter = presenter;
    }

    @Override
    public void success(ShareConvertData shareData) {
        handleShare(shareData);
    }

    @Override
    public void fail(ShareConvertData data, String message) {
        // The server message is dropped, and the null argument makes handleShare report its fixed
        // error text instead.
        handleShare(null);
    }


    /**
     * The cover is removed before the message is built, so it stays removed even when a step
     * inside the try fails. Such failures are only printed, and the view is not told.
     */
    private void handleShare(ShareConvertData shareConvertData) {
        if (null == shareConvertData) {
            Log.e("shareOrder", "share data is null");
            Message message = Message.obtain();
            message.what = 1;
            message.obj = "分享规则数据获取失败！";
            handler.sendMessage(message);
            return;
        }
        handler.sendEmptyMessage(0);
        Bitmap bitmap = null;
        try {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = shareConvertData.getShareUrl();
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = shareConvertData.getShareTitle();
            msg.description = shareConvertData.getShareDescription();
            // The share image is downloaded on the calling thread, reduced to a 48x48 thumbnail
            // and passed through BitmapUtil.changeColor before being encoded into thumbData.
            URL url = new URL(shareConvertData.getShareImage());
            bitmap = BitmapFactory.decodeStream(url.openStream());
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, 48, 48);
            bitmap = BitmapUtil.changeColor(bitmap);
            msg.thumbData = CommonUtils.bmpToByteArray(bitmap, 32);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = TRANSACTION;
            req.message = msg;
            // flag 1 selects the timeline and 2 a single chat; any other value leaves scene unset.
            if (1 == flag) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }
            if (2 == flag) {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            }
            api.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Recycles the last bitmap held once its bytes are in thumbData, whether or not
            // sendReq was reached.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    /**
     * Message 0 removes the cover and message 1 shows the error text carried in obj; other codes
     * are ignored.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    activity.removeCover();
                    break;
                case 1:
                    activity.showNetError((String) msg.obj);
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
