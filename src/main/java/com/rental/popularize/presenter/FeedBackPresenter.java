/*
 * Drives the feedback screen. It gates the submit button on typed text, checked issue tags and
 * chosen photos, and on submit it fetches OSS parameters, builds a FeedBackParam, uploads each
 * selected photo and then sends the feedback. The order runs like this: submitAction asks
 * FeedBackModel for OSS parameters, OssParamListener builds the OssUploadUtil, startUploadData
 * compresses and uploads photos on an IO thread, and the shared upload callback sends the request
 * once every photo has reported success. With no photos the request goes out at once with a null
 * URL list. The presenter also forwards rental, charge and booking order detail requests to their
 * models.
 */
package com.rental.popularize.presenter;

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
import com.rental.popularize.R;
import com.rental.popularize.activity.FeedBackActivity;
import com.rental.popularize.model.BookOrderModel;
import com.rental.popularize.model.ChargeOrderModel;
import com.rental.popularize.model.FeedBackModel;
import com.rental.popularize.model.RentalOrderModel;
import com.rental.popularize.presenter.listener.BookDataListener;
import com.rental.popularize.presenter.listener.ChargeDataListener;
import com.rental.popularize.presenter.listener.FeedBackDataListener;
import com.rental.popularize.presenter.listener.RentalDataListener;
import com.rental.popularize.utils.CommonUtils;
import com.rental.deta.util.aliyunoss.ImageCompressUtil;
import com.rental.popularize.view.data.IssueUploadCheckBoxData;
import com.rental.popularize.view.impl.FeedBackViewImpl;
import com.rental.theme.component.aliyunoss.OssParamViewData;
import com.rental.theme.component.aliyunoss.OssUploadUtil;
import com.rental.theme.enu.FeedbackFromSource;
import com.rental.theme.setting.AppContext;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FeedBackPresenter {

    private FeedBackActivity activity;
    private FeedBackViewImpl view;
    private RentalOrderModel rentalOrderModel;
    private ChargeOrderModel chargeOrderModel;
    private BookOrderModel bookOrderModel;
    private FeedBackModel model;
    /**
     * Created once in the constructor by initClick; the view obtains it through getSubmitAction.
     */
    private Action1<Object> submitAction;
    private FeedbackFromSource feedbackFromSource;
    private String orderId;
    private String sourceType;
    /**
     * The three inputs for the submit gate. Any one being true enables the button, except in
     * feedback mode, where setSubmitButton looks only at the typed text.
     */
    private boolean isSelectPhoto, isInputIssue, isCheckedTag;
    private FeedBackParam param;
    private List<String> selectedPhotos = new ArrayList<>();
    /**
     * Public URLs for the uploaded images, filled in the same order as selectedPhotos and sent
     * with the final request.
     */
    private List<String> photosURLs = new ArrayList<>();
    private List<IssueUploadCheckBoxData> issueUploadCheckBoxDatas;
    private OssUploadUtil ossUploadUtil;
    public int compressCount;
    /**
     * Counts successful upload callbacks. It is reset to zero at each submit and compared with
     * selectedPhotos.size() to detect the last upload.
     */
    private int callBackCount;
    /**
     * Bound to the Looper of the thread that builds the presenter, so hideLoading runs there even
     * when an upload failure is reported on another thread. A message with what 1 is the only case
     * handled.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                view.hideLoading();
            }
            return false;
        }
    });

    public FeedBackPresenter(FeedBackActivity activity, FeedBackViewImpl view) {
        this.activity = activity;
        this.view = view;
        model = new FeedBackModel(activity.getApplicationContext());
        chargeOrderModel = new ChargeOrderModel(activity.getApplicationContext());
        rentalOrderModel = new RentalOrderModel(activity.getApplicationContext());
        bookOrderModel = new BookOrderModel(activity.getApplicationContext());
        // Runs in the constructor so getSubmitAction never returns null.
        initClick();
    }

    //标记反馈来源
    public void setFromPageSource(FeedbackFromSource feedbackSource) {
        this.feedbackFromSource = feedbackSource;
    }

    //发送租车详情请求
    public void requestRental(String oder_id) {
        rentalOrderModel.request(new RentalDataListener(view), oder_id);
    }

    public void requestCharge(String oder_id) {
        chargeOrderModel.request(new ChargeDataListener(view), oder_id);
    }

    public void requestBookOrderDetail() {
        bookOrderModel.request(new BookDataListener(view));
    }

    /**
     * Re-evaluates the button after every edit of the content field.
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
     * Requires setFromPageSource to have been called first, since feedbackFromSource is read here.
     * Example: in issue-upload mode with no text but one checked tag, the button stays enabled; in
     * feedback mode the same state disables it. Other sources leave the button unchanged.
     */
    private void setSubmitButton() {
        isInputIssue = false;
        if (view.getContentEditText().getText().toString().length() > 0) {
            isInputIssue = true;
        }
        if (feedbackFromSource.getCode() == FeedbackFromSource.FROM_ISSUE_UPLOAD.getCode()) {
            if (isCheckedTag || isSelectPhoto || isInputIssue) {
                changeSubmitButton(true);
            } else {
                changeSubmitButton(false);
            }
        } else if (feedbackFromSource.getCode() == FeedbackFromSource.FROM_FEEDBACK.getCode()) {
            changeSubmitButton(isInputIssue);
        }


    }

    /**
     * A disabled button stays visible but is dimmed to 0.3 alpha and stops taking clicks.
     */
    public void changeSubmitButton(boolean canSubmitButtonClick) {
        view.getSubmitButton().setClickable(canSubmitButtonClick);
        if (canSubmitButtonClick) {
            view.getSubmitButton().setAlpha(1.0f);
        } else {
            view.getSubmitButton().setAlpha(0.3f);
        }
    }


    private void initClick() {
        submitAction = new Action1<Object>() {
            @Override
            public void call(Object o) {
                // Each submit starts by fetching fresh OSS parameters; the upload itself begins
                // only in OssParamListener.success.
                model.requestOssParam(new OssParamListener());
            }
        };
    }

    /**
     * Reads the app's versionName; a missing package is rethrown unchecked as
     * IllegalArgumentException.
     */
    private String getVerson() {
        PackageManager manager = activity.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(activity.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public Action1<Object> getSubmitAction() {
        return submitAction;
    }


    /**
     * Replaces any previous uploader, so each submit uses the parameters returned for it.
     */
    public void creatOssUploadUtil(OssParamViewData paramViewData) {
        ossUploadUtil = new OssUploadUtil(activity, paramViewData.getEndpoint(), paramViewData.getAccessKeySecret(), paramViewData.getAccessKeyId(), paramViewData.getBucketName(), paramViewData.getUploadUrl(), paramViewData.getSecurityToken());
    }

    //开始执行数据上传操作
    private void startUploadData() {
        // Photos are read again from the activity at submit time. The URL list and counters are
        // reset so that a second submit does not add to the first.
        selectedPhotos = activity.getSelectedPhotos();
        photosURLs.clear();
        callBackCount = 0;
        compressCount = 0;
        Log.e("feedback", "pre_upload");
        initParam();
        if (selectedPhotos == null || selectedPhotos.isEmpty()) {
            view.showLoading();
            model.request(new FeedBackDataListener(view), param, null);
        } else {
            // Observable.from emits the paths one after another on an IO thread. Compression and
            // upload requests therefore run off the calling thread, and photosURLs keeps the
            // selection order.
            Observable.from(selectedPhotos).subscribeOn(Schedulers.io()).subscribe(new Action1<String>() {
                @Override
                public void call(String picPath) {
                    // The same UUID is the OSS object name and the tail of the public URL, which
                    // ties each stored URL to its uploaded file.
                    String imageName = CommonUtils.getUuid();
                    photosURLs.add(String.format(activity.getResources().getString(R.string.oss_upload_url), ossUploadUtil.getmUploadurl()) + imageName);
                    Log.e("feedback", "compress_start++++");
                    // The source path is passed as both input and output, and the upload uses
                    // whatever path the utility returns.
                    String compressImgPath = ImageCompressUtil.compressImage(picPath, picPath, 100);
                    Log.e("feedback", "compress_end++++");
                    File file = new File(compressImgPath);
                    try {
                        // A failure while reading the size for the log is caught so it cannot stop
                        // the upload.
                        Log.e("feedback", "image_file_size++++" + ImageCompressUtil.getFileSize(file));
                    } catch (Exception e) {
                        Log.e("feedback", e.toString());
                        e.printStackTrace();
                    }
                    ossUploadUtil.uploadFileToOss(imageName, compressImgPath, uploadOSSCompletedCallback);
                }
            });
        }
    }

    //初始化反馈参数
    private void initParam() {
        param = new FeedBackParam();
        param.setTitle(view.getTitle());
        // Checked tag titles come first, each followed by a full-width comma, then the typed text.
        // For tags A and B and text x, the content is "A，B，x".
        param.setContent(handleTagContent() + view.getContent());
        param.setAppVersion(getVerson());
        // The source code is sent as a string, so FROM_FEEDBACK and FROM_ISSUE_UPLOAD submissions
        // differ by type.
        param.setType(feedbackFromSource.getCode() + "");
        // Vehicle, shop and source id are set only when AppContext.isMainCard is false, and the
        // order id is skipped when isEmptyAndNone rejects it. sourceType is set in both cases.
        if (!AppContext.isMainCard) {
            param.setVno(view.getVno());
            param.setRentalShopName(view.getRentalShop());
            if (!CommonUtils.isEmptyAndNone(orderId)) {
                param.setSourceId(orderId);
            }
        }
        param.setSourceType(sourceType);
    }

    private OSSCompletedCallback<PutObjectRequest, PutObjectResult> uploadOSSCompletedCallback = new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

        // Synchronized because callbacks for different photos may arrive concurrently, and the
        // increment and size check must not interleave. Example: with three photos, the third
        // success makes callBackCount 3 and sends the request once with all three URLs.
        @Override
        public synchronized void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
            Log.e("feedback", "start_upload++++" + callBackCount);
            callBackCount++;
            if (callBackCount == selectedPhotos.size()) {
                Log.e("feedback", "upload_complete");
                model.request(new FeedBackDataListener(view), param, photosURLs);
            }
        }

        // A failure logs the client or service details and hides the loading view through the
        // handler; the feedback request is sent only from onSuccess.
        @Override
        public void onFailure(PutObjectRequest putObjectRequest, ClientException clientException, ServiceException serviceException) {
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
            handler.sendEmptyMessage(1);
        }
    };


    /**
     * Links the OSS parameter request to the upload. On success it builds the uploader before
     * starting the upload, because startUploadData reads ossUploadUtil; on failure it shows the
     * network error view.
     */
    class OssParamListener implements OnGetDataListener<OssParamViewData> {

        @Override
        public void success(OssParamViewData paramViewData) {
            Log.e("feedback", "oss_parameter_return_success");
            creatOssUploadUtil(paramViewData);
            startUploadData();
        }

        @Override
        public void fail(OssParamViewData paramViewData, String errormsg) {
            view.showNetError();
        }

        @Override
        public void complete() {

        }
    }

    /**
     * Stores the tag list for handleTagContent and recomputes isCheckedTag. Unlike
     * setSubmitButton, this applies the any-of-three rule whatever the feedback source.
     */
    public void checkCheckedTag(List<IssueUploadCheckBoxData> issueUploadCheckBoxDatas) {
        this.issueUploadCheckBoxDatas = issueUploadCheckBoxDatas;
        isCheckedTag = false;
        for (IssueUploadCheckBoxData data : issueUploadCheckBoxDatas) {
            if (data.isChecked()) {
                isCheckedTag = true;
            }
        }

        if (isCheckedTag || isSelectPhoto || isInputIssue) {
            changeSubmitButton(true);
        } else {
            changeSubmitButton(false);
        }
    }

    /**
     * Only records whether the given list is non-empty; the photos actually uploaded are read from
     * the activity at submit.
     */
    public void checkHavePhoto(List<String> photosName) {
        isSelectPhoto = !CommonUtils.isEmpty(photosName);
        if (isCheckedTag || isSelectPhoto || isInputIssue) {
            changeSubmitButton(true);
        } else {
            changeSubmitButton(false);
        }
    }

    /**
     * Kept until initParam copies them into the request at submit time.
     */
    public void setSourceIdAndType(String oder_id, String rentType) {
        orderId = oder_id;
        sourceType = rentType;
    }

    /**
     * Returns an empty string when no tag list was given or none is checked.
     */
    public String handleTagContent() {
        StringBuilder stringBuilder = new StringBuilder();
        if (!CommonUtils.isEmpty(issueUploadCheckBoxDatas)) {
            for (IssueUploadCheckBoxData data : issueUploadCheckBoxDatas) {
                if (data.isChecked()) {
                    stringBuilder.append(data.getTitle() + "，");
                }
            }
        }
        return stringBuilder.toString();
    }

}
