/*
 * Collects a feedback or issue report from the screen (typed text, checked tags and picked
 * photos), keeps the submit button's state in step with that input, and sends the report when
 * submit is tapped. A submit first fetches OSS upload parameters, then builds an uploader from
 * them and uploads every selected photo. The report is sent once all uploads have succeeded, or at
 * once when no photo is selected. The input flags and the source mode are shared between the text
 * watcher, the tag and photo checks and the submit path. setFromPageSource must run before any
 * text change or submit, because both paths read the source's code.
 */
package com.rental.currentorder.presenter;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.soltevio.netmodule.bean.system.FeedBackParam;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.currentorder.activity.VehicleConditionReportActivity;
import com.rental.currentorder.listener.VehicleConditionReportListener;
import com.rental.currentorder.view.impl.VehicleConditionReportViewImpl;
import com.rental.popularize.R;
import com.rental.popularize.model.BookOrderModel;
import com.rental.popularize.model.ChargeOrderModel;
import com.rental.popularize.model.FeedBackModel;
import com.rental.popularize.model.RentalOrderModel;
import com.rental.popularize.utils.CommonUtils;
import com.rental.popularize.view.data.IssueUploadCheckBoxData;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.component.aliyunoss.OssParamViewData;
import com.rental.theme.component.aliyunoss.OssUploadUtil;
import com.rental.theme.enu.FeedbackFromSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * 问题反馈
 */
public class VehicleConditionReportPresenter {
    private VehicleConditionReportActivity activity;
    private VehicleConditionReportViewImpl view;
    private FeedBackModel model;
    private FeedBackParam param;
    private ChargeOrderModel chargeOrderModel;
    private RentalOrderModel rentalOrderModel;
    private BookOrderModel bookOrderModel;
    /**
     * Replaced by the activity's map on every submit; its size is the number of successful uploads
     * awaited before the report is sent.
     */
    private Map<Integer, String> selectedPhotos = new HashMap<>();//用来保存被选择的图片的路径
    /**
     * Built once by initClick during construction and handed out through getSubmitAction.
     */
    private Action1<Object> submitAction;
    /**
     * The three input flags below are ORed to enable the submit button; in feedback mode
     * setSubmitButton uses only isInputIssue.
     */
    private boolean isCheckedTag;
    private boolean isSelectPhoto;
    private boolean isInputIssue;
    private String orderId;
    private String sourceType;
    private OssUploadUtil ossUploadUtil;
    private List<IssueUploadCheckBoxData> issueUploadCheckBoxDatas;
    /**
     * Cleared and refilled on each submit, one URL per selected photo, and sent together with the
     * report.
     */
    private List<String> photosURLs = new ArrayList<>();
    /**
     * Reset to zero at the start of every upload run.
     */
    public int compressCount;
    private int callBackCount;
    /**
     * Null until setFromPageSource is called; setSubmitButton and initParam both call getCode on
     * it.
     */
    private FeedbackFromSource feedbackFromSource;

    /**
     * Every model is built on the application context, and the submit action is ready as soon as
     * the constructor returns.
     */
    public VehicleConditionReportPresenter(VehicleConditionReportActivity activity, VehicleConditionReportViewImpl view) {
        this.activity = activity;
        this.view = view;
        model = new FeedBackModel(activity.getApplicationContext());
        chargeOrderModel = new ChargeOrderModel(activity.getApplicationContext());
        rentalOrderModel = new RentalOrderModel(activity.getApplicationContext());
        bookOrderModel = new BookOrderModel(activity.getApplicationContext());
        initClick();
    }

    /**
     * 设置提交来源
     */
    public void setFromPageSource(FeedbackFromSource feedbackFromSource) {
        this.feedbackFromSource = feedbackFromSource;
    }

