/*
 * Uploads one local log file to Aliyun OSS, deletes it locally once the upload succeeds, and
 * forwards vehicle-control-record uploads to LogModel. The upload needs a fixed order. First
 * construct the presenter with the file path and call requestOssParam. Then pass the
 * OssParamViewData that request yields to createOssUploadUtil, which builds the OssUploadUtil and
 * starts the upload. The shared ossCompletedCallback reports the outcome, and a failed upload only
 * logs and leaves the file in place.
 */
package com.rental.log.presenter;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.soltevio.netmodule.bean.order.EmptyData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.log.model.LogModel;
import com.rental.log.util.CommonUtils;
import com.rental.log.util.FileUtil;
import com.rental.theme.component.aliyunoss.OssParamViewData;
import com.rental.theme.component.aliyunoss.OssUploadUtil;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LogPresenter {

    /**
     * Path of the log file to upload; the success callback deletes this path, not the path given
     * to uploadFile.
     */
    private String filePath;

    private Context mContext;
    /**
     * Reused list holding exactly one path per upload so it can feed Observable.from.
     */
    private ArrayList<String> mFilePaths;
    /**
     * Null until createOssUploadUtil runs; uploadFile relies on it being set.
     */
    private OssUploadUtil ossUploadUtil;

    //上传调用回调
    private OSSCompletedCallback<PutObjectRequest, PutObjectResult> ossCompletedCallback = new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
        @Override
        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
            Log.i("LogManager", "日志文件上传成功");
            // A failed deletion is only left unlogged, not retried; removeLocalLogFile also
            // returns true when the file is already gone.
            if (FileUtil.removeLocalLogFile(filePath)) {
                Log.i("LogManager", "日志文件移除成功");
            }
        }

        @Override
        public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
            Log.i("LogManager", "日志文件上传失败");
            // 请求异常。
            if (clientException != null) {
                // 本地异常如网络异常等。
                clientException.printStackTrace();
            }
            // Each exception is checked on its own because either may be null.
            if (serviceException != null) {
                // 服务异常。
                Log.e("ErrorCode", serviceException.getErrorCode());
                Log.e("RequestId", serviceException.getRequestId());
                Log.e("HostId", serviceException.getHostId());
                Log.e("RawMessage", serviceException.getRawMessage());
            }
        }
    };
    private LogModel logModel;

    public LogPresenter(Context mContext, String filePath) {
        mFilePaths = new ArrayList<>();
        this.mContext = mContext;
        this.filePath = filePath;

        logModel = new LogModel(mContext);
    }

    /**
     * 上传方法实现，可自己替换
     */
    private void uploadFile(String filePath) {
        // Clearing first keeps earlier paths from being uploaded again.
        mFilePaths.clear();
        mFilePaths.add(filePath);
        // Emission is scheduled on the io scheduler, but call runs on the main thread because of
        // observeOn, so uploadFileToOss is invoked from the main thread.
        Observable.from(mFilePaths)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String filePath) {
                        //这里增加了一个uuid
                        String objectKey = "mobile_log/" + CommonUtils.getUuid() + ".log";
                        ossUploadUtil.uploadFileToOss(objectKey, filePath, ossCompletedCallback);
                    }
                });
    }

    /**
     * 请求oss参数
     * @param listener 监听器
     */
    public void requestOssParam(final OnGetDataListener<OssParamViewData> listener) {
        logModel.requestOssParam(listener);
    }

    public void createOssUploadUtil(OssParamViewData data){
        // Builds the uploader from the endpoint, credentials, bucket and upload URL in data. The
        // upload starts only after this assignment, because uploadFile needs ossUploadUtil.
        ossUploadUtil = new OssUploadUtil(mContext,
                data.getEndpoint(),
                data.getAccessKeySecret(),
                data.getAccessKeyId(),
                data.getBucketName(),
                data.getUploadUrl(),
                data.getSecurityToken()
        );
        //开始上传日志文件
        uploadFile(this.filePath);
    }

    //上传车辆控制记录
    public void uploadVehicleControlRecords(String datas, final OnGetDataListener<EmptyData> listener){
        logModel.uploadVehicleControlRecords(datas,listener);
    }
}
