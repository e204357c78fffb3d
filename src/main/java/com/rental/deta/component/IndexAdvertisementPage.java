/*
 * Shows an ad popup that holds the carousel over the home screen, inside a given FrameLayout. show
 * does not add anything at once: it requests the ad list for the current city and position. The
 * popup is added only when the response has a payload, and the carousel is then sized to the
 * screen. hidden stops the carousel's auto-play, removes the popup and clears the global ad-page
 * flag. A tap on the close view also calls hidden.
 */
package com.rental.deta.component;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.soltevio.framework.utils.DensityUtils;
import com.soltevio.framework.utils.ScreenUtils;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.popularize.InterstitialBean;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.deta.R;
import com.rental.deta.model.AdvertiseListModel;
import com.rental.theme.activity.BaseActivity;
import com.rental.theme.setting.AppContext;

import java.util.List;

/**
 * @Description: 首页advertisement page
 */
public class IndexAdvertisementPage implements View.OnClickListener{
    private Context context;
    private FrameLayout container;
    private View page;
    private View cancelBtn;   // 关闭 按钮
    private CycleViewPagerAd cyclePage;

    /**
     * Total horizontal margin in dp, taken off the screen width when sizing the carousel.
     */
    private final static int MARGIN = 80;   // 左右边距
    /**
     * Height-to-width ratio of the carousel.
     */
    private final static double H = 1.4;    // 默认的高宽比例

    public IndexAdvertisementPage(Context context, FrameLayout container, BaseActivity target){
        this.context = context;
        this.container = container;
        // The target activity is passed on to the carousel, which uses it to open the ad detail
        // screen.
        init(target);
    }

    private void init(BaseActivity target){
        page = View.inflate(context, R.layout.index_ad_page, null);

        cyclePage = (CycleViewPagerAd) page.findViewById(R.id.view);
        cyclePage.setTarget(target);

        cancelBtn = page.findViewById(R.id.imageView);
        cancelBtn.setOnClickListener(this);

        // 拦截点击，不向下层传递
        page.setOnClickListener((View view) ->{
        });
    }

    public void show() {
        requestData();
    }
    public void hidden(){
        cyclePage.stopPlay();
        container.removeView(page);
        AppContext.showADPage = false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imageView) {    // 关闭 按钮
            hidden();
        }
    }

    /**
     * 返回 虚拟按键的高度
     */
    public int getBottomStatusHeight(){
        // The real height includes system decorations; the usable height excludes them, so the
        // difference is the navigation bar height, or 0 when there is none.
        int totalHeight = ScreenUtils.getRealScreenHeight(context);

        int contentHeight = ScreenUtils.getScreenHeight(context);

        return totalHeight - contentHeight;
    }

    private void requestData(){
        AdvertiseListModel model = new AdvertiseListModel(context);
        // A city the user switched to wins; otherwise the located city is used, and "1" if neither
        // preference is set.
        String selectCityId = SharePreferencesUtil.get(context, "switch_city_id","").toString();
        if(TextUtils.isEmpty(selectCityId)){
            selectCityId = SharePreferencesUtil.get(context, "local_city_id", "1").toString();
        }
        model.requestInsterAd(null, AppContext.position.getLat(), AppContext.position.getLon(), selectCityId, new OnGetDataListener<InterstitialBean>() {
            @Override
            public void success(InterstitialBean result) {
                // Failures, empty responses and a null payload leave the popup unshown, because
                // fail and complete do nothing.
                if(result != null && result.getPayload()!= null){
                    cyclePage.initData(result.getPayload());

                    container.addView(page);

                    // 调整广告轮播的位置和尺寸
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cyclePage.getLayoutParams();
                    int bottomH = getBottomStatusHeight();
                    if(bottomH > 0){    // 如果存在 底部导航栏
                        // Moves the carousel down by the navigation bar height when a bar exists.
                        params.topMargin += bottomH;
                    }

                    // For example, a 1080 px wide screen at density 3 gives 1080 - 240 = 840 px
                    // wide and 840 * 1.4 = 1176 px tall.
                    int realW =ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(context, MARGIN);
                    params.width =  realW;
                    params.height = (int) (realW * H);
                    cyclePage.setLayoutParams(params);
                }
            }

            @Override
            public void fail(InterstitialBean result, String msg) {

            }

            @Override
            public void complete() {

            }
        });
    }
}
