/*
 * Hosts the standard identity-authentication flow. init reads the title-right-text type from the
 * launching intent, places a StandardAutoAuthenticationFragment in R.id.container, builds the
 * abandon dialog, binds the back button and registers with EventBus. Paging calls from the base
 * class are forwarded to that fragment, which also reports the current step used for behavior
 * uploads. The back key, the left title button and the right title text each lead either to finish
 * or to the abandon dialog, whose button callbacks arrive through JConfirmEvent. A
 * CloseAutoAuthenticationEvent finishes the activity, and the EventBus registration is undone in
 * onDestroy.
 */
package com.rental.personal.activity;

import android.Manifest;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.rental.log.handler.DataGrabHandler;
import com.rental.personal.R;
import com.rental.personal.fragment.StandardAutoAuthenticationFragment;
import com.rental.personal.view.event.ScanFaceRetryEvent;
import com.rental.theme.component.ConfirmDialog;
import com.rental.theme.enu.UserIdentifyTitleRightTextType;
import com.rental.theme.event.CloseAutoAuthenticationEvent;
import com.rental.theme.event.JConfirmEvent;
import com.rental.theme.utils.FragmentUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observer;

public class StandardAutoAuthenticationActivity extends AutoIdentifyBaseActivity implements JConfirmEvent {

    public static final String EXPIRY = "1024";

    private ConfirmDialog abandonDialog;

