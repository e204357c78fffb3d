/*
 * Requests a coupon advertisement. When the response carries at least one coupon, it shows a
 * full-screen page with header, middle and footer images above a list of those coupons. show
 * starts the request, and the page is added to the container only on a successful non-empty
 * response. hidden removes the page and notifies the optional dismiss listener. The header and
 * footer images load into custom targets that resize their ImageView heights to keep each bitmap's
 * aspect ratio at the view's current width. Tapping any coupon row routes to the coupon center,
 * through login first when the stored login flag is 0.
 */
package com.rental.deta.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chenenyu.router.Router;
import com.soltevio.framework.utils.ScreenUtils;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.coupon.CouponsAdvertisementData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.deta.R;
import com.rental.deta.adapter.CouponAdvertisementListAdapter;
import com.rental.deta.model.AdvertiseListModel;
import com.rental.theme.component.JRecycleView;
import com.rental.theme.enu.LandingJumpActionUtils;
import com.rental.theme.event.OnRecycleViewItemClickListener;
import com.rental.theme.utils.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CouponsAdvertisementPage implements View.OnClickListener, OnRecycleViewItemClickListener {

    private static final String TAG = "CouponsAdvertisementPage";

    private Context context;
    private FrameLayout container;
    private View page;

    private ImageView imgvHead;
    private ImageView imgvCenter;
    private ImageView imgvBottom;
    private JRecycleView recycleView;
    private CouponAdvertisementListAdapter adapter;
    /**
     * The adapter is built on this same list object, so a successful response refills the list in
     * place and then notifies the adapter.
     */
    private List<CouponsAdvertisementData.PayloadBean.CouponResultsBean> listData = new ArrayList<>();
    private View cancelBtn;

    /**
     * Optional; hidden checks it for null before calling it.
     */
    private DismissCallBackListener dismissCallBackListener = null;

    public interface DismissCallBackListener {
        void dismiss();
    }

    public void setDismissCallBackListener(DismissCallBackListener dismissCallBackListener) {
        this.dismissCallBackListener = dismissCallBackListener;
    }

    public CouponsAdvertisementPage(Context context, FrameLayout container) {
        this.context = context;
        this.container = container;

        init();
    }

    private void init() {
        page = View.inflate(context, R.layout.coupons_advertisement_page, null);
        imgvHead = (ImageView) page.findViewById(R.id.imgv_head);
        imgvCenter = (ImageView) page.findViewById(R.id.imgv_center);
        imgvBottom = (ImageView) page.findViewById(R.id.imgv_bottom);
        recycleView = (JRecycleView) page.findViewById(R.id.recycleView);
        recycleView.setLayoutManager(new LinearLayoutManager(context));
        // With both pull directions off, the list shows only the fetched coupons, with no refresh
        // or paging.
        recycleView.setPullUpEnable(false);
        recycleView.setPullDownEnable(false);
        recycleView.addItemDecoration(new SpacesItemDecoration(context, 5f));
        adapter = new CouponAdvertisementListAdapter(context, listData);
        adapter.setItemClickListener(this);
        recycleView.setAdapter(adapter);
        cancelBtn = page.findViewById(R.id.imageView);
        cancelBtn.setOnClickListener(this);
        // The empty listener consumes taps on the page background so they do not reach the views
        // underneath.
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拦截点击，避免穿透到下层
            }
        });
    }


    public void show() {
        requestData();
    }

    /**
     * Called both by the close button and by an empty response, so the dismiss listener also fires
     * when the page was never shown.
     */
    public void hidden() {
        container.removeView(page);
        if (dismissCallBackListener != null)
            dismissCallBackListener.dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imageView) {
            hidden();
        }
    }

    public int getBottomStatusHeight() {
        int totalHeight = ScreenUtils.getRealScreenHeight(context);
        int contentHeight = ScreenUtils.getScreenHeight(context);

        // Returns the difference between the two ScreenUtils heights; for example, 2340 and 2208
        // give 132.
        return totalHeight - contentHeight;
    }

    private void requestData() {
        Log.e(TAG, "requestData----------");
        AdvertiseListModel model = new AdvertiseListModel(context);
        model.requestCouponsAdvertisement(new OnGetDataListener<CouponsAdvertisementData>() {
            @Override
            public void success(CouponsAdvertisementData data) {

                // A null response, a null payload or an empty coupon list closes the page instead
                // of showing empty content.
                if (data == null || data.getPayload() == null || data.getPayload().getCouponResults().isEmpty()) {
                    Log.e(TAG, "requestData----------fail(null or empty)");
                    hidden();
                } else {
                    Log.e(TAG, "requestData----------success");
                    // The header and footer load as bitmaps into custom targets so their heights
                    // can be computed from the bitmap size. The middle image goes straight into
                    // its ImageView. In each slot, the same bundled drawable serves as placeholder
                    // while loading and stays if the load fails.
                    Glide.with(context)
                            .load(data.getPayload().getTopImgUrl())
                            .asBitmap()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .placeholder(ContextCompat.getDrawable(context, R.mipmap.ic_coupons_advertisement_1))
                            .error(ContextCompat.getDrawable(context, R.mipmap.ic_coupons_advertisement_1))
                            .fitCenter()
                            .dontAnimate()
                            .into(simpleTargetHead);

                    Glide.with(context)
                            .load(data.getPayload().getMiddleImgUrl())
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .placeholder(ContextCompat.getDrawable(context, R.mipmap.ic_coupons_advertisement_2))
                            .error(ContextCompat.getDrawable(context, R.mipmap.ic_coupons_advertisement_2))
                            .fitCenter()
                            .dontAnimate()
                            .into(imgvCenter);

                    Glide.with(context)
                            .load(data.getPayload().getBottomImgUrl())
                            .asBitmap()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .placeholder(ContextCompat.getDrawable(context, R.mipmap.ic_coupons_advertisement_3))
                            .error(ContextCompat.getDrawable(context, R.mipmap.ic_coupons_advertisement_3))
                            .fitCenter()
                            .dontAnimate()
                            .into(simpleTargetBottom);

                    // The page is attached before the list is filled, and the adapter refresh then
                    // draws the new rows in place.
                    container.addView(page);
                    if (listData == null)
                        listData = new ArrayList<>();
                    listData.clear();
                    listData.addAll(data.getPayload().getCouponResults());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void fail(CouponsAdvertisementData data, String message) {
                // Failure only logs: the page stays detached and the dismiss listener is not
                // called.
                Log.e(TAG, "requestData----------fail(error)");
            }

            @Override
            public void complete() {

            }
        });
    }

    private SimpleTarget<Bitmap> simpleTargetHead = new SimpleTarget<Bitmap>(){
        @Override
        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
            int w = resource.getWidth();
            int h = resource.getHeight();
            // Reads the measured width; before layout it is 0, so the height stays wrap_content.
            int l = imgvHead.getWidth();

            //按控件宽度等比缩放高度
            float ratio = (float) (l * 0.1) / (float) (w * 0.1);
            // The 0.1 factors cancel, so ratio is view width over bitmap width. A 750 by 300
            // bitmap in a 1080-wide view gives a ratio of 1.44, and fixedHeight becomes (int)(300
            // × 1.44) = 432.
            int fixedHeight = (int) (h * ratio);

            ViewGroup.LayoutParams layoutParams = imgvHead.getLayoutParams();
            layoutParams.height = l > 0 ? fixedHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
            // setLayoutParams requests a new layout so the changed height takes effect.
            imgvHead.setLayoutParams(layoutParams);

            Log.e(TAG, "头部提示框网络尺寸" + w + "|" + h);
            Log.e(TAG, "头部提示框本地尺寸" + l + "|" + fixedHeight);

            // The bitmap is set after resizing so it is drawn at the new height.
            imgvHead.setImageBitmap(resource);
        }
    };

    /**
     * Uses the same width-based sizing as the header target; for example, a 750 by 200 bitmap in a
     * 1080-wide view gets a height of 288.
     */
    private SimpleTarget<Bitmap> simpleTargetBottom = new SimpleTarget<Bitmap>(){
        @Override
        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
            int w = resource.getWidth();
            int h = resource.getHeight();
            int l = imgvBottom.getWidth();

            //按控件宽度等比缩放高度
            float ratio = (float) (l * 0.1) / (float) (w * 0.1);
            int fixedHeight = (int) (h * ratio);

            ViewGroup.LayoutParams layoutParams = imgvBottom.getLayoutParams();
            layoutParams.height = l > 0 ? fixedHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
            imgvBottom.setLayoutParams(layoutParams);

            Log.e(TAG, "底部提示框网络尺寸" + w + "|" + h);
            Log.e(TAG, "底部提示框本地尺寸" + l + "|" + fixedHeight);

            imgvBottom.setImageBitmap(resource);
        }
    };

    @Override
    public void click(Object item) {
        distributePage("couponCenter");//跳转优惠券中心
    }

    /**
     *      页面分发器   未登录时先跳转登录
     *          action  路由名
     * */
    private void distributePage(String action){
        // As on the other pages, a missing or 0 login flag sends the user to login first, carrying
        // the action.
        if((int)SharePreferencesUtil.get(context.getApplicationContext(), "islogin", 0) == 0) //0(未登录状态 默认)
            toLogin(action);
        else
            Router.build(action).go(context);
    }

    /**
     *      跳转到登录  并且带跳转后的页面标记
     * */
    private void toLogin(String action){
        LandingJumpActionUtils.jumpToLoginAction(context, action);
    }
}
