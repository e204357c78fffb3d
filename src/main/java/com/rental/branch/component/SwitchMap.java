/*
 * Shows a centred popup with two map choices and, on a tap, hands the stored target to Navigation
 * or Navigation1 before closing. init selects VIEW_MAP or ROUTE_PLAN. The setters supply the
 * context, name, coordinates and destination, and onClick reads them at tap time, so they must be
 * set first. For each choice the installed app is used when its package is present, and the
 * browser page is used otherwise.
 */
package com.rental.branch.component;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.soltevio.framework.utils.ScreenUtils;
import com.rental.branch.R;
import com.rental.personal.utils.BtnUtil;
import com.rental.theme.component.JPopWindow;
import com.rental.theme.setting.AppContext;
import com.rental.theme.view.data.PoiData;

public class SwitchMap extends JPopWindow implements View.OnClickListener{

    public static final String GAODE_PAKAGE_NAME = "com.autonavi.minimap";
    public static final String BAIDU_PAKAGE_NAME = "com.baidu.BaiduMap";
    /**
     * Used to launch the map activities; while it is null, a tap does nothing.
     */
    private Context context;
    private Navigation mNavigation = new Navigation();
    private View view;
    private View baidu;
    private View gaode;
    private String branchName;
    private String lat;
    private String lng;
    private PoiData destination;
    /**
     * Holds VIEW_MAP or ROUTE_PLAN; any other value makes a tap only dismiss the popup.
     */
    private int curentType;

    public static final int VIEW_MAP = 0;
    public static final int ROUTE_PLAN = 1;

    /**
     * Returns this so the mode can be set in the same expression that creates the popup.
     */
    public SwitchMap init(int type) {
        curentType = type;
        return this;
    }

    public void setDestination(PoiData destination) {
        this.destination = destination;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // Each of these three early returns leaves the popup open and starts nothing.
        if(BtnUtil.isFastClickOneSecend()){
            return;
        }
        if (AppContext.position == null) {
            return;
        }
        if (context == null) {
            return;
        }
        // Compared by identity with the views captured in getContainer, so getContainer must have
        // run before any tap.
        if (v == baidu) {

            // 百度
            switch (curentType) {
                // VIEW_MAP uses Navigation with the four-argument info, which has no destination.
                // ROUTE_PLAN uses Navigation1 with the five-argument info, whose methods read
                // destination. The package is checked here and again inside the called method.
                case VIEW_MAP:
                    // 浏览地图
                    if (mNavigation.isAvilible(context, BAIDU_PAKAGE_NAME)) {
                        new Navigation().openBaiDuMap(context, new MapNavigationInfo(AppContext.position
                                ,branchName, lat, lng));
                    } else {
                        new Navigation().openBrowserBaiDuMap(context,
                                new MapNavigationInfo(AppContext.position
                                        , branchName, lat, lng));
                    }
                    break;
                case ROUTE_PLAN:
                    // 路线规划
                    if (mNavigation.isAvilible(context, BAIDU_PAKAGE_NAME)) {
                        new Navigation1().openBaiDuMap(context, new MapNavigationInfo(AppContext.position
                                ,branchName, lat, lng, destination));
                    } else {
                        new Navigation1().openBrowserBaiDuMap(context,
                                new MapNavigationInfo(AppContext.position
                                        , branchName, lat, lng, destination));
                    }
                    break;
                default:
                    break;
            }

        } else if (v == gaode) {
            switch (curentType) {
                case VIEW_MAP:
                    // 浏览地图
                    // 高德地图，先启动导航，如果导航地图不存在，则打开高德网页跳转页面
                    // 启动一个高德客户端定位导航
                    if (mNavigation.isAvilible(context, GAODE_PAKAGE_NAME)) {
                        new Navigation().openGaoDeMap(context, new MapNavigationInfo(AppContext.position
                                ,branchName, lat, lng));
                    } else {
                        // 启动浏览器，浏览器跳转定位导航，浏览器跳转高德地图是个网页地图，没有说返回步骤
                        // 需要点击返回，返回才到程序主页面
                        new Navigation().openBrowserGaoDeMap(context,
                                new MapNavigationInfo(AppContext.position
                                        , branchName, lat, lng));
                    }
                    break;
                case ROUTE_PLAN:
                    // 路线规划
                    if (mNavigation.isAvilible(context, GAODE_PAKAGE_NAME)) {
                        new Navigation1().openGaoDeMap(context, new MapNavigationInfo(AppContext.position
                                ,branchName, lat, lng, destination));
                    } else {
                        new Navigation1().openBrowserGaoDeMap(context,
                                new MapNavigationInfo(AppContext.position
                                        , branchName, lat, lng, destination));
                    }
                    break;
                default:
                    break;
            }

        }
        // Reached after every handled tap, whether or not a map opened.
        dismissAllowingStateLoss();
    }

    @Override
    public View getContainer() {
        // Inflates the layout and keeps the two option views as fields for the identity check in
        // onClick.
        view = inflater.inflate(R.layout.navigation, null);
        baidu = view.findViewById(R.id.ll_baidu);
        gaode = view.findViewById(R.id.ll_gaode);
        baidu.setOnClickListener(this);
        gaode.setOnClickListener(this);
        return view;
    }

    @Override
    public FrameLayout.LayoutParams getLayoutParams() {
        // Width is 70% of the screen width, truncated to an int: 1080 px gives 756. Height wraps
        // the content, and the popup is centred.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (ScreenUtils
                .getScreenWidth(getContext()) * 0.7),
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        return params;
    }
}
