/*
 * Lets Weex script submit a vehicle condition report: submit checks the photo count, shows a
 * cover, and either posts the report at once or first uploads the photos to Aliyun OSS. Upload
 * credentials come from OSSUploadMode; each photo is then compressed and uploaded on an IO thread
 * under a random name, and its URL is stored under its position slot in imageLocationMap. When the
 * last upload succeeds, submitInfo runs on the UI thread and posts VehiclConditions built from
 * intent extras, stored preferences and the photo URLs. Submit sets the shared fields that these
 * later asynchronous steps read.
 */
package com.rental.deta.weex.module;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.order.EmptyStringData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.deta.model.OSSUploadMode;
import com.rental.deta.model.VehicleConditionsModel;
import com.rental.deta.util.aliyunoss.ImageCompressUtil;
import com.rental.deta.weex.WeexActivity;
import com.rental.deta.weex.activity.FirstCarHelpActivity;
import com.rental.deta.weex.bean.VehiclConditions;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.component.aliyunoss.OssParamViewData;
import com.rental.theme.component.aliyunoss.OssUploadUtil;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 阿里云OSS上传
 *
 */
public class AliyunOSSModule extends WXModule {
    /**
     * Keys and values of the result map handed to the JS callback.
     */
    private static final String ERROR_MSG = "msg";
    private static final String RESULT = "result";
    private static final String RESULT_OK = "success";
    private static final String RESULT_FAILED = "failed";
    private static final String DATA = "data";
    private OssUploadUtil ossUploadUtil;
    /**
     * Paths of the photos to upload in the current round; its size is the number of successful
     * uploads that triggers submitInfo.
     */
    private List<String> selectedPhotos;
    /**
     * Holds two kinds of entry in one map: photo path to slot name, written by setLocationMap, and
     * slot name to uploaded URL, written during upload; setVehiclConditionsInfo reads only
     * slot-name keys, so a slot with no uploaded photo yields null.
     */
    private Map<String, String> imageLocationMap;
    private JSCallback callback;
    private String feedBackInfo;
    /**
     * URL of each photo started in the current upload round; cleared when each round begins.
     */
    private List<String> photosURLs=new ArrayList<>();
    /**
     * Successful uploads in the current round, incremented under the module's lock.
     */
    private int callBackCount=0;

    @JSMethod(uiThread = true)
    public void submit(String feedBackInfo, List<Map<String, String>> selectPhotosList,int lengthLimit, JSCallback callback) {
        // Counts only entries whose isShowDelete is the string "true"; for example, lengthLimit 3
        // with two such entries shows the notice and returns before any cover or state is set.
        int count = 0;
        for (Map<String, String> map : selectPhotosList) {
            if ("true".equals(map.get("isShowDelete"))) {
                count++;
            }
        }
        //照片最少上传个数
        if (lengthLimit>count) {
            JMessageNotice jMessageNotice = new JMessageNotice(mWXSDKInstance.getContext(), "最少上传"+lengthLimit+"张车辆照片");
            jMessageNotice.show();
            return;
        }

        ((WeexActivity)mWXSDKInstance.getContext()).addCover();
        this.callback = callback;
        this.feedBackInfo = feedBackInfo;
        // Fresh collections on each call, so slots and paths from an earlier submit do not carry
        // over.
        imageLocationMap = new HashMap<>();
        selectedPhotos = new ArrayList<>();
        // The list index decides the slot, so order matters; empty paths and paths starting with
        // "local" are skipped and leave their slot unset, and entries past index 5 are uploaded
        // without a slot.
        for (int i = 0, length = selectPhotosList.size(); i < length; i++) {
            String photo = selectPhotosList.get(i).get("photo");
            if (photo != null && !"".equals(photo)) {
                if (!photo.startsWith("local")) {
                    selectedPhotos.add(photo);
                    setLocationMap(i, photo);
                }
            }
        }
        // With nothing to upload, the report is posted directly without requesting OSS
        // credentials.
        if (selectedPhotos == null || selectedPhotos.size() == 0) {
            submitInfo();
            return;
        }
        // Otherwise credentials are fetched first, and the upload starts from their success
        // callback.
        getOSSKey();

    }

