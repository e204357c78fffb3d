/*
 * Runs the map screen's title bar: the login avatar, the current city, a message button with an
 * unread dot, scan and search buttons, the business tab strip and the user-guide hint.
 * onCreateView registers with EventBus, inflates the layout, then runs initView before initEvent,
 * because the listeners attach to views that initView finds. The login state comes from the
 * "islogin" preference and decides whether each button opens its target or the login flow.
 * EventBus subscribers update the city name, the message dot and the guide hint. onResume and
 * becoming visible again refresh the avatar and the hint.
 */
package com.rental.map.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.chenenyu.router.Router;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.rental.map.R;
import com.rental.map.utils.MyPermissionUtil;
import com.rental.map.view.IUserGuideView;
import com.rental.map.view.impl.TabStripCustom;
import com.rental.map.view.impl.UserGuideViewImpl;
import com.rental.theme.enu.LandingJumpActionUtils;
import com.rental.theme.event.MessageEvent;
import com.rental.theme.event.RefreshEventPromotionIcon;
import com.rental.theme.event.SelectedCityEvent;
import com.rental.theme.event.ShowSlideEvent;
import com.rental.theme.fragment.BaseFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TitleBarFragment extends BaseFragment {

    private View mLayout;

    private ImageView ivHeader;

    private TextView tvCurrentCityName;

    private FrameLayout messageButton;
    private ImageView message_red_point;

    private Button toSearch;

    private LinearLayout scanButton;

    private FrameLayout indicatorLayout;

    private TabStripCustom indicatorView;

    private ImageView imgvHint;//用户引导图标

    private CardView hintLayout;//提示框布局

    private IUserGuideView userGuideView;//用户引导提示

    /**
     * Tab count left by the previous updateBusinessView; it starts at 0 and is used to spot a
     * change to a single tab.
     */
    private int businessNum;//当前业务tab数量


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mLayout = inflater.inflate(R.layout.fragment_title_bar, null);
        initView();
        initEvent();
        return mLayout;
    }

    private void initView() {
        ivHeader = (ImageView) mLayout.findViewById(R.id.iv_header);
        tvCurrentCityName = (TextView) mLayout.findViewById(R.id.tv_current_city_name);
        messageButton = (FrameLayout) mLayout.findViewById(R.id.message_button);
        message_red_point = (ImageView) mLayout.findViewById(R.id.message_red_point);
        scanButton = (LinearLayout) mLayout.findViewById(R.id.scan_button);
        toSearch = (Button)mLayout.findViewById(R.id.toSearch);
        indicatorLayout = (FrameLayout) mLayout.findViewById(R.id.indicator_layout);
        indicatorView = (TabStripCustom) mLayout.findViewById(R.id.indicatorView);
        imgvHint = (ImageView) mLayout.findViewById(R.id.imgv_hint);
        hintLayout = (CardView) mLayout.findViewById(R.id.hint_layout);
        // Hint card hidden, icon shown; UserGuideViewImpl takes over both views from this point.
        hintLayout.setVisibility(View.GONE);
        imgvHint.setVisibility(View.VISIBLE);
        userGuideView = new UserGuideViewImpl(imgvHint, hintLayout, getContext());
        updateUserGuideHint();
    }


    @Subscribe
    public void update(RefreshEventPromotionIcon refreshEventPromotionIcon) {
        updateUserGuideHint();
    }

    public void updateUserGuideHint() {
        if (userGuideView != null) {
            userGuideView.updateGuideHint();
        }
    }

    public void hideUserGuideHint() {
        if (userGuideView != null) {
            userGuideView.hide(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateHeaderView();
        updateUserGuideHint();
        updateBusinessView();
    }

    //业务tab栏处理
    private void updateBusinessView() {
        ArrayList<String> businessTabTitles = new ArrayList<>();

        // The first tab is always added, so the list holds 1 or 2 titles; the second is added only
        // when "isPublic" is 1.
        businessTabTitles.add("分时租赁");

        int isPublic = (int) SharePreferencesUtil.get(getContext(), "isPublic", 0);
        if (1 == isPublic)
            businessTabTitles.add("长租");

        if (!businessTabTitles.isEmpty()) {
            indicatorLayout.setVisibility(View.VISIBLE);
        } else {
            indicatorLayout.setVisibility(View.GONE);
        }
        indicatorView.setTabTitle(businessTabTitles);
        // Trace: going from 2 tabs to 1 selects the rental tab. On the first resume businessNum is
        // 0 and the size is 1, so it is selected then as well.
        if (businessTabTitles.size() == 1 && businessNum != businessTabTitles.size()) //长租tab消失时，默认选中分时租赁
            indicatorView.clickRentalItem();
        businessNum = businessTabTitles.size();
    }

    //Fragment重新显示时刷新登录状态相关的视图
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes only when the fragment becomes visible; hiding it leaves the views untouched.
        if (!hidden) {
            updateHeaderView();
            updateUserGuideHint();
        }
    }

    public void updateHeaderView() {
        // The null guard covers calls to this public method before onCreateView has found the
        // views.
        if (null != ivHeader)
            if (checkLogin()) {
                ivHeader.setImageResource(R.mipmap.ic_person_login);
            } else {
                ivHeader.setImageResource(R.mipmap.ic_person_unlogin);
            }
    }

    private void initEvent() {
        tvCurrentCityName.setOnClickListener(v ->
                Router.build("switchCity").go(getContext()));//跳转城市选择
        ivHeader.setOnClickListener(v -> {
            // A logged-in user opens the side menu through ShowSlideEvent; otherwise the login
            // route opens.
            if (checkLogin()) {
                EventBus.getDefault().post(new ShowSlideEvent());
            } else {
                Router.build("loginAction").go(getContext());
            }
        });
        messageButton.setOnClickListener(v -> {
            if (checkLogin()) {
                Router.build("messageCenter").go(getContext());
            } else {
                LandingJumpActionUtils.jumpToLoginAction(getContext(),"messageCenter");
            }
            // The red dot is cleared on every tap, whether or not the user is logged in.
            message_red_point.setVisibility(View.GONE);
        });
        scanButton.setOnClickListener(v -> {
            // The permission check comes before the login check; a denial only shows a toast.
            MyPermissionUtil.getPermisson(requireActivity(), isGrant -> {
                if (isGrant) {
                    if (checkLogin()) {
                        Router.build("scan").go(getContext());
                    } else {
                        LandingJumpActionUtils.jumpToLoginAction(getContext(),"scan");
                    }
                } else {
                    Toast.makeText(getContext(), "您没有授权，请授权后再操作", Toast.LENGTH_SHORT).show();
                }
            });
        });
        toSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toSearch();
            }
        });
    }

    protected void toSearch(){
        Bundle bundle = new Bundle();
        // Tab position 1 maps to search type 1 and any other position to 0; the search screen is
        // started with request code 10.
        if(1 == getSelectedPosition()) {
            bundle.putInt("INTENT_SEARCH_TYPE",1);
        }else {
            bundle.putInt("INTENT_SEARCH_TYPE",0);
        }
        Router.build("searchActivity").requestCode(10).with(bundle).go(getContext());
    }

    private boolean checkLogin() {
        int islogin = (int) SharePreferencesUtil.get(getContext(), "islogin", 0);
        // Any nonzero stored value counts as logged in.
        return islogin != 0;
    }

    @Subscribe
    public void updateMessageIcon(MessageEvent messageEvent) {
        // The dot shows only when a message has arrived and the user is logged in; any other case
        // hides it.
        if (messageEvent.isMessageCome() && checkLogin()) {
            message_red_point.setVisibility(View.VISIBLE);
        } else {
            message_red_point.setVisibility(View.GONE);
        }
    }

    public int getSelectedPosition() {
        return indicatorView.getSelectedPosition();
    }


    @Subscribe
    public void updateCurrentCityName(SelectedCityEvent selectedCityEvent) {
        // A null or empty city name shows the "选择城市" placeholder.
        if (TextUtils.isEmpty(selectedCityEvent.getSelectedCityName())) {
            tvCurrentCityName.setText("选择城市");
        } else {
            tvCurrentCityName.setText(selectedCityEvent.getSelectedCityName());
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
