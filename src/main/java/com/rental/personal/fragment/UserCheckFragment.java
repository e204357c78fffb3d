/*
 * Runs an identity check screen where the user photographs an ID card and a driving licence,
 * previews both and uploads them. initEvent reads the audit flag from the activity's intent and
 * picks one of three modes; each mode sets updateAble and isLicenseExpiry, which decide which
 * photo taps open the camera and whether the ID photo is required. onActivityResult resolves the
 * photo's file path, shows a cropped preview and stores the path for the slot held in
 * fromPhotoflag. Submit gathers the stored paths and requests OSS parameters, and creatOssUtil
 * then builds the uploader and uploads that list.
 */
package com.rental.personal.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rental.personal.R;
import com.rental.personal.activity.UserCheckActivity;
import com.rental.personal.presenter.UserCheckPresenter;
import com.rental.personal.presenter.mylistener.OssParamListener;
import com.rental.personal.presenter.mylistener.UserCheckEditableListener;
import com.rental.personal.tools.CommonUtils;
import com.rental.personal.view.IOssParamView;
import com.rental.personal.view.IUserCheckView;
import com.rental.personal.view.UsercheckViewHolder;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.component.aliyunoss.OssParamViewData;
import com.rental.theme.enu.AuthStatus;
import com.rental.theme.enu.PhotoFromWhere;
import com.rental.theme.fragment.AbstractBaseFragment;
import com.rental.theme.utils.ImageCompressUtil;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class UserCheckFragment extends AbstractBaseFragment implements View.OnClickListener, IUserCheckView,
        IOssParamView {

    private UserCheckActivity activity;
    private View view;
    private UserCheckPresenter userCheckPresenter;
    private UsercheckViewHolder usercheckViewHolder;
    /**
     * False only in the finished mode, where neither photo can be retaken.
     */
    private boolean updateAble = true;
    /**
     * True only in the licence expiry mode, where the ID photo is locked and not required.
     */
    private boolean isLicenseExpiry;
    private static final int OPEN_CAMERA_REQUEST_CODE = 1;// 打开相机
    private static final String SAVE_RELATIVE_PATH = "/mnt/sdcard";// 保存路径的父路径
    private static final String SAVE_SUB_PATH = "/usercheck/savePic/koraImg/";
    /**
     * Path of the latest camera result, shared by onActivityResult, adjustImageShow and showImage.
     */
    private String imagePathResult;
    private String selfImagePath = "";
    /**
     * Slot of the last tapped photo, read later in onActivityResult to know where the result
     * belongs.
     */
    private int fromPhotoflag;
    private String idUploadImagePath;
    private String driveUploadImagePath;
    /**
     * Rebuilt on each valid submit and read in creatOssUtil once OSS parameters arrive.
     */
    private ArrayList<String> uploadImages = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_checkuser, null);
        return view;
    }

    protected void initView() {
        activity = (UserCheckActivity) getActivity();
        activity.setRightBtnClickListener(rightBtnListener);
        usercheckViewHolder = new UsercheckViewHolder(getActivity(), this.view);
    }

    protected void initData() {

        userCheckPresenter = new UserCheckPresenter(getActivity(), this, usercheckViewHolder);
    }

    /**
     * Uses the holder from initView and the presenter from initData, so it must run after both.
     */
    protected void initEvent() {
        usercheckViewHolder.photo1.setOnClickListener(this);
        usercheckViewHolder.photo2.setOnClickListener(this);
        usercheckViewHolder.submit.setOnClickListener(this);
        // The audit flag arrives as a string extra, defaults to "0" when absent, and is parsed to
        // choose the screen mode; statuses without a case leave the screen unchanged.
        int drivingSt = Integer.parseInt(getActivity().getIntent().getExtras().getString("AuditFlag", "0"));

        switch (AuthStatus.get(drivingSt)) {

            case NOT_AUTHENTICATION:
            case FAIL_AUTHENTICATION:
                needAuthentication();
                break;
            case ALREADY_AUTHENTICATION:
                authenticationFinish();
                break;
            case LICENSE_EXPIRY_AUTHENTICATION:
                driveLicenseExpiry();
                break;
        }
    }

    /**
     * 需要认证的界面
     */
    public void needAuthentication() {
        updateAble = true;
        isLicenseExpiry = false;
        userCheckPresenter.needAuthentication();
    }

    /**
     * 认证完成的界面
     */
    public void authenticationFinish() {
        updateAble = false;
        isLicenseExpiry = false;
        userCheckPresenter.authenticationFinish();
    }

    /**
     * 驾照过期的界面
     */
    public void driveLicenseExpiry() {
        updateAble = true;
        isLicenseExpiry = true;
        userCheckPresenter.driveLicenseExpiry();
    }

    @Override
    public void onClick(View v) {
        // The slot is recorded even when the tap is ignored, so a later camera result always lands
        // in the last tapped slot.
        if (v == usercheckViewHolder.photo1) {
            int photoFlag = PhotoFromWhere.FROM_ID.getCode();
            fromPhotoflag = photoFlag;
            // The ID photo can be taken only while editable and not in licence expiry mode.
            if (updateAble && !isLicenseExpiry) {
                userCheckPresenter.takePhoto(photoFlag);
            }
        }
        if (v == usercheckViewHolder.photo2) {
            int photoFlag = PhotoFromWhere.FROM_DRIVE.getCode();
            fromPhotoflag = photoFlag;
            if (updateAble) {
                userCheckPresenter.takePhoto(photoFlag);
            }
        }

        // checkInput runs first, so nothing is gathered or requested when a required photo is
        // missing.
        if (v == usercheckViewHolder.submit && checkInput()) {
            // Cleared first so repeated submits do not add the same paths twice; empty paths are
            // skipped.
            uploadImages.clear();
            if (!CommonUtils.isEmpty(idUploadImagePath)) {
                uploadImages.add(idUploadImagePath);
            }
            if (!CommonUtils.isEmpty(driveUploadImagePath)) {
                uploadImages.add(driveUploadImagePath);
            }
            if (!CommonUtils.isEmpty(selfImagePath)) {
                uploadImages.add(selfImagePath);
            }
            // The upload itself waits until the OSS parameters come back through creatOssUtil.
            userCheckPresenter.requestOssParam(new OssParamListener(this));
        }
    }


    //请求照相
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {

                case OPEN_CAMERA_REQUEST_CODE:
                    // A returned Uri is resolved to a real file path; otherwise the photo is
                    // expected at a fixed file under the save root, named after the current slot.
                    if (data != null && data.getData() != null) {
                        //以Uri作为参数，获取Uri指向的图片真实路径
                        Uri uri = data.getData();
                        imagePathResult = ImageCompressUtil.getRealFilePath(activity, uri);
                    } else {
                        imagePathResult = getSavePicPath() + SAVE_SUB_PATH + PhotoFromWhere.get(fromPhotoflag).getName();
                    }
                    if (!CommonUtils.isEmpty(imagePathResult)) {
                        showImage(fromPhotoflag);
                    } else {
                        // An empty path means no usable file, so a storage notice is shown and the
                        // preview is left unchanged.
                        new JMessageNotice(activity, getActivity().getResources().getString(R.string.check_sd_card)).show();
                    }
                    break;
            }
        }
    }

    //显示图片
    public void showImage(int photoFlag) {
        // The preview is decoded before compression starts, so it shows the uncompressed file.
        Bitmap bitmapolder = adjustImageShow();
        // 储存压缩照片
        Observable.just(imagePathResult).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()).subscribe(new Action1<String>() {
            @Override
            public void call(String path) {
                // Runs asynchronously on an IO thread and writes back to the same path that is
                // stored for upload below.
                ImageCompressUtil.compressImage(path, path, 100);
            }
        });


        switch (PhotoFromWhere.get(photoFlag)) {

            case FROM_ID:
                usercheckViewHolder.photo1.setImageBitmap(bitmapolder);
                usercheckViewHolder.idNotice.setVisibility(View.GONE);
                idUploadImagePath = imagePathResult;
                break;
            case FROM_DRIVE:
                usercheckViewHolder.photo2.setImageBitmap(bitmapolder);
                usercheckViewHolder.driverNotice.setVisibility(View.GONE);
                usercheckViewHolder.mask3.setVisibility(View.GONE);
                driveUploadImagePath = imagePathResult;
                break;
        }
    }

    //调整拍照图片显示
    private Bitmap adjustImageShow() {
        // 拿到照片用于显示
        Bitmap rBitmap = BitmapFactory.decodeFile(imagePathResult);
        // Stays 0 when decoding fails, so the crop below is asked for a width of 0.
        double rRatio = 0;//记录图片宽高比
        if (rBitmap == null) {
            new JMessageNotice(activity, getActivity().getResources().getString(R.string.check_external_storege_is_open)).show();
        } else {
            rRatio = (double) rBitmap.getWidth() / (double) rBitmap.getHeight();//记录图片宽高比
        }
        // 用于展示显示
        Bitmap bitmap2 = BitmapFactory.decodeResource(getResources(),
                R.drawable.person_idcard_bg_without);
        // Scales to the height of the card background while keeping the photo's ratio; for
        // example, a 4000x3000 photo gives a ratio of 1.333, so a 300 pixel high background yields
        // a width of round(300 × 1.333) = 400.
        rBitmap = CommonUtils.cutPicture(rBitmap, Math.round(bitmap2.getHeight() * rRatio), bitmap2.getHeight());
        return rBitmap;
    }

    //显示loading
    @Override
    public void showLoading() {
        ((UserCheckActivity) getActivity()).addCover();
    }

    //隐藏loading
    @Override
    public void hideLoading() {
        // The cover is removed only while the activity is alive and not finishing.
        if (isActivityFinish()) {
            activity.removeCover();
        }
    }

    //网络请求错误时
    @Override
    public void showNetError() {
        hideLoading();
        if (isActivityFinish()) {
            new JMessageNotice(getActivity(), getActivity().getResources().getString(R.string.net_error)).show();
        }
    }

    // 获取到OSS参数，创建OSS工具类
    @Override
    public void creatOssUtil(OssParamViewData paramBean) {
        // The uploader must exist before uploadImg runs; the list sent is the one built at submit.
        userCheckPresenter.creatOssUploadUtil(paramBean);
        userCheckPresenter.uploadImg(uploadImages);
    }

    @Override
    public void requesFailed() {
        showNetError();
    }

    //关闭界面
    @Override
    public void finishBack() {
        if (isActivityFinish()) {
            activity.finish();
        }
    }

    // 检测证件照片是否已上传
    private boolean checkInput() {
        Boolean isNicInput = true;
        String message = null;
        // The ID photo is required unless the licence has expired, and the licence photo is always
        // required; only the first missing one is reported, so in normal mode with both missing
        // the user sees the ID card message.
        if (CommonUtils.isEmpty(idUploadImagePath) && !isLicenseExpiry) {
            isNicInput = false;
            message = getResources().getString(R.string.please_upload_id_card);

        } else if (CommonUtils.isEmpty(driveUploadImagePath)) {
            isNicInput = false;
            message = getResources().getString(R.string.please_upload_driver_card);
        }
        if (message != null) {
            new JMessageNotice(getActivity(), message).show();
        }
        return isNicInput;
    }

    /**
     * 获取图片保存的根路径，内存卡不可用时使用默认路径
     */
    private String getSavePicPath() {
        // Falls back to the fixed SAVE_RELATIVE_PATH when no SD card is reported.
        if (CommonUtils.hasSdcard()) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return SAVE_RELATIVE_PATH;
    }

    private View.OnClickListener rightBtnListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The right button asks the presenter whether the record may be edited again; the
            // listener reports back to this fragment.
            userCheckPresenter.requestEditable(new UserCheckEditableListener(getActivity(),UserCheckFragment.this));
        }
    };


    /**
     * Returns true while the activity is present and not finishing; callers use it to skip UI work
     * on a closing screen.
     */
    private boolean isActivityFinish() {
        return activity != null && !activity.isFinishing();
    }
}
