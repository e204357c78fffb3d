/*
 * Shows a gift-advertisement overlay only after a server request returns a non-empty image URL,
 * then reports through OnGetResult whether it appeared. The constructor inflates the page and
 * wires its two clicks. show stores the callback and starts the request, so show must be called
 * before the page can reach the container. Tapping the image routes to the coupon center, through
 * login first when the user is logged out. Closing removes the page. Both taps also record events
 * through DataGrabHandler.
 */
package com.rental.deta.component;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chenenyu.router.Router;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.user.CertifiedToastForArtificialData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.deta.R;
import com.rental.deta.model.CertifiedToastModel;
import com.rental.log.handler.DataGrabHandler;
import com.rental.theme.activity.AppBaseActivity;
import com.rental.theme.enu.LandingJumpActionUtils;

public class CertifiedToastPage implements View.OnClickListener{

    private Context context;
    private AppBaseActivity activity;
    private FrameLayout container;
    private View page;
    private ImageView ivAuthenticationGift;

    public CertifiedToastPage(Context context, FrameLayout container) {
        this.context = context;
        // The cast throws ClassCastException unless the given context is an AppBaseActivity, which
        // the DataGrabHandler calls receive.
        this.activity = (AppBaseActivity) context;
        this.container = container;

        init();
    }

    private void init(){
        page = View.inflate(context, R.layout.auto_authentication_gift_advertisement_page, null);
        ivAuthenticationGift = page.findViewById(R.id.iv_authentication_gift);
        ImageView ivCloseWindow = page.findViewById(R.id.iv_close_window);
        ivAuthenticationGift.setOnClickListener(this);
        ivCloseWindow.setOnClickListener(this);
    }

    public void show(OnGetResult onGetResult){
        // The callback is stored before the request starts because every success and failure path
        // calls it.
        this.onGetResult = onGetResult;
        requestData();
    }

    public void hidden(){
        container.removeView(page);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.iv_close_window){
            hidden();
            DataGrabHandler.getInstance().closeCertifiedToast(activity);
        } else if(v.getId() == R.id.iv_authentication_gift){
            distributePage("couponCenter");//跳转优惠券中心
            DataGrabHandler.getInstance().checkCertifiedPacket(activity);
        }
    }

    /**
     *      页面分发器   未登录时先跳转登录
     *          action  路由名
     * */
    private void distributePage(String action){
        // The stored flag defaults to 0 when absent, so a missing entry counts as logged out. Any
        // other value routes directly.
        if((int)SharePreferencesUtil.get(context.getApplicationContext(), "islogin", 0) == 0) //0(未登录状态 默认)
            toLogin(action);
        else
            Router.build(action).go(context);
    }

    /**
     *      跳转到登录  并且带跳转后的页面标记
     * */
    private void toLogin(String action){
        // The target action is passed along so the login flow carries the intended destination.
        LandingJumpActionUtils.jumpToLoginAction(context, action);
    }

    private void requestData(){
        new CertifiedToastModel(context).request(new OnGetDataListener<CertifiedToastForArtificialData>() {
            @Override
            public void success(CertifiedToastForArtificialData user) {
                if(!TextUtils.isEmpty(user.getPayload().getToastUrl())){
                    // The result is reported before the image finishes loading, so true means a
                    // URL arrived, not that the picture is on screen.
                    onGetResult.getResult(true);

                    Glide.with(context)
                            .load(user.getPayload().getToastUrl())
                            .asBitmap()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .fitCenter()
                            .dontAnimate()
                            .into(ivAuthenticationGift);

                    // The page joins the container only on this branch. On the other paths hidden
                    // just keeps it detached.
                    container.addView(page);

                    DataGrabHandler.getInstance().showCertifiedToast(activity);
                } else{
                    onGetResult.getResult(false);
                    hidden();
                }
            }

            @Override
            public void fail(CertifiedToastForArtificialData user, String err) {
                onGetResult.getResult(false);
                hidden();
            }

            @Override
            public void complete() {

            }
        });
    }

    private OnGetResult onGetResult;

    /**
     * Receives true once a non-empty toast URL arrives, and false on an empty URL or a failed
     * request.
     */
    public interface OnGetResult{
        void getResult(boolean hasAdvertisement);
    }
}
