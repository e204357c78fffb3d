/*
 * Shows a full-screen QR-code page over a given container and saves its image on long press. show
 * passes this object and a URL to P2pSharePresenter.requestShareQRCode. The page joins the
 * container only when showWindow is called, and the close icon removes it again. The bytes saved
 * are whatever setDecode last stored.
 */
package com.rental.popularize.view.impl;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rental.popularize.R;
import com.rental.popularize.presenter.P2pSharePresenter;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.utils.ImageCompressUtil;
import com.rental.theme.view.IOrderLayerView;

public class MyQRCodeViewImpl implements View.OnClickListener, View.OnLongClickListener {

    private Context context;

    private ViewGroup container;

    private View page;

    private ImageView imageView;

    /**
     * Raw image bytes written out on long press; null until setDecode is called.
     */
    private byte[] decode;

    private IOrderLayerView layerView;

    public MyQRCodeViewImpl(Context context, ViewGroup container, IOrderLayerView layerView) {
        this.context = context;
        this.container = container;
        this.layerView = layerView;
        init();
    }

    public IOrderLayerView getLayerView() {
        return layerView;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setDecode(byte[] decode) {
        this.decode = decode;
    }

    /**
     * The page is inflated once per instance, so showWindow and hidden add and remove the same
     * view.
     */
    private void init() {
        page = View.inflate(context, R.layout.my_qr_code_page, null);
        imageView = page.findViewById(R.id.iv_qr_code);
        ImageView imageView_cancel = page.findViewById(R.id.imageView);
        imageView_cancel.setOnClickListener(this);
        imageView.setOnLongClickListener(this);
        //防止点击穿透
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    public void show(P2pSharePresenter presenter, String url) {
        presenter.requestShareQRCode(this, url);
    }

    /**
     * Pair each call with hidden before calling again, because the same page view cannot be added
     * while it already has a parent.
     */
    public void showWindow() {
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(page);
    }

    private void hidden() {
        container.removeView(page);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imageView) {
            hidden();
        }
    }

    public void showNetError() {
        JMessageNotice messageNotice = new JMessageNotice(context, context.getResources().getString(R.string.net_error));
        messageNotice.show();
    }

    @Override
    public boolean onLongClick(View v) {
        if (v.getId() == R.id.iv_qr_code) {
            // The image is written under external storage's DCIM/Camera with a fixed file name. An
            // empty returned path counts as failure and shows the network-error text.
            String  path = ImageCompressUtil.saveImage(decode,Environment.getExternalStorageDirectory().getAbsolutePath() +"/DCIM/Camera","/share_qr_code.png");
            if (!TextUtils.isEmpty(path)) {
                JMessageNotice messageNotice = new JMessageNotice(context, "已保存到相册");
                messageNotice.show();
            } else {
                JMessageNotice messageNotice = new JMessageNotice(context, context.getResources().getString(R.string.net_error));
                messageNotice.show();
            }
        }
        // Returning false leaves the long press unconsumed, so other handlers may still react.
        return false;
    }
}
