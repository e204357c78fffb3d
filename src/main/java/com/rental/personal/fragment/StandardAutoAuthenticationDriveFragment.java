/*
 * Drives the driving-licence step of automatic identity checking. initData loads any licence
 * details already on file into the static DriveInfo holder, and camera or gallery results arrive
 * through selectPhotoEvent and the two updateDriveInfo overloads. Every path writes into that one
 * shared holder, then refreshes the view and the next-step button. Text edits also update the
 * holder, and the next-step action validates the licence number before uploading the holder. The
 * holder lives until onDestroy sets it to null.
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

import com.soltevio.netmodule.bean.user.ArtificialDriverCertificationSubmittedData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.log.handler.DataGrabHandler;
import com.rental.personal.R;
import com.rental.personal.activity.AutoIdentifyBaseActivity;
import com.rental.personal.enu.PhotoType;
import com.rental.personal.presenter.mylistener.UploadDriveInfoListener;
import com.rental.personal.view.data.DriveCardBackViewData;
import com.rental.personal.view.data.DriveCardFrontViewData;
import com.rental.theme.enu.PhotoCoverType;
import com.rental.theme.enu.PhotoFromWhere;
import com.rental.theme.event.AutoAuthenticationSelectPhotoEvent;
import com.rental.theme.utils.CardUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StandardAutoAuthenticationDriveFragment extends AutoAuthenticationHandler {
    /**
     * Static holder shared by every instance; read it only through getDriveInfo so a null is
     * replaced with an empty model first.
     */
    private static DriveCardFrontViewData DriveInfo;

    private View mView;

    // 自动识别OCR记录，每次加载数据时重置为0
    public static int UCRScanRecord = 0;

    private String auditFlag = null;
    private boolean isExpire = false;


    public StandardAutoAuthenticationDriveFragment() {
    }

    public static DriveCardFrontViewData getDriveInfo() {
        if (DriveInfo == null) {
            DriveInfo = new DriveCardFrontViewData();
        }

        return DriveInfo;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // The guard stops a second registration when the view is recreated, since EventBus throws
        // if an already registered subscriber is registered again.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        mView = layoutInflater.inflate(R.layout.fragment_identify_pager_item, null);

         return mView;
    }

    @Override
    protected void initView() {
        // The activity is set before super.initView() runs, so it is already available during that
        // call.
        activity = (AutoIdentifyBaseActivity) getActivity();
        super.initView();

        permission = new RxPermissions(activity);

        if (getActivity() != null && getActivity().getIntent() != null) {
            // Defaults to false when the extra is absent; the value changes the card description
            // the photo view shows.
            isExpire = getActivity().getIntent().getBooleanExtra("OVER_DUE_ENABLE_FOR_DRIVER", false);
        }

        FrameLayout fram = (FrameLayout) mView.findViewById(R.id.item_containt);
        uploadPhotoView.initDriveCardDescribe(isExpire);
        fram.addView(uploadPhotoView);

        initDialog(mView.getResources().getString(R.string.user_identify_artificial_drive_card_title));
    }

    @Override
    protected void initData() {
        super.initData();
        // Reset on every data load.
        UCRScanRecord = 0;

        if (getArguments() != null) {
            auditFlag = getArguments().getString("AuditFlag", null);
        }

        // Both the success and the fail callbacks hide this indicator.
        showLoading();

        presenter.getDriverLicenseInfo(new OnGetDataListener<ArtificialDriverCertificationSubmittedData>() {
            @Override
            public void success(ArtificialDriverCertificationSubmittedData body) {
                hideLoading();

                // Server values pre-fill the shared holder, so a later OCR result or text edit
                // overwrites them field by field.
                if(body.getPayload().getDriverLicenseInfo() != null){
                    getDriveInfo().setName(body.getPayload().getDriverLicenseInfo().getName());     //提前填充姓名
                    getDriveInfo().setDrivingLicenseNo(body.getPayload().getDriverLicenseInfo().getNumber());   //提前填充车证号
                    getDriveInfo().setArchiveNo(body.getPayload().getDriverLicenseInfo().getArchiveNumber());     //提前填充档案编码
                    getDriveInfo().setExpireDate(body.getPayload().getDriverLicenseInfo().getExpireDate());       //提前填充证件过期时间
                    getDriveInfo().setIssueDate(body.getPayload().getDriverLicenseInfo().getIssueDate());         //提前填充首次领证时间
                    getDriveInfo().setVehicleType(body.getPayload().getDriverLicenseInfo().getAllowedModel());    //提前填充准驾车型
                }

                // Only the first credential group entry supplies the front and back photo URLs.
                if(body.getPayload().getCredentialInfoGroup() != null && body.getPayload().getCredentialInfoGroup().size() > 0) {
                    getDriveInfo().setDriveCardFrontUrl(body.getPayload().getCredentialInfoGroup().get(0).getFrontPhotoUrl());     //车证正面图片
                    getDriveInfo().setDriveCardBackUrl(body.getPayload().getCredentialInfoGroup().get(0).getBackPhotoUrl());      //车证背面图片
                }
                initDriveInfo();

                // Without licence info the description passed is an empty string; the next call
                // reports whether a front and a back image URL are now held.
                DataGrabHandler.getInstance().showAutoAuthenticationDrivePage(StandardAutoAuthenticationDriveFragment.this, body.getPayload().getDriverLicenseInfo() == null ? "" : body.getPayload().getDriverLicenseInfo().getDesc());
                DataGrabHandler.getInstance().displayCacheDriveCardInfo(StandardAutoAuthenticationDriveFragment.this, !TextUtils.isEmpty(getDriveInfo().getDriveCardFrontUrl()),
                        !TextUtils.isEmpty(getDriveInfo().getDriveCardBackUrl()));
            }

            @Override
            public void fail(ArtificialDriverCertificationSubmittedData body, String message) {
                hideLoading();
                // body or its payload may be null on failure, and then the description passed on is an empty
                // string.
                DataGrabHandler.getInstance().showAutoAuthenticationDrivePage(StandardAutoAuthenticationDriveFragment.this, body == null || body.getPayload() == null || body.getPayload().getDriverLicenseInfo() == null ? "" : body.getPayload().getDriverLicenseInfo().getDesc());

                DataGrabHandler.getInstance().displayCacheDriveCardInfo(StandardAutoAuthenticationDriveFragment.this, !TextUtils.isEmpty(getDriveInfo().getDriveCardFrontUrl()),
                        !TextUtils.isEmpty(getDriveInfo().getDriveCardBackUrl()));
            }

            @Override
            public void complete() {

            }
        });
    }

    /**
     * Shows cached data if any of the seven checked fields is non-empty; otherwise replaces the
     * holder with a fresh empty model.
     */
    private void initDriveInfo() {
        if (checkDriveInfoCache()) {    //无论何时，只要有一个Model有数据，就加载数据，否则填充一个空Model
            uploadPhotoView.updateDriveInfo(getDriveInfo());
            updateBtnState();

            // Images load one second after the text fields are filled, on mHandler.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //加载证件图片
                    uploadPhotoView.showBelowImage(getDriveInfo().getDriveCardFrontUrl(), getDriveInfo().getDriveCardBackUrl());
                }
            }, 1000);

        } else
            DriveInfo = new DriveCardFrontViewData();
    }

    @Override
    protected void initEvent() {
        uploadPhotoView.setGoToArtificialAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToArtificialDriveAction();
                // Every click handler also reports its own behaviour code through
                // uploadNativeBehavior.
                uploadNativeBehavior("1002005015",8,"","");
            }
        });

        uploadPhotoView.setTakeFrontPhotoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment's simple class name is passed as the mark, and selectPhotoEvent
                // accepts only events carrying the same mark.
                openSelectPhotoMenu(PhotoType.TYPE_DRIVE_FRONT.getCode(), StandardAutoAuthenticationDriveFragment.this.getClass().getSimpleName());
                uploadNativeBehavior("1002005004",8,"","");
            }
        });

        uploadPhotoView.setTakeBackPhotoListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSelectPhotoMenu(PhotoType.TYPE_DRIVE_BACK.getCode(), StandardAutoAuthenticationDriveFragment.this.getClass().getSimpleName());
                uploadNativeBehavior("1002005005",8,"","");
            }
        });

        uploadPhotoView.setNextStepAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                // A fresh request id per submit click; the behaviour upload and uploadDriveInfo
                // both use it, so the two can be matched.
                activity.clickSubmitRequestId = UUID.randomUUID().toString();
                uploadNativeBehavior("1002005006",8,activity.clickSubmitRequestId,"");

                // A licence number that fails CardUtil.checkCardNo shows an error and stops before
                // any upload.
                if(!CardUtil.checkCardNo(getDriveInfo().getDrivingLicenseNo())) {
                    showNetError("驾驶证号格式错误");
                    return;
                }

                // The setters return the model, so the name and archive number typed into the view
                // are written into the shared holder before it is uploaded.
                presenter.uploadDriveInfo(new UploadDriveInfoListener(getContext(), StandardAutoAuthenticationDriveFragment.this),
                                          getDriveInfo().setName(uploadPhotoView.getUserName()).setArchiveNo(uploadPhotoView.getArchiveNo()), activity.clickSubmitRequestId);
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
            public void afterTextChanged(Editable s) {
                // The trimmed name goes straight into the holder, so the integrity check sees it
                // at once.
                getDriveInfo().setName(s.toString().trim());
                updateBtnState();
            }
        });

        // The archive number is not copied here; updateBtnState checks it on the view, and the
        // submit action reads it from the view.
        uploadPhotoView.setArchiveNoListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateBtnState();
            }
        });
    }

    /**
     * Front-side result: stores the image path and the OCR fields but leaves the archive number,
     * which only the back side supplies.
     */
    @Override
    public void updateDriveInfo(DriveCardFrontViewData model, String imagePath) {

        // Hands off to the base class before the holder is touched.
        super.updateDriveInfo();
        getDriveInfo().setDriveCardFrontUrl(imagePath);     //保存此次车证正面的图片路径
        getDriveInfo().setName(model.getName());
        getDriveInfo().setExpireDate(model.getExpireDate());
        getDriveInfo().setDrivingLicenseNo(model.getDrivingLicenseNo());
        getDriveInfo().setVehicleType(model.getVehicleType());
        getDriveInfo().setIssueDate(model.getIssueDate());

        uploadPhotoView.updateDriveInfo(DriveInfo);
        DataGrabHandler.getInstance().displayCacheDriveCardInfo(StandardAutoAuthenticationDriveFragment.this, !TextUtils.isEmpty(getDriveInfo().getDriveCardFrontUrl()),
                !TextUtils.isEmpty(getDriveInfo().getDriveCardBackUrl()));
    }

    /**
     * Back-side result: the image path is always stored, and the archive number only when a model
     * is present, so a null model still records the photo.
     */
    @Override
    public void updateDriveInfo(DriveCardBackViewData model, String imagePath) {
        super.updateDriveInfo();
        getDriveInfo().setDriveCardBackUrl(imagePath);
        if (model != null) {
            getDriveInfo().setArchiveNo(model.getArchiveNo());
        }
        uploadPhotoView.updateDriveInfo(DriveInfo);
        DataGrabHandler.getInstance().displayCacheDriveCardInfo(StandardAutoAuthenticationDriveFragment.this, !TextUtils.isEmpty(getDriveInfo().getDriveCardFrontUrl()),
                !TextUtils.isEmpty(getDriveInfo().getDriveCardBackUrl()));
    }

    /**
     * True if at least one of the seven fields is non-empty, e.g. only a back photo URL set gives
     * true; the archive number is not among them.
     */
    private boolean checkDriveInfoCache() {
        boolean needUpdate = false;
        if (!TextUtils.isEmpty(getDriveInfo().getDriveCardFrontUrl())
                ||!TextUtils.isEmpty(getDriveInfo().getDriveCardBackUrl())
                ||!TextUtils.isEmpty(getDriveInfo().getName())
                ||!TextUtils.isEmpty(getDriveInfo().getExpireDate())
                ||!TextUtils.isEmpty(getDriveInfo().getDrivingLicenseNo())
                ||!TextUtils.isEmpty(getDriveInfo().getVehicleType())
                ||!TextUtils.isEmpty(getDriveInfo().getIssueDate()))
            needUpdate = true;

        return needUpdate;
    }

    /**
     * True only when all seven fields are non-empty; one empty field, e.g. a missing issue date,
     * makes it false.
     */
    private boolean checkDriveInfoIntegrity() {
        boolean needUpdate = false;
        if (TextUtils.isEmpty(getDriveInfo().getDriveCardFrontUrl())
                ||TextUtils.isEmpty(getDriveInfo().getDriveCardBackUrl())
                ||TextUtils.isEmpty(getDriveInfo().getName())
                ||TextUtils.isEmpty(getDriveInfo().getExpireDate())
                ||TextUtils.isEmpty(getDriveInfo().getDrivingLicenseNo())
                ||TextUtils.isEmpty(getDriveInfo().getVehicleType())
                ||TextUtils.isEmpty(getDriveInfo().getIssueDate()))
            needUpdate = false;
        else needUpdate = true;

        return needUpdate;
    }

    @Override
    public void updateBtnState() {
        // The button is enabled only when the holder is complete and the view's own archive number
        // check passes.
        if (checkDriveInfoIntegrity() && uploadPhotoView.checkArchiveNo())
            uploadPhotoView.setNextBtnState(true);
        else
            uploadPhotoView.setNextBtnState(false);
    }

    @Override
    public void executeCancel() {
        // Both dialog actions do nothing unless the dialog is showing.
        if (artificialDialog != null && artificialDialog.isVisible()) {
            uploadNativeBehavior("1002005017",8,"","");
            artificialDialog.dismiss();
            goToArtificialDriveAction();
        }
    }

    @Override
    public void executeConfirm() {
        if (artificialDialog != null && artificialDialog.isVisible()) {
            uploadNativeBehavior("1002005018",8,"","");
            artificialDialog.dismiss();

            // Reopens the photo menu for the type presenter.setPhotoType stored when a gallery
            // picture was last chosen.
            if (presenter != null) openSelectPhotoMenu(presenter.getPhotoType(), getClass().getSimpleName());
        }
    }

    @Override
    public void onDestroy() {
        // Clears the shared holder so the next instance starts from getDriveInfo's empty model.
        DriveInfo = null;

        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @Subscribe
    public void selectPhotoEvent(AutoAuthenticationSelectPhotoEvent event) {
        // Events marked for other fragments are ignored.
        if (event != null && TextUtils.equals(event.getMark(), getClass().getSimpleName())) {
            //选择相机
            if (event.getSelectPhotoWay() == 0) {
                // Camera path: the photo type selects the front or back cover code; a type
                // matching neither leaves the camera params as they were, and the camera still
                // starts.
                if (event.getPhotoType() == PhotoType.TYPE_DRIVE_FRONT.getCode()) {
                    getCameraParams().setCode(PhotoCoverType.TAKE_FRONT_CODE.getCode())
                            .setType(PhotoFromWhere.FROM_DRIVE.getCode() + "")
                            .setFileName(PhotoFromWhere.FROM_DRIVE.getName())//识别类型(驾驶证)
                            .setPhotoType(event.getPhotoType());//类型(正面照)
                } else if (event.getPhotoType() == PhotoType.TYPE_DRIVE_BACK.getCode()) {
                    getCameraParams().setCode(PhotoCoverType.TAKE_BACK_CODE.getCode())
                            .setType(PhotoFromWhere.FROM_DRIVE.getCode() + "")
                            .setFileName(PhotoFromWhere.FROM_DRIVE.getName())//识别类型(驾驶证)
                            .setPhotoType(event.getPhotoType());//类型(反面照)
                }
                startTakePhoto();
            } else if (event.getSelectPhotoWay() == 1) {
                // Gallery path: an empty image path ends handling.
                if (TextUtils.isEmpty(event.getImagePathForSelectPicture())) return;

                presenter.setPhotoType(event.getPhotoType());   //方便后续点击证明驾驶证的对话框，点击确定后，直接生成选择照片的对话框
                // The FROM_DRIVE name is prefixed to the picked path before it goes to
                // handleSelectPicture with the side's cover code.
                if (event.getPhotoType() == PhotoType.TYPE_DRIVE_FRONT.getCode())
                    handleSelectPicture(PhotoCoverType.TAKE_FRONT_CODE.getCode(),
                            PhotoFromWhere.FROM_DRIVE.getName() + event.getImagePathForSelectPicture());
                else if (event.getPhotoType() == PhotoType.TYPE_DRIVE_BACK.getCode())
                    handleSelectPicture(PhotoCoverType.TAKE_BACK_CODE.getCode(),
                            PhotoFromWhere.FROM_DRIVE.getName() + event.getImagePathForSelectPicture());
            }
        }
    }
}
