/*
 * Runs the manual driving licence certification screen: it loads previously submitted data for
 * display, and on submit it uploads the front and back photos and posts their URLs. Control runs
 * from submit to requestOssParam, which fetches OSS parameters, then to uploadImg. There each
 * photo is either counted at once, because it is already on the server, or uploaded to OSS with
 * OssCompletedCallback counting the success. submitDriverCardInfo runs once the count equals the
 * list size. The two URL fields, the OssUploadUtil and the counting callback are shared across
 * these steps, and a successful parameter fetch replaces all of them.
 */
package com.rental.personal.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.soltevio.netmodule.bean.personal.UploadDriveInfoData;
import com.soltevio.netmodule.bean.user.ArtificialDriverCertificationSubmittedData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.personal.R;
import com.rental.personal.bean.UploadArgumentBean;
import com.rental.personal.model.ArtificialDriverCertificationModel;
import com.rental.personal.tools.CommonUtils;
import com.rental.personal.view.IArtificialDriverCertificationView;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.component.aliyunoss.OssParamViewData;
import com.rental.theme.component.aliyunoss.OssUploadUtil;
import com.rental.theme.enu.PhotoCoverType;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 人工认证-驾驶证认证
 */
public class ArtificialDriverCertificationPresenter {

    private Context mContext;
    private IArtificialDriverCertificationView contentView;
    private ArtificialDriverCertificationModel artificialDriverCertificationModel;
    private int mCertificateId; //所选模板id
    private String frontPhotoUrl;//上传照片拼接成完整路径
    private String backPhotoUrl;//上传照片拼接成完整路径
    /**
     * Counts finished photos for the current round; uploadImg replaces it each round so counts
     * from an earlier submit do not carry over.
     */
    private OssCompletedCallback ossCompletedCallback;
    private String submitRequestId;//驾驶证正反面同一次请求唯一标识
    /**
     * Created only when requestOssParam succeeds; uploadImg reads its upload URL and uploads
     * through it, so uploadImg depends on that having happened first.
     */
    private OssUploadUtil ossUploadUtil;

