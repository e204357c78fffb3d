/*
 * Non-cancelable hint dialog with a confirm button and up to two pictures whose URLs come from the
 * global app style config. Each picture is loaded with Glide into a target that resizes its
 * ImageView to a fixed width and keeps the bitmap's aspect ratio. The content stays invisible
 * until the first picture is ready, or appears at once if that picture has no URL. A failed load
 * of either picture dismisses the dialog. Confirm runs the optional event and then dismisses.
 * setConfirm and setEvent are meant to be called before the view is created.
 */
package com.rental.personal.dialog;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.soltevio.framework.utils.ScreenUtils;
import com.rental.theme.R;
import com.rental.theme.component.JPopWindow;
import com.rental.theme.event.JConfirmEvent;
import com.rental.theme.setting.AppContext;
import com.rental.theme.utils.ScreenUtil;

public class TakeSelfImageHintDialog extends JPopWindow implements View.OnClickListener {

    /**
     * Button text, read only once in getContainer, so it must be set before the dialog builds its
     * view.
     */
    private String confirm;

    private View confirmBtn;

    /**
     * Optional; when null, confirm only dismisses.
     */
    private JConfirmEvent event;

    private View dialog;

    private FrameLayout room;

    private View view;


    private ImageView imgPictureHint;

    private ImageView imgPictureHint1;

    /**
     * Width of the last bitmap shown. It starts at 0, so the first bitmap always triggers a
     * resize, and a later bitmap of the same width keeps the existing layout params.
     */
    private int netResourceWidth;

    private int netResourceWidth1;


    private int netResourceHeight;

    private int netResourceHeight1;
    private View rootLayout;
    /**
     * Stored by onCreateView because getContainer, which the framework calls, needs it.
     */
    protected LayoutInflater inflater;

