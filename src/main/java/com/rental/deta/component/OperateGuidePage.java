/*
 * Shows a multi-page onboarding guide as an overlay inside a FrameLayout. show() fetches the guide
 * pages from the network and preloads each page's image with Glide; only after every image has
 * loaded does it fill in the first page and add the inflated view to the container. The Next
 * button moves an index through the pages, and past the last page it removes the overlay and opens
 * login, while Skip removes it at once. Each step is reported to the DataGrabHandler singleton.
 */
package com.rental.deta.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.app.OperateGuideData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.deta.R;
import com.rental.deta.model.AdvertiseListModel;
import com.rental.log.handler.DataGrabHandler;
import com.rental.theme.activity.AppBaseActivity;
import com.rental.theme.enu.LandingJumpActionUtils;
import com.rental.theme.setting.AppContext;

import java.util.List;

public class OperateGuidePage implements View.OnClickListener {
    private AppBaseActivity activity;
    private List<OperateGuideData.PayloadBean> operateGuideData;
    private Context context;
    private FrameLayout container;
    private View page;
    private ImageView ivPicture;
    private TextView tvDesc1;
    private TextView tvDesc2;
    private TextView tvDesc3;
    private TextView nextBtn;
    /**
     * Position of the page on screen; it starts at 0, and Next increments it before toNextPage
     * compares it with the list size.
     */
    private int index;
    /**
     * Number of images that have finished loading; the overlay appears only when this equals the
     * payload size.
     */
    private int count;
    /**
     * Loaded images by page position, filled out of order at the position that preload reports.
     */
    private Drawable[] drawables;

    public OperateGuidePage(Context context, FrameLayout container, AppBaseActivity activity) {
        this.context = context;
        this.container = container;
        this.activity = activity;
        init();
    }

    private void init() {
        page = View.inflate(context, R.layout.operate_guide_page, null);
        ivPicture = page.findViewById(R.id.iv_picture);
        TextView skipBtn = page.findViewById(R.id.btn_skip);
        nextBtn = page.findViewById(R.id.btn_next);
        tvDesc1 = page.findViewById(R.id.tv_desc1);
        tvDesc2 = page.findViewById(R.id.tv_desc2);
        tvDesc3 = page.findViewById(R.id.tv_desc3);
        skipBtn.setOnClickListener(this);
        nextBtn.setOnClickListener(this);
        // This listener does nothing, but it makes the overlay clickable, so taps on it are
        // consumed and don't reach the views beneath.
        page.setOnClickListener(v -> {
        });
    }

    public void show() {
        requestData();
    }

    public void hidden() {
        container.removeView(page);
        AppContext.showADPage = false;
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_skip) {
            hidden();
            DataGrabHandler.getInstance().clickSkip(activity);
        } else if (v.getId() == R.id.btn_next) {
            index++;
            toNextPage(index);
        }
    }

    private void toNextPage(int index) {
        // Example with 3 pages: Next at index 1 makes index 2, and 3 > 2, so page 2 is shown; the
        // next tap makes index 3, so the overlay closes and login opens.
        if (operateGuideData.size() > index) {//还没有到最后一页
            DataGrabHandler.getInstance().clickNext(activity);
            updatePage(index);
        } else {
            hidden();
            //点击立即登录
            LandingJumpActionUtils.jumpToLoginAction(activity);
            DataGrabHandler.getInstance().clickToLogin(activity);
        }
    }

    private void updatePage(int index) {
        tvDesc1.setText(operateGuideData.get(index).getDesc1());
        tvDesc2.setText(operateGuideData.get(index).getDesc2());
        tvDesc3.setText(operateGuideData.get(index).getDesc3());
        DataGrabHandler.getInstance().showGuidePage(activity, operateGuideData.get(index).getDesc2());
        // When there is no image for this position, the previous picture stays in place.
        if (drawables != null && drawables.length > index) ivPicture.setImageDrawable(drawables[index]);
        // On the last page, the Next button is relabelled as the login action.
        if (operateGuideData.size() == index + 1) {//最后一页
            nextBtn.setText("立即登录");
        }
    }

    private void preload(int i, OnPreloadListener listener) {
        Glide.with(context)
                .load(operateGuideData.get(i).getImg1())
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target,
                                               boolean isFirstResource) {
                        // Returning false leaves failure handling to Glide; a failed image never
                        // calls the listener, so count can't reach the list size.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                                   boolean isFromMemoryCache, boolean isFirstResource) {
                        listener.complete(i,resource);
                        return false;
                    }
                }).preload();
    }

    private void requestData() {
        new AdvertiseListModel(context).requestOperateGuide(new OnGetDataListener<OperateGuideData>() {
            @Override
            public void success(OperateGuideData data) {
                // An empty payload returns here, so the overlay is never added and the page list
                // stays unset.
                if (data.getPayload().isEmpty()) return;
                operateGuideData = data.getPayload();
                drawables = new Drawable[operateGuideData.size()];
                for (int i = 0; i < operateGuideData.size(); i++) {
                    // The lambda's index parameter hides the field, which is why the page to show
                    // is read through OperateGuidePage.this.index.
                    preload(i, (index, resource) -> {
                        drawables[index] = (resource);
                        count++;
                        if (count == operateGuideData.size()) {
                            updatePage(OperateGuidePage.this.index);
                            container.addView(page);
                            // The preference flag is written only once the overlay has actually
                            // been added.
                            SharePreferencesUtil.put(context, "is_already_show_operate_guide", true);
                        }
                    });
                }
            }

            @Override
            public void fail(OperateGuideData data, String errorMsg) {
            }

            @Override
            public void complete() {
            }
        });
    }

    interface OnPreloadListener {
        void complete(int i, GlideDrawable resource);
    }
}
