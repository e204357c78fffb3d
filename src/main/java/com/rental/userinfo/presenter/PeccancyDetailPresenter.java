/*
 * Loads a peccancy detail record and submits its handling certificates through
 * PeccancyDetailModel, covering the activity while the detail loads. It also uploads photos to OSS
 * object storage in stages. uploadPhotos stores the paths and asks the model for OSS parameters.
 * On success, OssParamListener builds the OssUploadUtil and then calls startUploadData. That
 * method compresses every path off the main thread, then builds one public URL per photo and
 * starts one upload each. The shared upload callback counts successes; when the count reaches
 * compressCount, it hands the URLs to the activity as certificate beans.
 */
package com.rental.userinfo.presenter;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.soltevio.netmodule.bean.order.EmptyData;
import com.soltevio.netmodule.bean.user.PeccancyDetailData;
import com.soltevio.netmodule.bean.user.PeccancySubmitData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.brarolix.userinfo.R;
import com.rental.theme.component.aliyunoss.OssParamViewData;
import com.rental.theme.component.aliyunoss.OssUploadUtil;
import com.rental.userinfo.activity.PeccancyDetailActivity;
import com.rental.userinfo.model.PeccancyDetailModel;
import com.rental.deta.util.aliyunoss.ImageCompressUtil;
import com.rental.userinfo.view.IPeccancyDetailView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PeccancyDetailPresenter {
    private PeccancyDetailActivity activity;
    private IPeccancyDetailView iview;
    private PeccancyDetailModel model;
    /**
     * Set by submitDetail; getPeccancyDetailInfo uses its own parameter rather than this field.
     */
    private long violationId;

    public PeccancyDetailPresenter(PeccancyDetailActivity activity, IPeccancyDetailView view){
        this.activity=activity;
        this.iview=view;
        model=new PeccancyDetailModel(activity);
    }

    public void getPeccancyDetailInfo(long violationId){
        // The cover added here is removed in both the success and the fail callback, so it cannot
        // stay up after a reply.
        activity.addCover();
        model.getPeccancyDetailInfo(new OnGetDataListener<PeccancyDetailData>() {
            @Override
            public void success(PeccancyDetailData peccancyDetailData) {
                activity.removeCover();
                iview.showDataSuccess(peccancyDetailData);
            }

            @Override
            public void fail(PeccancyDetailData peccancyDetailData, String s) {
                activity.removeCover();
                iview.showDataFail(peccancyDetailData,s);
            }

            @Override
            public void complete() {

            }
        },violationId);
    }

    public void submitDetail(long violationId,ArrayList<PeccancyDetailData.PayloadBean.HandleCertificateBean> certificateBeans){
        activity.addCover();
        this.violationId=violationId;
        PeccancySubmitData submitData=new PeccancySubmitData();
        submitData.setViolationId(violationId);
        submitData.setHandleCertificate(certificateBeans);
        model.submitPeccancyDetail(new EmptyListener(),submitData);
    }

    class EmptyListener implements OnGetDataListener<EmptyData>{

        @Override
        public void success(EmptyData emptyData) {
            iview.submitSuccess();
        }

        @Override
        public void fail(EmptyData emptyData, String s) {
            iview.submitFail();
        }
        @Override
        public void complete() {

        }
    }

    /**
     * Filled only once every upload in a batch has succeeded, and emptied at the start of each
     * uploadPhotos call.
     */
    private List<PeccancyDetailData.PayloadBean.HandleCertificateBean> callBackPhotos=new ArrayList<PeccancyDetailData.PayloadBean.HandleCertificateBean>();
    /**
     * Holds the caller's list itself, not a copy, so clearUploadPhototStatus empties the list the
     * caller passed in.
     */
    private List<String> needUploadPhotos=new ArrayList<>();
    /**
     * Entry i is the URL of the i-th upload started, so its order follows the input paths.
     */
    private List<String> photosURLs=new ArrayList<>();
    private OssUploadUtil ossUploadUtil;
    /**
     * Changed only inside the lock on this presenter, together with the compare against
     * compressCount.
     */
    private int callBackCount;
    public int compressCount;

    public void uploadPhotos(ArrayList<String> paths){
        needUploadPhotos=paths;
        callBackPhotos.clear();
        // OSS parameters are fetched again for every batch, and uploading starts only when they
        // arrive.
        model.requestOssParam(new OssParamListener());
    }

    class OssParamListener implements OnGetDataListener<OssParamViewData>{

        @Override
        public void success(OssParamViewData ossParamViewData) {
            creatOssUploadUtil(ossParamViewData);
            startUploadData();
        }

        @Override
        public void fail(OssParamViewData ossParamViewData, String s) {
            // When the parameter request fails, no upload starts and the batch state is left as it
            // was.
            iview.showNetError();

        }

        @Override
        public void complete() {

        }
    }

    public void creatOssUploadUtil(OssParamViewData data){
        ossUploadUtil=new OssUploadUtil(activity, data.getEndpoint(),data.getAccessKeySecret(),data.getAccessKeyId(),data.getBucketName(), data.getUploadUrl(),data.getSecurityToken());
    }

    /**
     * Resets every list and both counters so the next batch starts from zero.
     */
    public void clearUploadPhototStatus(){
        callBackPhotos.clear();
        photosURLs.clear();
        needUploadPhotos.clear();
        callBackCount=0;
        compressCount=0;
    }
    /**
     * 上传数据到Oss服务器
     */
    private void startUploadData() {
        photosURLs.clear();
        callBackCount=0;
        compressCount=0;
        // With a null or empty path list nothing runs, and the activity gets neither a result nor
        // a failure.
        if(needUploadPhotos != null && !needUploadPhotos.isEmpty()) {
            // Compression runs on an io thread, one path at a time; the counter set-up and the
            // uploads run on the main thread once every path has been compressed.
            Observable.from(needUploadPhotos)
                    .map(new Func1<String, String>() {
                        @Override
                        public String call(String path) {
                            Log.e("feedback", "compress_start++++");
                            // The path returned by compression, not the input path, is the one
                            // that gets uploaded.
                            String compressPath = ImageCompressUtil.compressImage(path, path, 100);
                            Log.e("feedback", "compress_end++++");
                            File impFile = new File(compressPath);
                            // Reading the file size is wrapped so that a failure there only logs
                            // and still returns the path.
                            try {
                                Log.e("feedback", "image_file_size++++" + ImageCompressUtil.getFileSize(impFile));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return compressPath;
                        }
                    })
                    .toList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<List<String>>() {
                        @Override
                        public void call(List<String> compressPaths) {
                            // compressCount is the number of uploads in the batch; it is set before
                            // any upload call so a quick callback cannot see it behind.
                            compressCount = compressPaths.size();
                            for (String compressPath : compressPaths) {
                                String objectName = getUuid();
                                // The URL is the oss_upload_url resource formatted with the upload
                                // URL, followed by objectName; the same objectName is the upload
                                // key, so each stored URL names its own object.
                                photosURLs.add(String.format(activity.getResources().getString(R.string.oss_upload_url), ossUploadUtil.getmUploadurl()) + objectName);
                                ossUploadUtil.uploadFileToOss(objectName, compressPath, uploadOSSCompletedCallback);
                            }
                        }
                    });
        }
    }

    private OSSCompletedCallback<PutObjectRequest, PutObjectResult> uploadOSSCompletedCallback = new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
        @Override
        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
            boolean allDone;
            // Upload callbacks may arrive on other threads, and the increment and compare share
            // one lock. Only the callback that brings the count to compressCount sees allDone:
            // with three photos, that is the third success.
            synchronized (PeccancyDetailPresenter.this) {
                callBackCount++;
                allDone = callBackCount==compressCount;
            }
            if(allDone){
                // Beans are built in photosURLs order, which is the input order, not the order in
                // which uploads finished.
                for (int i = 0; i < photosURLs.size(); i++) {
                    PeccancyDetailData.PayloadBean.HandleCertificateBean photoURL=new PeccancyDetailData.PayloadBean.HandleCertificateBean();
                    photoURL.setImageUrl(photosURLs.get(i));
                    callBackPhotos.add(photoURL);
                }
                activity.setUploadPhotos(callBackPhotos);
            }
        }

        @Override
        public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {

            if (clientException != null) {
                clientException.printStackTrace();
                Log.e("feedback", "oss_upload_error" + clientException.getMessage());
            }

            if (serviceException != null) {
                Log.e("ErrorCode", serviceException.getErrorCode());
                Log.e("RequestId", serviceException.getRequestId());
                Log.e("HostId", serviceException.getHostId());
                Log.e("RawMessage", serviceException.getRawMessage());
            }
            // Every failed upload calls this separately, and with even one failure the success
            // count stays below compressCount, so setUploadPhotos is not called for that batch.
            activity.uploadPhotosFail();
        }
    };

    /**
     * Returns a random UUID as 32 hex characters without hyphens; it is used as the upload object
     * name.
     */
    public static String getUuid() {
        String uuid = UUID.randomUUID().toString();
        return uuid.replace("-", "");
    }
}
