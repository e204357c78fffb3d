/*
 * Loads images for Weex image components, using Glide for the image itself and a shared Picasso
 * instance for an optional placeholder. setImage moves all work to the UI thread and rewrites
 * protocol-relative and asset URLs. It then loads only into views whose layout params give a
 * positive width and height. Once Glide's image is ready, the view's Picasso placeholder request
 * is cancelled.
 */
package com.rental.deta.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.rental.deta.R;
import com.squareup.picasso.Picasso;
import com.taobao.weex.WXEnvironment;
import com.taobao.weex.WXSDKManager;
import com.taobao.weex.adapter.IWXImgLoaderAdapter;
import com.taobao.weex.common.WXImageStrategy;
import com.taobao.weex.dom.WXImageQuality;

/**
 * Weex图片加载适配器
 */
public class ImageAdapter implements IWXImgLoaderAdapter{

    /**
     * Built on first use from the Weex application context and reused afterwards. It is only
     * reached from the posted Runnable and Glide's ready callback.
     */
    private static Picasso sPicasso;

    private static Picasso getPicasso() {
        if (sPicasso == null) {
            sPicasso = new Picasso.Builder(WXEnvironment.getApplication()).build();
        }
        return sPicasso;
    }

    @Override
    public void setImage(final String url, final ImageView view, final WXImageQuality quality, final WXImageStrategy strategy) {

        WXSDKManager.getInstance().postOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Stops early when there is no view or no layout params, since the size check
                // below reads them.
                if(view == null || view.getLayoutParams() == null){
                    return;
                }
                // An empty or null URL clears the current image.
                if(TextUtils.isEmpty(url)){
                    view.setImageBitmap(null);
                    return;
                }
                String urlFinal = url;
                if(urlFinal.startsWith("//")){
                    urlFinal = "http:" + url;
                }else if(url.startsWith("assets")){
                    int index = url.indexOf(":");
                    String path = url.substring(index+1);
                    urlFinal = "file:///android_asset/pic/"+path;
                }
                WXEnvironment.getApplication().getAssets();
                // MATCH_PARENT and WRAP_CONTENT are negative constants, so views sized with them
                // load nothing.
                if (view.getLayoutParams().width > 0 && view.getLayoutParams().height > 0) {
                    Log.e("HKRTAG", "url: " + urlFinal);
                    if(!TextUtils.isEmpty(strategy.placeHolder)){
                        Picasso picasso = getPicasso();
                        picasso.load(Uri.parse(strategy.placeHolder)).into(view);
                        // Keyed by an app id resource; Glide uses the view's plain tag.
                        view.setTag(R.id.weex_placeholder_picasso,picasso);
                    }
                    Glide.with(WXEnvironment.getApplication())
                            .load(urlFinal)
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .dontAnimate()
                            .listener(new RequestListener<String, GlideDrawable>() {
                                @Override
                                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                    // Cancelling the placeholder load stops it from replacing the
                                    // ready image. Returning false in either callback lets Glide
                                    // handle the result itself.
                                    if (!TextUtils.isEmpty(strategy.placeHolder)) {
                                        getPicasso().cancelRequest(view);
                                    }
                                    return false;
                                }
                            })
                            .centerCrop()
                            .into(view);
                }
            }
        }, 0);

    }
}