    @Override
    protected void init() {
        // The launching intent must carry extras, because getExtras() returns null otherwise; a
        // missing key reads as 0.
        int rightTextEventCode = getIntent().getExtras().getInt("TITLE_RIGHT_TEXT_TYPE");
        if(rightTextEventCode == UserIdentifyTitleRightTextType.SKIP.getCode()){
            // This is set before initTitleRightTextEvent and initEvent, which both read it. In
            // guide mode the skip text shows and the back button finishes at once instead of
            // opening the abandon dialog.
            isIdentifyGuide = true;
        }
        initTitleRightTextEvent(rightTextEventCode);
        // The fragment reference is kept because the paging methods and getFragments delegate to
        // it. Calling them before init would hit a null field.
        FragmentUtil.setFragment(this, autoUserIdentifyFragment = new StandardAutoAuthenticationFragment(), R.id.container);
        title = findViewById(R.id.title);
        title.setText(getResources().getString(R.string.user_identity_authentication_str));
        initDialog();
        // Code 2 selects the back-button behavior that asks before abandoning, or finishes in
        // guide mode.
        initEvent(2);
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void executeMiddle() {

    }

    /**
     * This dialog callback leaves the flow: it logs the click, dismisses the dialog and finishes
     * the activity. It does nothing if the dialog is not showing.
     */
    @Override
    public void executeCancel() {
        if(abandonDialog.isVisible()){
            DataGrabHandler.getInstance().clickAbandonAuthenticationDialogCancelBtn(this);
            abandonDialog.dismiss();
            finish();
        }
    }

    /**
     * This callback dismisses the dialog and keeps the user in the flow. The visibility check
     * turns a callback that arrives after dismissal into a no-op.
     */
    @Override
    public void executeConfirm() {
        if(abandonDialog.isVisible()){
            DataGrabHandler.getInstance().clickAbandonAuthenticationDialogConfirmBtn(this);
            abandonDialog.dismiss();
        }
    }

    /**
     * The dialog is built once per init, and setEvent routes its buttons back to this activity's
     * executeMiddle, executeCancel and executeConfirm.
     */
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

    /**
     * Code 0 makes the left button post a ScanFaceRetryEvent of type 0. Code 1 uploads a behavior
     * record for step 1 or 2, then goes back a page. Code 2 logs the click, then opens the abandon
     * dialog, or finishes in guide mode. Any other code binds nothing.
     */
    @Override
    public void initEvent(int eventCode) {
        switch (eventCode){
            case 0:
                binding.clicks(leftBtn, o -> {
                    ScanFaceRetryEvent event = new ScanFaceRetryEvent().setType(0);
                    EventBus.getDefault().post(event);
                });
                break;
            case 1:
                binding.clicks(leftBtn, o -> {
                    // A step other than 1 or 2 uploads nothing, but the handler still goes back a
                    // page.
                    if(autoUserIdentifyFragment != null && autoUserIdentifyFragment.getCurrentStep() == 1){
                        uploadNativeBehavior("1002003000","1002003003",8,"","");
                    } else if(autoUserIdentifyFragment != null && autoUserIdentifyFragment.getCurrentStep() == 2){
                        uploadNativeBehavior("1002004000","1002004002",8,"","");
                    }
                    previousPage();
                });
                break;
            case 2:
                binding.clicks(leftBtn, o -> {
                    DataGrabHandler.getInstance().clickAutoIdPageBackBtn(StandardAutoAuthenticationActivity.this);
                    if(!isIdentifyGuide) {
                        abandonDialog.show(getSupportFragmentManager(), "layer");
                        DataGrabHandler.getInstance().showAbandonAuthenticationDialog(StandardAutoAuthenticationActivity.this);
                    } else {
                        finish();
                    }
                });
                break;
            default:
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is consumed and sent through leftBtn's click listener, so it
        // follows whichever branch initEvent bound.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            leftBtn.callOnClick();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }



    public void initTitleRightTextEvent(int rightTextEventCode){
        // The skip text shows when the intent asked for it or when guide mode is on. Its click
        // logs and finishes without the abandon dialog.
        if (rightTextEventCode == UserIdentifyTitleRightTextType.SKIP.getCode() || isIdentifyGuide) {
            rightBtnText.setVisibility(View.VISIBLE);
            rightBtnText.setText(UserIdentifyTitleRightTextType.SKIP.getName());
            rightBtnText.setTextColor(getResources().getColor(R.color.hkr_color_1));
            binding.clicks(rightBtnText, o -> {
                DataGrabHandler.getInstance().clickAutoAuthenticationSkipBtn(StandardAutoAuthenticationActivity.this);
                finish();
            });
        } else {
            rightBtnText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * NONE hides the right text. GIVEUP_CERTIFICATION shows it with a handler that logs and opens
     * the abandon dialog. Any other type leaves the current text and handler as they are.
     */
    public void updateTitleRightTextEvent(UserIdentifyTitleRightTextType rightTextEventCode){
        switch (rightTextEventCode) {
            case NONE:
                rightBtnText.setVisibility(View.INVISIBLE);
                break;
            case GIVEUP_CERTIFICATION:
                rightBtnText.setVisibility(View.VISIBLE);
                rightBtnText.setText(UserIdentifyTitleRightTextType.GIVEUP_CERTIFICATION.getName());
                rightBtnText.setTextColor(getResources().getColor(R.color.hkr_color_1));
                binding.clicks(rightBtnText, o -> {
                    DataGrabHandler.getInstance().clickAutoAbandonAuthenticationBtn(StandardAutoAuthenticationActivity.this);
                    abandonDialog.show(getSupportFragmentManager(), "layer");
                    DataGrabHandler.getInstance().showAbandonAuthenticationDialog(StandardAutoAuthenticationActivity.this);
                });
                break;
            default:
                break;
        }
    }

    public void setTitle(String titleStr){
        title.setText(titleStr);
    }

    private String auditFlag = null;

    public void setAuditFlag (String auditFlag) {
        this.auditFlag = auditFlag;
    }

    @Override
    public List<Fragment> getFragments() {
        return autoUserIdentifyFragment.getFragments();
    }

    /**
     * This and the other paging methods only forward to the fragment created in init.
     */
    @Override
    public void nextPage() {
        autoUserIdentifyFragment.nextPage();
    }

    @Override
    public void previousPage() {
        autoUserIdentifyFragment.previousPage();
    }


    @Override
    public void firstPage(){
        autoUserIdentifyFragment.firstPage();
    }


    @Override
    public void secondPage(){
        autoUserIdentifyFragment.secondPage();
    }

    @Override
    protected void onDestroy() {
        // Unregistering comes before super.onDestroy, so no posted event reaches this activity
        // once it is destroyed.
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Any poster of CloseAutoAuthenticationEvent can end this screen while it is registered, which
     * is from init until onDestroy.
     */
    @Subscribe
    public void closeActivity(CloseAutoAuthenticationEvent event) {
        finish();
    }

    @Override
    public void lastPage() {
        autoUserIdentifyFragment.lastPage();
    }

    @Override
    protected void onStop() {
        // Each time the activity stops, removeCover runs after the superclass stop.
        super.onStop();
        removeCover();
    }

    @Override
    public void requestPhonePerm(DetectCallBack callBack) {
        // Camera and storage permissions are requested together. onNext with true runs
        // callBack.onDetect, and false calls removeCover instead. Completion and errors are
        // ignored, so after an error neither happens.
        permission.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if(aBoolean) {
                            callBack.onDetect();
                        } else {
                            removeCover();
                        }
                    }
                });
    }

    //认证部分
    private StandardAutoAuthenticationFragment autoUserIdentifyFragment;

    //引导判断
    private boolean isIdentifyGuide = false;

    /**
     * This lets a caller defer work until requestPhonePerm sees the permissions granted. The
     * driver-license activity also uses this type in its requestPhonePerm signature.
     */
    public interface DetectCallBack {
        void onDetect();
    }
}
