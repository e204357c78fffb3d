/*
 * Drives a three-page identity authentication flow inside its host activity: an ID page, a
 * face-capture start page and a face result page, held in a pager that the user cannot swipe.
 * Child pages move between steps through the page navigation methods. Each page change is posted
 * to a handler, which updates the activity's title, event mode and title-right text for that step.
 * It also handles the temporary authentication entrance, registering with EventBus while alive,
 * and reports loading and network errors through the activity.
 */
package com.rental.personal.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.chenenyu.router.Router;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.rental.log.handler.DataGrabHandler;
import com.rental.personal.R;
import com.rental.personal.activity.StandardAutoAuthenticationActivity;
import com.rental.personal.adapter.IdentifyPagerAdapter;
import com.rental.personal.customview.NoScrollViewPager;
import com.rental.personal.view.IUserIdentifyView;
import com.rental.personal.view.event.TemporaryEntranceEvent;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.component.aliyunoss.OssParamViewData;
import com.rental.theme.enu.UserIdentifyTitleRightTextType;
import com.rental.theme.fragment.AbstractBaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StandardAutoAuthenticationFragment extends AbstractBaseFragment implements IUserIdentifyView {
    private View mView;

    private NoScrollViewPager viewpager;
    private List<Fragment> fragments;
    private StandardAutoAuthenticationActivity activity;

    /**
     * Step constants equal pager positions, so a page position can be used directly as the
     * handler's message code.
     */
    private static final int STEP_1 = 0;
    private static final int STEP_2 = 1;
    private static final int STEP_3 = 2;

    /**
     * 认证结果的产品类型用于判断是受限用户认证还是芝麻认证还是驾驶证过期
     */
    private String auditFlag;
    private View temporaryIdentifyEntrance;
    private TextView tvTemporaryIdentifyEntrance;
    private boolean isStepOne = true;

    /**
     * Each message code is a page position. Positions 0 and 2 both show the identity title, but
     * only position 2 offers the give-up action on the right. Position 0 passes 2 to initEvent,
     * and positions 1 and 2 pass 1. Any other position is ignored. It uses the activity field, so
     * it must not run before initData has assigned it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case STEP_1:
                    activity.setTitle(activity.getResources().getString(R.string.user_identity_authentication_str));
                    activity.initEvent(2);
                    activity.updateTitleRightTextEvent(UserIdentifyTitleRightTextType.NONE);
                    break;
                case STEP_2:
                    activity.setTitle(activity.getResources().getString(R.string.face_license_authentication));
                    activity.initEvent(1);
                    activity.updateTitleRightTextEvent(UserIdentifyTitleRightTextType.NONE);
                    break;
                case STEP_3:
                    activity.setTitle(activity.getResources().getString(R.string.user_identity_authentication_str));
                    activity.initEvent(1);
                    activity.updateTitleRightTextEvent(UserIdentifyTitleRightTextType.GIVEUP_CERTIFICATION);
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_auto_user_identify, container, false);
        // The isRegistered check keeps a recreated view from registering the same subscriber
        // twice. Unregistering happens in onDestroy, not onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        return mView;
    }

    @Override
    protected void initView() {
        auditFlag = getActivity().getIntent().getStringExtra("AuditFlag");
        temporaryIdentifyEntrance = mView.findViewById(R.id.temporary_identify_entrance);
        tvTemporaryIdentifyEntrance = mView.findViewById(R.id.tv_temporary_identify_entrance);
        viewpager = mView.findViewById(R.id.auto_identify_viewpager);
        // A limit of 2 keeps both neighbours of any page alive, so with three pages none of them
        // is torn down while the user moves between steps.
        viewpager.setOffscreenPageLimit(2);
        fragments = new ArrayList<>();
        // List order defines the step positions: ID is 0, face start is 1 and face result is 2.
        StandardAutoAuthenticationIdFragment idFragment = new StandardAutoAuthenticationIdFragment();
        fragments.add(idFragment.build(0));
        StandardAutoStartFaceFragment licenseFragment = new StandardAutoStartFaceFragment();
        fragments.add(licenseFragment.build(0));
        StandardAutoAuthenticationFaceResult faceFragment = new StandardAutoAuthenticationFaceResult();
        fragments.add(faceFragment.build(0));
        IdentifyPagerAdapter identifyPagerAdapter = new IdentifyPagerAdapter(getActivity().getSupportFragmentManager(), fragments);
        viewpager.setAdapter(identifyPagerAdapter);
        viewpager.addOnPageChangeListener(onPageChangeListener);
        // progressStepOne is empty here, so this call leaves the view unchanged.
        progressStepOne(false);
    }

    @Subscribe
    public void dealWithTemporarySwitch(TemporaryEntranceEvent event) {
        // Sets the entrance label from an HTML-formatted string resource, then hides the entrance.
        // The preference value read here does not affect the outcome.
        boolean bShowTemporaryIdentifySwitch = (boolean) SharePreferencesUtil.get(Objects.requireNonNull(getContext()), "isShowTemporaryAuthenticationSwitch", true);
        tvTemporaryIdentifyEntrance.setText(Html.fromHtml
                (getContext().getResources().getString(R.string.temporary_identify_artificial_entrance))
        );
        temporaryIdentifyEntrance.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // The cast fails if the host is any other activity. It passes on the flag that initView
        // read, so it only carries a value once initView has run.
        activity = (StandardAutoAuthenticationActivity) getActivity();
        activity.setAuditFlag(auditFlag);
    }

    @Override
    protected void initEvent() {
        temporaryIdentifyEntrance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the temporary identification route, then records the click through the
                // data grab handler.
                Router.build("temporaryIdentifyAction").go(getContext());
                DataGrabHandler.getInstance().clickTemporaryIdentifyEntrance(StandardAutoAuthenticationFragment.this);
            }
        });
    }

    @Override
    public void nextPage() {
        // ViewPager clamps out-of-range indexes, so calling this on the last page, or previousPage
        // on the first, stays in place.
        viewpager.setCurrentItem(viewpager.getCurrentItem() + 1);
    }

    @Override
    public void previousPage() {
        viewpager.setCurrentItem(viewpager.getCurrentItem() - 1);
    }

    @Override
    public void firstPage() {
        viewpager.setCurrentItem(0);
    }

    @Override
    public void secondPage() {
        viewpager.setCurrentItem(1);
    }

    @Override
    public void lastPage() {
        // The target index comes from the number of child views attached to the pager, not from
        // the adapter's page count.
        viewpager.setCurrentItem(viewpager.getChildCount() - 1);
    }

    @Override
    public void createOssUtil(OssParamViewData ossParamViewData) {

    }

    @Override
    public void hideLoading() {
        activity.removeCover();
    }

    @Override
    public void showLoading() {
        activity.addCover();
    }

    @Override
    public void enableSubmit(boolean enable) {

    }

    @Override
    public void finishBack() {
        activity.finish();
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    /**
     * 第一步进度
     *
     * @param isHighLight
     */
    @Override
    public void progressStepOne(boolean isHighLight) {
    }

    /**
     * 第二步进度
     *
     * @param isHighLight
     */
    @Override
    public void progressStepTwo(boolean isHighLight) {

    }

    /**
     * 第三步进度
     *
     * @param isHighLight
     */
    @Override
    public void progressStepThree(boolean isHighLight) {

    }

    @Override
    public void showSubmit(boolean isSubmitShow) {

    }

    @Override
    public void showNetError() {
        hideLoading();
        // Despite its name, isActivityFinish is true only while the activity exists and is not
        // finishing, so the notice is shown only in that case.
        if (isActivityFinish()) {
            JMessageNotice jMessageNotice = new JMessageNotice(getActivity(), getActivity().getResources().getString(R.string.net_error));
            jMessageNotice.show();
        }
    }

    @Override
    public void requestFailed() {
        showNetError();
    }

    private boolean isActivityFinish() {
        return activity != null && !activity.isFinishing();
    }

    /**
     * Each flag goes to its matching step method in order. All three step methods are currently
     * empty.
     */
    public void setProgressStatus(boolean isHighLights1, boolean isHighLights2, boolean isHighLights3) {
        progressStepOne(isHighLights1);
        progressStepTwo(isHighLights2);
        progressStepThree(isHighLights3);
    }

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int position) {
            // Hides the entrance and records whether the pager is on the first step before the
            // step-specific activity updates run.
            resetTemporaryIdentifyEntrance(position);
            Message msg = Message.obtain();
            msg.what = position;
            mHandler.sendMessage(msg);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns 0 before initView has created the pager, which matches the first step.
     */
    public int getCurrentStep() {
        if (viewpager != null) {
            return viewpager.getCurrentItem();
        } else {
            return 0;
        }
    }

    private void resetTemporaryIdentifyEntrance(int step) {
        temporaryIdentifyEntrance.setVisibility(View.GONE);
        isStepOne = step == 0;
    }

    public boolean isDiverlicenseExpired() {
        // True only when the flag equals the literal "1024". TextUtils.equals also treats a null
        // flag safely, returning false.
        return TextUtils.equals(auditFlag, "1024");
    }
}