    /*消息处理机制*/
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    contentView.hideLoading();
                    break;
                }
            }
            return false;
        }
    });

    /**
     * Only the model is created here; nothing is requested until getDriverCredentialInfo or submit
     * is called.
     */
    public ArtificialDriverCertificationPresenter(Context context, IArtificialDriverCertificationView contentView){
        this.mContext = context;
        this.contentView = contentView;
        artificialDriverCertificationModel = new ArtificialDriverCertificationModel(mContext);
    }

    /**
     * Loads the driving licence data already submitted and passes its payload to the view; loading
     * is hidden on success and failure alike.
     */
    public void getDriverCredentialInfo(){
        contentView.showLoading();
        artificialDriverCertificationModel.getDriverCredentialInfo(new OnGetDataListener<ArtificialDriverCertificationSubmittedData>() {
            @Override
            public void success(ArtificialDriverCertificationSubmittedData artificialDriverSubmittedData) {
                contentView.hideLoading();
                contentView.showView(artificialDriverSubmittedData.getPayload());
            }

            @Override
            public void fail(ArtificialDriverCertificationSubmittedData artificialDriverSubmittedData, String s) {
                contentView.hideLoading();
                contentView.showNetError();
            }

            @Override
            public void complete() {

            }
        });
    }

    /*驾驶证信息录入*/
    private void submitDriverCardInfo() {
        // Reached only when the round's count equals the list size; it sends the front and back
        // URLs with the stored certificate id and request id.
        artificialDriverCertificationModel.submitCredentialInfoWithDriver(mCertificateId,frontPhotoUrl,backPhotoUrl,submitRequestId,new OnGetDataListener<UploadDriveInfoData>() {
            @Override
            public void success(UploadDriveInfoData uploadDriveInfoData) {
                contentView.hideLoading();
                // Unlike the ID card flow, any successful response is reported as success without
                // checking a status value.
                contentView.submitCredentialInfoWithCardSuccess();
            }

            @Override
            public void fail(UploadDriveInfoData uploadDriveInfoData, String s) {
                contentView.hideLoading();
                contentView.showNetError();
            }

            @Override
            public void complete() {

            }
        });
    }

    /**
     * 图片上传
     */
    private void uploadImg(final List<UploadArgumentBean> uploadArgumentBeans){
        // Clearing first means a side missing from this list is sent as null rather than as a URL
        // left over from an earlier submit.
        frontPhotoUrl = null;
        backPhotoUrl = null;
        // A fresh counter for this round; submission fires only when every entry has been counted,
        // either below for net paths or in onSuccess after an upload.
        ossCompletedCallback = new OssCompletedCallback(uploadArgumentBeans);
        // Entries are emitted on an io thread and handled on the main thread, so each entry's
        // branch and field writes run on the main thread in list order.
        Observable.from(uploadArgumentBeans).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<UploadArgumentBean>() {
            @Override
            public void call(UploadArgumentBean uploadArgumentBean) {
                // A null entry shows a network error notice and is never counted, so the count for
                // that round stays below the list size.
                if(uploadArgumentBean == null){
                    new JMessageNotice(mContext,mContext.getResources().getString(R.string.net_error));
                    return;
                }
                // The same uuid becomes the OSS object key and the end of the stored URL, so the
                // submitted URL names the uploaded object.
                String uuid = CommonUtils.getUuid();
                if(uploadArgumentBean.getCode() == PhotoCoverType.TAKE_FRONT_CODE.getCode()){
                    // A front photo already on the server keeps its path as the URL and is counted
                    // at once, locking the same monitor that onSuccess synchronizes on. Example
                    // with two entries, front a net path and back local: the front counts 1 here,
                    // the back upload counts 2 in onSuccess, and 2 equals the size, so
                    // submitDriverCardInfo runs.
                    if(uploadArgumentBean.isNetPath()){
                        frontPhotoUrl = uploadArgumentBean.getPath();
                        synchronized (ossCompletedCallback) {
                            ossCompletedCallback.callBackCount++;
                            if(ossCompletedCallback.callBackCount == uploadArgumentBeans.size()){
                                submitDriverCardInfo();
                            }
                        }
                        return;
                    }
                    // For a local file the URL is the oss_upload_url string formatted with the
                    // upload URL from the OSS parameters, followed by the uuid.
                    frontPhotoUrl = String.format(mContext.getResources().getString(R.string.oss_upload_url),ossUploadUtil.getmUploadurl()) + uuid;
                }
                else if(uploadArgumentBean.getCode() == PhotoCoverType.TAKE_BACK_CODE.getCode())
                {
                    // The back photo follows the same rule as the front: a net path is reused and
                    // counted at once instead of uploaded.
                    if(uploadArgumentBean.isNetPath()){
                        backPhotoUrl = uploadArgumentBean.getPath();
                        synchronized (ossCompletedCallback) {
                            ossCompletedCallback.callBackCount++;
                            if(ossCompletedCallback.callBackCount == uploadArgumentBeans.size()){
                                submitDriverCardInfo();
                            }
                        }
                        return;
                    }
                    backPhotoUrl = String.format(mContext.getResources().getString(R.string.oss_upload_url),ossUploadUtil.getmUploadurl()) + uuid;
                }
                else{
                    // Any other code, including the selfie type, is skipped with no upload and no
                    // count.
                    return;
                }

                // Only local files reach this call; the shared callback then counts the success or
                // reports the failure.
                ossUploadUtil.uploadFileToOss(uuid, uploadArgumentBean.getPath(), ossCompletedCallback);
            }
        });
    }

    /**
     * Stores the certificate id and request id read later by submitDriverCardInfo and the failure
     * report, then starts the OSS parameter request.
     */
    public void submit(List<UploadArgumentBean> arrayList,int selectid,String requestId){
        this.mCertificateId = selectid;
        this.submitRequestId = requestId;
        requestOssParam(arrayList);
    }

    private void requestOssParam(final List<UploadArgumentBean> uploadArgumentBeans){
        // Loading shown here stays on through the uploads until the submit result, a parameter
        // failure or an upload failure hides it.
        contentView.showLoading();
        artificialDriverCertificationModel.requestOssParam(new OnGetDataListener<OssParamViewData>() {
            @Override
            public void success(OssParamViewData ossParamViewData) {
                // The util is rebuilt from the credentials, bucket and upload URL returned for
                // this submit, before uploadImg uses it.
                ossUploadUtil = new OssUploadUtil(mContext,ossParamViewData.getEndpoint(),
                        ossParamViewData.getAccessKeySecret(),ossParamViewData.getAccessKeyId(),
                        ossParamViewData.getBucketName(),ossParamViewData.getUploadUrl(),ossParamViewData.getSecurityToken());
                uploadImg(uploadArgumentBeans);
            }

            @Override
            public void fail(OssParamViewData ossParamViewData, String s) {
                contentView.hideLoading();
                contentView.showNetError();
            }

            @Override
            public void complete() {

            }
        });
    }

    /**
     * Upload listener shared by every local photo in one round; it also holds the counter that the
     * net-path branches increment directly.
     */
    class OssCompletedCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult>{

        private int callBackCount;
        private List<UploadArgumentBean> uploadArgumentBeans;

        public OssCompletedCallback(List<UploadArgumentBean> uploadArgumentBeans){
            this.uploadArgumentBeans = uploadArgumentBeans;
            callBackCount = 0;
        }
        /**
         * Synchronized on this instance, the same lock the net-path branches take, so increments
         * from both paths are not lost.
         */
        @Override
        public synchronized void onSuccess(PutObjectRequest request, PutObjectResult result) {
            callBackCount++;
            if(callBackCount == uploadArgumentBeans.size()){
                submitDriverCardInfo();
            }
        }

        /**
         * A failed upload is never counted, so submission does not run for that round; loading is
         * hidden through the handler and the failure is reported with the stored request id.
         */
        @Override
        public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
            String requestId = "";
            boolean isServiceExp = false;
            if (null != clientException) {
                // 本地异常如网络异常等
                clientException.printStackTrace();
                requestId = clientException.getMessage();
            }
            // If both exceptions are present, the service exception's text replaces the client
            // exception's message.
            if (null != serviceException) {
                // 服务异常
                isServiceExp = true;
                serviceException.printStackTrace();
                requestId = serviceException.toString();
            }
            handler.sendEmptyMessage(1);
            // Service failures report the service's error code and client-side failures report -1;
            // the leading fixed event code is passed as it stands.
            if(isServiceExp){
                contentView.getAppBaseActivity().uploadResponseBehavior("1002011006", submitRequestId, serviceException.getErrorCode(), requestId, "");
            }
            else{
                contentView.getAppBaseActivity().uploadResponseBehavior("1002011006", submitRequestId, "-1", requestId, "");
            }
        }
    }
}
