/*
 * Runs the personal car screen: it loads garage info and submits an edited device id through
 * PersonalCarModel, and MyGarageListener and EditMyGarageListener update PersonalCarViewImpl. The
 * edit action is built in the constructor and exposed through getEditAction. It switches between
 * opening the upload page and submitting the entered id. editMyGarage checks that an id was typed
 * before it makes any request.
 */
package com.rental.userinfo.presenter;

import android.text.TextUtils;

import com.soltevio.netmodule.bean.user.EditMyGarageData;
import com.rental.theme.component.JMessageNotice;
import com.rental.userinfo.activity.PersonalCarActivity;
import com.rental.userinfo.enu.PersonalCarPageType;
import com.rental.userinfo.model.PersonalCarModel;
import com.rental.userinfo.presenter.datalistener.EditMyGarageListener;
import com.rental.userinfo.presenter.datalistener.MyGarageListener;
import com.rental.userinfo.view.impl.PersonalCarViewImpl;

import rx.functions.Action1;

public class PersonalCarPresenter {
    private PersonalCarViewImpl personalCarView;
    private PersonalCarModel personalCarModel;
    private Action1<Object> editAction;
    private PersonalCarActivity personalCarActivity;
    /**
     * Null until the first tap opens the upload page; nothing in this class sets it back.
     */
    private PersonalCarPageType currentPage;
    public PersonalCarPresenter(PersonalCarActivity personalCarActivity, PersonalCarViewImpl personalCarView){
        this.personalCarActivity=personalCarActivity;
        this.personalCarView=personalCarView;
        personalCarModel=new PersonalCarModel(personalCarActivity);
        initClick();
    }

    /**
     * A tap toggles: on the unbind page it submits the device id; otherwise it opens the upload
     * page and marks it as the current page, so the next tap submits. With no device bound the view
     * shows the upload page from the start, so the first tap submits.
     */
    private void initClick() {
        editAction=new Action1<Object>() {
            @Override
            public void call(Object o) {
                if(currentPage==PersonalCarPageType.UN_BIND_PAGE||TextUtils.isEmpty(personalCarView.getDeviceId())){
                    editMyGarage();
                }else{
                    personalCarView.showUploadPage(personalCarView.getDeviceId());
                    currentPage=PersonalCarPageType.UN_BIND_PAGE;
                }

            }
        };
    }


    public Action1<Object> getEditAction() {
        return editAction;
    }

    /**
     * A replacement action takes the place of the toggle built in initClick.
     */
    public void setEditAction(Action1<Object> editAction) {
        this.editAction = editAction;
    }

    public void getMyGarageInfo(){
        personalCarView.showLoading();
        personalCarModel.getMyGarageInfo(new MyGarageListener(personalCarView));
    }

    public void editMyGarage(){
        // With no id entered, the keyboard is hidden and a notice is shown, with no loading
        // indicator and no request.
        if(TextUtils.isEmpty(personalCarView.getEditDeviceId())){
            personalCarActivity.hideInput();
            new JMessageNotice(personalCarActivity,"请输入设备编号").show();
        }else {
            // The loading indicator is shown first, and EditMyGarageListener receives the view to
            // report the result.
            personalCarView.showLoading();
            EditMyGarageData editMyGarageData=new EditMyGarageData(personalCarView.getEditDeviceId());
            personalCarModel.editMyGarageInfo(editMyGarageData,new EditMyGarageListener(personalCarView));
        }
    }
}
