/*
 * Handles the side menu by routing menu clicks to pages through Router, and sends logged-out users
 * to the login action for pages that need an account. It keeps the view's order-status dot current
 * by polling GuideSliderModel on demand and again whenever an OrderStatusChangeEvent arrives while
 * logged in. It also loads left-slider data for the current city. Because the constructor
 * registers with EventBus, onDestroy must be called to pair it.
 */
package com.rental.map.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.chenenyu.router.Router;
import com.soltevio.framework.utils.L;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.app.LeftSilderData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.map.R;
import com.rental.map.data.SliderViewData;
import com.rental.map.model.GuideSliderModel;
import com.rental.map.view.ISliderView;
import com.rental.theme.annonation.OperationManager;
import com.rental.theme.annonation.OperationStamp;
import com.rental.theme.enu.LandingJumpActionUtils;
import com.rental.theme.event.OrderStatusChangeEvent;
import com.rental.theme.fragment.AppBaseFragment;
import com.rental.theme.setting.AppContext;
import com.rental.theme.utils.LoginedUtil;
import com.rental.theme.utils.PageUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class SliderPresenter {

    private Activity activity;
    private ISliderView sliderView;
    private AppBaseFragment fragment;
    private GuideSliderModel model;
    private L logger =  L.getInstance(AppContext.isDebug);

    public SliderPresenter(Activity activity, ISliderView sliderView) {
        this.activity = activity;
        this.sliderView = sliderView;
        // The view passed in must also be an AppBaseFragment; any other ISliderView fails this
        // cast.
        this.fragment = (AppBaseFragment) sliderView;
        // The presenter subscribes for OrderStatusChangeEvent here. It unregisters in onDestroy, when its fragment is destroyed.
        EventBus.getDefault().register(this);
        model = new GuideSliderModel(activity.getApplicationContext());
        model.setPermissions(activity);
    }

    /**
     * Receives menu item clicks, and the argument must be the clicked View. The view is told of
     * every click before routing, including ids that match no branch.
     */
    public Action1<Object> clickFunctionButton = new Action1<Object>() {
        @Override
        public void call(Object o) {
            int id = ((View) o).getId();
            sliderView.clickAction(id);
            if (id == R.id.imageView1) {
                // The islogin preference is read as an Integer, and 0 sends the user to the login
                // action with an empty target.
                if ((Integer) SharePreferencesUtil.get(activity.getApplicationContext(), "islogin", 0) == 0) {
                    LandingJumpActionUtils.jumpToLoginAction(activity, "");
                } else {
                    Router.build("userInfoAction").go(activity);
                }
            } else if (id == R.id.active) {
                Router.build("advertise").go(activity);
            } else if (id == R.id.history_order) {
                distributePage("historyOrder");
            } else if (id == R.id.balance) {
                distributePage("myWallet");
            } else if (id == R.id.mall) {
                distributePage("mallAction");
            } else if (id == R.id.share) {
                distributePage("p2pShare");
            } else if (id == R.id.aboutUs) {
                // About and more pages open whether or not the user is logged in.
                distributeWithoutLogin("aboutUsAction");
            } else if (id == R.id.more) {
                distributeWithoutLogin("moreAction");
            } else if (id == R.id.help_center) {
                toHelpCenter();
            }
        }
    };

    @OperationStamp(operationCode=1,pageCode = 1400)
    private void toHelpCenter() {
        // The lookup is keyed by the literal name "toHelpCenter" and this class, the same method
        // that carries the OperationStamp annotation.
        int operationCode = OperationManager.getOperationCode("toHelpCenter", SliderPresenter.class);
        PageUtil.toUserHelp(operationCode,activity);
    }

    private void distributePage(String urlStr) {
        // Logged-out users go to the login action with the route name passed along; logged-in
        // users go straight to the route.
        if ((Integer) SharePreferencesUtil.get(activity.getApplicationContext(), "islogin", 0) == 0) {
            LandingJumpActionUtils.jumpToLoginAction(activity, urlStr);
        } else {
            Router.build(urlStr).go(activity);
        }
    }

    public void showHotLine() {
        sliderView.showPhoneDialog();
    }

    private void distributeWithoutLogin(String url) {
        Router.build(url).go(activity);
    }

    public void onDestroy() {
        EventBus.getDefault().unregister(this);
    }

    public void loopOrderStatus() {
        model.setPermissions(activity);
        // The same sentinel string is sent to the model and later compared with the failure
        // message.
        final String Error_Not_CLEAR_ORDER_ID = "not_clear_order_id";
        model.request(Error_Not_CLEAR_ORDER_ID, new OnGetDataListener<SliderViewData>() {
            @Override
            public void success(SliderViewData Data) {
                // On success the dot follows hasOrder and the cached orderId is left untouched.
                sliderView.showOrderStatusPoint(Data.hasOrder);
                logger.d("load order status successful  order ID:"+Data.orderID+"  type :"+ Data.type);
            }

            @Override
            public void fail(SliderViewData sliderViewData, String message) {
                // Partial data on failure still updates the dot before the orderId preference is
                // handled.
                if(sliderViewData != null){
                    sliderView.showOrderStatusPoint(sliderViewData.hasOrder);
                }
                //错误信息为 not_clear_order_id 时不清除订单号
                if (!Error_Not_CLEAR_ORDER_ID.equals(message))
                    SharePreferencesUtil.put(activity, "orderId", "");
                logger.d("load order status fail");
            }

            @Override
            public void complete() {

            }

        });
    }

    /**
     * EventBus calls this for each OrderStatusChangeEvent while registered; it re-polls only when
     * LoginedUtil reports a login.
     */
    @Subscribe
    public void onOrderStatusChange(OrderStatusChangeEvent event){
        if(event != null){
            if(LoginedUtil.getLoginStatus(activity)){
                loopOrderStatus();
            }
        }
    }

    /**
     * 获取左侧滑窗信息
     */
    public void getLeftSilderInfo() {
        // Logged-out users get no request and no callback to the view, neither success nor
        // failure.
        if ((Integer) SharePreferencesUtil.get(activity.getApplicationContext(), "islogin", 0) == 0) {
            return;
        }
        model.setPermissions(activity);
        // City resolution: switched city first, then the local city with default "1".
        String switchCityId= SharePreferencesUtil.get(activity, "switch_city_id", "").toString();
        String cityId = switchCityId;
        if(TextUtils.isEmpty(cityId)){
            String cityIdStr =  SharePreferencesUtil.get(activity,"local_city_id","1").toString();
            cityId = cityIdStr;
        }
        model.requestSlider(cityId, new OnGetDataListener<LeftSilderData>() {
            @Override
            public void success(LeftSilderData data) {
                sliderView.getLeftSliderDataSuccess(data);
            }

            @Override
            public void fail(LeftSilderData data, String msg) {
                sliderView.getLeftSliderDataFail();
            }

            @Override
            public void complete() {

            }
        });
    }
}
