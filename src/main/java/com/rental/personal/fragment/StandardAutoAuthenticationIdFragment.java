/*
 * Drives the ID-card step of automatic identity checking. It loads previously submitted identity
 * data through the presenter and keeps the name, ID number and front and back photo URLs in a
 * static IDCardFrontViewData cache, which it mirrors into uploadPhotoView. Photo taps open a
 * selection menu, and the resulting AutoAuthenticationSelectPhotoEvent arrives over EventBus
 * filtered by this class's simple name, then either starts the camera or hands a chosen picture to
 * handleSelectPicture. The next button is enabled only when all four cached fields are non-empty.
 * Any change to the name or a photo clears facePicPath, and onDestroy discards the cache.
 */
package com.rental.personal.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;


import com.soltevio.netmodule.bean.user.ArtificialCardCertificationSubmittedData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.log.handler.DataGrabHandler;
import com.rental.personal.R;
import com.rental.personal.activity.AutoIdentifyBaseActivity;
import com.rental.personal.enu.PhotoType;
import com.rental.personal.presenter.mylistener.TemporarySwitchListener;
import com.rental.personal.presenter.mylistener.UploadUserInfoListener;
import com.rental.personal.view.data.IDCardFrontViewData;
import com.rental.personal.view.event.TemporaryEntranceEvent;
import com.rental.theme.enu.PhotoCoverType;
import com.rental.theme.enu.PhotoFromWhere;
import com.rental.theme.event.AutoAuthenticationSelectPhotoEvent;
import com.rental.theme.utils.CardUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StandardAutoAuthenticationIdFragment extends AutoAuthenticationHandler {

    /**
     * Static cache shared by every instance and by outside callers of getUserInfo. It outlives
     * view recreation until onDestroy sets it to null or initUserInfo replaces it.
     */
    private static IDCardFrontViewData UserInfo;
    /**
     * Public static counter that initData resets to 0 each time it runs.
     */
    public static int UCRScanRecord = 0;
    private View mView;

    /**
     * Lazily creates the cache, so callers get a non-null object even right after onDestroy has
     * cleared it.
     */
    public static IDCardFrontViewData getUserInfo() {
        if (null == UserInfo) UserInfo = new IDCardFrontViewData();
        return UserInfo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Guarded because onCreateView can run again on the same instance, and EventBus throws if
        // one subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mView = inflater.inflate(R.layout.fragment_identify_pager_item, null);
        return mView;
    }

    @Override
    protected void initView() {
        // The hosting activity must be an AutoIdentifyBaseActivity, or this cast throws
        // ClassCastException.
        activity = ((AutoIdentifyBaseActivity) getActivity());
        super.initView();
        permission = new RxPermissions(activity);
        FrameLayout frameLayout = (FrameLayout) mView.findViewById(R.id.item_containt);
        // The ID-card description is set on the upload view before it is attached to the
        // item_containt container.
        uploadPhotoView.initIDCardDescribe();
        frameLayout.addView(uploadPhotoView);
        initDialog(mView.getResources().getString(R.string.user_identify_artificial_id_card_title));
    }

    @Override
    protected void initData() {
        super.initData();
        UCRScanRecord = 0;
        // Both success and fail hide the loading indicator; complete does nothing.
        showLoading();
        presenter.getIdAuthenticationInfo(new OnGetDataListener<ArtificialCardCertificationSubmittedData>() {
            @Override
            public void success(ArtificialCardCertificationSubmittedData artificialCardCertificationSubmittedData) {
                hideLoading();
                // Name and number are copied only when identity info is present, so values already
                // in the cache are kept when it is absent.
                boolean isCheckPrepare = artificialCardCertificationSubmittedData.getPayload().getIdentityInfo() != null;
                if (isCheckPrepare) {
                    getUserInfo().setName(artificialCardCertificationSubmittedData.getPayload().getIdentityInfo().getName());
                    getUserInfo().setIdCardNo(artificialCardCertificationSubmittedData.getPayload().getIdentityInfo().getNumber());
                }
                // Only the first credential group is used. For example, with two groups, the URLs
                // come from index 0 and the second is ignored.
                isCheckPrepare = artificialCardCertificationSubmittedData.getPayload().getCredentialInfoGroup() != null && artificialCardCertificationSubmittedData.getPayload().getCredentialInfoGroup().size() > 0;
                if (isCheckPrepare) {
                    getUserInfo().setIdCardFrontUrl(artificialCardCertificationSubmittedData.getPayload().getCredentialInfoGroup().get(0).getFrontPhotoUrl());
                    getUserInfo().setIdCardBackUrl(artificialCardCertificationSubmittedData.getPayload().getCredentialInfoGroup().get(0).getBackPhotoUrl());
                }
                // Runs after the server data has been merged into the cache, so the view shows the
                // merged result.
                initUserInfo();
                DataGrabHandler.getInstance().showAutoAuthenticationIdPage(StandardAutoAuthenticationIdFragment.this, artificialCardCertificationSubmittedData.getPayload().getIdentityInfo() == null
                        ? "" : artificialCardCertificationSubmittedData.getPayload().getIdentityInfo().getDesc());
                // Reports three flags: whether the front URL, the back URL and the face picture
                // path are non-empty.
                DataGrabHandler.getInstance().displayCacheIdCardInfo(StandardAutoAuthenticationIdFragment.this, !TextUtils.isEmpty(getUserInfo().getIdCardFrontUrl()),
                        !TextUtils.isEmpty(getUserInfo().getIdCardBackUrl()), !TextUtils.isEmpty(facePicPath));
            }

            @Override
            public void fail(ArtificialCardCertificationSubmittedData artificialCardCertificationSubmittedData, String errMsg) {
                hideLoading();
                // On failure the data or its payload may be null, so each level is checked and an
                // empty description is used instead. The cache is not touched and initUserInfo is
                // not called on this path.
                DataGrabHandler.getInstance().showAutoAuthenticationIdPage(StandardAutoAuthenticationIdFragment.this, artificialCardCertificationSubmittedData == null ? ""
                        : artificialCardCertificationSubmittedData.getPayload() == null ? ""
                        : artificialCardCertificationSubmittedData.getPayload().getIdentityInfo() == null ? ""
                        : artificialCardCertificationSubmittedData.getPayload().getIdentityInfo().getDesc());
                DataGrabHandler.getInstance().displayCacheIdCardInfo(StandardAutoAuthenticationIdFragment.this, !TextUtils.isEmpty(getUserInfo().getIdCardFrontUrl()),
                        !TextUtils.isEmpty(getUserInfo().getIdCardBackUrl()), !TextUtils.isEmpty(facePicPath));
            }

            @Override
            public void complete() {

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // The temporary switch is queried on every resume, not only on the first.
        presenter.getTemporarySwitch(new TemporarySwitchListener(this));
    }

    /**
     * 临时跳转开关
     *
     * @param isSwitchOn
     */
    public void dealWithTemporarySwitch(boolean isSwitchOn) {
        // Broadcasts the switch state to EventBus subscribers as a TemporaryEntranceEvent.
        EventBus.getDefault().post(new TemporaryEntranceEvent().setSwitch(isSwitchOn));
    }


    /**
     * If any of the four cache fields is set, the cache is pushed into the view and the button
     * state is refreshed. Otherwise the cache is replaced with a fresh empty object.
     */
    private void initUserInfo() {
        boolean userInfoCache = checkUserInfoCache();
        if (userInfoCache) {
            uploadPhotoView.updateUserInfo(getUserInfo());
            updateBtnState();
            // The runnable reads the cache when it fires, 1000 ms later, so it shows the URLs
            // current at that moment rather than at scheduling time.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    uploadPhotoView.showBelowImage(getUserInfo().getIdCardFrontUrl(),
                            getUserInfo().getIdCardBackUrl());
                }
            }, 1000);
        } else {
            // Assigns the static cache through an instance reference.
            this.UserInfo = new IDCardFrontViewData();
        }
    }

    @Override
    protected void initEvent() {
        uploadPhotoView.setGoToArtificialAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToArtificialIdentifyAction();
                DataGrabHandler.getInstance().clickAutoIdPageToArtificialBtn(StandardAutoAuthenticationIdFragment.this);
            }
        });

        uploadPhotoView.setTakeFrontPhotoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSelectPhotoMenu(PhotoType.TYPE_ID_FRONT.getCode(), StandardAutoAuthenticationIdFragment.this.getClass().getSimpleName());
                DataGrabHandler.getInstance().clickAutoAuthenticationIdFrontPhoto(StandardAutoAuthenticationIdFragment.this);
            }
        });

        uploadPhotoView.setTakeBackPhotoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSelectPhotoMenu(PhotoType.TYPE_ID_BACK.getCode(), StandardAutoAuthenticationIdFragment.this.getClass().getSimpleName());
                DataGrabHandler.getInstance().clickAutoAuthenticationIdBackPhoto(StandardAutoAuthenticationIdFragment.this);
            }
        });

        uploadPhotoView.setNextStepAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh UUID is made per click and stored on the activity, so each next-step
                // attempt is logged and uploaded with its own request id.
                activity.clickNextActionRequestId = UUID.randomUUID().toString();
                DataGrabHandler.getInstance().clickAutoIdPateNextStepBtn(StandardAutoAuthenticationIdFragment.this, activity.clickNextActionRequestId);
                // With no face picture path, only the user info is uploaded. Once a face picture
                // exists, uploadFaceInfo runs instead.
                if (TextUtils.isEmpty(facePicPath)) {
                    uploadUserInfo();
                } else {
                    uploadFaceInfo();
                }

            }
        });

        uploadPhotoView.setNameContentAction(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any name edit invalidates the face picture, so the next step falls back to
                // uploadUserInfo.
                resetFacePicInfo();
                // The name is stored trimmed, for example "  Li " becomes "Li".
                getUserInfo().setName(editable.toString().trim());
                updateBtnState();
            }
        });
    }

    /**
     * Called with front-side data. It overwrites the front URL, name and ID number and leaves the
     * back URL as it was.
     */
    @Override
    public void updateUserInfo(IDCardFrontViewData data, String frontUrl) {
        super.updateUserInfo();
        resetFacePicInfo();
        getUserInfo().setIdCardFrontUrl(frontUrl);
        getUserInfo().setName(data.getName());
        getUserInfo().setIdCardNo(data.getIdCardNo());

        uploadPhotoView.updateUserInfo(getUserInfo());
        DataGrabHandler.getInstance().displayCacheIdCardInfo(StandardAutoAuthenticationIdFragment.this, !TextUtils.isEmpty(getUserInfo().getIdCardFrontUrl()),
                !TextUtils.isEmpty(getUserInfo().getIdCardBackUrl()), !TextUtils.isEmpty(facePicPath));
    }

    /**
     * Called with back-side data. It changes only the back URL and passes null to the view's
     * updateUserInfo instead of the cache.
     */
    @Override
    public void updateUserInfo(String backUrl) {
        super.updateUserInfo();
        resetFacePicInfo();
        getUserInfo().setIdCardBackUrl(backUrl);
        uploadPhotoView.updateUserInfo(null);
        DataGrabHandler.getInstance().displayCacheIdCardInfo(StandardAutoAuthenticationIdFragment.this, !TextUtils.isEmpty(getUserInfo().getIdCardFrontUrl()),
                !TextUtils.isEmpty(getUserInfo().getIdCardBackUrl()), !TextUtils.isEmpty(facePicPath));
    }

    private void resetFacePicInfo() {
        facePicPath = "";
    }

    @Override
    public void updateBtnState() {
        // Requires all four fields. For example, with name, number and front URL set but an empty
        // back URL, the button stays disabled.
        boolean userInfoIntegrity = checkUserInfoIntegrity();
        if (userInfoIntegrity) {
            uploadPhotoView.setNextBtnState(true);
        } else {
            uploadPhotoView.setNextBtnState(false);
        }
    }

    /**
     * True when at least one field is non-empty; checkUserInfoIntegrity below needs all of them.
     */
    private boolean checkUserInfoCache() {
        return !TextUtils.isEmpty(getUserInfo().getName()) || !TextUtils.isEmpty(getUserInfo().getIdCardNo()) ||
                !TextUtils.isEmpty(getUserInfo().getIdCardBackUrl()) || !TextUtils.isEmpty(getUserInfo().getIdCardFrontUrl());
    }

    private boolean checkUserInfoIntegrity() {
        return !TextUtils.isEmpty(getUserInfo().getName()) && !TextUtils.isEmpty(getUserInfo().getIdCardNo()) &&
                !TextUtils.isEmpty(getUserInfo().getIdCardBackUrl()) && !TextUtils.isEmpty(getUserInfo().getIdCardFrontUrl());
    }

    @Override
    public void executeCancel() {
        if (artificialDialog != null && artificialDialog.isVisible()) {
            DataGrabHandler.getInstance().clickArtificialDialogCancelBtn(this);
            artificialDialog.dismiss();
            goToArtificialIdentifyAction();
        }
        if (commonDialog != null && commonDialog.isVisible()) {
            commonDialog.dismiss();
            DataGrabHandler.getInstance().clickContinueDialogCancelBtn(this);
        }
    }

    @Override
    public void executeConfirm() {
        if (alertDialog != null && alertDialog.isVisible()) {
            alertDialog.dismiss();
        }
        if (commonDialog != null && commonDialog.isVisible()) {
            // 点击继续完成的主键id
            activity.clickContinueActionRequestId = UUID.randomUUID().toString();
            DataGrabHandler.getInstance().clickContinueDialogConfirmBtn(this, activity.clickContinueActionRequestId);
            commonDialog.dismiss();
            if (presenter != null) {
                continueAuthentication();
            }
        }
        if (artificialDialog != null && artificialDialog.isVisible()) {
            DataGrabHandler.getInstance().clickArtificialDialogConfirmBtn(this);
            artificialDialog.dismiss();
            if (presenter != null) {
                // Reopens the photo menu for the photo type the presenter last recorded.
                openSelectPhotoMenu(presenter.getPhotoType(), StandardAutoAuthenticationIdFragment.this.getClass().getSimpleName());
            }
        }
    }

    @Override
    public void onDestroy() {
        // Clears the static cache so that the next instance starts empty; getUserInfo recreates it
        // when needed.
        this.UserInfo = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe
    public void selectPhotoEvent(AutoAuthenticationSelectPhotoEvent event) {
        if (event != null && TextUtils.equals(event.getMark(), StandardAutoAuthenticationIdFragment.this.getClass().getSimpleName())) {
            if (event.getSelectPhotoWay() == 0) {
                if (event.getPhotoType() == PhotoType.TYPE_ID_FRONT.getCode()) {
                    //设置拍照相关参数
                    getCameraParams().setCode(PhotoCoverType.TAKE_FRONT_CODE.getCode()).setType(PhotoFromWhere.FROM_ID.getCode() + "").setFileName(PhotoFromWhere.FROM_ID.getName()).setPhotoType(event.getPhotoType());
                } else if (event.getPhotoType() == PhotoType.TYPE_ID_BACK.getCode()) {
                    getCameraParams().setCode(PhotoCoverType.TAKE_BACK_CODE.getCode()).setType(PhotoFromWhere.FROM_ID.getCode() + "").setFileName(PhotoFromWhere.FROM_ID.getName()).setPhotoType(event.getPhotoType());
                }
                startTakePhoto();
            } else if (event.getSelectPhotoWay() == 1) {
                if (TextUtils.isEmpty(event.getImagePathForSelectPicture())) return;
                presenter.setPhotoType(event.getPhotoType());
                if (event.getPhotoType() == PhotoType.TYPE_ID_FRONT.getCode()) {
                    handleSelectPicture(PhotoCoverType.TAKE_FRONT_CODE.getCode(), PhotoFromWhere.FROM_ID.getName() + event.getImagePathForSelectPicture());
                } else if (event.getPhotoType() == PhotoType.TYPE_ID_BACK.getCode()) {
                    handleSelectPicture(PhotoCoverType.TAKE_BACK_CODE.getCode(), PhotoFromWhere.FROM_ID.getName() + event.getImagePathForSelectPicture());
                }
            }
        }
    }

    /**
     * Writes the cached name into tv_name in the view of the activity's second fragment, at index
     * 1, before moving to the next page. That fragment's view must already exist.
     */
    public void passValueToStartFace() {
        ((TextView) (activity.getFragments().get(1).getView())
                .findViewById(R.id.tv_name)).setText(getUserInfo().getName());
        nextPage();
    }

    public void uploadUserInfo() {
        showLoading();
        // The ID number is validated with CardUtil.checkCardNo. On failure an error message is
        // shown and no request is sent.
        boolean isCheckPrepare = CardUtil.checkCardNo(getUserInfo().getIdCardNo());
        if (!isCheckPrepare) {
            showNetError("身份证号格式错误");
            return;
        }
        // The name is re-read from uploadPhotoView into the cache through setName, and that call's
        // result is what the presenter sends, together with the next-step request id.
        presenter.uploadUserInfo(new UploadUserInfoListener(this)
                , getUserInfo().setName(uploadPhotoView.getUserName()), activity.clickNextActionRequestId);
    }

    @Override
    public void continueAuthentication() {
        presenter.continueAuthentication(new UploadUserInfoListener(this)
                , getUserInfo().setName(uploadPhotoView.getUserName()), activity.clickContinueActionRequestId);
    }
}
