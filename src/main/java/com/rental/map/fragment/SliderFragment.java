/*
 * Drives the app's side menu: an avatar and nickname header, a horizontal row of tags and a grid
 * of entries, all rebuilt from the data the presenter hands to getLeftSliderDataSuccess or
 * getLeftSliderDataFail. onCreateView inflates rootView, which initView searches. initEvent binds
 * every button to the presenter created in initData, so initData has to run first. While resumed,
 * a Timer fires once a minute and hands off to a main-thread Handler that asks the presenter to
 * poll order status. An RxBus EventCommand can also trigger that poll at once. A hot-line
 * ConfirmDialog calls this fragment back, and on confirm it asks for CALL_PHONE and dials the
 * stored service number.
 */
package com.rental.map.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.soltevio.framework.event.RxBus;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.framework.view.ViewBinding;
import com.soltevio.netmodule.bean.app.LeftSilderData;
import com.rental.map.R;
import com.rental.map.adapter.SliderGridAdapter;
import com.rental.map.event.UpdateSlideInfoEvent;
import com.rental.map.presenter.SliderPresenter;
import com.rental.map.view.IClickButtonAction;
import com.rental.map.view.ISliderView;
import com.rental.map.view.impl.LeftSilderTagLayout;
import com.rental.theme.component.ConfirmDialog;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.component.LifecycleData;
import com.rental.theme.event.EventCommand;
import com.rental.theme.event.JConfirmEvent;
import com.rental.theme.event.RefreshSlideMenuActiveListEvent;
import com.rental.theme.event.ShowOrderEvent;
import com.rental.theme.fragment.AbstractBaseFragment;
import com.rental.theme.utils.LoginedUtil;
import com.rental.theme.view.mall.ILoadingView;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observer;
import rx.Subscription;

public class SliderFragment extends AbstractBaseFragment implements ISliderView, JConfirmEvent , ILoadingView{
    /**
     * Set in onCreateView and used by initView and both data callbacks, so it must exist before
     * any of them run.
     */
    View rootView ;
    private ImageView headPic;
    private View phoneNoCont,helpCenter;
    private TextView phoneNo,tellNo ;

    private View history_order;
    private View balance;
    private View share;
    private View active;
    private View mall;
    private View more;
    LinearLayout horizontalTagLayout ;
    GridView gridView ;
    private SliderPresenter presenter ;
    private ViewBinding binding ;
    LinearLayout listItemLayout ;
    private View headerView ;
    private IClickButtonAction clickButtonAction ;
    /**
     * Set by RefreshSlideMenuActiveList and cleared by both data callbacks; getLeftSliderDataFail
     * resets the menu only while it is true.
     */
    private boolean isChangedCity ; //为true时重置页面
    private SliderGridAdapter gridAdapter ;
    private ConfirmDialog tellPhoneDialog ;
    /**
     * The number executeConfirm dials; checkToShowServiceTell refreshes it on every resume.
     */
    private String toTellNum ;
    /**
     * Injected through setPermission; executeConfirm uses it, so it must be set before the user
     * confirms the hot-line dialog.
     */
    private RxPermissions permission ;
    private Timer timer ;
    private Subscription commandSubscription ;
    /**
     * Limits setShowOrder(true) to the first true status seen by this fragment instance.
     */
    private boolean shownOnceOrder = false ;