    /**
     * Posts the report. Success removes the cover, calls toReturnVehicle when the operation type
     * is 2, shows a notice and finishes the activity; failure removes the cover and shows a
     * notice, leaving the activity open.
     */
    private void submitInfo() {
        final VehicleConditionsModel vehicleConditionsModel = new VehicleConditionsModel(mWXSDKInstance.getContext());
        final VehiclConditions vehiclConditions = setVehiclConditionsInfo();
        vehicleConditionsModel.request(new OnGetDataListener<EmptyStringData>() {
            @Override
            public void success(EmptyStringData data) {
                // Returns early when the instance no longer has a context, since every step below
                // casts and uses it.
                if(mWXSDKInstance.getContext()==null){
                    return;
                }
                ((WeexActivity)mWXSDKInstance.getContext()).removeCover();
                // The null check comes first because the == 2 comparison unboxes the Integer and
                // would throw on null.
                if(((WeexActivity)mWXSDKInstance.getContext()).getOperationType()!=null
                        &&((WeexActivity)mWXSDKInstance.getContext()).getOperationType()==2){
                    ((WeexActivity)mWXSDKInstance.getContext()).toReturnVehicle();
                }
                JMessageNotice jMessageNotice = new JMessageNotice(mWXSDKInstance.getContext(), "提交成功");
                jMessageNotice.show();
                ((Activity)mWXSDKInstance.getContext()).finish();
            }

            @Override
            public void fail(EmptyStringData data, String message) {
                Log.e("TAG","fail");
                if(mWXSDKInstance.getContext()==null){
                    return;
                }
                ((WeexActivity)mWXSDKInstance.getContext()).removeCover();
                JMessageNotice jMessageNotice = new JMessageNotice(mWXSDKInstance.getContext(), "提交失败");
                jMessageNotice.show();
            }

            @Override
            public void complete() {

            }
        },vehiclConditions);
    }

    /**
     * Opens FirstCarHelpActivity only while the stored "fitst_unlock" flag is false, and sets the
     * flag to true first so later calls skip it; vehicleModeId is copied from the current intent.
     */
    private void checkFirstUnlock(){
       boolean frist = (boolean) SharePreferencesUtil.get(mWXSDKInstance.getContext(), "fitst_unlock", false);
        if(!frist){
            SharePreferencesUtil.put(mWXSDKInstance.getContext(), "fitst_unlock", true);
            Intent intent = new Intent(mWXSDKInstance.getContext(), FirstCarHelpActivity.class);
            intent.putExtra("vehicleModeId", ((Activity)mWXSDKInstance.getContext()).getIntent().getStringExtra("vehicleModeId"));
            mWXSDKInstance.getContext().startActivity(intent);
         }

    }

