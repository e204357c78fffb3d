/*
 * Shows a full-screen overlay with the guide images set up for a vehicle model after an unlock. A
 * show call stores the model id and starts a request through DoAfterUnlockModel. The success
 * callback passes the payload to setImage, which fills the CycleViewPager and, when there are
 * images, adds the page to the container through showWindow. The model id is also a
 * shared-preferences key: showWindow writes true under it and the checkbox writes its checked
 * state there. flag and menuFlag, set by the show overloads and setImage, decide whether the
 * unlock-success notice appears.
 */
package com.rental.currentorder.comp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.soltevio.framework.utils.DensityUtils;
import com.soltevio.framework.utils.ScreenUtils;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.order.DoAfterUnlockData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.currentorder.R;
import com.rental.currentorder.model.DoAfterUnlockModel;
import com.rental.theme.ILayerView;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.utils.JudgeNullUtil;

public class DoAfterUnlock implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private Context context;
    private ViewGroup container;
    private View page;
    private CheckBox neverPromptCB;
    private View cancelBtn;
    private CycleViewPager cyclePage;
    /**
     * Margin and extra height in dp that showWindow uses to size the pager; DEFAULT_MULTIPLE turns
     * the width into a height.
     */
    private static final int DEFAULT_MARGIN = 80;
    private static final int DEFAULT_HEIGHT = 60;
    private static final double DEFAULT_MULTIPLE = 1.399999976158142;
    private ILayerView layerView;
    private boolean menuFlag;
    private String vehicleModeId;
    /**
     * Boxed and null until a show overload assigns it; setImage sets it to true when the payload
     * is empty.
     */
    private Boolean flag;

    public DoAfterUnlock(Context context, ViewGroup container, ILayerView layerView) {
        this.context = context;
        this.container = container;
        this.layerView = layerView;
        init();
    }

    private void init() {
        // Inflated once here and reused by every show; showWindow and hidden only move it in and
        // out of the container.
        page = View.inflate(context, R.layout.do_after_unlock_page, null);
        cyclePage = page.findViewById(R.id.view);
        cancelBtn = page.findViewById(R.id.imageView);
        cancelBtn.setOnClickListener(this);
        neverPromptCB = page.findViewById(R.id.checkBox);
        neverPromptCB.setOnCheckedChangeListener(this);
        // An empty listener still makes the page clickable, so the overlay consumes taps instead
        // of passing them to views behind it.
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        cyclePage.setOnPageSlideListener(new CycleViewPager.OnPageSlideListener() {
            @Override
            public void onPageSlide(int position) {

            }
        });
    }

    /**
     * Resets flag to false before the request and returns flag as it stands when requestData
     * returns; setImage sets it to true only from the success callback.
     */
    public boolean show(String vehicleModeId) {
        this.vehicleModeId = vehicleModeId;
        flag = false;
        requestData(vehicleModeId);
        return flag;
    }

    /**
     * Keeps menuFlag for showLockSuccess. flag is assigned menuFlag after requestData returns, so
     * a later showWindow skips the success notice whenever menuFlag is true.
     */
    public boolean show(String vehicleModeId, boolean menuFlag) {
        this.vehicleModeId = vehicleModeId;
        this.menuFlag = menuFlag;
        requestData(vehicleModeId);
        return flag = menuFlag;
    }

    private void showWindow() {
        // Marks this vehicle model id as shown in shared preferences each time the window opens.
        SharePreferencesUtil.put(context, vehicleModeId, true);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        page.setLayoutParams(params);
        // The page is removed from the container before it is added, so a repeated call does not
        // add a view that already has a parent.
        container.removeView(page);
        // Removing the page first means a repeated showWindow never adds a view that already has a
        // parent.
        container.addView(page);
        // Worked example, if 80 dp is 240 px on a screen 1080 px wide: width = 1080 - 240 = 840,
        // and height = (int)(840 * DEFAULT_MULTIPLE) - 240 = 1175 - 240 = 935. The pager then gets
        // 935 plus 60 dp (180 px), which is 1115 px.
        int width = ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(context, DEFAULT_MARGIN);

        int height = (int) (width * DEFAULT_MULTIPLE) - DensityUtils.dp2px(context, DEFAULT_MARGIN);
        // This cast holds only while the pager's parent in do_after_unlock_page is a
        // RelativeLayout.
        RelativeLayout.LayoutParams cyclePageParams = (RelativeLayout.LayoutParams) cyclePage.getLayoutParams();
        cyclePageParams.width = width;
        cyclePageParams.height = height + DensityUtils.dp2px(context, DEFAULT_HEIGHT);
        cyclePage.setLayoutParams(cyclePageParams);
        if (!flag) showLockSuccess();
    }

    private void showLockSuccess() {
        if (!menuFlag)
            new JMessageNotice(context, context.getResources().getString(R.string.unlock_success)).show();

    }

    /**
     * Also called from the close button; removing a page that is not in the container leaves the
     * container unchanged.
     */
    public void hidden() {
        container.removeView(page);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imageView) {
            hidden();
        }
    }

    private void requestData(String vehicleModeId) {
        // The loading indicator is optional. Both success and fail hide it, and complete does
        // nothing.
        if (layerView != null) layerView.showLoading();
        DoAfterUnlockModel doAfterUnlockModel = new DoAfterUnlockModel(context);
        doAfterUnlockModel.request(new OnGetDataListener<DoAfterUnlockData>() {
            @Override
            public void success(DoAfterUnlockData obj) {
                if (layerView != null) layerView.hideLoading();
                setImage(obj);
            }

            @Override
            public void complete() {

            }

            @Override
            public void fail(DoAfterUnlockData doAfterUnlockData, String error) {
                if (layerView != null) layerView.hideLoading();
            }
        }, vehicleModeId);
    }

    private void setImage(DoAfterUnlockData doAfterUnlockData) {
        // A payload that fails the null check counts as a failure and only shows the
        // not-configured notice.
        if (getPicSuccess(doAfterUnlockData)) {
            //不用显示图片
            if (isNoPic(doAfterUnlockData))
                flag = true;
            // initData runs even for an empty payload, which leaves the pager with no pages and no
            // dots.
            cyclePage.initData(doAfterUnlockData.getPayload());
            //有图片
            if (doAfterUnlockData.getPayload() != null && !doAfterUnlockData.getPayload().isEmpty())
                showWindow();
            else
                new JMessageNotice(context, "暂未配置相关图片").show();
        } else {
            //失败
            new JMessageNotice(context, "暂未配置相关图片").show();
        }
    }

    private static boolean isNoPic(DoAfterUnlockData doAfterUnlockData) {
        return doAfterUnlockData.getPayload().isEmpty();
    }

    private static boolean getPicSuccess(DoAfterUnlockData doAfterUnlockData) {
        return JudgeNullUtil.isObjectNotNull(doAfterUnlockData.getPayload());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Writes the checkbox state under the same key that showWindow sets to true, so unchecking
        // after the window opens stores false.
        SharePreferencesUtil.put(context, vehicleModeId, isChecked);
    }
}
