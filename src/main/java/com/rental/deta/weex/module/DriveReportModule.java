/*
 * Bridges a Weex drive-report page to native code: it toggles the activity's submit button, opens
 * a photo previewer whose changes come back over EventBus, and submits the rating form. Submission
 * parses the page's JSON into a DriveReportParam plus a list of photo paths. With no photos it
 * posts the report at once; otherwise it fetches OSS credentials, uploads each photo on an IO
 * thread, and posts the report with the joined photo URLs once every upload has succeeded.
 * selectedPhotos, netParam, photosURLs and callBackCount are shared across these steps, so
 * buildNetParam must run before any upload or count check.
 */
package com.rental.deta.weex.module;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.chenenyu.router.Router;
import com.google.gson.Gson;
import com.soltevio.netmodule.bean.deepdrive.DriveReportParam;
import com.soltevio.netmodule.bean.order.EmptyData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.commonlib.picture.PhotoPreview;
import com.rental.deta.R;
import com.rental.deta.enu.DriveReportType;
import com.rental.deta.event.RefreshCarPhotoEvent;
import com.rental.deta.model.DriveReportModel;
import com.rental.deta.model.OSSUploadMode;
import com.rental.deta.util.aliyunoss.ImageCompressUtil;
import com.rental.deta.weex.WeexActivity;
import com.rental.deta.weex.bean.DriveReportBean;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.component.aliyunoss.OssParamViewData;
import com.rental.theme.component.aliyunoss.OssUploadUtil;
import com.rental.theme.setting.AppContext;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class DriveReportModule extends WXModule {

    /**
     * Photo paths kept by buildNetParam; the upload count is compared against its size to decide
     * when every upload is done.
     */
    private List<String> selectedPhotos;
    /**
     * Successful uploads in the current batch; it is reset per batch and only changed under the
     * module's lock because OSS callbacks may arrive on different threads.
     */
    private int callBackCount = 0;
    private OssUploadUtil ossUploadUtil;
    /**
     * Public URLs in the same order as selectedPhotos, filled before each upload starts and joined
     * with ";" once all succeed.
     */
    private List<String> photosURLs = new ArrayList<>();
    private DriveReportParam netParam;
    private WeexActivity mActivity;
    private JSCallback mPreviewCallback;

    /**
     * Last applied button state; it starts false, so an initial false call leaves the button
     * untouched.
     */
    private boolean curState;

    /**
     * Repeated calls with an unchanged state return early, so the click listener is only installed
     * on a false-to-true change.
     */
    @JSMethod(uiThread = true)
    public void submitStateCheck(final boolean state, final JSCallback callback) {
        mActivity = (WeexActivity) mWXSDKInstance.getContext();
        if (curState == state) {
            return;
        }
        curState = state;
        if (state) {
            mActivity.rightBtnText.setBackgroundResource(R.drawable.button_green);
            mActivity.rightBtnText.setEnabled(true);
            mActivity.rightBtnText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // invokeAndKeepAlive lets the same JS callback fire on every later click
                    // instead of only once.
                    callback.invokeAndKeepAlive("");
                }
            });
        }else{
            mActivity.rightBtnText.setBackgroundResource(R.drawable.button_grey_3);
            mActivity.rightBtnText.setEnabled(false);
        }
    }

    /**
     * The position is passed straight to the previewer as the current item of the filtered list.
     */
    @JSMethod(uiThread = true)
    public void previewPhotos(String selected, int position, JSCallback callback) {
        mPreviewCallback = callback;
        mActivity = (WeexActivity) mWXSDKInstance.getContext();
        // Registration happens once, however often previews are opened, so refreshCarPhoto
        // receives each RefreshCarPhotoEvent a single time.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        DriveReportBean.CarPhoto[] photos = new Gson().fromJson(selected,DriveReportBean.CarPhoto[].class);
        ArrayList<String> photoList = new ArrayList<>();
        for (DriveReportBean.CarPhoto item : photos){
            String photo = item.getPhoto();
            // Empty entries and paths starting with "local" are dropped, the same filter
            // buildNetParam uses for uploads.
            if (photo != null && !"".equals(photo) && !photo.startsWith("local")) {
                photoList.add(photo);
            }
        }
        PhotoPreview.builder()
                .setPhotos(photoList)
                .setCurrentItem(position)
                .setShowDeleteButton(true)
                .start(mActivity);
    }

    /**
     * Hands the previewer's updated photo list to the callback from the most recent previewPhotos
     * call.
     */
    @Subscribe
    public void refreshCarPhoto(RefreshCarPhotoEvent event) {
        mPreviewCallback.invoke(event.getCarPhotos());
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        // The check avoids unregistering when previewPhotos was never called.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    /**
     * Counts each successful upload; the one that completes the batch builds the picture string
     * and posts the report on the UI thread.
     */
    private OSSCompletedCallback<PutObjectRequest, PutObjectResult> uploadOSSCompletedCallback = new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
        @Override
        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
            boolean allDone;
            synchronized (DriveReportModule.this) {
                callBackCount++;
                allDone = callBackCount == selectedPhotos.size();
            }
            if (allDone) {
                StringBuffer photoBuffer = new StringBuffer();
                for (String url : photosURLs) {
                    photoBuffer.append(url + ";");
                }
                // Drops the trailing separator, e.g. URLs a and b give "a;b;" and then "a;b"; the
                // buffer is never empty here because uploads only start for a non-empty list.
                netParam.setVehiclePictures(photoBuffer.toString().substring(0, photoBuffer.length() - 1));
                Activity weexActivity = (Activity) mWXSDKInstance.getContext();
                if (weexActivity == null) {
                    return;
                }
                // The report request is started on the UI thread because this callback runs on an
                // OSS worker thread.
                weexActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startUpload(netParam);
                    }
                });
            }
        }

        // A failed upload is not counted, so the batch never reaches the total and the report is
        // not posted in this attempt; only the loading cover is lifted.
        @Override
        public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
            ((WeexActivity) mWXSDKInstance.getContext()).removeCover();
        }
    };

    /**
     * The cover stays up until the report request or an OSS step ends.
     */
    @JSMethod(uiThread = true)
    public void submit(String param) {
        mActivity = (WeexActivity) mWXSDKInstance.getContext();
        mActivity.addCover();
        DriveReportBean bean = new Gson().fromJson(param, DriveReportBean.class);
        netParam = buildNetParam(bean);
        // buildNetParam always assigns a fresh list, so this branch is taken exactly when the page
        // sent no usable photos.
        if (selectedPhotos != null && selectedPhotos.size() == 0) {
            startUpload(netParam);
        } else {
            getOSSKey();
        }
    }

    /**
     * Requests temporary OSS credentials; only on success does the photo upload begin, and a
     * failure just removes the cover.
     */
    private void getOSSKey() {
        OSSUploadMode ossUploadMode = new OSSUploadMode(mWXSDKInstance.getContext());
        ossUploadMode.request(new OnGetDataListener<OssParamViewData>() {
            @Override
            public void success(OssParamViewData data) {
                uploadOssFile(data);
            }

            @Override
            public void fail(OssParamViewData data, String msg) {
                ((WeexActivity) mWXSDKInstance.getContext()).removeCover();

            }

            @Override
            public void complete() {

            }
        });
    }

    private void uploadOssFile(OssParamViewData data) {
        ossUploadUtil = new OssUploadUtil(mWXSDKInstance.getContext(), data.getEndpoint(),
                data.getAccessKeySecret(), data.getAccessKeyId(), data.getBucketName(),
                data.getUploadUrl(), data.getSecurityToken());
        // Resetting the counter and URL list here keeps a retried submission from mixing with a
        // previous batch.
        callBackCount = 0;
        photosURLs.clear();
        if(selectedPhotos!=null && !selectedPhotos.isEmpty()) {
            // Items are emitted one by one on a single IO thread, so URLs are added in list order
            // while the uploads themselves complete asynchronously.
            Observable.from(selectedPhotos)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String s) {
                            // A random UUID without dashes gives each object a unique name, which
                            // also forms the last segment of its public URL.
                            String mFileName = UUID.randomUUID().toString().replace("-", "");
                            String url = "https://" + ossUploadUtil.getmUploadurl() + "/" + mFileName;
                            photosURLs.add(url);
                            // The path returned by the compression step, not the original, is what
                            // gets uploaded.
                            String outPath = ImageCompressUtil.compressImage(s, s, 100);
                            ossUploadUtil.uploadFileToOss(mFileName, outPath, uploadOSSCompletedCallback);
                        }
                    });
        }
    }

    private void startUpload(DriveReportParam param) {
        DriveReportModel model = new DriveReportModel(mWXSDKInstance.getContext());
        // Posts the report against the current AppContext.orderId; success shows a notice and,
        // 2000 ms later, routes to MapActivity and closes this page.
        model.request(param, AppContext.orderId, new OnGetDataListener<EmptyData>() {
            @Override
            public void success(EmptyData data) {
                mActivity.removeCover();
                JMessageNotice message = new JMessageNotice(mWXSDKInstance.getContext(), "提交成功,感谢您的评价");
                message.show();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Bundle bundle = new Bundle();
                        bundle.putString("from_book_order_pay", "used_cost");
                        Router.build("MapActivity").with(bundle).go(mWXSDKInstance.getContext());
                        mActivity.finish();
                    }
                }, 2000);
            }

            @Override
            public void fail(EmptyData data, String msg) {
                mActivity.removeCover();
                JMessageNotice message = new JMessageNotice(mWXSDKInstance.getContext(), "提交失败，再试一次吧");
                message.show();
            }

            @Override
            public void complete() {

            }
        });

    }

    /**
     * Maps each extra by its array index onto the matching DriveReportType field, with any index
     * not listed falling to configuration, and refills selectedPhotos as a side effect.
     */
    private DriveReportParam buildNetParam(DriveReportBean bean) {
        DriveReportParam param = new DriveReportParam();
        selectedPhotos = new ArrayList<>();

        DriveReportBean.Extra[] extras = bean.getExtra();
        DriveReportBean.Require experience = bean.getRequire();
        DriveReportBean.CarPhoto[] carPhotos = bean.getCarPhotos();

        for (int i = 0; i < extras.length; i++) {
            if (DriveReportType.APPEARANCE.getCode() == i) {
                param.setAppearanceContent(extras[i].getContent());
                param.setAppearancePoint(getPoint(extras[i].getStars()));
            } else if (DriveReportType.DECORATION.getCode() == i) {
                param.setDecorationContent(extras[i].getContent());
                param.setDecorationPoint(getPoint(extras[i].getStars()));
            } else if (DriveReportType.SPACE.getCode() == i) {
                param.setSpaceContent(extras[i].getContent());
                param.setSpacePoint(getPoint(extras[i].getStars()));
            } else if (DriveReportType.COMFORT_DEGREE.getCode() == i) {
                param.setComfortContent(extras[i].getContent());
                param.setComfortPoint(getPoint(extras[i].getStars()));
            } else if (DriveReportType.OIL_CONSUMPTION.getCode() == i) {
                param.setOilConsumptionContent(extras[i].getContent());
                param.setOilConsumptionPoint(getPoint(extras[i].getStars()));
            } else if (DriveReportType.MANIPULATE.getCode() == i) {
                param.setManipulateContent(extras[i].getContent());
                param.setManipulatePoint(getPoint(extras[i].getStars()));
            } else if (DriveReportType.POWER.getCode() == i) {
                param.setPowerContent(extras[i].getContent());
                param.setPowerPoint(getPoint(extras[i].getStars()));
            } else {
                param.setConfigurationContent(extras[i].getContent());
                param.setConfigurationPoint(getPoint(extras[i].getStars()));
            }
        }
        // The overall experience comes from the require block rather than the extras array.
        param.setExperienceContent(experience.getFeedback());
        param.setExperiencePoint(getPoint(experience.getStars()));
        for (DriveReportBean.CarPhoto item : carPhotos){
            String photo = item.getPhoto();
            if (photo != null && !"".equals(photo) && !photo.startsWith("local")) {
                selectedPhotos.add(photo);
            }
        }
        return param;
    }

    /**
     * Starts at 5 and loses one per entry containing "unstar", e.g. two "unstar" among five gives
     * "3"; five or more yields an empty string.
     */
    private String getPoint(String[] points) {
        int point = 5;
        for (String item : points) {
            if (item.contains("unstar")) {
                point--;
            }
        }
        if (point > 0) {
            return String.valueOf(point);
        } else {
            return "";
        }
    }
}
