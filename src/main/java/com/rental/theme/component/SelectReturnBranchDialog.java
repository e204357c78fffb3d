/*
 * Shows a hint dialog with confirm and cancel buttons above a media area. The media area plays a
 * GIF fetched from the url, falls back to a static bitmap when the file cannot be decoded as a
 * GIF, and falls back to a text hint when there is no url or loading fails. Exactly one of the GIF
 * view, the picture view and the text hint is visible at a time. setContext, setUrl and the button
 * setters must run before getContainer, because it reads them while inflating. Both image paths
 * set their view's height so the image keeps its aspect ratio at the view's width.
 */
package com.rental.theme.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.soltevio.framework.utils.ScreenUtils;
import com.rental.theme.R;
import com.rental.theme.event.JConfirmEvent;
import com.rental.theme.utils.EmptyUtils;
import com.rental.theme.utils.GlideUtils;
import com.rental.theme.utils.ScreenUtil;

import java.io.File;
import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;
import pl.droidsonroids.gif.transforms.CornerRadiusTransform;

import rx.Subscriber;

public class SelectReturnBranchDialog extends JPopWindow implements View.OnClickListener {

    private View view, confirmBtn, cancelBtn;
    private String cancel, confirm, url;
    private GifImageView imgvGifHint;
    private ImageView imgvPictureHint;
    private TextView tvHint;
    private JConfirmEvent event;
    /**
     * Pixel size of the last decoded GIF or bitmap, written by whichever load path succeeds.
     */
    private int netResourceWidth;
    private int netResourceHeight;
    private Context context;

    public SelectReturnBranchDialog setContext(Context context) {
        this.context = context;
        return this;
    }

    public SelectReturnBranchDialog setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * Used only by the static fallback load. On failure it swaps to the text hint. Returning false
     * from both callbacks keeps Glide's default handling, so the target still receives the bitmap
     * on success.
     */
    private RequestListener loadListener = new RequestListener<File, Bitmap>() {
        @Override
        public boolean onException(Exception e, File model, Target<Bitmap> target, boolean isFirstResource) {
            imgvGifHint.setVisibility(View.INVISIBLE);
            imgvPictureHint.setVisibility(View.INVISIBLE);
            tvHint.setVisibility(View.VISIBLE);

            return false;
        }

        @Override
        public boolean onResourceReady(Bitmap resource, File model, Target<Bitmap> target, boolean isFromMemoryCache,
                                       boolean isFirstResource) {
            return false;
        }
    };

