/*
 * Drives an identity-verification fragment through three flows: photographing ID and
 * driving-licence cards, running a face-liveness check, and routing to manual verification. Card
 * photos go camera activity → onActivityResult → handleSelectPicture → Luban compression →
 * uploadImages queue → presenter.requestOssParam, and createOssUtil later uploads and empties that
 * queue. Face checks go startFacialRecognition → getBizToken → onPreFinish → startDetect →
 * onDetectFinish → verify, and a successful verify queues the saved best frame through the same
 * upload path. SDK and HTTP results are shown by posting to mHandler, which calls back into the
 * hosting AutoIdentifyBaseActivity for page moves and the loading cover. The fragment is
 * registered on the EventBus between initEvent and onDestroy.
 */
package com.rental.personal.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import com.chenenyu.router.Router;
import com.google.gson.Gson;
import com.soltevio.netmodule.bean.personal.UploadInfoData;
import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;
import com.megvii.meglive_sdk.manager.MegLiveManager;
import com.rental.log.handler.DataGrabHandler;
import com.rental.personal.R;
import com.rental.personal.activity.AutoIdentifyBaseActivity;
import com.rental.personal.activity.StandardAutoAuthenticationActivity;
import com.rental.personal.customview.AutoCommonCardView;
import com.rental.personal.enu.PhotoType;
import com.rental.personal.manager.HttpRequestCallBack;
import com.rental.personal.manager.HttpRequestManager;
import com.rental.personal.presenter.AutoIdentifyPresenter;
import com.rental.personal.presenter.mylistener.AutoUserIdentifyOssParamListener;
import com.rental.personal.presenter.mylistener.BizTokenListener;
import com.rental.personal.presenter.mylistener.TempScanFaceFailCountListener;
import com.rental.personal.presenter.mylistener.UploadScanFaceFailReasonListener;
import com.rental.personal.view.data.CameraViewData;
import com.rental.personal.view.data.DriveCardBackViewData;
import com.rental.personal.view.data.DriveCardFrontViewData;
import com.rental.personal.view.data.IDCardFrontViewData;
import com.rental.personal.view.data.VerifyData;
import com.rental.personal.view.data.VerifyErrorData;
import com.rental.personal.view.event.ScanFaceFailEvent;
import com.rental.personal.view.event.ScanFaceRetryEvent;
import com.rental.personal.view.event.ScanFaceSuccessEvent;
import com.rental.theme.component.ConfirmDialog;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.component.NoticeDialog;
import com.rental.theme.component.aliyunoss.OssParamViewData;
import com.rental.theme.enu.PhotoCoverType;
import com.rental.theme.enu.PhotoFromWhere;
import com.rental.theme.error.ScanFaceCode;
import com.rental.theme.event.JConfirmEvent;
import com.rental.theme.fragment.AbstractBaseFragment;
import com.rental.theme.utils.ImageCompressUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observer;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import top.zibin.luban.OnRenameListener;

/**
 * 自动认证处理器
 */

