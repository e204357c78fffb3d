/*
 * Shows a cached splash picture inside a caller-supplied container and drives the listener:
 * onAdShow once the picture is added, onAdClick on each tap, and onAdDismissed when the timed
 * removal runs on the main thread. build must be called before show, because show reads the stored
 * activity. Every call to show also starts a new ad request, so a later launch can find a newer
 * picture.
 */
package com.rental.popularize.customize;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rental.popularize.presenter.AdSplashPresenter;
import com.rental.theme.utils.FileUtil;

import java.io.File;

/**
 * @Desc 自营开屏广告：显示AdSplashPresenter缓存的开屏图片，停留SHOW_TIME毫秒后消失；没有缓存图片时按加载失败回调。
 * 每次显示时请求新的开屏广告并下载其图片，供下次启动显示。
 */
public class AdSplash {
    /**
     * How long the splash stays on screen.
     */
    static final long SHOW_TIME = 3000;

    /**
     * Set by build; show needs it for the cache path, the presenter and the new view.
     */
    private Activity activity;
    /**
     * Main-looper handler, so the timed removal runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AdSplash build(Activity activity) {
        this.activity = activity;
        return this;
    }

    public void show(final ViewGroup adsContainer, final OnCustomizeAdListener listener) {
        // The file name is the one AdSplashPresenter downloads the first ad picture to.
        File splash = new File(FileUtil.getCachePath(activity) + "/hkr_splash.png");
        // A missing file skips decoding, and decodeFile returns null for a file it cannot read, so
        // both cases end in the failure branch below.
        Bitmap bitmap = splash.exists() ? BitmapFactory.decodeFile(splash.getAbsolutePath()) : null;
        // Sent before the failure check, so a launch with no cached picture still fetches one.
        new AdSplashPresenter(activity).loadAdSplashDetail();
        if (bitmap == null || adsContainer == null) {
            listener.onAdLoadFailed();
            return;
        }
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageBitmap(bitmap);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClick();
            }
        });
        adsContainer.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow();
        // Posted once per show; 3000 ms later the picture is removed and onAdDismissed fires.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                adsContainer.removeView(imageView);
                listener.onAdDismissed();
            }
        }, SHOW_TIME);
    }
}