    /**
     * Receives the static bitmap, sizes the picture view's height to match its width, and then
     * shows the bitmap.
     */
    private SimpleTarget<Bitmap> simpleTarget = new SimpleTarget<Bitmap>() {

        @Override
        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
            //得到宽度和高度
            netResourceWidth = resource.getWidth();
            netResourceHeight = resource.getHeight();

            //按控件宽度等比计算高度
            float sp = (float) (imgvPictureHint.getWidth() * 0.1) / (float) (netResourceWidth * 0.1);
            int newHeight = (int) (netResourceHeight * sp);

            ViewGroup.LayoutParams layoutParams = imgvPictureHint.getLayoutParams();
            layoutParams.height = newHeight;
            imgvPictureHint.setLayoutParams(layoutParams);
            imgvPictureHint.setImageBitmap(resource);
        }
    };


    @Override
    public View getContainer() {
        view = inflater.inflate(R.layout.dialog_select_return_branch, null);
        imgvGifHint = view.findViewById(R.id.imgv_gif_hint);
        imgvPictureHint = view.findViewById(R.id.imgv_picture_hint);
        tvHint = view.findViewById(R.id.tv_hint);

        TextView tvRight = view.findViewById(R.id.confirmBtnText);
        TextView tvLeft = view.findViewById(R.id.cancelBtnText);
        View viewLine = view.findViewById(R.id.divideLineRight);
        tvRight.setText(confirm);
        tvLeft.setText(cancel);
        confirmBtn = view.findViewById(R.id.confirmBtn);
        cancelBtn = view.findViewById(R.id.cancelBtn);
        // The cancel button and its divider are shown only when cancel text exists. The confirm
        // button always stays visible.
        if (EmptyUtils.isEmpty(cancel)) {
            cancelBtn.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        } else {
            viewLine.setVisibility(View.VISIBLE);
            cancelBtn.setVisibility(View.VISIBLE);
        }

        confirmBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);

        // Without a url, the text hint is shown and nothing is loaded.
        if (TextUtils.isEmpty(url)) {
            imgvGifHint.setVisibility(View.INVISIBLE);
            imgvPictureHint.setVisibility(View.INVISIBLE);
            tvHint.setVisibility(View.VISIBLE);
        } else {
            imgvGifHint.setVisibility(View.VISIBLE);
            imgvPictureHint.setVisibility(View.INVISIBLE);
            tvHint.setVisibility(View.INVISIBLE);

            // GlideUtils.getGifFile delivers the downloaded file to this subscriber. onError
            // switches to the text hint.
            GlideUtils.getGifFile(context, url, new Subscriber<File>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    imgvGifHint.setVisibility(View.INVISIBLE);
                    imgvPictureHint.setVisibility(View.INVISIBLE);
                    tvHint.setVisibility(View.VISIBLE);
                }

                @Override
                public void onNext(File resource) {
                    try {
                        //按gif解码
                        GifDrawable gifDrawable = new GifDrawable(resource);
                        // The corners are rounded with a 10 dp radius, converted to pixels for
                        // this context.
                        gifDrawable.setTransform(new CornerRadiusTransform(ScreenUtil.dip2px(context, 10)));
                        //得到宽度和高度
                        netResourceWidth = gifDrawable.getIntrinsicWidth();
                        netResourceHeight = gifDrawable.getIntrinsicHeight();

                        //按控件宽度等比计算高度
                        float sp = (float) (imgvGifHint.getWidth() * 0.1) / (float) (netResourceWidth * 0.1);
                        int newHeight = (int) (netResourceHeight * sp);

                        ViewGroup.LayoutParams layoutParams = imgvGifHint.getLayoutParams();
                        layoutParams.height = newHeight;
                        imgvGifHint.setLayoutParams(layoutParams);

                        imgvGifHint.setImageDrawable(gifDrawable);
                    } catch (IOException e) {
                        // An IOException here means the file could not be decoded as a GIF. The
                        // same file is then loaded again as a still, rounded, non-animated bitmap,
                        // and loadListener switches to the text hint if that load fails.
                        e.printStackTrace();
                        //显示静态图
                        imgvGifHint.setVisibility(View.INVISIBLE);
                        imgvPictureHint.setVisibility(View.VISIBLE);
                        tvHint.setVisibility(View.INVISIBLE);

                        Glide.with(context)
                                .load(resource)
                                .asBitmap()
                                .listener(loadListener)
                                .transform(new GlideRoundTransform(context))
                                .dontAnimate()
                                .into(simpleTarget);
                    }
                }
            });
        }

        return view;
    }

    @Override
    public FrameLayout.LayoutParams getLayoutParams() {
        // The width is 80% of the screen, and the height wraps the content.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) (ScreenUtils.getScreenWidth(getContext())
                * 0.8),
                FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        return lp;
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        if (isVisible()) {
            return;
        }
        if (manager.findFragmentByTag(tag) == null) {
            super.show(manager, tag);
        }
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
        // Clicks only forward to the event and do not dismiss the dialog. Without an event they do
        // nothing.
        if (confirmBtn == v) {
            if (null != event) {
                event.executeConfirm();
            }
        }

        if (cancelBtn == v) {
            if (null != event) {
                event.executeCancel();
            }
        }
    }
}
