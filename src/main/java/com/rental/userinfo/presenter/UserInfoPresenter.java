/*
 * Backs the user info screen. It fetches personal-center data through UserInfoModel, with
 * PersonalCenterListener updating the view, and runs log-off through a confirm dialog whose event
 * handler is this presenter. logOff records the click with the view and shows the dialog. Confirm
 * clears the login state in preferences and in the static header and log settings, finishes the
 * activity and posts log-out events. The context must be a UserInfoActivity, because logOff and
 * confirm cast it.
 */
package com.rental.userinfo.presenter;

import android.content.Context;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.constant.HeaderContext;
import com.brarolix.userinfo.R;
import com.rental.theme.component.ConfirmDialog;
import com.rental.theme.event.HideSlideEvent;
import com.rental.theme.event.JConfirmEvent;
import com.rental.theme.event.UserOutEvent;
import com.rental.theme.setting.LogContext;
import com.rental.userinfo.activity.UserInfoActivity;
import com.rental.userinfo.model.UserInfoModel;
import com.rental.userinfo.presenter.clickaction.UserInfoClickAction;
import com.rental.userinfo.presenter.datalistener.PersonalCenterListener;
import com.rental.userinfo.view.IUserInfoView;

import org.greenrobot.eventbus.EventBus;

public class UserInfoPresenter implements IUserInfoPresenter,JConfirmEvent {

    private IUserInfoView userInfoView;
    private UserInfoClickAction userInfoClickAction;
    private UserInfoModel userInfoModel;
    private ConfirmDialog logOffDialog;

    private Context mContext;

    public UserInfoPresenter(Context context,IUserInfoView userInfoView){
        this.userInfoView = userInfoView;
        userInfoClickAction = new UserInfoClickAction(this);
        userInfoModel = new UserInfoModel(context);
        // The context is assigned before initLogOffDialog, which reads string resources from it.
        mContext=context;
        userInfoClickAction.initAction();
        initLogOffDialog();
    }

    /**
     * 获取个人中心
     */
    @Override
    public void getPersonalCenterData(){

        userInfoModel.requestPersonalCenterData(new PersonalCenterListener(userInfoView));
    }

    @Override
    public void logOff() {
        userInfoView.clickLogOffDataGrab();
        logOffDialog.show(((UserInfoActivity) mContext).getSupportFragmentManager(), "layer");
    }

    private void initLogOffDialog(){
        String content = mContext.getResources().getString(R.string.logoff_notice);
        String submitStr = mContext.getResources().getString(R.string.logoff_sure);
        String cancel = mContext.getResources().getString(R.string.logoff_cancel);
        logOffDialog = new ConfirmDialog();
        // The presenter receives the cancel, middle and confirm callbacks of the dialog.
        logOffDialog.setEvent(this);
        logOffDialog.setTitle(content);
        logOffDialog.setConfirm(submitStr);
        logOffDialog.setCancel(cancel);
    }

    public UserInfoClickAction getUserInfoClickAction() {
        return userInfoClickAction;
    }

    @Override
    public void executeCancel() {
        // Acts only while the dialog is visible, so a callback that arrives after dismissal does
        // nothing.
        if(logOffDialog.isVisible()){
            logOffDialog.dismiss();
            userInfoView.clickCancelLogOffDataGrab();
        }
    }

    @Override
    public void executeMiddle() {
        // do  nothing
    }

    @Override
    public void executeConfirm() {
        if(logOffDialog.isVisible()){
            userInfoView.clickConfirmLogOffDataGrab();
            logOffDialog.dismiss();
            // Login state is reset both in memory (headerOffset -1, isPublic 0) and in preferences
            // (islogin and isPublic 0; token, phoneNo, authToken and userId emptied).
            HeaderContext.headerOffset = -1;
            SharePreferencesUtil.put(mContext, "islogin",0);
            SharePreferencesUtil.put(mContext, "isPublic", 0);
            HeaderContext.isPublic = 0;
            SharePreferencesUtil.put(mContext.getApplicationContext(),"token","");
            SharePreferencesUtil.put(mContext.getApplicationContext(),"phoneNo","");
            SharePreferencesUtil.put(mContext.getApplicationContext(),"authToken","");
            SharePreferencesUtil.put(mContext.getApplicationContext(),"userId","");
            LogContext.phoneNo = "";
            ((UserInfoActivity) mContext).finish();
            // The activity is finished before the events go out; UserOutEvent with out set to true
            // and a HideSlideEvent are posted to the default bus for their subscribers.
            UserOutEvent userOutEvent = new UserOutEvent();
            userOutEvent.out = true;
            EventBus.getDefault().post(userOutEvent);
            EventBus.getDefault().post(new HideSlideEvent());
        }
    }
}
