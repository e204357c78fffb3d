/*
 * Hosts the main map screen: a sliding frame whose content holds the map container, a title bar
 * and a bottom control board, with a slider panel beside them. The activity registers on the
 * default EventBus in onCreate and unregisters in onDestroy. In between, its @Subscribe handlers
 * react to events by swapping fragments, opening dialogs, toggling a loading overlay or launching
 * other screens. Every fragment is built once in initFragments and then reused. switchPage picks
 * the control board content and calls switchMapPage, which picks the map fragment and records it
 * in currentMapFragment for location requests.
 */
package com.rental.deta.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.app.AppBootData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.branch.activity.DepositActivity;
import com.rental.branch.component.SwitchMap;
import com.rental.currentorder.enu.CustomServiceFromActivityType;
import com.rental.currentorder.event.CustomServiceEvent;
import com.rental.currentorder.fragment.FragmentRentalPagerPage;
import com.rental.deta.R;
import com.rental.deta.component.CouponsAdvertisementPage;
import com.rental.deta.component.IndexAdvertisementPage;
import com.rental.deta.component.Loading;
import com.rental.deta.model.AppBootModel;
import com.rental.deta.presenter.BootPresenter;
import com.rental.longrental.fragment.LongRentalPayFragment;
import com.rental.longrental.fragment.LongRentalToTakeVehicleFragment;
import com.rental.longrental.fragment.LongRentalUsingVehicleFragment;
import com.rental.map.base.PeriodicBaseFragment;
import com.rental.map.event.RentalActivitiesEvent;
import com.rental.map.fragment.LongRentalMapFragment;
import com.rental.map.fragment.MapControlFragment;
import com.rental.map.fragment.MapFragment;
import com.rental.map.fragment.SliderFragment;
import com.rental.map.fragment.TitleBarFragment;
import com.rental.map.fragment.VehicleListFragment;
import com.rental.map.view.impl.JSliderFrame;
import com.rental.periodicrental.fragment.PeriodicPayFragment;
import com.rental.periodicrental.fragment.PeriodicToTakeVehicleFragment;
import com.rental.periodicrental.fragment.PeriodicUsingVehicleFragment;
import com.rental.persistencelib.DBManager;
import com.rental.personal.enu.PersonalAudit;
import com.rental.personal.router.CertificationRouter;
import com.rental.theme.ILayerView;
import com.rental.theme.activity.BaseActivity;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.component.TConfirmDialog;
import com.rental.theme.enu.CustomServiceType;
import com.rental.theme.enu.LandingJumpActionUtils;
import com.rental.theme.enu.MapType;
import com.rental.theme.event.EnvironmentChangedEvent;
import com.rental.theme.event.HandleLoadEvent;
import com.rental.theme.event.HideSlideEvent;
import com.rental.theme.event.JConfirmEvent;
import com.rental.theme.event.LocationEvent;
import com.rental.theme.event.NewUserGiftPackageEvent;
import com.rental.theme.event.RefreshAppConfigEvent;
import com.rental.theme.event.ShowBookOrderCardEvent;
import com.rental.theme.event.ShowNavigationLayerEvent;
import com.rental.theme.event.ShowOrderEvent;
import com.rental.theme.event.ShowSlideEvent;
import com.rental.theme.event.VehicleCardEvent;
import com.rental.theme.map.FragmentRouterUtil;
import com.rental.theme.map.enu.FragmentType;
import com.rental.theme.map.event.ChangeMapEvent;
import com.rental.theme.map.event.FragmentReplaceEvent;
import com.rental.theme.setting.AppContext;
import com.rental.theme.utils.PermissionUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MapActivity extends BaseActivity implements ILayerView {

    /**
     * onKeyDown and onShowOrder find the attached fragment by these tags, so each tag passed to
     * add or replace must match the one looked up.
     */
    private static final String FRAGMENT_TAG_VEHICLE_LIST = "vehicle_list";
    private static final String FRAGMENT_TAG_ORDER = "order";
    private static final String FRAGMENT_TAG_TITLE_BAR = "title_bar";
    private static final String FRAGMENT_TAG_MAP_CONTROL = "map_control";

    protected JSliderFrame frame;  //侧滑view
    private static final int SCREEN_PERCENT = 7; // 按屏幕宽度%比设置侧滑界面宽度
    private SliderFragment slider;
    private VehicleListFragment vehicleListFragment; // 车型列表页
    private FragmentRentalPagerPage orderFragment; // 订单页面
    private TitleBarFragment titleBarFragment; // 地图顶部标题栏
    private MapControlFragment mapControlFragment; // 地图底部控制板块

    private MapFragment mapFragment; // 地图
    private LongRentalMapFragment longRentalMapFragment; // 地图
    private PeriodicToTakeVehicleFragment periodicToTakeVehicleFragment; // 周期租待取车
    private PeriodicUsingVehicleFragment periodicUsingVehicleFragment; // 周期租用车中
    private PeriodicPayFragment periodicPayFragment; // 周期租续租
    private LongRentalPayFragment longRentalPayFragment; // 长租续租
    private LongRentalToTakeVehicleFragment longRentalToTakeVehicleFragment; // 长租待取车
    private LongRentalUsingVehicleFragment longRentalUsingVehicleFragment; // 长租租用车中
    /**
     * Stays null until switchMapPage first runs, because initFragments adds mapFragment without
     * setting it; the default branch of switchMapPage sets it back to null.
     */
    private PeriodicBaseFragment currentMapFragment; // 当前使用地图
    private FragmentManager fragmentManager;

    private static final long EXIT_TIME = 2000; // 退出时间
    /**
     * Time of the last back press that showed the exit notice; it starts at 0, so the first press
     * always shows the notice.
     */
    private long exitTime; // 退出时间
    /**
     * Replaced by a new dialog on every showEntryOrderDialog call; the dialog's callbacks dismiss
     * whichever dialog this field holds at that moment.
     */
    private TConfirmDialog entryOrderDialog;
    /**
     * Built on the first showLoading and bound to this activity's loading container; a recreated
     * activity builds its own instance.
     */
    private Loading loading;

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, so the
     * window is changed on that thread; msg.what carries an ARGB colour, not a message code.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Window window = getWindow();
            // The translucent-status flag must be cleared and the draws-system-bar-backgrounds
            // flag set, or setStatusBarColor has no visible effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(msg.what);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the isRegistered check and unregister in onDestroy.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_map);
        // initView must run before initSlider, which dereferences frame; both rely on the layout
        // set just above.
        initView();
        initSlider();
        requestPermission();
        initFragments();
        uploadDeviceInfo();
        showLocationTipDialog();
    }

    private void showLocationTipDialog() {
        PermissionUtil.showLocationTipDialog(this, getSupportFragmentManager(), new PermissionUtil.OnGrantPermissionCallBack() {
            @Override
            public void granted(boolean granted) {
                // Stores the user's answer as a boolean under "LOCATION_PERMISSION", overwriting
                // any earlier value.
                SharePreferencesUtil.put(MapActivity.this, "LOCATION_PERMISSION", granted);
            }
        });
    }

    private void uploadDeviceInfo() {
        // A fresh presenter is built per call and not kept; collectDeviceInfo runs before
        // sendDeviceInfo.
        BootPresenter bootPresenter = new BootPresenter(this);
        bootPresenter.collectDeviceInfo();
        bootPresenter.sendDeviceInfo(this);
    }

    private void requestPermission() {
    }

    private void initView() {
        frame = findViewById(R.id.sliderFrame);
    }

    private void initSlider() {
        frame.setShowAnimation(false);
        frame.setDistance(SCREEN_PERCENT);
        // The guide view is wrapped in a FrameLayout and set as the slider, while comp_content
        // becomes the frame's main content.
        View guideView = getLayoutInflater().inflate(R.layout.comp_guid_content, null);
        //中间布局view
        View view = getLayoutInflater().inflate(R.layout.comp_content, null);
        //底部滑出的view
        FrameLayout container = new FrameLayout(getApplicationContext());
        container.addView(guideView);
        frame.setContent(view);
        frame.setSlider(container);
    }

    @Subscribe
    public void hideSlider(HideSlideEvent hideSlideEvent) {
        // The isOpen check makes this a no-op when the slider is already closed, so switchPage and
        // onShowOrder can call it with a null event, which is never read.
        if (frame.isOpen()) {
            frame.slide();
        }
    }

    @Subscribe
    public void showSlider(ShowSlideEvent showSlideEvent) {
        frame.slide();
        // slider is created in initFragments, so this handler needs onCreate to have finished.
        slider.checkToShowServiceTell();
    }

    private void initFragments() {
        fragmentManager = this.getSupportFragmentManager();

        mapFragment = new MapFragment().setLayerView(this);
        longRentalMapFragment = new LongRentalMapFragment().setLayerView(this);
        periodicToTakeVehicleFragment = new PeriodicToTakeVehicleFragment().setLayerView(this);
        periodicUsingVehicleFragment = new PeriodicUsingVehicleFragment().setLayerView(this);
        periodicPayFragment = new PeriodicPayFragment().setLayerView(this);
        longRentalPayFragment = new LongRentalPayFragment().setLayerView(this);
        longRentalToTakeVehicleFragment = new LongRentalToTakeVehicleFragment().setLayerView(this);
        longRentalUsingVehicleFragment = new LongRentalUsingVehicleFragment().setLayerView(this);
        titleBarFragment = new TitleBarFragment();
        vehicleListFragment = new VehicleListFragment().setFragmentManager(fragmentManager);
        mapControlFragment = new MapControlFragment();
        orderFragment = new FragmentRentalPagerPage().setParameters(fragmentManager, this);
        slider = new SliderFragment();
        slider.setPermission(new RxPermissions(this));
        // Skips adding fragments when the activity is already finishing.
        if (!this.isFinishing()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // After recreation the FragmentManager restores the old fragments into these
            // containers. Removing them before adding fresh instances keeps one fragment per
            // container, and it keeps the attached fragments the same objects the fields and
            // handlers use.
            for (Fragment restored : fragmentManager.getFragments()) {
                int id = restored.getId();
                if (id == R.id.container || id == R.id.guide_parent || id == R.id.title_bar || id == R.id.control_board) {
                    transaction.remove(restored);
                }
            }
            // 地图模块
            transaction.add(R.id.container, mapFragment.setMapFirstLoad(true));
            // 侧边栏触发模块
            transaction.add(R.id.guide_parent, slider);
            // 切换城市等(顶部栏目)
            transaction.add(R.id.title_bar, titleBarFragment, FRAGMENT_TAG_TITLE_BAR);
            // 取车/还车等(底部控制板块)
            transaction.add(R.id.control_board, mapControlFragment, FRAGMENT_TAG_MAP_CONTROL);
            // commitAllowingStateLoss, used throughout, does not throw if state was already saved;
            // the commit runs asynchronously, so the fragments are not yet attached when onCreate
            // returns.
            transaction.commitAllowingStateLoss();
        }
    }

    @Subscribe
    public void switchPage(FragmentReplaceEvent fragmentReplaceEvent) {
        if (fragmentReplaceEvent == null) return;
        hideSlider(null);
        // For COMMON and COMMON_LONG the title bar's selected tab overrides the requested type.
        // Position 0 forces COMMON and position 1 forces COMMON_LONG, and any other position keeps
        // the request. Example: a COMMON_LONG event with tab 0 selected is handled as COMMON,
        // showing the go button and the periodic main map.
        if ((FragmentType.COMMON == fragmentReplaceEvent.getFragmentType())
                || (FragmentType.COMMON_LONG == fragmentReplaceEvent.getFragmentType())) {
            switch (titleBarFragment.getSelectedPosition()) {
                case 0:
                    fragmentReplaceEvent.setFragmentType(FragmentType.COMMON);
                    break;
                case 1:
                    fragmentReplaceEvent.setFragmentType(FragmentType.COMMON_LONG);
                    break;
            }
        }
        switch (fragmentReplaceEvent.getFragmentType()) {
            case VEHICLE_LIST:
                // setParams loads business type, shop and vehicle list before the replace; the
                // title bar is hidden while the list is shown, and the tag lets the back key reach
                // the list.
                fragmentManager.beginTransaction().replace(R.id.control_board, vehicleListFragment.setParams(fragmentReplaceEvent.getBusinessType(), fragmentReplaceEvent.getRentalShop(), fragmentReplaceEvent.getVehicleList()), FRAGMENT_TAG_VEHICLE_LIST).commitAllowingStateLoss();
                fragmentManager.beginTransaction().hide(titleBarFragment).commitAllowingStateLoss();
                break;
            case COMMON:
                // The go button is shown, the no-right view is hidden, the title bar comes back,
                // and the periodic main map is placed without the first-load flag.
                fragmentManager.beginTransaction().replace(R.id.control_board, mapControlFragment.setGoBtnVisibility(View.VISIBLE).setNoRightVisibility(View.GONE), FRAGMENT_TAG_MAP_CONTROL).commitAllowingStateLoss();
                fragmentManager.beginTransaction().show(titleBarFragment).commitAllowingStateLoss();
                switchMapPage(new ChangeMapEvent().setMapType(MapType.PERIODIC_RENTAL_MAIN).setMapFirstLoad(false));
                break;
            case COMMON_LONG:
                boolean longRentalRight = fragmentReplaceEvent.isLongRentalRight();
                // The go button is made invisible, and the no-right view is shown only when the
                // event reports no long rental right. The vehicle list and order fragments are
                // removed in separate transactions.
                fragmentManager.beginTransaction().replace(R.id.control_board, mapControlFragment.setGoBtnVisibility(View.INVISIBLE).setNoRightVisibility(longRentalRight ? View.GONE : View.VISIBLE), FRAGMENT_TAG_MAP_CONTROL).commitAllowingStateLoss();
                fragmentManager.beginTransaction().remove(vehicleListFragment).commitAllowingStateLoss();
                fragmentManager.beginTransaction().remove(orderFragment).commitAllowingStateLoss();
                fragmentManager.beginTransaction().show(titleBarFragment).commitAllowingStateLoss();
                switchMapPage(new ChangeMapEvent().setMapType(MapType.LONG_RENTAL_MAIN).setMapFirstLoad(false));
                break;
            case ORDER:
                // Tagging the order page lets onShowOrder skip its prompt and lets onKeyDown route
                // back presses to it.
                fragmentManager.beginTransaction().replace(R.id.control_board, orderFragment, FRAGMENT_TAG_ORDER).commitAllowingStateLoss();
                fragmentManager.beginTransaction().hide(titleBarFragment).commitAllowingStateLoss();
                break;
        }
    }

    public void showShopAndVehicleList(int type) {
    }

    @Subscribe
    public void switchMapPage(ChangeMapEvent changeMapEvent) {
        // Each map type reuses its own fragment. The two main maps get the first-load flag and the
        // other types get the event's branch info. Any other type clears currentMapFragment and
        // puts mapFragment back with its flag unchanged, returning early so the shared replace
        // below is skipped.
        if (changeMapEvent == null) return;
        switch(changeMapEvent.getMapType()) {
            case PERIODIC_RENTAL_MAIN:  // 周期租主页面
                currentMapFragment = mapFragment.setMapFirstLoad(changeMapEvent.isMapFirstLoad());
                break;
            case PERIODIC_RENTAL_TO_TAKE_VEHICLE:
                currentMapFragment = periodicToTakeVehicleFragment.setBranchInfo(changeMapEvent.getBranchInfo());
                break;
            case PERIODIC_RENTAL_USING_VEHICLE:
                currentMapFragment = periodicUsingVehicleFragment.setBranchInfo(changeMapEvent.getBranchInfo());
                break;
            case PERIODIC_RENTAL_PAY:
                currentMapFragment = periodicPayFragment.setBranchInfo(changeMapEvent.getBranchInfo());
                break;
            case LONG_RENTAL_MAIN: // 长租主页面
                currentMapFragment = longRentalMapFragment.setMapFirstLoad(changeMapEvent.isMapFirstLoad());
                break;
            case LONG_RENTAL_TO_TAKE_VEHICLE:
                currentMapFragment = longRentalToTakeVehicleFragment.setBranchInfo(changeMapEvent.getBranchInfo());
                break;
            case LONG_RENTAL_USING_VEHICLE:
                currentMapFragment = longRentalUsingVehicleFragment.setBranchInfo(changeMapEvent.getBranchInfo());
                break;
            case LONG_RENTAL_PAY:
                currentMapFragment = longRentalPayFragment.setBranchInfo(changeMapEvent.getBranchInfo());
                break;
            default:
                currentMapFragment = null;
                fragmentManager.beginTransaction().replace(R.id.container, mapFragment).commitAllowingStateLoss();
                return;
        }
        fragmentManager.beginTransaction().replace(R.id.container, currentMapFragment).commitAllowingStateLoss();
    }

    @Subscribe
    public void onRequestLocation(LocationEvent requestLocationEvent) {
        // Location events that arrive before any map switch, or after the default branch, are
        // ignored.
        if (null != currentMapFragment) {
            currentMapFragment.adjustMapZone();
        }
    }

    @Override
    public void emptyData() {

    }

    @Subscribe
    public void handleLoading(HandleLoadEvent handleLoadEvent) {
        // The event is dereferenced without a null check.
        if (handleLoadEvent.isShow()) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    @Subscribe
    public void showBookOrderPage(ShowBookOrderCardEvent showBookOrderCardEvent) {
        if (showBookOrderCardEvent.isShowCurrentOrder()) {
            toCurrentOrderPage();
        }
    }

    @Override
    public void showLoading() {
        if (null == loading)
            loading = new Loading(this, (FrameLayout) findViewById(R.id.loading_container));
        loading.show();
    }

    @Override
    public void hideLoading() {
        // Calling this before any showLoading does nothing, because no Loading exists yet.
        if (null != loading)
            loading.hidden();
    }

    @Subscribe
    public void showRentalActivities(RentalActivitiesEvent rentalActivitiesEvent) {
        // A new advertisement page is built on the shared ad_container for every event.
        new IndexAdvertisementPage(this, (FrameLayout) findViewById(R.id.ad_container), this).show();
    }

    @Subscribe
    public void showNewUserGiftPackage(NewUserGiftPackageEvent newUserGiftPackageEvent) {
        new CouponsAdvertisementPage(this, (FrameLayout) findViewById(R.id.ad_container)).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses go first to the vehicle list, then to the order page, then to the
        // double-press exit. The identity comparison confirms that the field's own instance is
        // attached under the tag, not just some fragment with that tag.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (vehicleListFragment != null && vehicleListFragment == fragmentManager.findFragmentByTag(FRAGMENT_TAG_VEHICLE_LIST)) {
                vehicleListFragment.onBackKeyDown();
                return true;
            }
            if (orderFragment != null && orderFragment == fragmentManager.findFragmentByTag(FRAGMENT_TAG_ORDER)) {
                orderFragment.onBackKeyDown();
                return true;
            }
            // Example: a press at 10000 ms with exitTime 0 gives 10000 > 2000, so it shows the
            // notice and sets exitTime to 10000. A press at 11500 ms gives 1500, which falls
            // through and kills the process; a press at 12500 ms would show the notice again.
            if (System.currentTimeMillis() - exitTime > EXIT_TIME) {
                new JMessageNotice(MapActivity.this, getResources().getString(R.string.out_after_click_again)).show();
                exitTime = System.currentTimeMillis();
                return true;
            }
            // For the back key the process is killed instead of finishing the activity;
            // super.onKeyDown handles every other key.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe
    public void onShowOrder(ShowOrderEvent showOrderEvent) {
        // No prompt is shown when the order page is already on the control board.
        if (null != orderFragment && orderFragment == fragmentManager.findFragmentByTag(FRAGMENT_TAG_ORDER)) {
            return;
        }
        if (showOrderEvent.isShowOrder()) {
            // The slider is closed before the confirm dialog appears, and confirming it routes to
            // the order page.
            hideSlider(null);
            showEntryOrderDialog("\u60a8\u5f53\u524d\u6709\u672a\u5b8c\u6210\u8ba2\u5355\uff0c\u662f\u5426\u73b0\u5728\u8fdb\u5165\u8ba2\u5355");
        }
    }

    public void showEntryOrderDialog(String text) {
        entryOrderDialog = new TConfirmDialog();
        // Confirm dismisses the dialog and asks FragmentRouterUtil for the ORDER page; cancel only
        // dismisses; the middle action does nothing.
        entryOrderDialog.title(text).confirmText("\u662f\u7684").cancelText("\u4e0d").event(new JConfirmEvent() {
            @Override
            public void executeConfirm() {
                entryOrderDialog.dismiss();
                toCurrentOrderPage();
            }

            @Override
            public void executeMiddle() {

            }

            @Override
            public void executeCancel() {
                entryOrderDialog.dismiss();
            }
        }).show(fragmentManager, "");
    }

    @Subscribe
    public void onEnvironmentChanged(EnvironmentChangedEvent environmentChangedEvent) {
        // "zone-rc" maps to blue, "test" to green and anything else to white; the flag is
        // dereferenced with equals, so it must not be null.
        if (environmentChangedEvent.environmentFlag.equals("zone-rc"))
            changeStatusBarColor(Color.BLUE);
        else if (environmentChangedEvent.environmentFlag.equals("test"))
            changeStatusBarColor(Color.GREEN);
        else
            changeStatusBarColor(Color.WHITE);
    }

    private void changeStatusBarColor(int colorCode) {
        // Posting through the handler moves the window update onto the handler's looper thread,
        // whatever thread the event was posted on.
        handler.sendEmptyMessage(colorCode);
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            // Unregistering before super.onDestroy stops further events from reaching this
            // activity's handlers.
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe
    public void showNavigationLayer(ShowNavigationLayerEvent showNavigationLayerEvent) {
        if (null == showNavigationLayerEvent) return;
        // A new SwitchMap dialog is built for each event, given the branch name and coordinates,
        // and shown under the tag "layer".
        SwitchMap fragment = new SwitchMap().init(0);
        fragment.setBranchName(showNavigationLayerEvent.getBranchName());
        fragment.setContext(this);
        fragment.setLat(showNavigationLayerEvent.getLat());
        fragment.setLng(showNavigationLayerEvent.getLng());
        fragment.show(getSupportFragmentManager(), "layer");
    }

    @Subscribe
    public void refreshAppConfig(RefreshAppConfigEvent event) {
        // The loading overlay covers the request; both success and fail hide it, and complete does
        // nothing.
        showLoading();
        new AppBootModel(this).refreshStyleAndGuideData(new OnGetDataListener<AppBootData>() {
            @Override
            public void success(AppBootData appBootData) {
                hideLoading();
                // Success replaces the global style data in AppContext and inserts the operation
                // guide payload into the local database.
                AppContext.appStyleData = appBootData.getAppStyle().getPayload();
                DBManager.getInstance(MapActivity.this).insertOperateGuideData(appBootData.getUserOperationGuideData().getPayload());
            }

            @Override
            public void fail(AppBootData appBootData, String errMsg) {
                hideLoading();
            }

            @Override
            public void complete() {
            }
        });
    }

    @Subscribe
    public void dealWithCustomServiceEvent(CustomServiceEvent customServiceEvent) {
        // Only events from the map screen are handled, and the MENU_NONE_SELECTED tab is ignored.
        if (CustomServiceFromActivityType.FROM_MAP.getCode() != customServiceEvent.getFromActivityType())
            return;
        if (customServiceEvent.getTabType() != CustomServiceType.MENU_NONE_SELECTED.getCode()) {
            customServiceEvent.handleCustomService(this, fragmentManager);
        }
    }

    @Subscribe
    public void dealWithVehicleCard(VehicleCardEvent vehicleCardEvent) {
        // Each flag is checked on its own in this order, so one event can trigger several actions,
        // for example showLoading followed by opening the deposit page.
        if (vehicleCardEvent.isShowLoading()) showLoading();
        if (vehicleCardEvent.isHideLoading()) hideLoading();
        if (vehicleCardEvent.isToPayDepositPage())
            toPayDepositPage(vehicleCardEvent.getDeposit());
        if (vehicleCardEvent.isToPayContinueOrderDepositPage())
            toPayContinueOrderDepositPage(vehicleCardEvent.getDeposit());
        if (vehicleCardEvent.isToMyOrderPage()) toCurrentOrderPage();
        if (vehicleCardEvent.isToCheckUserPage())
            toCheckUserPage(vehicleCardEvent.getAuditFlag());
        if (vehicleCardEvent.isToLoginPage()) toLoginPage();
        if (vehicleCardEvent.isToCallPhone()) toCallPhone();
        if (vehicleCardEvent.isRefreshVehicleList()) showShopAndVehicleList(1);
        if (vehicleCardEvent.isDriveLicenseExpired()) {
            toDriveLicenseExpiredPage();
        }
        if (vehicleCardEvent.isDriverLicenseCertification()) {
            toDriverLicenseCertificationPage();
        }
    }

    public void toPayDepositPage(String depsit) {
        Intent intent = new Intent(this, DepositActivity.class);
        Bundle bundle = new Bundle();
        // The deposit is passed as a string extra under "deposi" and the activity is started with
        // FLAG_ACTIVITY_NEW_TASK.
        bundle.putString("deposi", depsit);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public void toPayContinueOrderDepositPage(String depsit) {

    }

    public void toCurrentOrderPage() {
        FragmentRouterUtil.create().toPage(FragmentType.ORDER);
    }

    public void toCheckUserPage(String auditFlag) {
        new CertificationRouter(this).goToIdentityAuthenticationPage();
    }


    public void toLoginPage() {
        LandingJumpActionUtils.jumpToLoginAction(this);
    }

    public void toCallPhone() {
        slider.showPhoneDialog();
    }


    public void toDriveLicenseExpiredPage() {
        // Opens driver certification with the ALREADY_AUDIT code and true for an expired licence;
        // the method below calls the no-argument overload instead.
        new CertificationRouter(this).goToDriverCertificationPage(PersonalAudit.ALREADY_AUDIT.getCode(), true);
    }

    private void toDriverLicenseCertificationPage() {
        new CertificationRouter(this).goToDriverCertificationPage();
    }

}
