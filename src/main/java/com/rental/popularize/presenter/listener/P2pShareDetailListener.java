/*
 * Builds a WeChat webpage message from the share-detail payload and a share code, sends it, and
 * then records the share through the presenter. The cover is removed through the Handler before
 * the message is built. fail instead passes the server message to the Handler, which shows it as a
 * network error. flag uses 1001 and 1002 here to pick the timeline or a chat.
 */
package com.rental.popularize.presenter.listener;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import com.soltevio.netmodule.bean.p2pshare.P2pShareDetailData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.popularize.activity.BottomPopupWindow;
import com.rental.popularize.presenter.P2pSharePresenter;
import com.rental.popularize.utils.BitmapUtil;
import com.rental.popularize.utils.CommonUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.net.URL;

public class P2pShareDetailListener implements OnGetDataListener<P2pShareDetailData.PayloadEntity> {

    public static final String TRANSACTION = "webpage";
    private static final int SEND_WX_TIME_LINE = 1001;
    private static final int SEND_WX_SESSION = 1002;
    private BottomPopupWindow activity;
    private Context mContext;
    private String shareCode;
    private int flag;
    private IWXAPI api;
    private P2pSharePresenter presenter;

    public P2pShareDetailListener(BottomPopupWindow activity, Context mContext, String shareCode,
                                  int flag, IWXAPI api, P2pSharePresenter presenter) {
        this.activity = activity;
        this.mContext = mContext;
        this.shareCode = shareCode;
        this.flag = flag;
        this.api = api;
        this.presenter = presenter;
    }

    @Override
    public void success(P2pShareDetailData.PayloadEntity data) {
        // Posted first, so the cover is removed even if building or sending the message later
        // throws; such exceptions are only printed.
        handler.sendEmptyMessage(0);
        Bitmap bitmap = null;
        try {
            WXWebpageObject webpage = new WXWebpageObject();
            // The share code is appended as a code query parameter. With p2pH5Url "P" and
            // shareCode "AB12", the URL becomes "P?code=AB12".
            webpage.webpageUrl = String.format(data.getP2pH5Url() + "?code=%s", shareCode);
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = data.getShareTitle();
            msg.description = data.getShareDescription();
            // The share image is fetched on the calling thread from the payload's image URL before
            // changeColor and encoding.
            URL url = new URL(data.getImageShare());
            bitmap = BitmapFactory.decodeStream(url.openStream());
            bitmap = BitmapUtil.changeColor(bitmap);
            msg.thumbData = CommonUtils.bmpToByteArray(bitmap, 32);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = TRANSACTION;
            req.message = msg;
            if (SEND_WX_TIME_LINE == flag) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }
            if (SEND_WX_SESSION == flag) {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            }
            api.sendReq(req);
            // uploadShareCount(7) runs only when every earlier step completed without an
            // exception, whatever sendReq returned.
            presenter.uploadShareCount(7);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    @Override
    public void fail(P2pShareDetailData.PayloadEntity data, String message) {
        // Unlike the other share listeners, the server's own message is shown rather than a fixed
        // text.
        Message message1 = Message.obtain();
        message1.what = 1;
        message1.obj = message;
        handler.sendMessage(message1);
    }

    /**
     * No Looper is given, so messages are handled on the thread that constructed this listener.
     */
    Handler handler = new Handler() {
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
