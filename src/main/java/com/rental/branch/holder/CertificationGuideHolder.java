/*
 * Shows a certification-guide banner on one ViewPager page and routes a tap to identity or
 * driver-licence certification by the bound item's type. fillViewPage stores the item in
 * guideData, sizes the banner from the screen width and loads its image with Glide. The click
 * listener, attached once in the constructor, reads guideData at tap time, so a tap always acts on
 * the item from the most recent fillViewPage call.
 */
package com.rental.branch.holder;

import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.soltevio.netmodule.bean.BaseSlideListItemData;
import com.rental.branch.R;
import com.rental.currentorder.holder.ContentViewHolder;
import com.rental.currentorder.model.data.V4CertificationGuideData;
import com.rental.log.handler.DataGrabHandler;
import com.rental.personal.router.CertificationRouter;
import com.rental.theme.activity.AppBaseActivity;

import java.util.List;

/**
 * 认证引导的 view page 处理
 */
public class CertificationGuideHolder extends ContentViewHolder {

    private ImageView certificationGuide;
    private Context context;
    private List<BaseSlideListItemData> dataList;
    /**
     * Written by fillViewPage and read by the click listener. Because the listener reads it
     * instead of capturing it, rebinding changes what a later tap does.
     */
    private V4CertificationGuideData guideData;

    /**
     * initView must run before initEvent, since the listener is attached to the view that initView
     * looks up.
     */
    public CertificationGuideHolder(View view, Context context, List<BaseSlideListItemData> dataList) {
        super(view, context);
        this.context = context;
        this.dataList = dataList;
        initView(view);
        initEvent();
    }

    private void initView(View view) {

        certificationGuide = view.findViewById(R.id.iv_certification_guide);

    }

    private void initEvent() {

        certificationGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the click with 1 when the type is 1 and 0 for every other type, including
                // 2.
                DataGrabHandler.getInstance().clickCertificationGuide((AppBaseActivity) context, guideData.getType() == 1 ? 1 : 0);

                CertificationRouter router = new CertificationRouter(context);
                //1、2 跳转实名认证，3、4 跳转驾照认证
                switch (guideData.getType()) {
                    // Types outside 1–4 match no case, so nothing opens, although the click has
                    // already been logged above.
                    case 1:
                    case 2:
                        router.goToIdentityAuthenticationPage();
                        break;
                    case 3:
                    case 4:
                        router.goToDriverCertificationPage();
                        break;
                }
            }
        });
    }

    @Override
    public void bindClick(int pos) {

    }

    @Override
    public void finish() {

    }

    @Override
    public void fillViewPage(int pos) {

        guideData = (V4CertificationGuideData) dataList.get(pos);
        // A null item skips the resize and the image load, but guideData is still overwritten with
        // null.
        if (guideData != null) {
            initActionView();
            Glide.with(context).load(guideData.getImgUrl())
                    .into(certificationGuide);
        }
    }

    private void initActionView() {

        // The height keeps a 355:50 width-to-height ratio with integer division. For example, a
        // width of 1080 gives 1080 * 50 / 355 = 152 (152.1 truncated). With no window manager the
        // width is 0, so the height is 0.
        int height = getScreenWidth(context) * 50 / 355;
        // The cast requires the banner's parent to be a FrameLayout. Any other parent makes it
        // throw ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) certificationGuide.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = height;
        certificationGuide.setLayoutParams(params);
        // FIT_XY stretches the image to fill the computed box exactly and ignores the image's own
        // aspect ratio.
        certificationGuide.setScaleType(ImageView.ScaleType.FIT_XY);
        certificationGuide.setVisibility(View.VISIBLE);

    }

    /**
     * 获取设备屏幕宽度
     *
     * @param context
     * @return
     */
    private int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return 0;
        }
        Display display = windowManager.getDefaultDisplay();
        return display.getWidth();
    }
}