    @Override
    protected void initView() {
        headPic = (ImageView) rootView.findViewById(R.id.imageView1);
        phoneNoCont = rootView.findViewById(R.id.phoneNoCont);
        phoneNo=(TextView) rootView.findViewById(R.id.phoneNo);
        // Inflated without a parent; it only becomes visible once getLeftSliderDataFail adds it to
        // listItemLayout, but its buttons are bound in initEvent regardless.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.comp_left_slider_header, null);
        history_order =headerView.findViewById(R.id.history_order);
        balance = headerView.findViewById(R.id.balance);
        helpCenter = headerView.findViewById(R.id.help_center);
        share = headerView.findViewById(R.id.share);
        active = headerView.findViewById(R.id.active);
        mall = headerView.findViewById(R.id.mall);
        more = headerView.findViewById(R.id.more);


        horizontalTagLayout = (LinearLayout) rootView.findViewById(R.id.horizontal_tag_layout);
        horizontalTagLayout.setOrientation(LinearLayout.HORIZONTAL);
        gridView = (GridView) rootView.findViewById(R.id.gridview);

        listItemLayout = (LinearLayout) rootView.findViewById(R.id.list_item_layout);

        tellNo = (TextView) rootView.findViewById(R.id.hot_line);
        LinearLayout hotLineBtn = (LinearLayout) rootView.findViewById(R.id.hotLineBtn);
        hotLineBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tellPhoneDialog.show(getActivity().getSupportFragmentManager(),"");
            }
        });
        String tellTitle = getResources().getString(R.string.hotline_title);
        String tellOk = getResources().getString(R.string.hotline_ok);
        String tellCancle = getResources().getString(R.string.hotline_cancle);
        // The dialog reports its buttons back through the JConfirmEvent callbacks executeConfirm
        // and executeCancel on this fragment.
        tellPhoneDialog = new ConfirmDialog();
        tellPhoneDialog.setEvent(this);
        tellPhoneDialog.setTitle(tellTitle);
        tellPhoneDialog.setConfirm(tellOk);
        tellPhoneDialog.setCancel(tellCancle);
    }

    @Override
    protected void initData() {
        presenter = new SliderPresenter(this.getActivity(),this);

        binding = new ViewBinding();
    }

    @Override
    protected void initEvent() {

        //点击头部
        binding.clicks(headPic,presenter.clickFunctionButton);
        // Every entry goes to the same presenter.clickFunctionButton handler, so a new menu view
        // needs its own binding line here.
        binding.clicks(active,presenter.clickFunctionButton);
        //订单
        binding.clicks(history_order,presenter.clickFunctionButton);
        //余额
        binding.clicks(balance,presenter.clickFunctionButton);

        binding.clicks(share,presenter.clickFunctionButton);

        binding.clicks(mall,presenter.clickFunctionButton);

        binding.clicks(more,presenter.clickFunctionButton);

        binding.clicks(helpCenter,presenter.clickFunctionButton);
        // This subscription is unsubscribed in onDestroy.
        commandSubscription = RxBus.getInstance().toObserverable(EventCommand.class).subscribe(new Observer<EventCommand>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(EventCommand eventCommand) {
                if(eventCommand.askOrderImmediately){
                    if(LoginedUtil.getLoginStatus(SliderFragment.this.getActivity()))
                        presenter.loopOrderStatus();
                }
            }
        });
    }

    @Override
    public void showNetError() {
        new JMessageNotice(getActivity(),getResources().getString(R.string.net_error)).show();
    }

    @Subscribe
    public void RefreshSlideMenuActiveList(RefreshSlideMenuActiveListEvent refreshSlideMenuActiveListEvent){
        // Marks the coming reload as a city change, so that if it fails the menu falls back to the
        // header-only layout.
        isChangedCity = true ;
        presenter.getLeftSilderInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // The guard is needed because EventBus throws if the same subscriber registers twice, and
        // onCreateView can run again for the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        rootView = inflater.inflate(R.layout.comp_leftslider,null);
        return rootView ;
    }

    public SliderPresenter getPresenter() {
        return presenter;
    }

    /**
     * 通知是否显示订单入口及其红点
     */
    @Override
    public void showOrderStatusPoint(boolean status){
        // Trace: the first true status posts showOrder=true and point=true; a later true posts
        // showOrder=false and point=true; false posts both as false.
        ShowOrderEvent showOrderEvent = new ShowOrderEvent() ;
        showOrderEvent.setShowOrder(false);
        if(status){
            if(!shownOnceOrder){
                showOrderEvent.setShowOrder(true);
                shownOnceOrder = true;
            }
            showOrderEvent.setShowOrderPoint(true);
        }else{
            showOrderEvent.setShowOrderPoint(false);
        }

        EventBus.getDefault().post(showOrderEvent);
    }

    @Override
    public void showPhoneDialog() {
        tellPhoneDialog.show(getFragmentManager(),"layer");
    }


    @Override
    public void clickAction(int type){
        if(null != clickButtonAction){
            clickButtonAction.viewClick(type);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A cancelled Timer cannot be rescheduled, so each resume cancels the old one and builds a
        // new one, which keeps pollers from stacking up. The new timer runs at once, then every
        // 60,000 ms.
        if(null != timer){
            timer.cancel();

        }

        timer =new Timer();

        timer.schedule( new TimerTaskTest(), 0,60*1000);

        // Passes null only to reuse the subscriber method; it reloads the side menu on every
        // resume.
        updateLeftSlideInfo(null);
        checkToShowServiceTell();
    }

    public void checkToShowServiceTell(){
        // A missing or empty "serviceTell" preference falls back to the default number, which is
        // used for both the label and dialing.
        String serviceTell = SharePreferencesUtil.get(getContext(),"serviceTell","").toString();
        if(TextUtils.isEmpty(serviceTell)){
            tellNo.setText(getContext().getResources().getString(R.string.hot_line)+"000-0000000");
            toTellNum = "000-0000000";
        }else{
            tellNo.setText(getContext().getResources().getString(R.string.hot_line)+serviceTell);
            toTellNum = serviceTell;
        }

    }

    @Subscribe
    public void updateLeftSlideInfo(UpdateSlideInfoEvent updateSlideInfoEvent) {
        presenter.getLeftSilderInfo();
    }

    @Override
    public void getLeftSliderDataSuccess(final LeftSilderData leftSilderData) {
        // Clears the city-change flag so that a later failure does not wipe a menu that loaded
        // successfully.
        isChangedCity = false ;

        // If the avatar fails to load, Glide shows the default head-portrait icon instead.
        Glide.with(getContext())
                .load(leftSilderData.getPayload().getUserInfoData().getUserAvatar())
                .error(R.mipmap.icon_head_portrait)
                .into(headPic);
        if(!TextUtils.isEmpty(leftSilderData.getPayload().getUserInfoData().getNickName())) {
            phoneNoCont.setVisibility(View.VISIBLE);
            phoneNo.setText(leftSilderData.getPayload().getUserInfoData().getNickName());
        }else{
            phoneNoCont.setVisibility(View.GONE);
        }

        // The tag row is rebuilt only when the new list is non-empty; a null or empty list keeps
        // the tags already shown.
        if(leftSilderData.getPayload().getHorizontalListData() != null && leftSilderData.getPayload().getHorizontalListData().size() > 0){
            //重置左侧上面的菜单
            horizontalTagLayout.removeAllViews();

            for(int i=0;i<leftSilderData.getPayload().getHorizontalListData().size();i++){
                LeftSilderTagLayout leftSilderTagLayout = new LeftSilderTagLayout(getContext(),this,
                        leftSilderData.getPayload().getHorizontalListData().get(i));

                horizontalTagLayout.addView(leftSilderTagLayout,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        // With no vertical data, the grid and list visibility stay as they were. The adapter is
        // created once and then reused through setDataBeans.
        if(leftSilderData.getPayload().getVerticalListData() != null && leftSilderData.getPayload().getVerticalListData().size() > 0){
            gridView.setVisibility(View.VISIBLE);
            listItemLayout.setVisibility(View.GONE);
            if(gridAdapter == null){
                gridAdapter = new SliderGridAdapter(getContext(),this, leftSilderData.getPayload().getVerticalListData());
                gridView.setAdapter(gridAdapter);
            }else{
                gridAdapter.setDataBeans(leftSilderData.getPayload().getVerticalListData());
            }
        }
        rootView.requestLayout();

    }

    @Override
    public void getLeftSliderDataFail() {
        if(isChangedCity){
            isChangedCity = false ;
            listItemLayout.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
            listItemLayout.removeAllViews();
            // 只保留第一个标签，其余全部移除
            if(horizontalTagLayout.getChildCount() > 1){
                // There is no increment because removeViewAt shifts the later children down.
                // Trace: with 4 children, index 1 is removed three times until only child 0
                // remains.
                for(int i=1;i<horizontalTagLayout.getChildCount();){
                    horizontalTagLayout.removeViewAt(i);
                }
            }
            // removeAllViews above detaches any earlier copy, so the header is never added twice.
            listItemLayout.addView(headerView,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            rootView.requestLayout();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears every sticky event on the shared RxBus, not only those this fragment used.
        RxBus.getInstance().removeAllStickyEvents();
        if (null != commandSubscription && !commandSubscription.isUnsubscribed()) {
            commandSubscription.unsubscribe();
        }
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Runs on the Timer's background thread. It only checks login and hands off to the main-looper
     * handler. The catch keeps a thrown exception from ending the Timer thread, which would stop
     * all later runs.
     */
    class TimerTaskTest extends TimerTask {


        @Override
        public void run() {
            try {
                if(isUserLogin()){
                    // arg1 = 0 is the only code the handler acts on.
                    Message msg = handler.obtainMessage();
                    msg.arg1 = 0 ;
                    handler.sendMessage(msg);
                }else{
                    showOrderStatusPoint(false);

                }


            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    /**
     * The handler re-checks the login status and that the app is in the foreground before polling,
     * so no poll is made while the app is in the background.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            int what = msg.arg1 ;
            if(what == 0){
                try {
                    if(LifecycleData.isApplicationInForeground() && LoginedUtil.getLoginStatus(getActivity())) {
                        presenter.loopOrderStatus();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

        }
    };

    private boolean isUserLogin(){
        // Only a stored value of 1 counts as logged in; a missing key reads as 0.
        Integer isLogin = (Integer) SharePreferencesUtil.get(getContext(),"islogin",0);
        if(null != isLogin && isLogin == 1){
            return true ;
        }

        return false ;
    }

    @Override
    public void executeCancel() {
        // Dismisses only when visible, so a cancel after the dialog has already closed does
        // nothing.
        if(tellPhoneDialog.isVisible()){
            tellPhoneDialog.dismiss();
        }
    }

    @Override
    public void executeConfirm() {
        if(tellPhoneDialog.isVisible()){
            // The number is dialed only when the permission is granted. On denial the dialog stays
            // open, and errors are ignored.
            permission.request(android.Manifest.permission.CALL_PHONE).subscribe(new Observer<Boolean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Boolean aBoolean) {
                    if(aBoolean){
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+toTellNum));
                        getActivity().startActivity(intent);
                        tellPhoneDialog.dismiss();
                    }
                }
            });
        }
    }

    @Override
    public void executeMiddle() {

    }

    public void setPermission(RxPermissions permission) {
        this.permission = permission;
    }
}