    /**
     * Builds the report from intent extras, stored preferences and the slot keys of
     * imageLocationMap; any exception is printed, and the partly filled object is still returned
     * and posted.
     */
    private VehiclConditions setVehiclConditionsInfo() {
        VehiclConditions vehiclConditions = new VehiclConditions();

        try {

            // Without an intent, the report is returned with no fields set.
            if(((Activity)mWXSDKInstance.getContext()).getIntent()==null){
                return vehiclConditions;
            }
            String orderId=((Activity)mWXSDKInstance.getContext()).getIntent().getStringExtra("orderId");
            // businessType defaults to 1 when the extra is absent.
            Integer businessType=((Activity)mWXSDKInstance.getContext()).getIntent().getIntExtra("businessType", 1);
            String rentalShopId=((Activity)mWXSDKInstance.getContext()).getIntent().getStringExtra("rentalShopId");
            String rentalShopName=((Activity)mWXSDKInstance.getContext()).getIntent().getStringExtra("rentalShopName");
            String vehicleId=((Activity)mWXSDKInstance.getContext()).getIntent().getStringExtra("vehicleId");
            String vehicleNo=((Activity)mWXSDKInstance.getContext()).getIntent().getStringExtra("vehicleNo");

            vehiclConditions.setOrderId(orderId);
            vehiclConditions.setBusinessType(businessType);
            vehiclConditions.setRentalShopId(rentalShopId);
            vehiclConditions.setRentalShopName(rentalShopName);
            vehiclConditions.setVehicleId(vehicleId);
            vehiclConditions.setVehicleNo(vehicleNo);
            vehiclConditions.setStage(((WeexActivity)mWXSDKInstance.getContext()).getOperationType());
            vehiclConditions.setPhoneNo((String) SharePreferencesUtil.get(mWXSDKInstance.getContext(), "phoneNo", ""));
            vehiclConditions.setContent(feedBackInfo);
            vehiclConditions.setVehicleFront(imageLocationMap.get("vehicleFront"));
            vehiclConditions.setVehicleTail(imageLocationMap.get("vehicleTail"));
            vehiclConditions.setVehicleLeft(imageLocationMap.get("vehicleLeft"));
            vehiclConditions.setVehicleRight(imageLocationMap.get("vehicleRight"));
            vehiclConditions.setVehicleInside(imageLocationMap.get("vehicleInside"));
            vehiclConditions.setAppVersionNo(getVersionName());
            vehiclConditions.setOther(imageLocationMap.get("other"));
            // sysType is a fixed value; sysVersionNo is the platform API level as text, so 28
            // becomes "28".
            vehiclConditions.setSysType("1");
            vehiclConditions.setSysVersionNo(Build.VERSION.SDK_INT+"");

        } catch (Exception e) {
            e.printStackTrace();
        }

return vehiclConditions;


    }
    /**
     * Reads this app's versionName from the package manager, returning an empty string if the
     * package lookup fails.
     */
    public String getVersionName() {
        // 获取packagemanager的实例
        String versionName = "";
        PackageManager packageManager = mWXSDKInstance.getContext().getPackageManager();
        // getPackageName()是当前应用的包名，0表示不附加额外标志
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(mWXSDKInstance.getContext().getPackageName(), 0);
            versionName = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }
    /**
     * Maps list positions to slots: 0 front, 1 left, 2 right, 3 tail, 4 inside, 5 other, and any
     * other position gets none. The map is keyed by path, so the same path at two positions keeps
     * only the later slot.
     */
    private void setLocationMap(int i, String photo) {
        switch (i) {
            case 0:
                imageLocationMap.put(photo, "vehicleFront");
                break;
            case 1:
                imageLocationMap.put(photo, "vehicleLeft");
                break;
            case 2:
                imageLocationMap.put(photo, "vehicleRight");
                break;
            case 3:
                imageLocationMap.put(photo, "vehicleTail");
                break;
            case 4:
                imageLocationMap.put(photo, "vehicleInside");
                break;
            case 5:
                imageLocationMap.put(photo, "other");
                break;
            default:
                break;
        }

    }

    /**
     * Requests upload parameters; success starts uploadOssFile, while failure only removes the
     * cover and does not invoke the JS callback.
     */
    private void getOSSKey() {
        new OSSUploadMode(mWXSDKInstance.getContext()).request(new OnGetDataListener<OssParamViewData>() {
            @Override
            public void success(OssParamViewData data) {
                uploadOssFile(data);
            }

            @Override
            public void fail(OssParamViewData data, String message) {
              ((WeexActivity)mWXSDKInstance.getContext()).removeCover();

            }

            @Override
            public void complete() {

            }
        });
    }


