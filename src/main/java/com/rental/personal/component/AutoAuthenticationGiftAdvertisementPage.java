/*
 * Builds a gift advertisement overlay inside a caller-supplied FrameLayout as soon as it is
 * constructed, then switches it on and off through the root view's visibility. show loads the
 * given image URL into the gift ImageView with Glide and reveals the page, or hides it when the
 * URL is empty. A tap on the close icon hides the page, and a tap on the gift image goes to the
 * registered AdvertisementPageClickListener. A successful show and these taps are reported through
 * the fragment's uploadNativeBehavior.
 */
package com.rental.personal.component;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.rental.personal.R;
import com.rental.personal.fragment.StandardAutoAuthenticationResultFragment;

/**
 * 自助认证礼品广告页
 */
public class AutoAuthenticationGiftAdvertisementPage implements View.OnClickListener {
    private static final String TAG = "AutoAuthenticationGiftAdvertisementPage";
    private        Context                                        context;
    private        FrameLayout                                    container;
    /**
     * Root of the inflated layout; its visibility is the only state that show, hidden and isShow
     * read and write.
     */
    private        View                                           page;
    private        AdvertisementPageClickListener                 advertisementPageClickListener;
    private        ImageView                                      ivAuthenticationGift;
    private        ImageView                                      ivCloseAuthenticationGiftWindow;
    private        StandardAutoAuthenticationResultFragment       standardAutoAuthenticationResultFragment;


    /**
     * 广告页点击监听
     */
    public interface AdvertisementPageClickListener {
        /**
         * 点击，立即查看
         */
        void viewNow();
    }

    /**
     * Inflates and attaches the page immediately, so the container holds it from construction
     * onward; show and onClick call into the fragment, so it has to be non-null.
     */
    public AutoAuthenticationGiftAdvertisementPage(Context context, FrameLayout container, StandardAutoAuthenticationResultFragment standardAutoAuthenticationResultFragment) {
        this.context = context;
        this.container = container;
        this.standardAutoAuthenticationResultFragment = standardAutoAuthenticationResultFragment;
        init();
    }

    /**
     * 设置广告页点击监听
     *
     * @param advertisementPageClickListener AdvertisementPageClickListener 用于通知调用页，广告页被点击的事件
     */
    public void setAdvertisementPageClickListener(AdvertisementPageClickListener advertisementPageClickListener) {
        this.advertisementPageClickListener = advertisementPageClickListener;
    }

    private void init() {
        page = View.inflate(context, R.layout.auto_authentication_gift_advertisement_page, null);
        ivAuthenticationGift = (ImageView) page.findViewById(R.id.iv_authentication_gift);
        ivCloseAuthenticationGiftWindow = (ImageView) page.findViewById(R.id.iv_close_window);
        ivAuthenticationGift.setOnClickListener(this);
        ivCloseAuthenticationGiftWindow.setOnClickListener(this);
        // Giving the root its own listener makes it clickable, so taps on the page area are
        // consumed here and then fall through both branches of onClick without effect.
        page.setOnClickListener(this);
        container.addView(page);
    }


    public void show(String authenticationSuccessUrl) {
        // Set INVISIBLE first; the call below then leaves it VISIBLE for a non-empty URL or GONE
        // for a null or empty one, so isShow is true only after a successful show.
        page.setVisibility(View.INVISIBLE);
        showAuthenticationSuccessUrl(authenticationSuccessUrl);
    }

    private void showAuthenticationSuccessUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(context)
                    .load(url)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .fitCenter()
                    .dontAnimate()
                    .into(ivAuthenticationGift);
            page.setVisibility(View.VISIBLE);
            standardAutoAuthenticationResultFragment.uploadNativeBehavior("1002007005", 4, "", "");

        } else {
            hidden();
        }
    }

    public void hidden() {
        page.setVisibility(View.GONE);
    }

    public boolean isShow() {
        return page.getVisibility() == View.VISIBLE;
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close_window) {
            hidden();
            standardAutoAuthenticationResultFragment.uploadNativeBehavior("1002007007", 8, "", "");
        } else if (v.getId() == R.id.iv_authentication_gift) {
            // With no listener registered, a tap on the gift image neither reports the event nor
            // hides the page.
            if (advertisementPageClickListener != null) {
                standardAutoAuthenticationResultFragment.uploadNativeBehavior("1002007006", 8, "", "");
                advertisementPageClickListener.viewNow();
            }
        }
    }

}
