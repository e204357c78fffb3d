/*
 * Shows a centered guide popup with an image loaded by Glide and one or two buttons that forward
 * to a confirm event. setContext, setUrl, setConfirm, setCancel and setEvent must be called before
 * getContainer builds the view, since it reads those fields there. When the bitmap arrives, the
 * target sets it on the image view. After layout, it resizes the view's height so the image keeps
 * its aspect ratio at the view's laid-out width. show ignores the call while the popup is visible
 * or while a fragment with the same tag is already registered.
 */
package com.rental.theme.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.soltevio.framework.utils.ScreenUtils;
import com.rental.theme.R;
import com.rental.theme.event.JConfirmEvent;
import com.rental.theme.utils.EmptyUtils;

/**
 * 安逸游功能引导页面
 */
public class WorryFreeTravelDialog extends JPopWindow implements View.OnClickListener {

    private Context context;

    private String confirm;
    private String cancel;
    private View confirmBtn;
    private View cancelBtn;

    private JConfirmEvent event;

    private View view;

    private String url;
    private ImageView imgvPictureHint;
    private int netResourceWidth;
    private int netResourceHeight;

    /**
     * Receives the asynchronous load and stores the bitmap's size in the two fields that the
     * layout listener reads.
     */
    private SimpleTarget<Bitmap> simpleTarget = new SimpleTarget<Bitmap>() {
        @Override
        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
            imgvPictureHint.setImageBitmap(resource);
            netResourceWidth = resource.getWidth();
            netResourceHeight = resource.getHeight();
            imgvPictureHint.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Both widths are scaled by 0.1, which cancels out, so the rate is the view
                    // width divided by the bitmap width. For example, a 600×300 bitmap in a
                    // 900-pixel-wide view gives a rate of 1.5 and a height of 450.
                    int localWidth = imgvPictureHint.getWidth();
                    float localScalWidth = (float) (localWidth * 0.1);
                    float netScalWidth = (float) (netResourceWidth * 0.1);
                    float rate = localScalWidth / netScalWidth;
                    int resetHeight = (int) (netResourceHeight * rate);
                    // Setting layout params causes another layout pass, and returning when the
                    // height already matches ends that cycle.
                    if (resetHeight == imgvPictureHint.getHeight()) {
                        return;
                    }
                    ViewGroup.LayoutParams layoutParams = imgvPictureHint.getLayoutParams();
                    layoutParams.height = resetHeight;
                    imgvPictureHint.setLayoutParams(layoutParams);
                    Log.e("WorryFreeTravelDialog", "底部提示框网络尺寸" + netResourceWidth + "|" + netResourceHeight);
                    Log.e("WorryFreeTravelDialog", "底部提示框本地尺寸" + localWidth + "|" +resetHeight);
                }
            });
        }
    };

    public WorryFreeTravelDialog setContext(Context context) {
        this.context = context;
        return this;
    }

    public WorryFreeTravelDialog setUrl(String url) {
        this.url = url;
        return this;
    }

    @Override
    public View getContainer() {
        view = inflater.inflate(R.layout.dialog_worry_free_travel, null);
        imgvPictureHint = view.findViewById(R.id.imgv_picture_hint);
        TextView tvConfirm = (TextView) view.findViewById(R.id.confirmBtnText);
        TextView tvCancel = (TextView) view.findViewById(R.id.cancelBtnText);
        View divideline = view.findViewById(R.id.divideLineRight);
        tvConfirm.setText(confirm);
        tvCancel.setText(cancel);
        confirmBtn = view.findViewById(R.id.confirmBtn);
        cancelBtn = view.findViewById(R.id.cancelBtn);
        // An empty cancel label hides both the cancel button and its divider, which leaves a
        // single confirm button.
        if (EmptyUtils.isEmpty(cancel)) {
            cancelBtn.setVisibility(View.GONE);
            divideline.setVisibility(View.GONE);
        } else {
            divideline.setVisibility(View.VISIBLE);
            cancelBtn.setVisibility(View.VISIBLE);
        }
        confirmBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        // A null or empty url falls back to the bundled default image. Both paths apply the same
        // rounded transform with no animation.
        if (null == url || TextUtils.isEmpty(url)) {
            Glide.with(context).load(R.mipmap.worry_free_travel_default).asBitmap().transform(new GlideRoundTransform(context)).dontAnimate().into(simpleTarget);
        } else {
            Glide.with(context).load(url).asBitmap().transform(new GlideRoundTransform(context)).dontAnimate().into(simpleTarget);
        }
        return view;
    }

    @Override
    public FrameLayout.LayoutParams getLayoutParams() {
        // The popup is 80% of the screen width and centered, which is 864 pixels on a
        // 1080-pixel-wide screen.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (ScreenUtils.getScreenWidth(getContext()) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        return params;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Unlike the base show, this never adds a second instance under the same tag.
        if (isVisible()) {
            return;
        }
        if (manager.findFragmentByTag(tag) != null) {
            return;
        }
        super.show(manager, tag);
    }

    public void setConfirm(String confirm) {
        this.confirm = confirm;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    public void setEvent(JConfirmEvent event) {
        this.event = event;
    }

    @Override
    public void onClick(View v) {
        // Neither button dismisses the popup in this method. Each one only forwards to the event,
        // and nothing happens when no event is set.
        if (confirmBtn == v) {
            if (event != null) {
                event.executeConfirm();
            }
        }
        if (cancelBtn == v) {
            if (event != null) {
                event.executeCancel();
            }
        }
    }
}
