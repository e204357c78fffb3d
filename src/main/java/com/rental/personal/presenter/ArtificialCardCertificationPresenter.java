/*
 * Runs the manual ID card certification screen: it loads previously submitted data for display,
 * and on submit it uploads the front, back and selfie photos and posts their URLs. Control runs
 * from submit to requestOssParam, which fetches OSS parameters, then to uploadImg. There each
 * photo is either counted at once, because it is already on the server, or uploaded to OSS with
 * OssCompletedCallback counting the success. submitIdCardInfo runs once the count equals the list
 * size. The photo URL fields, the OssUploadUtil and the counting callback are shared across these
 * steps, and a successful parameter fetch replaces all of them.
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
import com.soltevio.netmodule.bean.personal.UploadUserInfoData;
import com.soltevio.netmodule.bean.user.ArtificialCardCertificationSubmittedData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.personal.R;
import com.rental.personal.bean.UploadArgumentBean;
import com.rental.personal.model.ArtificialCardCertificationModel;
import com.rental.personal.tools.CommonUtils;
import com.rental.personal.view.IArtificialCardCertificationView;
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
 * 人工认证-身份证认证
 */
public class ArtificialCardCertificationPresenter {

    private Context mContext;
    private IArtificialCardCertificationView contentView;
    private ArtificialCardCertificationModel artificialIdentityAuthenticationModel;
    private int selectSelectionId; //所选模板id
    private String frontPhotoUrl;//上传照片拼接成完整路径
    private String backPhotoUrl;//上传照片拼接成完整路径
    private String selfUrl;//上传照片拼接成完整路径
    /**
     * Counts finished photos for the current round; uploadImg replaces it each round so counts
     * from an earlier submit do not carry over into a new one.
     */
    private OssCompletedCallback ossCompletedCallback;
    private String submitRequestId;//身份证正反面同一次请求唯一标识
    /**
     * Created only when requestOssParam succeeds; uploadImg reads its upload URL and uploads
     * through it, so uploadImg must not run before that point.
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
     * Only the model is created here; no request is made until getCardCredentialInfo or submit is
     * called.
     */
    public ArtificialCardCertificationPresenter(Context context,IArtificialCardCertificationView contentView){
        this.mContext = context;
        this.contentView = contentView;
        artificialIdentityAuthenticationModel = new ArtificialCardCertificationModel(mContext);
    }

    /**
     * Loads the data already submitted for this certification and hands its payload to the view;
     * loading is hidden on both success and failure, and complete does nothing.
     */
    public void getCardCredentialInfo(){
        contentView.showLoading();
        artificialIdentityAuthenticationModel.getCardCredentialInfo(new OnGetDataListener<ArtificialCardCertificationSubmittedData>() {
            @Override
            public void success(ArtificialCardCertificationSubmittedData artificialIdentitySubmittedData) {
                contentView.hideLoading();
                contentView.showView(artificialIdentitySubmittedData.getPayload());
            }

            @Override
            public void fail(ArtificialCardCertificationSubmittedData artificialIdentitySubmittedData, String s) {
                contentView.hideLoading();
                contentView.showNetError();
            }

            @Override
            public void complete() {

            }
        });
    }

