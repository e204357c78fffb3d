/*
 * Shows the personal center: views are bound into a UserInfoViewHolder, a UserInfoPresenter is
 * built on the host UserInfoActivity, and the log-off button is wired to its action. Each onResume
 * checks the stored login flag and either closes the activity or shows a loading state and asks
 * the presenter for the center data. The ILoadingView calls are passed through to the
 * UserInfoViewImpl.
 */
package com.rental.userinfo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.framework.view.ViewBinding;
import com.brarolix.userinfo.R;
import com.rental.theme.fragment.AbstractBaseFragment;
import com.rental.theme.view.mall.ILoadingView;
import com.rental.userinfo.activity.UserInfoActivity;
import com.rental.userinfo.presenter.UserInfoPresenter;
import com.rental.userinfo.view.IUserInfoView;
import com.rental.userinfo.view.binding.UserInfoBindingViews;
import com.rental.userinfo.view.holder.UserInfoViewHolder;
import com.rental.userinfo.view.impl.UserInfoViewImpl;

/**
 * 个人中心Fragment
 */
public class UserInfoFragment extends AbstractBaseFragment implements ILoadingView {
    private View content;
    private UserInfoViewHolder viewHolder;

    private UserInfoPresenter presenter;
    private IUserInfoView userInfoView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        content = inflater.inflate(R.layout.frag_personal_center, null);
        return content;
    }

    @Override
    protected void initView() {
        viewHolder = new UserInfoViewHolder();
        new UserInfoBindingViews(viewHolder, content).binding();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        UserInfoActivity userInfoActivity = (UserInfoActivity) getActivity();
        ViewBinding binding = userInfoActivity.getBinding();
        userInfoView = new UserInfoViewImpl(userInfoActivity, viewHolder, binding);
        // The same ViewBinding is shared by the view wrapper and the log-off click registration
        // below.
        presenter = new UserInfoPresenter(getActivity(), userInfoView);
        binding.clicks(viewHolder.getLogOffButton(), presenter.getUserInfoClickAction().getLogOffAction());
    }

    @Override
    public void onResume() {
        super.onResume();
        //未登录则关闭页面，否则加载个人中心数据
        int isLogin = (Integer) SharePreferencesUtil.get(getActivity().getApplicationContext(), "islogin", 0);
        if(isLogin == 0) {
            ((UserInfoActivity)getActivity()).finish();
            return;
        }
        // Loading is shown before the request; the presenter and userInfoView come from initEvent
        // and must already exist here.
        showLoading();
        presenter.getPersonalCenterData();
    }

    @Override
    public void showLoading() {
        userInfoView.showLoading();
    }

    @Override
    public void hideLoading() {
        userInfoView.removeLoading();
    }

    @Override
    public void showNetError() {
        userInfoView.showNetError();
    }

}
