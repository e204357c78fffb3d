/*
 * Drives the user identity-check screen: it switches the shared view holder between three layouts
 * (check needed, check done, driving licence expired), opens the camera once permission is
 * granted, and uploads the chosen photos to OSS before telling the server. The upload path has a
 * fixed order. requestOssParam shows loading and fetches OSS parameters, then creatOssUploadUtil
 * must build ossUploadUtil, and only after that can uploadImg run. uploadImg builds one public URL
 * per photo, recognising each photo by the file name openCamera gave it. The OSS callback counts
 * successes in callBackCount until every photo is in, then calls notifyServerUploaded with the
 * three URLs, while a failed upload posts message 1 to the handler, which hides the fragment's
 * loading view.
 */
package com.rental.personal.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.rental.commonlib.picture.utils.PhotoFileProvider;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.personal.R;
import com.rental.personal.activity.UserCheckActivity;
import com.rental.personal.fragment.UserCheckFragment;
import com.rental.personal.model.UserCheckModel;
import com.rental.personal.presenter.mylistener.UserCheckUploadListener;
import com.rental.personal.tools.CommonUtils;
import com.rental.personal.view.UsercheckViewHolder;
import com.rental.personal.view.data.UserCheckEditableViewData;
import com.rental.personal.view.data.UserCheckUploadViewData;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.component.aliyunoss.OssParamViewData;
import com.rental.theme.component.aliyunoss.OssUploadUtil;
import com.rental.theme.enu.PhotoFromWhere;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class UserCheckPresenter {

    /**
     * The camera result comes back to mFragment with this request code.
     */
    private static final int OPEN_CAMERA_REQUEST_CODE = 1;
    /**
     * Fallback base directory that getSavePicPath returns when CommonUtils.hasSdcard() is false.
     */
    private static final String SAVE_RELATIVE_PATH = "/mnt/sdcard";
    /**
     * Subfolder under the base directory where openCamera asks the camera to write its photos.
     */
    private static final String SAVE_SUB_PATH = "/usercheck/savePic/koraImg/";

    private Context mContext;
    private UserCheckModel userCheckModel;
    private UserCheckFragment mFragment;
    private UserCheckActivity activity;
    private UsercheckViewHolder usercheckViewHolder;


    /**
     * Public URLs of the uploaded ID card, driving licence and self photos. uploadImg sets them
     * and the last successful upload reads them. They are not cleared between calls, so a URL from
     * an earlier batch stays if that kind of photo is missing from the current list.
     */
    private String idCardUrl;
    private String driveLicenceUrl;
    private String selfUrl;
    //当前回调的次数
    private int callBackCount;

    /**
     * No Looper is given, so this handler runs on the looper of the thread that builds the
     * presenter. Message 1 hides the fragment's loading view, which lets the OSS failure callback
     * hide it without touching the fragment itself. Returning false means the Handler's own
     * handleMessage also runs.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            if(msg.what == 1){
                mFragment.hideLoading();
            }
            return false;
        }
    });


    /**
     * The context must be a UserCheckActivity, because it is cast to one here and later used for
     * the title and the edit button.
     */
    public UserCheckPresenter(Context context, UserCheckFragment fragment, UsercheckViewHolder usercheckViewHolder) {
        this.mContext = context;
        this.mFragment = fragment;
        userCheckModel = new UserCheckModel(mContext);
        activity = (UserCheckActivity) mContext;
        this.usercheckViewHolder = usercheckViewHolder;
    }

    /**
     * Reads the phone number saved under the "phoneNo" preference and asks the model for the
     * editable state, which is delivered to the given listener.
     */
    public void requestEditable(OnGetDataListener<UserCheckEditableViewData> onGetDataListener){

        String phoneNo = (String) SharePreferencesUtil.get(mContext, "phoneNo", "");
        userCheckModel.requestEditable(onGetDataListener, phoneNo);
    }

    /**
     * 图片上传结束
     */
    public void notifyServerUploaded(OnGetDataListener<UserCheckUploadViewData> onGetDataListener, String IDurl, String drive, String driveurl) {
        // Passes the three URLs through in order, with null and false as the model's last two
        // arguments. The upload callback supplies the ID card, driving licence and self photo URLs
        // as IDurl, drive and driveurl.
        userCheckModel.imgUploaded(onGetDataListener, IDurl, drive, driveurl,null,false);
    }

    /**
     * 需要认证界面初始化
     */
    public void needAuthentication(){

        // Sets up a first check. The banner is transparent (colour 0), both upload prompts and
        // notices are visible, no masks cover the photos, submit is shown and the edit button is
        // hidden.
        activity.setTitle(mContext.getResources().getString(R.string.authentication));

        usercheckViewHolder.info_bg.setBackgroundColor(0);
        usercheckViewHolder.id_txt.setText(mContext.getResources().getString(R.string.please_upload_id_card));
        usercheckViewHolder.driver_txt.setText(mContext.getResources().getString(R.string.please_upload_driver_card));
        usercheckViewHolder.info.setText(mContext.getResources().getString(R.string.keep_horizontal));
        usercheckViewHolder.photo1.setImageResource(R.drawable.person_idcard_bg);
        usercheckViewHolder.photo2.setImageResource(R.drawable.person_driver_bg);
        usercheckViewHolder.idNotice.setVisibility(View.VISIBLE);
        usercheckViewHolder.driverNotice.setVisibility(View.VISIBLE);
        usercheckViewHolder.mask1.setVisibility(View.INVISIBLE);
        usercheckViewHolder.mask2.setVisibility(View.INVISIBLE);
        usercheckViewHolder.mask3.setVisibility(View.INVISIBLE);
        usercheckViewHolder.submit.setVisibility(View.VISIBLE);
        activity.setEditBtnIsShow(false);

    }

    /**
     * 已认证页面初始化
     */
    public void authenticationFinish(){

        // Shows stored results. Both notices are gone, the photo backgrounds have no prompts,
        // masks one and two cover the card images, submit is hidden, and the edit button is shown
        // so the user can start editing.
        usercheckViewHolder.info.setText(mContext.getResources().getString(R.string.already_authentication));
        usercheckViewHolder.id_txt.setText(mContext.getResources().getString(R.string.id_card_message));
        activity.setTitle(mContext.getResources().getString(R.string.user_message));
        usercheckViewHolder.driver_txt.setText(mContext.getResources().getString(R.string.driver_card_message));
        usercheckViewHolder.idNotice.setVisibility(View.GONE);
        usercheckViewHolder.driverNotice.setVisibility(View.GONE);
        usercheckViewHolder.photo1.setImageResource(R.drawable.person_idcard_bg_without);
        usercheckViewHolder.photo2.setImageResource(R.drawable.person_driver_bg_without);
        usercheckViewHolder.info_bg.setBackgroundColor(mContext.getResources().getColor(R.color.hkr_color_34));
        usercheckViewHolder.mask1.setVisibility(View.VISIBLE);
        usercheckViewHolder.mask2.setVisibility(View.VISIBLE);
        usercheckViewHolder.mask3.setVisibility(View.INVISIBLE);
        usercheckViewHolder.submit.setVisibility(View.INVISIBLE);
        activity.setEditBtnIsShow(true);

    }

    /**
     * 初始化驾驶证过期页面
     */
    public void driveLicenseExpiry(){

        // Only the driving licence needs a new photo in this state. The ID card side looks as it
        // does in authenticationFinish, with mask1 over it, while the licence side goes back to
        // its upload prompt. mask3 is shown only in this state, and submit is visible again.
        activity.setTitle(mContext.getResources().getString(R.string.authentication));
        usercheckViewHolder.info_bg.setBackgroundColor(0);
        usercheckViewHolder.info.setText(mContext.getResources().getString(R.string.keep_horizontal));
        usercheckViewHolder.id_txt.setText(mContext.getResources().getString(R.string.id_card_message));
        usercheckViewHolder.driver_txt.setText(mContext.getResources().getString(R.string.please_upload_driver_card));
        usercheckViewHolder.idNotice.setVisibility(View.GONE);
        usercheckViewHolder.driverNotice.setVisibility(View.VISIBLE);
        usercheckViewHolder.photo1.setImageResource(R.drawable.person_idcard_bg_without);
        usercheckViewHolder.photo2.setImageResource(R.drawable.person_driver_bg);
        usercheckViewHolder.mask1.setVisibility(View.VISIBLE);
        usercheckViewHolder.mask2.setVisibility(View.INVISIBLE);
        usercheckViewHolder.mask3.setVisibility(View.VISIBLE);
        usercheckViewHolder.submit.setVisibility(View.VISIBLE);
        activity.setEditBtnIsShow(false);

    }


    public void takePhoto(final int fromWhereFlag) {

        // The context is cast to Activity for RxPermissions, and camera and storage permission are
        // asked for in a single request.
        final RxPermissions rxPermissions = new RxPermissions((Activity) mContext);
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The request emits true only when every requested permission is granted.
                        // On a denial or onError nothing happens and the camera stays closed.
                        if (aBoolean) {
                            openCamera(fromWhereFlag);
                        }
                    }
                });

    }

    /**
     * 调启相机
     */
    public void openCamera(final int fromWhereFlag) {

        // The launch is posted through the handler, so it runs on the handler's thread rather than
        // inside the permission callback.
        handler.postAtTime(new Runnable() {
            @Override
            public void run() {
                // Storage is checked again inside the task. Without it the user sees the no-sdcard
                // notice and no camera starts.
                if (CommonUtils.hasSdcard()) {
                    // to take a photo
                    try {
                        // hasSdcard() was just true, so getSavePicPath returns the external
                        // storage root here, giving for example <root>/usercheck/savePic/koraImg/.
                        String savePath = getSavePicPath() + SAVE_SUB_PATH;
                        File saveDir = new File(savePath);
                        // mkdirs also creates any missing parent folders on the first run.
                        if (!saveDir.exists()) {
                            saveDir.mkdirs();
                        }
                        Intent intent =
                                new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                        // Each file is named after its photo source, so every source has one fixed
                        // file that a new shot replaces. uploadImg later tells the photos apart by
                        // this same name.
                        File startFile = new File(saveDir,
                                PhotoFromWhere.get(fromWhereFlag).getName());
                        // The camera app gets a content URI from the file provider instead of a
                        // file path. The authority string must match the one the provider is
                        // declared with.
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, PhotoFileProvider.getUriForFile(mContext,
                                mContext.getPackageName() + ".photo.provider", startFile));
                        // Lets the camera app write the full-size image to that URI.
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        // The activity is started from the fragment, so the result returns to the
                        // fragment with OPEN_CAMERA_REQUEST_CODE.
                        mFragment.startActivityForResult(intent, OPEN_CAMERA_REQUEST_CODE);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        new JMessageNotice(mContext, mContext.getString(R.string.can_not_find_savelist)).show();
                    }
                } else {
                    new JMessageNotice(mContext, mContext.getString(R.string.can_not_find_sdcard)).show();
                }
            }
        }, 1000);

    }


    /**
     * Returns the external storage root when storage is present, and SAVE_RELATIVE_PATH otherwise.
     */
    private String getSavePicPath() {
        if (CommonUtils.hasSdcard()) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        } else {
            return SAVE_RELATIVE_PATH;
        }
    }

    /**
     * The batch being uploaded. Its size is the number of success callbacks needed before the
     * server is told.
     */
    private ArrayList<String> mUploadImages = new ArrayList<>();

    /**
     * ossUploadUtil must already be set by creatOssUploadUtil. The list must be an ArrayList
     * because of the cast. The caller's list is kept rather than copied, so changing it during the
     * upload changes the target count.
     */
    public void uploadImg(List<String> mAddedPhotos) {
        mUploadImages = (ArrayList<String>) mAddedPhotos;

        // Reset so that each batch counts its own successes from zero.
        callBackCount = 0;

        // Paths are emitted on an io thread and handled one at a time on the main thread. Every
        // photo gets a fresh UUID as its object name.
        Observable.from(mAddedPhotos)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // The last path segment is the file name openCamera gave the photo. For
                        // example, a path ending in the FROM_ID file name sets idCardUrl to the
                        // formatted upload base plus the UUID, which is the same key the file is
                        // uploaded under.
                        String names[] = s.split("/");
                        String nameInfo = names[names.length - 1];
                        String imgName = CommonUtils.getUuid();
                        if(PhotoFromWhere.FROM_ID.getName().equals(nameInfo)){
                            idCardUrl = String.format(activity.getResources().getString(R.string.oss_upload_url), ossUploadUtil.getmUploadurl()) + imgName;
                        }
                        if(PhotoFromWhere.FROM_DRIVE.getName().equals(nameInfo)){
                            driveLicenceUrl = String.format(activity.getResources().getString(R.string.oss_upload_url), ossUploadUtil.getmUploadurl()) + imgName;
                        }
                        if(PhotoFromWhere.FROM_SELF.getName().equals(nameInfo)){
                            selfUrl = String.format(activity.getResources().getString(R.string.oss_upload_url), ossUploadUtil.getmUploadurl()) + imgName;
                        }
                        // The upload starts even when the name matches no source, so such a file
                        // still counts toward the total but leaves no URL.
                        ossUploadUtil.uploadFileToOss(imgName, s, ossCompletedCallback);
                    }
                });

    }




    private OSSCompletedCallback<PutObjectRequest, PutObjectResult> ossCompletedCallback = new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
        // Synchronized so that successes arriving at the same time are each counted once.
        @Override
        public synchronized void onSuccess(PutObjectRequest request, PutObjectResult result) {

            callBackCount++;

            // With three photos, the third success brings callBackCount to 3 and sends the URLs to
            // the server. A failure never adds to the count, so that batch never reaches the
            // server.
            if (callBackCount == mUploadImages.size()) {
                notifyServerUploaded(new UserCheckUploadListener(mContext, mFragment), idCardUrl, driveLicenceUrl, selfUrl);
            }
        }

        @Override
        public void onFailure(PutObjectRequest request, ClientException clientExcepion,
                              ServiceException serviceException) {

            // Either exception can be null, depending on whether the failure was local or came
            // back from the service, so each one is checked before logging.
            if (clientExcepion != null) {
                clientExcepion.printStackTrace();
            }
            // Service exception
            if (serviceException != null) {
                Log.e("ErrorCode", serviceException.getErrorCode());
                Log.e("RequestId", serviceException.getRequestId());
                Log.e("HostId", serviceException.getHostId());
                Log.e("RawMessage", serviceException.getRawMessage());
            }
            // The loading view is hidden through the handler, so the hide runs on the handler's
            // thread and not on the callback's.
            handler.sendEmptyMessage(1);
        }
    };

    /**
     * Stays null until creatOssUploadUtil runs, and uploadImg dereferences it.
     */
    private OssUploadUtil ossUploadUtil;

    /**
     * Shows loading before asking the model for the OSS parameters, which are delivered to the
     * given listener.
     */
    public void requestOssParam(OnGetDataListener<OssParamViewData> onGetDataListener) {
        mFragment.showLoading();
        userCheckModel.requestOssParam(onGetDataListener);
    }

    /**
     * Builds the uploader from the fetched endpoint, keys, bucket, upload URL and security token.
     * It must run before uploadImg.
     */
    public void creatOssUploadUtil(OssParamViewData ossParamViewData) {
        ossUploadUtil = new OssUploadUtil(mContext, ossParamViewData.getEndpoint(),
                ossParamViewData.getAccessKeySecret(), ossParamViewData.getAccessKeyId(), ossParamViewData.getBucketName(), ossParamViewData.getUploadUrl(), ossParamViewData.getSecurityToken());
    }


}