    /*身份信息录入*/
    private void submitIdCardInfo() {
        // Reached only when the round's count equals the list size, from a net-path branch or from
        // OssCompletedCallback.onSuccess; it sends the three URLs built by uploadImg together with
        // the stored template id and request id.
        artificialIdentityAuthenticationModel.submitCardCredentialInfoWithCard(selectSelectionId,frontPhotoUrl,backPhotoUrl,selfUrl,submitRequestId,new OnGetDataListener<UploadUserInfoData>() {
            @Override
            public void success(UploadUserInfoData uploadUserInfoData) {
                contentView.hideLoading();
                int status = uploadUserInfoData.getPayload().getData().getStatus();
                // Only statuses 1, 8 and 16 count as a successful submission; for example status 8
                // gives true and status 2 gives false, and the view receives the flag in both
                // cases.
                boolean isSubmitSuccess = (status == 1 || status == 8 || status == 16) ? true : false;
                contentView.submitCredentialInfoWithCardSuccess(isSubmitSuccess);
            }

            @Override
            public void fail(UploadUserInfoData uploadUserInfoData, String s) {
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
        // Clearing first means a photo type missing from this list is sent as null rather than as
        // a URL left over from an earlier submit.
        frontPhotoUrl = null;
        backPhotoUrl = null;
        selfUrl = null;
        // A fresh counter for this round; submission fires only when every entry has been counted,
        // either below for photos already on the server or in onSuccess after an upload.
        ossCompletedCallback = new OssCompletedCallback(uploadArgumentBeans);
        // Entries are emitted on an io thread and handled on the main thread, so the branches
        // below and their field writes run on the main thread one entry at a time.
        Observable.from(uploadArgumentBeans).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<UploadArgumentBean>() {
            @Override
            public void call(UploadArgumentBean uploadArgumentBean) {
                // A null entry shows a network error notice and is never counted, so the count for
                // that round stays below the list size.
                if(uploadArgumentBean == null){
                    new JMessageNotice(mContext,mContext.getResources().getString(R.string.net_error));
                    return;
                }
                // The uuid is both the OSS object key passed to uploadFileToOss and the tail of
                // the URL stored for that photo, which ties the submitted URL to the uploaded
                // object.
                String uuid = CommonUtils.getUuid();
                if(uploadArgumentBean.getCode() == PhotoCoverType.TAKE_FRONT_CODE.getCode()){
                    // A front photo already on the server is not uploaded again: its path is kept
                    // as the URL and it is counted at once under the callback's lock, the same
                    // monitor onSuccess uses. Example with three entries where only the front is a
                    // net path: the front counts 1 here, the back and selfie uploads count 2 and 3
                    // in onSuccess, and 3 equals the size, so submitIdCardInfo runs.
                    if(uploadArgumentBean.isNetPath()){
                        frontPhotoUrl = uploadArgumentBean.getPath();
                        synchronized (ossCompletedCallback) {
                            ossCompletedCallback.callBackCount++;
                            if(ossCompletedCallback.callBackCount == uploadArgumentBeans.size()){
                                submitIdCardInfo();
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
                                submitIdCardInfo();
                            }
                        }
                        return;
                    }
                    backPhotoUrl = String.format(mContext.getResources().getString(R.string.oss_upload_url),ossUploadUtil.getmUploadurl()) + uuid;
                }
                else if(uploadArgumentBean.getCode() == PhotoCoverType.SELF_PORTRAIT_CODE.getCode())
                {
                    //自拍照
                    selfUrl = String.format(mContext.getResources().getString(R.string.oss_upload_url),ossUploadUtil.getmUploadurl()) + uuid;
                }
                else{
                    // An entry whose code matches none of the three photo types is skipped with no
                    // upload and no count.
                    return;
                }

                // Only local files reach this call; the shared callback then counts the success or
                // reports the failure.
                ossUploadUtil.uploadFileToOss(uuid, uploadArgumentBean.getPath(), ossCompletedCallback);
            }
        });
    }

    /**
     * Stores the template id and request id that submitIdCardInfo and the failure report read
     * later, then starts the OSS parameter request.
     */
    public void submit(List<UploadArgumentBean> arrayList,int selectid,String requestId){
        this.selectSelectionId = selectid;
        this.submitRequestId = requestId;
        requestOssParam(arrayList);
    }

    /**
     * Loading shown here stays on through the uploads; it is hidden by the submit result, by a
     * parameter failure, or by the handler message after an upload failure.
     */
    private void requestOssParam(final List<UploadArgumentBean> uploadArgumentBeans){
        contentView.showLoading();
        artificialIdentityAuthenticationModel.requestOssParam(new OnGetDataListener<OssParamViewData>() {
            @Override
            public void success(OssParamViewData ossParamViewData) {
                // The util is rebuilt from the endpoint, key pair, bucket, upload URL and security
                // token returned for this submit, before uploadImg uses it.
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
                submitIdCardInfo();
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
            // When both exceptions are present, the service exception's text replaces the client
            // exception's message.
            if (null != serviceException) {
                // 服务异常
                isServiceExp = true;
                serviceException.printStackTrace();
                requestId = serviceException.toString();
            }
            handler.sendEmptyMessage(1);
            // Service failures report the service's error code and client-side failures report -1;
            // the first argument is a fixed event code passed as it stands.
            if(isServiceExp){
                contentView.getAppBaseActivity().uploadResponseBehavior("1002009011", submitRequestId, serviceException.getErrorCode(), requestId, "");
            }
            else{
                contentView.getAppBaseActivity().uploadResponseBehavior("1002009011", submitRequestId, "-1", requestId, "");
            }
        }
    }
}
