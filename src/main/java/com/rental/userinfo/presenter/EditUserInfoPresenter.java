/*
 * Loads and saves the user's editable profile, and uploads a new avatar to OSS first when one is
 * needed. saveEditInfo stores the parameter in mParam. An avatar URL starting with "https" goes
 * straight to submitEditDetail. Any other value is treated as a local file: OSS parameters are
 * requested, an upload client is built from them, and the file is uploaded under a generated key.
 * On success, mParam's avatar is replaced with the remote URL and the profile is submitted. mParam
 * and uploadUrl are shared across these asynchronous steps, so submitEditDetail depends on
 * saveEditInfo having set mParam.
 */
package com.rental.userinfo.presenter;

import android.app.Activity;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.soltevio.netmodule.bean.order.EmptyData;
import com.soltevio.netmodule.bean.user.UserAvatarInfoData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.brarolix.userinfo.R;
import com.rental.personal.tools.CommonUtils;
import com.rental.theme.component.aliyunoss.OssParamViewData;
import com.rental.theme.component.aliyunoss.OssUploadUtil;
import com.rental.userinfo.model.EditUserInfoModel;
import com.rental.userinfo.model.param.EditUserAvatarParam;
import com.rental.userinfo.view.IEditUserInfo;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Description: 编辑个人信息主控制器
 */

public class EditUserInfoPresenter {

    private IEditUserInfo mEditUserInfoView;
    private EditUserInfoModel mModel;
    private Activity mContext;
    private EditUserAvatarParam mParam;
    /**
     * Remote address of the file being uploaded. uploadImg sets it before the upload starts, and
     * the success callback reads it to rewrite the avatar URL.
     */
    private String uploadUrl;

    public EditUserInfoPresenter(Activity context, IEditUserInfo view) {
        mContext = context;
        mEditUserInfoView = view;
        mModel = new EditUserInfoModel(mContext);
    }

    /**
     * Loading is shown here and hidden in both success and fail, so the loading state ends on
     * either response.
     */
    public void requestEditDetail() {
        mEditUserInfoView.showLoading();
        mModel.requestEditDetail(new OnGetDataListener<UserAvatarInfoData.PayloadBean>() {
            @Override
            public void success(UserAvatarInfoData.PayloadBean payloadBean) {
                mEditUserInfoView.hideLoading();
                mEditUserInfoView.successData(payloadBean);
            }

            @Override
            public void fail(UserAvatarInfoData.PayloadBean payloadBean, String s) {
                mEditUserInfoView.hideLoading();
                mEditUserInfoView.errorToast(s);
            }

            @Override
            public void complete() {

            }
        });
    }

    public void saveEditInfo(EditUserAvatarParam param) {
        mParam = param;
        if (mParam.getAvatarUrl().startsWith("https")) {
            submitEditDetail();
        } else {
            requestOssParams();
        }
    }

    /**
     * 请求阿里云OSS服务参数
     */
    private void requestOssParams() {
        // A failure here ends the save: the message is shown, and neither the upload nor
        // submitEditDetail is reached.
        mModel.requestOssParam(new OnGetDataListener<OssParamViewData>() {
            @Override
            public void success(OssParamViewData ossParamViewData) {
                OssUploadUtil ossUploadUtil = createOssUploadUtil(ossParamViewData);
                uploadImg(ossUploadUtil);
            }

            @Override
            public void fail(OssParamViewData ossParamViewData, String s) {
                mEditUserInfoView.errorToast(s);
            }

            @Override
            public void complete() {

            }
        });
    }

    /**
     * 初始化OssUploadUtil
     */
    private OssUploadUtil createOssUploadUtil(OssParamViewData ossParamViewData) {
        return new OssUploadUtil(mContext, ossParamViewData.getEndpoint(), ossParamViewData.getAccessKeySecret(), ossParamViewData.getAccessKeyId(),
                ossParamViewData.getBucketName(), ossParamViewData.getUploadUrl(), ossParamViewData.getSecurityToken());
    }

    private void uploadImg(final OssUploadUtil ossUploadUtil) {
        // The path is emitted on the IO scheduler but observed on the main thread, so the action
        // below, including the start of the upload, runs on the main thread.
        Observable.just(mParam.getAvatarUrl())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        String time = CommonUtils.getUuid();
                        // The object key is "user/" followed by CommonUtils.getUuid(). The same
                        // key is appended to the formatted base URL, so uploadUrl points at the
                        // uploaded object.
                        String key = "user/" + time;
                        uploadUrl = String.format(mContext.getResources().getString(R.string.oss_upload_url), ossUploadUtil.getmUploadurl()) + key;
                        ossUploadUtil.uploadFileToOss(key, mParam.getAvatarUrl(), ossCompletedCallback);
                    }
                });
    }

    private OSSCompletedCallback<PutObjectRequest, PutObjectResult> ossCompletedCallback =
            new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(final PutObjectRequest request, final PutObjectResult result) {
                    // The avatar URL is swapped for the remote one before submitting, so the
                    // server receives the uploaded address instead of the local path.
                    mParam.setAvatarUrl(uploadUrl);
                    submitEditDetail();
                }

                // On failure the errors are logged and the view shows the net error on the UI
                // thread; no loading was shown on this path, so none is hidden.
                @Override
                public void onFailure(PutObjectRequest request, final ClientException clientExcepion, final ServiceException serviceException) {
                    // 请求异常
                    if (clientExcepion != null) {
                        // 本地异常如网络异常等
                        clientExcepion.printStackTrace();
                    }
                    if (serviceException != null) {
                        // 服务异常
                        Log.e("ErrorCode", serviceException.getErrorCode());
                        Log.e("RequestId", serviceException.getRequestId());
                        Log.e("HostId", serviceException.getHostId());
                        Log.e("RawMessage", serviceException.getRawMessage());
                    }
                    // The toast is posted through runOnUiThread because this callback is not
                    // guaranteed to arrive on the UI thread.
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mEditUserInfoView.errorToast(mContext.getString(R.string.net_error));
                        }
                    });
                }
            };

    /**
     * Public, but it reads mParam, so it depends on saveEditInfo having run first. On success it
     * hides loading, shows a message and finishes the activity. On failure it hides loading and
     * shows the server's text.
     */
    public void submitEditDetail() {
        mEditUserInfoView.showLoading();
        mModel.submitEditDetail(mParam, new OnGetDataListener<EmptyData>() {
            @Override
            public void success(EmptyData emptyData) {
                mEditUserInfoView.hideLoading();
                mEditUserInfoView.errorToast("修改成功");
                mContext.finish();
            }

            @Override
            public void fail(EmptyData emptyData, String s) {
                mEditUserInfoView.hideLoading();
                mEditUserInfoView.errorToast(s);
            }

            @Override
            public void complete() {

            }
        });
    }

}