    /**
     * Creates the uploader from the returned endpoint, keys, bucket, upload host and token, then
     * subscribes every selected path on the IO scheduler.
     */
    private void uploadOssFile(OssParamViewData data) {
        ossUploadUtil = new OssUploadUtil(mWXSDKInstance.getContext(), data.getEndpoint(), data.getAccessKeySecret(),
                data.getAccessKeyId(), data.getBucketName(), data.getUploadUrl(), data.getSecurityToken());
        // Reset for each round so counts and URLs from an earlier submit do not mix in.
        callBackCount=0;
        photosURLs.clear();
        if (selectedPhotos != null && !selectedPhotos.isEmpty()) {
            Observable.from(selectedPhotos)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String originalPhotoPath) {
                            String imageName = UUID.randomUUID().toString().replace("-", "");
                            String url = "https://" + ossUploadUtil.getmUploadurl() + "/" + imageName;
                            // Stores slot to URL so setVehiclConditionsInfo finds the final
                            // address; a path with no slot goes only into photosURLs.
                            String location=imageLocationMap.get(originalPhotoPath);
                            if (location != null && !"".equals(imageLocationMap)) {
                                imageLocationMap.put(location, url);
                            }
                            photosURLs.add(url);
                            // The path returned by compressImage, not the original path, is the
                            // file that gets uploaded.
                            String photoPath = ImageCompressUtil.compressImage(originalPhotoPath, originalPhotoPath, 100);
                            File file = new File(photoPath);
                            try {
                                Log.e("feedback","image_file_name++++"+file.getName());
                                Log.e("feedback","image_file_size++++"+ImageCompressUtil.getFileSize(file));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Asynchronous; the result arrives in uploadOSSCompletedCallback.
                            ossUploadUtil.uploadFileToOss(imageName, photoPath, uploadOSSCompletedCallback);
                        }
                    });
        } else {
            // With no selected photos, the JS callback receives result false and the "none
            // picture" message.
            if (null != callback) {
                HashMap<String, Object> params = new HashMap<>(2);
                params.put(DATA, "uploadAssets-return!");
                params.put(ERROR_MSG, "none picture");
                params.put(RESULT, false);
                callback.invoke(params);
            }
        }
    }


    /**
     * One callback object is shared by all uploads of a round, and its calls can come from
     * different threads.
     */
    private OSSCompletedCallback<PutObjectRequest, PutObjectResult> uploadOSSCompletedCallback =
            new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    boolean allDone;
                    // Incrementing and comparing under the module lock lets exactly one success
                    // see the final count; with three photos, only the third success triggers
                    // submitInfo.
                    synchronized (AliyunOSSModule.this) {
                        callBackCount++;
                        allDone = callBackCount == selectedPhotos.size();
                    }
                    if (allDone) {//所有照片上传完成，
                        Activity weexActivity=(Activity)mWXSDKInstance.getContext();
                        if (weexActivity == null) {
                            return;
                        }
                        // submitInfo works with the activity, so it is posted to the UI thread.
                        weexActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                submitInfo();
                            }
                        });
                    }

                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException,
                                      ServiceException serviceException) {
                    // Each failed upload removes the cover, logs details and invokes the JS
                    // callback with result "failed". The other uploads continue, but the success
                    // count can no longer reach the photo total, so submitInfo is not called in
                    // this round.
                    if (mWXSDKInstance.getContext() != null) {
                        ((WeexActivity) mWXSDKInstance.getContext()).removeCover();
                    }
                    if (clientException != null) {
                        clientException.printStackTrace();
                        Log.e("feedback","oss_upload_error"+clientException.getMessage());
                    }
                    if (serviceException != null) {
                        Log.e("ErrorCode", serviceException.getErrorCode());
                        Log.e("RequestId", serviceException.getRequestId());
                        Log.e("HostId", serviceException.getHostId());
                        Log.e("RawMessage", serviceException.getRawMessage());
                    }
                    if (null != callback) {
                        HashMap<String, Object> params = new HashMap<>(2);
                        if (serviceException != null) {
                            // The raw service message is included only for a service exception; a
                            // client-side failure sends the result alone.
                            params.put(ERROR_MSG, serviceException.getRawMessage());
                        }
                        params.put(RESULT, RESULT_FAILED);
                        callback.invoke(params);
                    }

                }
            };

}