    /**
     * Returning false from both callbacks lets Glide go on with its default handling, so the
     * target still receives the bitmap.
     */
    private RequestListener loadListener = new RequestListener<String, Bitmap>() {

        @Override
        public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {

            // A failure closes the whole dialog, even if the other picture has already loaded.
            dismiss();

            return false;
        }

        @Override
        public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
            return false;
        }
    };

    private SimpleTarget<Bitmap> simpleTarget = new SimpleTarget<Bitmap>() {
        @Override
        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
            if (netResourceWidth != resource.getWidth()) {
                netResourceWidth = resource.getWidth();
                netResourceHeight = resource.getHeight();
                // Example: if the screen is 1080 px wide and dip2px returns 270, width = 864 - 270
                // = 594.
                int width = (int) ((ScreenUtils.getScreenWidth(getContext()) * 0.8)) - ScreenUtil.dip2px(getContext(), 90);
                // The two 0.1 factors cancel, so rate is just width / bitmap width; for a 300x200
                // bitmap and width 594, rate = 1.98 and toHeight = 396.
                float rate = (float) (width * 0.1) / (float) (netResourceWidth * 0.1);
                int toHeight = (int) (netResourceHeight * rate);
                ViewGroup.LayoutParams layoutParams = imgPictureHint.getLayoutParams();
                layoutParams.height = toHeight;
                layoutParams.width = width;
                imgPictureHint.setLayoutParams(layoutParams);
            }
            imgPictureHint.setImageBitmap(resource);
            // Only the first picture reveals the content; simpleTarget1 never touches rootLayout.
            rootLayout.setVisibility(View.VISIBLE);
        }
    };

    private RequestListener loadListener1 = new RequestListener<String, Bitmap>() {

        @Override
        public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {

            dismiss();

            return false;
        }

        @Override
        public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {

            return false;
        }
    };

    /**
     * Sizes the second picture exactly as simpleTarget does the first, tracking its own last
     * width.
     */
    private SimpleTarget<Bitmap> simpleTarget1 = new SimpleTarget<Bitmap>() {
        @Override
        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
            if (netResourceWidth1 != resource.getWidth()) {
                netResourceWidth1 = resource.getWidth();
                netResourceHeight1 = resource.getHeight();
                int width = (int) ((ScreenUtils.getScreenWidth(getContext()) * 0.8)) - ScreenUtil.dip2px(getContext(), 90);
                float rate = (float) (width * 0.1) / (float) (netResourceWidth1 * 0.1);
                int toHeight = (int) (netResourceHeight1 * rate);
                ViewGroup.LayoutParams layoutParams = imgPictureHint1.getLayoutParams();
                layoutParams.height = toHeight;
                layoutParams.width = width;
                imgPictureHint1.setLayoutParams(layoutParams);
            }
            imgPictureHint1.setImageBitmap(resource);
        }
    };
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No title bar and a transparent window background, so only the pop_layer layout is drawn;
        // setCancelable(false) blocks back-press and outside-tap dismissal.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.setCancelable(false);
        this.inflater = inflater;
        dialog = inflater.inflate(R.layout.pop_layer, container, false);
        room = (FrameLayout) dialog.findViewById(R.id.room);
        // getContainer reads this.inflater, so it can only run after the assignment above.
        room.addView(getContainer(), getLayoutParams());
        return dialog;
    }

    @Override
    public View getContainer() {
        // Inflated with no parent; its size comes from getLayoutParams when added to room.
        view = inflater.inflate(R.layout.dialog_take_self_image_hint_layout, null);
        rootLayout = view.findViewById(R.id.rootLayout);
        imgPictureHint = (ImageView) view.findViewById(R.id.imageView);
        imgPictureHint1 = (ImageView) view.findViewById(R.id.imageView1);

        ((TextView) view.findViewById(R.id.confirmBtnText)).setText(confirm);
        confirmBtn = view.findViewById(R.id.confirmBtn);
        confirmBtn.setOnClickListener(this);
        // INVISIBLE rather than GONE keeps the content's space in layout while the pictures load.
        rootLayout.setVisibility(View.INVISIBLE);
        imgPictureHint.setVisibility(View.INVISIBLE);
        imgPictureHint1.setVisibility(View.INVISIBLE);
        // An image view becomes visible and loads only when its URL is configured. With no URL for
        // the first image, the dialog content is shown at once.
        if (AppContext.appStyleData != null && !TextUtils.isEmpty(AppContext.appStyleData.getNonCooperativeUserPhotoUrlConfig())) {
            imgPictureHint.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(AppContext.appStyleData.getNonCooperativeUserPhotoUrlConfig()).asBitmap().
                    listener(loadListener).dontAnimate().into(simpleTarget);
        } else {
            rootLayout.setVisibility(View.VISIBLE);
        }

        // Loads independently of the first picture; if only this URL is set, the content is
        // already visible and this picture fills in later.
        if (AppContext.appStyleData != null && !TextUtils.isEmpty(AppContext.appStyleData.getCooperativeUserPhotoUrlConfig())) {
            imgPictureHint1.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(AppContext.appStyleData.getCooperativeUserPhotoUrlConfig()).asBitmap().
                    listener(loadListener1).dontAnimate().into(simpleTarget1);
        }

        return view;
    }

    @Override
    public FrameLayout.LayoutParams getLayoutParams() {
        // 80% of the screen width, wrapping its height and centred in room, which is the same 80%
        // base the targets use for picture width.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) (ScreenUtils.getScreenWidth(getContext()) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        return lp;
    }

    /**
     * Returns this so calls can be chained while building the dialog.
     */
    public TakeSelfImageHintDialog setConfirm(String confirm) {
        this.confirm = confirm;
        return this;
    }

    public TakeSelfImageHintDialog setEvent(JConfirmEvent event) {
        this.event = event;
        return this;
    }

    @Override
    public void onClick(View view) {
        // The event runs before dismiss, so it executes while the dialog is still attached.
        if (confirmBtn == view) {
            if (event != null) {
                event.executeConfirm();
            }
            dismiss();
        }
    }
}
