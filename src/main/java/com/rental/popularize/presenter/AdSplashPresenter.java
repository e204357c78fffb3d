/*
 * Fetches splash-ad details through AdSplashModel and caches the first payload entry as JSON under
 * the "splash_data" preference. It then downloads that entry's content URLs into the cache
 * directory as hkr_splash.png and hkr_slogan.png. An empty or missing payload instead deletes both
 * cached images. Failures and download callbacks are ignored.
 */
package com.rental.popularize.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.app.SplashAdInfoData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.popularize.model.AdSplashModel;
import com.rental.theme.utils.FileUtil;
import com.rental.theme.utils.download.DownLoadManager;
import com.rental.theme.utils.download.ProgressCallBack;

import java.util.List;

import okhttp3.ResponseBody;

/**
 * 闪屏广告数据请求与图片下载
 */

public class AdSplashPresenter {
    private static final String TAG = "AdSplashPresenter";

    private Context context;

    public AdSplashPresenter(Context context) {
        this.context = context;
    }

    public void loadAdSplashDetail() {
        // Computed once per load so the success callback and downloadSplash share the same
        // directory; the trailing slash lets file names be appended directly.
        final String filePath = FileUtil.getCachePath(context) + "/";
        AdSplashModel model = new AdSplashModel(context);
        model.requestSplashAdDetail(new OnGetDataListener<SplashAdInfoData>() {
            @Override
            public void success(SplashAdInfoData data) {
                List<SplashAdInfoData.PayloadBean> payLoad = data.getPayload();
                if (payLoad != null && !payLoad.isEmpty()) {
                    Gson gson = new Gson();
                    // Only the first payload entry is kept; any later entries are neither stored
                    // nor downloaded.
                    String jsonString = gson.toJson(payLoad.get(0));
                    SharePreferencesUtil.put(context, "splash_data", jsonString);
                    List<String> contents = payLoad.get(0).getAdContent();
                    for (int i = 0; i < contents.size(); i++) {
                        String url = contents.get(i);
                        // Empty URLs are skipped but the index still counts, so an empty first URL
                        // means no hkr_splash.png download while index 1 still goes to the slogan
                        // file.
                        if (!TextUtils.isEmpty(url)) {
                            downloadSplash(i, url, filePath);
                        }
                    }
                } else {
                    // 当接口返回为空的时候，删除静态图片
                    FileUtil.removeLocalFile(filePath + "hkr_splash.png");
                    FileUtil.removeLocalFile(filePath + "hkr_slogan.png");
                }

            }

            @Override
            public void complete() {

            }

            @Override
            public void fail(SplashAdInfoData data, String errorMsg) {

            }
        });
    }

    private void downloadSplash(int i, String url, String filePath) {
        // Index 0 names the splash image and every other index names the slogan image; with three
        // URLs, indexes 1 and 2 both target hkr_slogan.png.
        String name = (i == 0) ? "hkr_splash.png" : "hkr_slogan.png";
        DownLoadManager.getInstance().load(url, new ProgressCallBack<ResponseBody>(filePath, name) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onSuccess(ResponseBody o) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void progress(long progress, long total) {

            }
        });
    }
}
