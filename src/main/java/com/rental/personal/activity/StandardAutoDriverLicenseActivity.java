/*
 * Hosts the driver-license authentication screen on the same base as the identity flow. init
 * registers with EventBus, sets the title, places a StandardAutoAuthenticationDriveFragment in
 * R.id.container, builds the abandon dialog and binds the back button. The user leaves through
 * that dialog, whose cancel callback finishes the activity, or through a
 * CloseAutoDriverLicenseEvent. The paging and permission hooks from the base class are left empty
 * here.
 */
package com.rental.personal.activity;

import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.rental.log.handler.DataGrabHandler;
import com.rental.personal.R;
import com.rental.personal.fragment.StandardAutoAuthenticationDriveFragment;
import com.rental.theme.component.ConfirmDialog;
import com.rental.theme.event.CloseAutoDriverLicenseEvent;
import com.rental.theme.event.JConfirmEvent;
import com.rental.theme.utils.FragmentUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StandardAutoDriverLicenseActivity extends AutoIdentifyBaseActivity implements JConfirmEvent {

    private ConfirmDialog abandonDialog;

    protected void init() {
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setTitle(getResources().getString(R.string.driver_license_authentication));
        FragmentUtil.setFragment(this, driveCard = new StandardAutoAuthenticationDriveFragment(), R.id.container);
        initDialog();
        initEvent(2);
    }

    @Override
    public void requestPhonePerm(StandardAutoAuthenticationActivity.DetectCallBack back) {

    }

    private void setTitle(String titleStr){
        title.setText(titleStr);
    }

    private void initDialog(){
        String title = getResources().getString(R.string.user_identify_abandon_title);
        String cancel = getResources().getString(R.string.user_identify_abandon_cancel);
        String confirm = getResources().getString(R.string.user_identify_abandon_confirm);
        abandonDialog = new ConfirmDialog();
        abandonDialog.setEvent(this);
        abandonDialog.setTitle(title);
        abandonDialog.setConfirm(cancel);
        abandonDialog.setCancel(confirm);
    }

    @Override
    public void initEvent(int eventCode) {
        // eventCode is ignored. The back button always logs and opens the abandon dialog, with no
        // guide-mode shortcut.
        binding.clicks(leftBtn, o -> {
            DataGrabHandler.getInstance().clickAutoDrivePageBackBtn(StandardAutoDriverLicenseActivity.this);
            abandonDialog.show(getSupportFragmentManager(), "layer");
            DataGrabHandler.getInstance().showAbandonAuthenticationDialog(StandardAutoDriverLicenseActivity.this);
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and sent through the same left-button handler, so it also opens
        // the abandon dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            leftBtn.callOnClick();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void nextPage() {

    }

    @Override
    public void previousPage() {

    }

    @Override
    public List<Fragment> getFragments() {
        // Callers of getFragments must handle null from this activity.
        return null;
    }

    @Override
    public void executeMiddle() {

    }

    /**
     * Only the cancel callback finishes the screen; executeConfirm just dismisses the dialog.
     */
    @Override
    public void executeCancel() {
        if(abandonDialog.isVisible()){
            DataGrabHandler.getInstance().clickAbandonAuthenticationDialogCancelBtn(this);
            abandonDialog.dismiss();
            finish();
        }
    }

    @Override
    public void executeConfirm() {
        if(abandonDialog.isVisible()){
            DataGrabHandler.getInstance().clickAbandonAuthenticationDialogConfirmBtn(this);
            abandonDialog.dismiss();
        }
    }

    @Override
    public void firstPage() {
    }

    @Override
    public void secondPage(){

    }


    @Override
    public void lastPage() {

    }
    //认证部分

    private StandardAutoAuthenticationDriveFragment driveCard;

    /**
     * Finishes whenever a CloseAutoDriverLicenseEvent is posted while this activity is registered.
     */
    @Subscribe
    public void closeActivity(CloseAutoDriverLicenseEvent event) {
        finish();
    }

    @Override
    public void onDestroy() {
        // This pairs with the guarded registration in init and runs before super.onDestroy.
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
