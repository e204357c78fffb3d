/*
 * Hosts a DriveScoreFragment web page in the base container. The title-bar back button and the
 * hardware back key step back through the fragment's web history before they close the activity.
 * The share icon requests share content from DriveScorePresenter behind a cover, and on success
 * opens BottomPopupWindow with that content and stores this activity as its share view. setTitle
 * and refreshView are public hooks that adjust the title bar; refreshView shows the close button
 * only while the web view can go back.
 */
package com.rental.userinfo.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.soltevio.netmodule.client.OnGetDataListener;
import com.brarolix.userinfo.R;
import com.rental.popularize.activity.BottomPopupWindow;
import com.rental.popularize.data.ShareConvertData;
import com.rental.popularize.view.IShareRedPacketView;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.component.JMessageNotice;
import com.rental.userinfo.fragment.DriveScoreFragment;
import com.rental.userinfo.presenter.DriveScorePresenter;

import rx.functions.Action1;

public class DriveScoreActivity extends JStructsBase implements IShareRedPacketView {

    private DriveScoreFragment fragment;
    @Override
    protected void init() {
        setFragmentManager();
        initEvent();
    }

    /**
     * Turns the right title-bar slot into an image share button and hides its text variant. The
     * share click itself is bound once in initEvent.
     */
    public void setTitle(String title){
        this.title.setText(title);
        this.rightBtnImg.setVisibility(View.VISIBLE);
        rightBtnImg.setBackgroundResource(R.mipmap.icon_share);
        this.rightBtnText.setVisibility(View.GONE);
    }

    public void refreshView(){
        // While there is web history, the left button navigates back instead of closing, so the
        // close button is offered as a direct exit. INVISIBLE keeps its layout space, so the title
        // does not shift.
        if (fragment != null && fragment.getWebView() != null && fragment.getWebView().canGoBack()) {
            closeBtn.setVisibility(View.VISIBLE);
        } else {
            closeBtn.setVisibility(View.INVISIBLE);
        }
    }

    private void initEvent() {
        binding.clicks(leftBtn, new Action1<Object>() {
            @Override
            public void call(Object o) {
                // Same three-part check as onKeyDown; the null checks cover the case where the
                // fragment's web view does not exist yet.
                if (null != fragment && fragment.getWebView() != null && fragment.getWebView().canGoBack()) {
                    fragment.getWebView().goBack();
                } else {
                    finish();
                }
            }
        });
        binding.clicks(closeBtn, new Action1<Object>() {
            @Override
            public void call(Object o) {
                finish();
            }
        });

        binding.clicks(rightBtnImg, new Action1<Object>() {
            @Override
            public void call(Object o) {
                getShareScoreContent();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The key is consumed only when the web view actually goes back; otherwise it falls
            // through to the base handling.
            if (null != fragment && fragment.getWebView() != null && fragment.getWebView().canGoBack()) {
                fragment.getWebView().goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void getShareScoreContent(){
        DriveScorePresenter presenter = new DriveScorePresenter(this);
        // The cover is removed in success, or in showNetError on failure. complete is empty, so it
        // never removes the cover.
        addCover();
        presenter.requestDriveScoreShareContent(new OnGetDataListener<ShareConvertData>() {
            @Override
            public void success(ShareConvertData shareConvertData) {
                removeCover();
                toShareScore(shareConvertData);
            }

            @Override
            public void fail(ShareConvertData info, String msg) {
                showNetError(msg);
            }

            @Override
            public void complete() {
            }
        });
    }
    private void toShareScore(ShareConvertData data){
        Intent intent = new Intent(DriveScoreActivity.this,BottomPopupWindow.class);
        intent.putExtra("share_drive_score",true);
        intent.putExtra("order_share_content",data);
        startActivity(intent);
        // Stored in a static field of BottomPopupWindow after the launch. shareFinish, the
        // IShareRedPacketView callback, is empty in this class.
        BottomPopupWindow.shareRedPacketView = this;
    }
    private void setFragmentManager() {
        // The field is set even when the transaction is skipped, so the back checks still see a
        // fragment; they then rely on its web view null check.
        fragment = new DriveScoreFragment();
        if (!isFinishing()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, fragment);
            // commitAllowingStateLoss lets the replace go through even after the activity state
            // has been saved.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void showNetError(String msg) {
        removeCover();
        // An empty message falls back to the generic net_error string. A null message fails this
        // test and is passed to showMessage as it is.
        if("".equals(msg)){
            showMessage(getResources().getString(R.string.net_error));
        }else{
            showMessage(msg);
        }
    }

    @Override
    public void shareFinish(boolean isSuccess, String shareName, int shareCode) {

    }

    public void showMessage(String message) {
        new JMessageNotice(this, message).show();
    }
}
