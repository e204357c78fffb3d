/*
 * Shares an order to WeChat once a preceding request returns, using share data supplied at
 * construction rather than anything in the EmptyData result. success runs handleShare and posts
 * message 0 or 1. The Handler then removes the cover or shows a fixed error, and calls shareFinish
 * with the share id and flag. fail does nothing, so the view gets no callback from it.
 */
package com.rental.popularize.presenter.listener;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.soltevio.netmodule.bean.order.EmptyData;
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

public class OrderShareListener implements OnGetDataListener<EmptyData> {

    public static final String TRANSACTION = "webpage";
    private IShareRedPacketView activity;
    private Context mContext;
    private ShareConvertData shareData;
    private int flag;
    private IWXAPI api;
    private P2pSharePresenter presenter;

    public OrderShareListener(IShareRedPacketView activity, Context mContext, ShareConvertData shareData,
                              int flag, IWXAPI api, P2pSharePresenter presenter) {
        this.activity = activity;
        this.mContext = mContext;
        this.shareData = shareData;
        this.flag = flag;
        this.api = api;
        this.presenter = presenter;
    }

    /**
     * A null shareData is reported as a failure; the view then gets the error but no shareFinish.
     */
    @Override
    public void success(EmptyData data) {
        if (handleShare()) {
            shareSuccess();
        } else {
            shareFailed();
        }
    }

    /**
     * Returns true only when the message was built and sendReq returned true. A missing shareData,
     * any exception or a false return gives false.
     */
    private boolean handleShare() {
        if (null == shareData) {
            Log.e("shareOrder", "share data is null");
            return false;
        }
        Bitmap bitmap = null;
        try {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = shareData.getShareUrl();
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = shareData.getShareTitle();
            msg.description = shareData.getShareDescription();
            // The image download runs on the calling thread; a bad URL or an I/O error is caught
            // below and counted as a failure.
            URL url = new URL(shareData.getShareImage());
            bitmap = BitmapFactory.decodeStream(url.openStream());
            bitmap = BitmapUtil.changeColor(bitmap);
            msg.thumbData = CommonUtils.bmpToByteArray(bitmap, 32);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = TRANSACTION;
            req.message = msg;
            // flag 1 sends to the timeline and 2 to a single chat; flag is also passed back
            // through shareFinish.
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
            // Recycles the final bitmap after its bytes are copied into thumbData, on every path.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    private void shareFailed() {
        Message message = Message.obtain();
        message.what = 1;
        message.obj = "分享规则数据获取失败！";
        handler.sendMessage(message);
    }

    private void shareSuccess() {
        handler.sendEmptyMessage(0);
    }

    @Override
    public void fail(EmptyData data, String message) {

    }

    /**
     * Created without a Looper, so it handles messages on the thread that constructed this
     * listener. Case 0 can read shareData.getId() directly because message 0 is only sent after
     * handleShare returned true, which needs a non-null shareData.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    activity.removeCover();
                    activity.shareFinish(true, shareData.getId(), flag);
                    break;
                case 1:
                    activity.showNetError((String) msg.obj);
                    if (shareData != null) {
                        activity.shareFinish(false, shareData.getId(), flag);
                    }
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