    /**
     * Every edit of the content field re-runs setSubmitButton, so the button follows the text
     * without polling.
     */
    public void dealTextChange() {
        view.getContentEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setSubmitButton();
            }
        });
    }

    /**
     * @description 设置按钮状态
     */
    private void setSubmitButton() {
        // The untrimmed length is used here, while submitAction trims: text of two spaces gives
        // length 2 and enables the button, but a submit with no tag or photo still shows the
        // prompt.
        int length = view.getContentEditText().getText().toString().length();
        isInputIssue = length > 0 ? true : false;
        // In issue-upload mode any of tag, photo or text enables the button; in feedback mode only
        // text does; any other source leaves the button as it is.
        if (feedbackFromSource.getCode() == FeedbackFromSource.FROM_ISSUE_UPLOAD.getCode()) {
            changeSubmitButton((isCheckedTag || isSelectPhoto || isInputIssue) ? true : false);
        } else if (feedbackFromSource.getCode() == FeedbackFromSource.FROM_FEEDBACK.getCode()) {
            changeSubmitButton(isInputIssue ? true : false);
        }
    }

    /**
     * @description 根据情况更改按钮状态
     */
    public void changeSubmitButton(boolean tag) {
        //true表示可点击false则不可点击
        view.getSubmitButton().setClickable(tag);
        // Clickability and opacity change together, so a disabled button both ignores taps and
        // looks faded.
        if (tag) {
            view.getSubmitButton().setAlpha(1.0f);
        } else {
            view.getSubmitButton().setAlpha(0.3f);
        }
    }

    private void initClick() {
        submitAction = new Action1<Object>() {
            @Override
            public void call(Object o) {
                // Text counts only after trimming; a checked tag or a picked photo alone is enough
                // to submit.
                if ("".equals(view.getContent().trim()) && !isCheckedTag && !isSelectPhoto) {
                    new JMessageNotice(activity, activity.getResources().getString(R.string.please_input_feedback)).show();
                    return;
                }
                view.showLoading();
                // Loading stays shown until the report is answered or an upload fails; a failure of
                // the OSS parameter request shows the network error view.
                model.requestOssParam(new OssParamListener());
            }
        };
    }

    public Action1<Object> getSubmitAction() {
        return submitAction;
    }

    /**
     * On success the uploader must be built before the upload starts, because startUploadData
     * reads its upload URL.
     */
    class OssParamListener implements OnGetDataListener<OssParamViewData> {

        @Override
        public void success(OssParamViewData data) {
            Log.e("feedback", "oss_parameter_return_success");
            creatOssUploadUtil(data);
            startUploadData();
        }

        @Override
        public void fail(OssParamViewData data, String errorEventMessage) {
            view.showNetError();
        }

        @Override
        public void complete() {

        }
    }


    /**
     * Every uploader value comes from the parameter response, so a new uploader is made for each
     * submit.
     */
    public void creatOssUploadUtil(OssParamViewData data) {
        ossUploadUtil = new OssUploadUtil(activity
                , data.getEndpoint()
                , data.getAccessKeySecret()
                , data.getAccessKeyId()
                , data.getBucketName()
                , data.getUploadUrl()
                , data.getSecurityToken());
    }


    //开始执行数据上传操作
    private void startUploadData() {
        // Photos are read from the activity at submit time, and both counters are zeroed so a
        // retry after a failed upload starts counting from scratch.
        selectedPhotos = activity.getSelectedPhotos();
        photosURLs.clear();
        callBackCount = 0;
        compressCount = 0;
        // The parameter is built before branching, so the report carries the same content with or
        // without photos.
        initParam();
        // Without photos the report is sent at once with no URL list.
        if (selectedPhotos.isEmpty()) {
            model.request(new VehicleConditionReportListener(view), param, null);
        } else {
            // Each photo gets a fresh UUID name; its public URL is recorded before the upload
            // starts, so photosURLs follows slot order, not finish order.
            for (String picPath : selectedPhotos.values()) {
                String imageName = CommonUtils.getUuid();
                // The same UUID is used as the object name for the upload and as the tail of the
                // recorded URL, so each URL points at the file that was uploaded under it.
                photosURLs.add(String.format(activity.getResources().getString(R.string.oss_upload_url), ossUploadUtil.getmUploadurl()) + imageName);
                ossUploadUtil.uploadFileToOss(imageName, picPath, uploadOSSCompletedCallback);
            }
        }
    }

    /**
     * UI work for an upload failure is posted through this handler and runs on the looper of the
     * thread that created the presenter.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                view.hideLoading();
                view.showNetError();
            }
            return false;
        }
    });

    /**
     * 上传完成回调
     */
    private OSSCompletedCallback<PutObjectRequest, PutObjectResult> uploadOSSCompletedCallback = new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
        // The method is synchronized, so successes that finish close together increment the
        // counter one at a time; with three photos only the third success sends the report.
        @Override
        public synchronized void onSuccess(PutObjectRequest request, PutObjectResult result) {
            Log.e("feedback", "start_upload++++"+callBackCount);
            // Counted on each successful upload; startUploadData resets it for every submit.
            callBackCount++;
            // The report is sent only when the count of finished uploads equals the number of
            // selected photos; without photos startUploadData sends it at once.
            if (callBackCount == selectedPhotos.size()) {
                Log.e("feedback", "upload_complete");
                model.request(new VehicleConditionReportListener(view)
                        , param
                        , photosURLs);
            }
        }

        @Override
        public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
            // 请求异常
            if (clientException != null) {
                // 本地异常如网络异常等
                clientException.printStackTrace();
                Log.e("feedback", "oss_upload_error" + clientException.getMessage());
            }
            if (serviceException != null) {
                // 服务异常
                Log.e("ErrorCode", serviceException.getErrorCode());
                Log.e("RequestId", serviceException.getRequestId());
                Log.e("HostId", serviceException.getHostId());
                Log.e("RawMessage", serviceException.getRawMessage());
            }
            // Any single upload failure posts message 1, which hides the loading indicator and
            // shows the network error view;
            // uploads already counted stay counted.
            handler.sendEmptyMessage(1);
        }
    };

    /**
     * Reads this app's own version name from the package manager; a missing package is rethrown as
     * IllegalArgumentException.
     */
    private String getVerson() {
        PackageManager manager = activity.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
        return info.versionName;
    }

    /**
     * @description 勾选标签
     */
    public void checkCheckedTag(List<IssueUploadCheckBoxData> issueUploadCheckBoxDatas) {
        // The list is kept so that handleTagContent can later join the titles of the checked tags.
        this.issueUploadCheckBoxDatas = issueUploadCheckBoxDatas;
        isCheckedTag = false;
        for (IssueUploadCheckBoxData data : issueUploadCheckBoxDatas) {
            if (data.isChecked()) {
                isCheckedTag = true;
            }
        }
        // Unlike setSubmitButton, this check ORs all three flags whatever the source mode is.
        changeSubmitButton((isCheckedTag || isSelectPhoto || isInputIssue) ? true : false);
    }

    /**
     * @description 选择照片
     */
    public void checkHavePhoto(List<String> photos) {
        // After photos are added or removed, the button is updated using the same three-flag rule
        // as the tag check.
        isSelectPhoto = !CommonUtils.isEmpty(photos);
        changeSubmitButton((isCheckedTag || isSelectPhoto || isInputIssue) ? true : false);
    }

    /**
     * @description 设置订单id和type
     */
    public void setSourceIdAndType(String orderId, String sourceType) {
        // Stored for initParam; an orderId that is empty or none is left out of the parameter.
        this.orderId = orderId;
        this.sourceType = sourceType;
    }

    /**
     * @description 标签连接成字符串
     */
    public String handleTagContent() {
        StringBuilder content = new StringBuilder();
        if (!CommonUtils.isEmpty(issueUploadCheckBoxDatas)) {
            for (IssueUploadCheckBoxData data : issueUploadCheckBoxDatas) {
                if (data.isChecked()) {
                    // Each checked title is followed by a full-width comma: tags A and B give
                    // "A，B，", and the typed text is appended right after it.
                    content.append(data.getTitle() + "，");
                }
            }
        }
        return content.toString();
    }

    //初始化上报参数
    private void initParam() {
        // A new parameter is built for every submit; its type is the source's code turned into a
        // string.
        param = new FeedBackParam();
        param.setContent(handleTagContent() + view.getContent());
        param.setAppVersion(getVerson());
        param.setType(feedbackFromSource.getCode() + "");
        if (!CommonUtils.isEmptyAndNone(orderId)) {
            param.setSourceId(orderId);
        }
        param.setSourceType(sourceType);
    }

}