public abstract class AutoAuthenticationHandler extends AbstractBaseFragment implements JConfirmEvent, DetectCallback,
        PreCallback
{
    /**
     * Created in initData, so every method that calls the presenter needs initData to have run
     * first.
     */
    protected AutoIdentifyPresenter presenter;

    /**
     * Assigned outside this class; startTakePhoto dereferences it, so it must be set before a
     * photo is requested.
     */
    protected RxPermissions permission;

    /**
     * Shows the latest card image; setLocalImages picks its front or back slot from mRequestCode.
     */
    protected AutoCommonCardView uploadPhotoView;

    /**
     * 加载动画标志
     */
    private final int SHOW_LOADING = 1001;

    protected NoticeDialog alertDialog;

    protected ConfirmDialog artificialDialog;

    protected ConfirmDialog commonDialog;

    /**
     * Paths waiting for upload; each photo or face image is appended before requestOssParam, and
     * createOssUtil uploads the whole list and then clears it.
     */
    protected ArrayList<String> uploadImages = new ArrayList<>();

    /**
     * Static and created lazily, so every instance in the process shares one set of camera
     * parameters.
     */
    private static CameraViewData mCameraParams;

    /**
     * Path and request code of the last compressed photo, written in the compression callback and
     * read by setLocalImages.
     */
    private String mImageFilePath;

    private int mRequestCode;

    /**
     * Hosting activity, assigned outside this class; nearly every UI helper below dereferences it,
     * so it must be set before them.
     */
    protected AutoIdentifyBaseActivity activity;

    public final int recordLimit = 3;
    /**
     * 底部选择初始入口
     */
    public final int ENTRY_COMMON = 0;

    /**
     * 底部选择重新来一次入口
     */
    public final int ENTRY_RETRY = 1;

    /**
     * Passed through requestScanFaceCount as entryType to TempScanFaceFailCountListener, together
     * with ENTRY_COMMON and ENTRY_RETRY.
     */
    public final int ENTRY_OTHER = -1;

    /**
     * Lazily creates the shared instance; no lock is taken, so concurrent first calls could each
     * create one.
     */
    public static CameraViewData getCameraParams()
    {
        if (null == mCameraParams) {
            mCameraParams = new CameraViewData();
        }

        return mCameraParams;
    }

    @Override
    protected void initView()
    {
        // Runs during view setup, so activity must already be assigned by then.
        uploadPhotoView = new AutoCommonCardView(activity);
    }

    @Override
    protected void initData()
    {
        presenter = new AutoIdentifyPresenter(getContext(), this);
    }

    @Override
    protected void initEvent()
    {
        // Paired with the unregister in onDestroy; without it the @Subscribe retry handler gets no
        // events.
        EventBus.getDefault().register(this);
    }

    /**
     * 获取人工认证确认弹窗
     *
     * @return ConfirmDialog 自定义弹出窗
     */
    public ConfirmDialog getConfirmDialog()
    {
        if (artificialDialog == null) {
            artificialDialog = new ConfirmDialog();
        }
        return artificialDialog;
    }

    /**
     * 获取通用的双按钮确认弹窗
     *
     * @return ConfirmDialog 自定义弹出窗
     */
    public ConfirmDialog getCommonConfirmDialog()
    {
        if (commonDialog == null) {
            commonDialog = new ConfirmDialog();
        }
        return commonDialog;
    }

    /**
     * 类似于alert型的窗口
     */
    public NoticeDialog getAlertDialog()
    {
        if (alertDialog == null) {
            alertDialog = new NoticeDialog();
        }
        return alertDialog;
    }

    /**
     * @Description 创建阿里云oss上传工具
     */
    public void createOssUtil(OssParamViewData data)
    {
        // Order matters: the upload tool is built from the parameters first, the queued paths are
        // handed over, and then the list is cleared so later photos don't upload them again.
        presenter.createOssUploadUtil(data);
        presenter.uploadImg(uploadImages);
        uploadImages.clear();
    }

    /**
     * An empty message falls back to the generic network-error string; the loading cover is always
     * removed first.
     */
    public void showNetError(String message)
    {
        hideLoading();
        // isActivityFinish returns true while the activity is present and still running, so the
        // toast is shown only then.
        if (isActivityFinish()) {
            if ("".equals(message)) {
                showMessage(activity.getResources().getString(R.string.net_error));
            } else {
                showMessage(message);
            }
        }
    }

    private boolean isActivityFinish()
    {
        return null != activity && !activity.isFinishing();
    }

    /**
     * Both no-arg update methods just refresh the card preview from the last compressed photo.
     */
    protected void updateUserInfo()
    {
        setLocalImages();
    }

    protected void updateDriveInfo()
    {
        setLocalImages();
    }

    /**
     * @Description 隐藏dialog
     */
    public void hideLoading()
    {
        activity.removeCover();
    }

    /**
     * @Description 显示dialog
     */
    public void showLoading()
    {
        activity.addCover();
    }

    /**
     * @param message 提示语
     * @Description 显示toast提示语
     */
    public void showMessage(String message)
    {
        new JMessageNotice(activity, message).show();
    }

    protected void initDialog(String title)
    {
        String confirm = getResources().getString(R.string.user_identify_artificial_confirm);
        String cancel = getResources().getString(R.string.user_identify_artificial_cancel);
        // Reuses the lazily created dialog and makes this fragment its JConfirmEvent receiver, so
        // its button clicks come back here.
        artificialDialog = getConfirmDialog();
        artificialDialog.setEvent(this);
        artificialDialog.setTitle(title);
        artificialDialog.setConfirm(confirm);
        artificialDialog.setCancel(cancel);
    }

    public void showDialog()
    {
        artificialDialog.show(getFragmentManager(), "layer");
        // The behavior code reported depends on which concrete subclass is showing the dialog;
        // other subclasses report nothing.
        if (this instanceof StandardAutoAuthenticationIdFragment) {
            uploadNativeBehavior("1002001013", 4, "", "");
        } else if (this instanceof StandardAutoAuthenticationDriveFragment) {
            uploadNativeBehavior("1002005016", 4, "", "");
        }
    }

    public void showDialog(UploadInfoData.PayloadBean bean)
    {
        // With no second button text a one-button alert uses text1 as confirm; otherwise a
        // two-button dialog uses text1 as cancel and text2 as confirm.
        if (TextUtils.isEmpty(bean.getButtonText2())) {
            alertDialog = getAlertDialog();
            alertDialog.setTitle(bean.getTitle());
            alertDialog.setConfirm(bean.getButtonText1());
            alertDialog.setEvent(this);
            alertDialog.show(getFragmentManager(), "layer");
        } else {
            commonDialog = getCommonConfirmDialog();
            commonDialog.setTitle(bean.getTitle());
            commonDialog.setCancel(bean.getButtonText1());
            commonDialog.setConfirm(bean.getButtonText2());
            commonDialog.setEvent(this);
            commonDialog.show(getFragmentManager(), "layer");
            // Only the two-button branch notifies DataGrabHandler.
            DataGrabHandler.getInstance().showContinueDialog(this);
        }
    }

    public void updateUserInfo(String s)
    {

    }

    public void updateUserInfo(IDCardFrontViewData data, String s)
    {

    }

    public void updateDriveInfo(DriveCardFrontViewData data, String s)
    {

    }

    public void updateDriveInfo(DriveCardBackViewData data, String s)
    {

    }

    public void updateBtnState()
    {

    }

    /**
     * Empty public hooks above are left for subclasses; resetBackEvent and the page methods below
     * only delegate to the hosting activity.
     */
    public void resetBackEvent()
    {
        activity.initEvent(1);
    }

    public void nextPage()
    {
        activity.nextPage();
    }

    public void previousPage()
    {
        activity.previousPage();
    }

    public void firstPage()
    {
        activity.firstPage();
    }

    public void secondPage()
    {
        activity.secondPage();
    }

    public void lastPage()
    {
        activity.lastPage();
    }

    public void finishPage()
    {
        activity.finish();
    }

    public void continueAuthentication()
    {

    }

    protected void startTakePhoto()
    {
        // On grant, the shared camera parameters choose the camera and the request code; a denial
        // or an error leaves everything unchanged.
        permission.request("android.permission.CAMERA").subscribe(new Observer<Boolean>() {
            @Override
            public void onCompleted()
            {

            }

            @Override
            public void onError(Throwable e)
            {

            }

            @Override
            public void onNext(Boolean value)
            {
                if (value) {
                    CameraViewData data = getCameraParams();
                    takePhoto(data.getCode(), data.getType(), data.getFileName());
                    presenter.setPhotoType(getCameraParams().getPhotoType());
                }
            }
        });
    }

    /**
     * Type "1" or "2" opens the certificate camera with type, file name and kind; "3" opens the
     * selfie camera with only the file name; any other type opens nothing. The code becomes the
     * request code that later comes back to onActivityResult.
     */
    protected void takePhoto(int code, String type, String fileName)
    {
        Bundle bundle = new Bundle();

        if (TextUtils.equals(type, "1") || TextUtils.equals(type, "2")) {
            bundle.putString("type", type);
            bundle.putString("fileName", fileName);
            bundle.putInt("kind", code);

            Router.build("certificateCameraActivity").requestCode(code).with(bundle).go(this);

        } else if (TextUtils.equals(type, "3")) {
            bundle.putString("fileName", fileName);
            Router.build("takeSelfCameraActivity").requestCode(code).with(bundle).go(this);
        }
    }

    /**
     * Only RESULT_OK (-1) is handled; the camera activity must put "filePath" in the extras,
     * because a missing extras bundle would throw.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {

        if (resultCode == -1) {
            String path = data.getExtras().getString("filePath");

            handleSelectPicture(requestCode, path);
        }
    }

    /**
     * @Description 处理图片选择操作
     */
    protected void handleSelectPicture(final int code, final String path)
    {
        // Shows the loading cover; the error path hides it through showNetError.
        showLoading();

        // A path is a card photo when its last segment equals the marker name or when it starts
        // with the marker. With the ID marker and front code, a fresh UUID is stored as the front
        // request id and reported.
        String[] temp = path.split("/");
        String temPath = temp[temp.length - 1];

        if (PhotoFromWhere.FROM_ID.getName().equals(temPath) || path.startsWith(PhotoFromWhere.FROM_ID.getName())) {
            if (code == PhotoCoverType.TAKE_FRONT_CODE.getCode()) {
                activity.clickFrontIdCardRequestId = UUID.randomUUID().toString();
                uploadNativeBehavior("1002001017", 8, activity.clickFrontIdCardRequestId, "");
            } else if (code == PhotoCoverType.TAKE_BACK_CODE.getCode()) {
                activity.clickBackIdCardRequestId = UUID.randomUUID().toString();
                uploadNativeBehavior("1002001019", 8, activity.clickBackIdCardRequestId, "");
            }
        } else if (PhotoFromWhere.FROM_DRIVE.getName().equals(temPath) || path.startsWith(PhotoFromWhere.FROM_DRIVE
                .getName())) {
            if (code == PhotoCoverType.TAKE_FRONT_CODE.getCode()) {
                activity.clickFrontDriverCardRequestId = UUID.randomUUID().toString();
                uploadNativeBehavior("1002005008", 8, activity.clickFrontDriverCardRequestId, "");
            } else if (code == PhotoCoverType.TAKE_BACK_CODE.getCode()) {
                activity.clickBackDriverCardRequestId = UUID.randomUUID().toString();
                uploadNativeBehavior("1002005010", 8, activity.clickBackDriverCardRequestId, "");
            }
        }

        // Compression runs asynchronously, so the request code and image path are only recorded
        // once it succeeds.
        compressionPicture(path, new OnCompressListener() {
            @Override
            public void onStart()
            {

            }

            @Override
            public void onSuccess(File file)
            {
                mRequestCode = code;
                mImageFilePath = file.getAbsolutePath();
                // The rename listener names compressed card images after their marker, so such a
                // name means the compressed copy is queued; otherwise the original path is queued.
                if (mImageFilePath.endsWith(PhotoFromWhere.FROM_ID.getName()) || mImageFilePath.endsWith
                        (PhotoFromWhere.FROM_DRIVE.getName())) {
                    uploadImages.add(mImageFilePath);
                } else {
                    uploadImages.add(path);
                }
                // Queues nothing itself; the OSS-parameter request is sent for the list filled
                // just above.
                presenter.requestOssParam(new AutoUserIdentifyOssParamListener(AutoAuthenticationHandler.this));
            }

            @Override
            public void onError(Throwable e)
            {
                // Compression failure is shown as the generic network error and nothing is queued.
                showNetError(activity.getResources().getString(R.string.net_error));
            }
        });
    }

    /**
     * @Description 压缩图片
     */
    protected void compressionPicture(final String path, OnCompressListener listener)
    {
        // Reads from the marker-stripped path, writes to the app's Pictures dir, skips GIFs and
        // empty paths through the filter, and keeps alpha.
        Luban.with(getContext()).load(getPath(path)).setTargetDir(getCompressionPath()).ignoreBy(1024)
                .setFocusAlpha(true).filter(new CompressionPredicate() {
            @Override
            public boolean apply(String s)
            {
                return !TextUtils.isEmpty(s) && !s.toLowerCase().endsWith(".gif");
            }
        }).setCompressListener(listener).setRenameListener(new OnRenameListener() {
            @Override
            public String rename(String s)
            {
                // Repeats the marker test from handleSelectPicture; returning null leaves the
                // library's default name, and so does any exception.
                try {
                    String[] temp = path.split("/");
                    String temPath = temp[temp.length - 1];
                    // 身份证图片
                    if (PhotoFromWhere.FROM_ID.getName().equals(temPath) || path.startsWith(PhotoFromWhere.FROM_ID
                            .getName())) {
                        return PhotoFromWhere.FROM_ID.getName();
                    }
                    // 驾驶证图片
                    if (PhotoFromWhere.FROM_DRIVE.getName().equals(temPath) || path.startsWith(PhotoFromWhere
                            .FROM_DRIVE.getName())) {
                        return PhotoFromWhere.FROM_DRIVE.getName();
                    }
                    return null;
                } catch (Exception e) {
                    return null;
                }
            }
        }).launch();
    }

    /**
     * Strips the marker when the path starts with it but is not exactly it. For example, the
     * FROM_ID name followed by "/x.jpg" gives "/x.jpg". replace removes every occurrence, not only
     * the prefix.
     */
    private String getPath(String path)
    {
        if (!PhotoFromWhere.FROM_ID.getName().equals(path) && path.startsWith(PhotoFromWhere.FROM_ID.getName())) {
            return path.replace(PhotoFromWhere.FROM_ID.getName(), "");
        }
        if (!PhotoFromWhere.FROM_DRIVE.getName().equals(path) && path.startsWith(PhotoFromWhere.FROM_DRIVE.getName()
        )) {
            return path.replace(PhotoFromWhere.FROM_DRIVE.getName(), "");
        }
        return path;
    }

    /**
     * The external files dir may be null, and concatenation then yields the text "null/".
     */
    private String getCompressionPath()
    {
        return activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/";
    }

    /**
     * Any request code other than the front code is shown in the back slot.
     */
    protected void setLocalImages()
    {
        if (mRequestCode == PhotoCoverType.TAKE_FRONT_CODE.getCode()) {
            uploadPhotoView.showFrontImage(mImageFilePath);
            uploadPhotoView.showFrontMask(false);
        } else {
            uploadPhotoView.showBackImage(mImageFilePath);
            uploadPhotoView.showBackMask(false);
        }
    }

    /**
     * Launched from the context without a request code; the chooser receives the code as
     * "photoType" and the type as "mark".
     */
    public void openSelectPhotoMenu(int requestCode, String type)
    {
        Bundle bundle = new Bundle();
        bundle.putInt("photoType", requestCode);
        bundle.putString("mark", type);
        Router.build("autoAuthenticationBottomSelectPhotoActivity").with(bundle).go(getContext());
    }

    /**
     * Set by build; the default 0 is the only value selectAuthenticationType acts on.
     */
    protected int mAuthenticationType;

    private String mSignVersion;

    private String mSign;

    protected MegLiveManager megLiveManager;

    public static final int CODE_RETRY = 0;

    public static final int CODE_ARTIFICIAL = 1;

    /**
     * After this many failed card recognitions in a row, the offer of manual verification is shown
     * instead of the error.
     */
    public static final int UCRSCANDENY = 3;

    /**
     * Static, so the latest saved face image path is shared across instances until it is
     * overwritten.
     */
    protected static String facePicPath;

    public void setSignVersion(String signVersion)
    {
        mSignVersion = signVersion;
    }

    public void setSign(String sign)
    {
        mSign = sign;
    }

    /**
     * Acts only when the activity's currentType is 0 and the event asks for a retry;
     * CODE_ARTIFICIAL events are ignored here.
     */
    @Subscribe
    public void retryFacialRecognition(ScanFaceRetryEvent event)
    {
        if (activity.currentType == 0) {
            if (event.getType() == CODE_RETRY) {
                /* 用户选择重新认证 */
                startFacialRecognition();
            }
        }
    }

    /**
     * Shows the cover and asks the presenter for the fail count, tagging the call with the
     * activity's current scan-face request id.
     */
    public void requestScanFaceCount(int entryType, boolean isRetry)
    {
        showLoading();
        presenter.requestScanFaceCount(new TempScanFaceFailCountListener(getContext(), this, entryType), activity
                .clickScanFaceRequestId, isRetry);
    }

    /**
     * The SDK singleton is fetched before permission is requested, so it is ready when onDetect
     * reaches getBizToken.
     */
    public void startFacialRecognition()
    {
        megLiveManager = MegLiveManager.getInstance();

        activity.requestPhonePerm(new StandardAutoAuthenticationActivity.DetectCallBack() {
            @Override
            public void onDetect()
            {
                selectAuthenticationType();
            }
        });
    }

    private void selectAuthenticationType()
    {

        // Only type 0 starts the biz-token step; any other value ends the flow silently.
        switch (mAuthenticationType) {
            case 0:
                getBizToken();
                break;
            default:
                break;
        }
    }

    protected void getBizToken()
    {
        showLoading();
        // BizTokenListener receives the manager, so it is the part that goes on with the SDK once
        // the token arrives.
        presenter.getBizToken(new BizTokenListener(getContext(), this, megLiveManager), activity
                .clickScanFaceRequestId);
    }

    /**
     * Returns this for chaining, e.g. build(0).startFacialRecognition().
     */
    public AutoAuthenticationHandler build(int authenticationType)
    {
        mAuthenticationType = authenticationType;
        return this;
    }

    @Override
    public void onPreStart()
    {

    }

    @Override
    public void onPreFinish(
            String bizToken, int errorCode, String errorMessage)
    {
        // 1000 is the only code treated as success; detection then starts with this as its
        // DetectCallback, so the result returns to onDetectFinish.
        if (errorCode == 1000) {
            megLiveManager.setVerticalDetectionType(0);
            megLiveManager.startDetect(this);
        } else {
            // Failures are shown through the handler, and the reported behavior code depends on
            // currentType.
            buildErrorMessage(errorMessage);
            if (activity.currentType == 0) {
                uploadResponseBehavior("1002003002", activity.clickScanFaceRequestId, String.valueOf(errorCode),
                        errorMessage, "");
            } else {
                uploadResponseBehavior("1002015004", activity.clickScanFaceRequestId, String.valueOf(errorCode),
                        errorMessage, "");
            }
        }
    }

    @Override
    public void executeMiddle()
    {

    }

    @Override
    public void onDetectFinish(String bizToken, int errorCode, String errorMessage, String result)
    {
        // On success the success event is posted before server verification starts. On failure a
        // behavior is reported only when currentType is 0.
        if (errorCode == 1000) {
            EventBus.getDefault().post(new ScanFaceSuccessEvent());
            verify(bizToken, result.getBytes());
        } else {
            buildErrorMessage(errorMessage);
            if (activity.currentType == 0) {
                uploadResponseBehavior("1002003002", activity.clickScanFaceRequestId, String.valueOf(errorCode),
                        errorMessage, "");
            }
        }
    }

    /**
     * Routes the message through mHandler, whose what stays 0, so handleMessage treats it as an
     * error, not as SHOW_LOADING.
     */
    private void buildErrorMessage(String errorMsg)
    {
        Message msg = Message.obtain();
        Bundle bundle = new Bundle();
        bundle.putCharSequence("error_message", errorMsg);
        msg.setData(bundle);
        mHandler.sendMessage(msg);

    }

    /**
     * 处理程序消息
     */
    Handler mHandler = new Handler() {
        // The Handler was built with the no-arg constructor, so it runs on the looper of the
        // thread that created the fragment, whatever thread the callback came from.
        @Override
        public void handleMessage(Message msg)
        {

            int what = msg.what;
            if (what == SHOW_LOADING) {
                showLoading();
            } else {
                Bundle data = msg.getData();
                showScanFaceError(data.getString("error_message"));
            }
        }
    };

    /**
     * The parameter is the error string, looked up through ScanFaceCode. "USER_CANCEL" returns to
     * the second page with a toast; anything else moves to the next page and posts a
     * ScanFaceFailEvent.
     */
    private void showScanFaceError(String errorCode)
    {
        ScanFaceCode scanFaceCode = ScanFaceCode.get(errorCode);
        String errorMsg = scanFaceCode.getMessage();
        if ("USER_CANCEL".equals(errorCode)) {
            secondPage();
            showNetError(errorMsg);
        } else {
            nextPage();
            updateErrorMessage(errorCode, errorMsg);
            hideLoading();
        }
    }

    private void updateErrorMessage(String errorCode, String errorMsg)
    {
        ScanFaceFailEvent scanFaceFailEvent = new ScanFaceFailEvent();
        scanFaceFailEvent.setErrorDes(errorCode);
        scanFaceFailEvent.setErrorMsg(errorMsg);
        // Code 0 is always used for these failures.
        scanFaceFailEvent.setCode(0);
        EventBus.getDefault().post(scanFaceFailEvent);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Unregisters so the bus stops holding this destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sends the biz token and the SDK result bytes, signed with mSign and mSignVersion, so both
     * setters must be called first.
     */
    private void verify(
            String bizToken, byte[] imageRef)
    {
        // Sent through the handler so the cover is added on the handler's thread.
        mHandler.sendEmptyMessage(SHOW_LOADING);
        String verifyUrl = "https://api.megvii.com/faceid/v3/sdk/verify";
        HttpRequestManager.getInstance().verify(getContext(), verifyUrl, mSign, mSignVersion, bizToken, imageRef,
                new HttpRequestCallBack() {
                    @Override
                    public void onSuccess(String result)
                    {
                        final VerifyData data = new Gson().fromJson(result, VerifyData.class);
                        // 1000 means verified: the Base64 best frame is decoded, saved, and queued
                        // for upload through uploadFaceInfo.
                        if (data.getResult_code() == 1000) {
                            byte[] bestImage = Base64.decode(data.getImages().getImage_best(), Base64.DEFAULT);
                            facePicPath = ImageCompressUtil.saveImage(getContext(), bestImage);
                            uploadFaceInfo();
                            if (activity.currentType == 0) {
                                uploadResponseBehavior("1002003002", activity.clickScanFaceRequestId, String.valueOf
                                        (data.getResult_code()), data.getResult_message(), "");
                            }
                        } else if (data.getResult_code() >= 2000 && data.getResult_code() <= 3000) {
                            // Codes 2000 to 3000 inclusive also report the mapped reason to the
                            // presenter, as a permanent failure when currentType is 0 and as a
                            // temporary one otherwise.
                            showScanFaceError(data.getResult_message());
                            if (activity.currentType == 0) {
                                presenter.scanFaceFailed(new UploadScanFaceFailReasonListener(), ScanFaceCode.get
                                        (data.getResult_message()).getMessage());
                                uploadResponseBehavior("1002003002", activity.clickScanFaceRequestId, String.valueOf
                                        (data.getResult_code()), data.getResult_message(), "");
                            } else {
                                presenter.temporaryScanFaceFailed(new UploadScanFaceFailReasonListener(), ScanFaceCode
                                        .get(data.getResult_message()).getMessage());
                            }

                        } else {
                            showScanFaceError(data.getResult_message());
                            if (activity.currentType == 0) {
                                uploadResponseBehavior("1002003002", activity.clickScanFaceRequestId, String.valueOf
                                        (data.getResult_code()), data.getResult_message(), "");
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, byte[] errorResponse)
                    {
                        // The error body is parsed as JSON; if that throws, the generic network
                        // error is shown.
                        try {
                            final VerifyErrorData errorData = new Gson().fromJson(new String(errorResponse),
                                    VerifyErrorData.class);
                            showScanFaceError(errorData.getError());
                            if (activity.currentType == 0) {
                                uploadResponseBehavior("1002003002", activity.clickScanFaceRequestId, String.valueOf
                                        (errorCode), errorData.getError(), "");
                            }
                        } catch (Exception e) {
                            showNetError("");
                        }
                    }

                });
    }

    /**
     * 上传人脸信息获取
     */
    protected void uploadFaceInfo()
    {
        // Sets the face photo type before requesting OSS parameters, so the upload is tagged as a
        // face image.
        presenter.setPhotoType(PhotoType.TYPE_FACE.getCode());
        uploadImages.add(facePicPath);
        presenter.requestOssParam(new AutoUserIdentifyOssParamListener(this));
    }
    /**
     * 跳转身份证人工认证
     */
    protected void goToArtificialIdentifyAction()
    {
        Bundle extras = activity.getIntent().getExtras();
        Router.build("artificialCardCertificationActivity").with(extras).go(activity);
    }

    /**
     * Both manual routes forward the hosting activity's intent extras unchanged.
     */
    protected void goToArtificialDriveAction()
    {
        Bundle extras = activity.getIntent().getExtras();
        Router.build("artificialDriveCertificationActivity").with(extras).go(activity);
    }
}
