/*
 * Runs the automatic identity check by uploading each picked image to OSS, then sending it to the
 * matching server validation from one shared completion callback. The OSS parameters must be
 * fetched and turned into an uploader with createOssUploadUtil before uploadImg is called.
 * setPhotoType must also be called first, because the callback reads photoType when an upload
 * finishes to tell the four card sides from the face image. uploadImg stores the remote URL and
 * object name in fields that the callback later reads. On success and on failure the callback
 * reports behaviour events through the fragment, using request ids kept on the hosting activity;
 * the remaining methods pass requests straight to UserCheckModel.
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
import com.soltevio.netmodule.bean.personal.BizTokenData;
import com.soltevio.netmodule.bean.personal.TemporarySwitchData;
import com.soltevio.netmodule.bean.personal.UploadDriveInfoData;
import com.soltevio.netmodule.bean.personal.UploadScanFaceFailReasonData;
import com.soltevio.netmodule.bean.personal.UploadUserInfoData;
import com.soltevio.netmodule.bean.user.ArtificialCardCertificationSubmittedData;
import com.soltevio.netmodule.bean.user.ArtificialDriverCertificationSubmittedData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.personal.R;
import com.rental.personal.activity.AutoIdentifyBaseActivity;
import com.rental.personal.enu.PhotoType;
import com.rental.personal.fragment.AutoAuthenticationHandler;
import com.rental.personal.model.UserCheckModel;
import com.rental.personal.presenter.mylistener.AutoDriveCardBackListener;
import com.rental.personal.presenter.mylistener.AutoDriveCardFrontListener;
import com.rental.personal.presenter.mylistener.AutoIDCardBackListener;
import com.rental.personal.presenter.mylistener.AutoIDCardFrontListener;
import com.rental.personal.presenter.mylistener.UploadFaceInfoListener;
import com.rental.personal.tools.CommonUtils;
import com.rental.personal.view.data.DriveCardFrontViewData;
import com.rental.personal.view.data.IDCardFrontViewData;
import com.rental.personal.view.data.ScanFaceFailCountViewData;
import com.rental.theme.component.aliyunoss.OssParamViewData;
import com.rental.theme.component.aliyunoss.OssUploadUtil;
import com.rental.theme.enu.PhotoFromWhere;

import java.util.ArrayList;
import java.util.UUID;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AutoIdentifyPresenter {

	private Context mContext;
	private UserCheckModel userCheckModel;
	private OssUploadUtil ossUploadUtil;
	/**
	 * Holds a copy of the last list passed to uploadImg; each call clears it and refills it.
	 */
	private ArrayList<String> mUploadImages = new ArrayList<>();

	/**
	 * uploadImg sets these five fields before each upload starts, and the OSS callback reads them
	 * when the upload completes. A later image of the same kind overwrites them, so the callback
	 * sees the latest values.
	 */
	private String idCardUrl;//身份证图片路径
	private String driveLicenceUrl;//驾驶证图片路径
	private String driveLicenceName;//驾驶证图片名称
	private String idCardPhotoName;//身份证图片名称
	private String faceUrl;//扫脸人脸路径
	
	/**
	 * Both callback branches compare this against the four card PhotoType codes; any other value
	 * goes to the face/else branch.
	 */
	private int photoType;//当前上传的照片类型，对应PhotoType

	/**
	 * mFragment receives the loading, behaviour-report and validation calls. activity is the same
	 * Context cast to AutoIdentifyBaseActivity, and it holds the shared request ids and
	 * currentType.
	 */
	private AutoAuthenticationHandler mFragment;
	private AutoIdentifyBaseActivity activity;
	
	
	/** ********************************** Handler处理 ** ************************************* */
	private Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			// The Handler is built without a Looper argument, so it binds to the Looper of the
			// thread that constructs the presenter. What 1 hides the fragment's loading indicator,
			// and what 2 has no branch action. Returning false lets the message also reach
			// Handler.handleMessage.
			switch (msg.what){
			case 1: 
				mFragment.hideLoading();
				break;
			case 2:
				break;
			}
			return false;
		}
	});
	

	/**
	 * The context must be an AutoIdentifyBaseActivity or the cast throws ClassCastException. No
	 * uploader is built here; createOssUploadUtil supplies it later.
	 */
	public AutoIdentifyPresenter(Context context, AutoAuthenticationHandler mFragment) {
		this.mContext = context;
		this.mFragment = mFragment; 
		userCheckModel = new UserCheckModel(mContext);
		activity = (AutoIdentifyBaseActivity) mContext;
	}
	
	
	
	//身份证人脸上传监听
	private OSSCompletedCallback<PutObjectRequest, PutObjectResult> ossCompletedCallback =
			new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
				
				// For each card side the steps run in the same order. First, report a successful
				// upload response ("0") under the click request id. Then create a fresh request id
				// for the OCR step and report that step. Last, ask the model to validate the
				// uploaded object by its name, with a listener that holds the image URL.
				@Override
				public void onSuccess(PutObjectRequest request, PutObjectResult result) {
					if(PhotoType.TYPE_ID_FRONT.getCode() == photoType){
						mFragment.uploadResponseBehavior("1002001017", activity.clickFrontIdCardRequestId, "0", "", "");
						// The new id is stored on the activity, so the OCR request and its
						// reporting share it.
						activity.scanWithOcrFrontIdCardRequestId = UUID.randomUUID().toString();
						mFragment.uploadNativeBehavior("1002001016", 8, activity.scanWithOcrFrontIdCardRequestId, "");
						userCheckModel.validationIDCardFront(mContext,
								new AutoIDCardFrontListener(mFragment,idCardUrl) , idCardPhotoName,activity.scanWithOcrFrontIdCardRequestId);
					} else if(PhotoType.TYPE_ID_BACK.getCode() == photoType){
						//上传身份证反面
						mFragment.uploadResponseBehavior("1002001019", activity.clickBackIdCardRequestId, "0", "", "");
						activity.scanWithOcrBackIdCardRequestId = UUID.randomUUID().toString();
						mFragment.uploadNativeBehavior("1002001018", 8, activity.scanWithOcrBackIdCardRequestId, "");
						userCheckModel.validationIDCardBack(mContext,
								new AutoIDCardBackListener(mFragment,idCardUrl) , idCardPhotoName, activity.scanWithOcrBackIdCardRequestId);
					} else if(PhotoType.TYPE_DRIVE_FRONT.getCode() == photoType){
						//上传驾驶证正面
						mFragment.uploadResponseBehavior("1002005008", activity.clickFrontDriverCardRequestId, "0", "", "");
						activity.scanWithOcrFrontDriverCardRequestId = UUID.randomUUID().toString();
						mFragment.uploadNativeBehavior("1002005007", 8, activity.scanWithOcrFrontDriverCardRequestId, "");
						userCheckModel.validationDriveCardFront(mContext,
								new AutoDriveCardFrontListener(mFragment, driveLicenceUrl), driveLicenceName, activity.scanWithOcrFrontDriverCardRequestId);
					} else if(PhotoType.TYPE_DRIVE_BACK.getCode() == photoType){
						//上传驾驶证反面
						mFragment.uploadResponseBehavior("1002005010", activity.clickBackDriverCardRequestId, "0", "", "");
						activity.scanWithOcrBackDriverCardRequestId = UUID.randomUUID().toString();
						mFragment.uploadNativeBehavior("1002005009", 8, activity.scanWithOcrBackDriverCardRequestId, "");
						userCheckModel.validationDriveCardBack(mContext,
								new AutoDriveCardBackListener(mFragment,driveLicenceUrl), driveLicenceName, activity.scanWithOcrBackDriverCardRequestId);
					} else{
						
						// A face upload reuses the click scan-face request id instead of creating
						// a new one. When currentType is not 0, only message 2 is posted.
						if(activity.currentType == 0){
							//扫脸
							userCheckModel.uploadScanFaceValidationInfo(mContext,
									new UploadFaceInfoListener(mContext, mFragment) , faceUrl,
									activity.clickScanFaceRequestId);
						} else{
							handler.sendEmptyMessage(2);
						}
						
					}
				}
				
				// Builds an error message, hides loading, then reports a failed response under the
				// same event code that the success path uses. A service error takes priority: its
				// toString replaces any client message and its error code is reported. With only a
				// client error, or with neither, the code is "-1" and the message is the client
				// message or "". In the face/else branch nothing is reported unless currentType is
				// 0.
				@Override
				public void onFailure(final PutObjectRequest request, ClientException clientExcepion,
						ServiceException serviceException) {
					boolean serviceError = false;
					String errorMessage = "";
					if (clientExcepion != null) {
						// 本地异常如网络异常等
						clientExcepion.printStackTrace();
						errorMessage = clientExcepion.getMessage();
					}
					if (serviceException != null) {
						// 服务异常
						serviceException.printStackTrace();
						errorMessage = serviceException.toString(); 
						serviceError = true;
					}
					// Posting through the handler runs hideLoading on the handler's thread, not on
					// the thread that delivers the OSS callback.
					handler.sendEmptyMessage(1);
					if(PhotoType.TYPE_ID_FRONT.getCode() == photoType){
						//上传身份证正面  
						if(serviceError){
							mFragment.uploadResponseBehavior("1002001017", activity.clickFrontIdCardRequestId, serviceException.getErrorCode(), errorMessage, "");
						}else{
							mFragment.uploadResponseBehavior("1002001017", activity.clickFrontIdCardRequestId, "-1", errorMessage, "");
						}
					} else if(PhotoType.TYPE_ID_BACK.getCode() == photoType){
						//上传身份证反面
						if(serviceError){
							mFragment.uploadResponseBehavior("1002001019", activity.clickBackIdCardRequestId, serviceException.getErrorCode(), errorMessage, "");
						}else{
							mFragment.uploadResponseBehavior("1002001019", activity.clickBackIdCardRequestId, "-1", errorMessage, "");
						}
					} else if(PhotoType.TYPE_DRIVE_FRONT.getCode() == photoType){
						//上传驾驶证正面
						if(serviceError){
							mFragment.uploadResponseBehavior("1002005008", activity.clickFrontDriverCardRequestId, serviceException.getErrorCode(), errorMessage, "");
						}else{
							mFragment.uploadResponseBehavior("1002005008", activity.clickFrontDriverCardRequestId, "-1", errorMessage, "");
						}
					} else if(PhotoType.TYPE_DRIVE_BACK.getCode() == photoType){
						//上传驾驶证反面
						if(serviceError){
							mFragment.uploadResponseBehavior("1002005010", activity.clickBackDriverCardRequestId, serviceException.getErrorCode(), errorMessage, "");
						}else{
							mFragment.uploadResponseBehavior("1002005010", activity.clickBackDriverCardRequestId, "-1", errorMessage, "");
						}
					} else{
						if(serviceError){
							if(activity.currentType == 0){
								//扫脸总承载请求
								mFragment.uploadResponseBehavior("1002003002", activity.clickScanFaceRequestId, serviceException.getErrorCode(), errorMessage, "");
							} 
						}else{
							if(activity.currentType == 0){
								//扫脸总承载请求
								mFragment.uploadResponseBehavior("1002003002", activity.clickScanFaceRequestId, "-1", errorMessage, "");
							}
						}
					} 
				}
			};
	

	/**
	 * Handles each path on the main thread because of observeOn. A path may start with the FROM_ID
	 * or FROM_DRIVE marker, which is stripped before upload, or its last segment may equal a
	 * PhotoFromWhere name. That marker decides which URL and name fields receive the new uuid.
	 * ossUploadUtil must already exist, or the call throws NullPointerException.
	 */
	public void uploadImg(ArrayList<String> images) {
		mUploadImages.clear();
		mUploadImages.addAll(images);
		Observable.from(mUploadImages)
			      .subscribeOn(Schedulers.io())
			      .observeOn(AndroidSchedulers.mainThread())
			      .subscribe(new Action1<String>() {
					@Override
					public void call(String path) {
						// For "dir/a.jpg" the last segment is "a.jpg"; a path with no "/" gives
						// back the whole path.
						String[] imagePath = path.split("/");
						String photoName = imagePath[imagePath.length - 1];
						String uuid = CommonUtils.getUuid();
						// String.replace removes every occurrence of the marker, not only the
						// leading one. The ID and drive checks are independent, so one path can
						// set both sets of fields.
						if (PhotoFromWhere.FROM_ID.getName().equals(photoName) || path.startsWith(PhotoFromWhere.FROM_ID.getName())) {
							if (path.startsWith(PhotoFromWhere.FROM_ID.getName())) {
								path = path.replace(PhotoFromWhere.FROM_ID.getName(), "");
							}
							// The URL is the oss_upload_url format applied to the uploader's
							// upload URL, followed by the uuid. The uuid alone is the object name
							// later sent for validation.
							idCardUrl = String.format(activity.getResources().getString(R.string.oss_upload_url), ossUploadUtil.getmUploadurl()) + uuid;
							idCardPhotoName =  uuid;
						}
						if (PhotoFromWhere.FROM_DRIVE.getName().equals(photoName) || path.startsWith(PhotoFromWhere.FROM_DRIVE.getName())) {
							if (path.startsWith(PhotoFromWhere.FROM_DRIVE.getName())) {
								path = path.replace(PhotoFromWhere.FROM_DRIVE.getName(), "");
							}
							driveLicenceUrl = String.format(activity.getResources().getString(R.string.oss_upload_url), ossUploadUtil.getmUploadurl()) + uuid;
							driveLicenceName = uuid;
						}
						// Only the face URL is set for FROM_NET, and only on an exact last-segment
						// match; no prefix is stripped.
						if (PhotoFromWhere.FROM_NET.getName().equals(photoName)) {
							faceUrl = String.format(activity.getResources().getString(R.string.oss_upload_url), ossUploadUtil.getmUploadurl()) + uuid;
						}
						// Every path is uploaded under its uuid key, whether or not a marker
						// matched.
						ossUploadUtil.uploadFileToOss(uuid, path, ossCompletedCallback);

					}});
	}
	
	
	
	/**
	 * 获取OSS上传参数
	 */
	public void requestOssParam(OnGetDataListener<OssParamViewData> onGetDataListener){
		// Shows the activity cover before the request; this method does not remove it.
		activity.addCover();
		userCheckModel.requestOssParam(onGetDataListener);
	}
	
	
	/**
	 * Builds the uploader from server-issued parameters: endpoint, key pair, bucket, upload URL
	 * and security token. A new call replaces any earlier uploader.
	 */
	public void createOssUploadUtil(OssParamViewData ossData){
		ossUploadUtil = new OssUploadUtil(mContext, ossData.getEndpoint(),
				ossData.getAccessKeySecret(), ossData.getAccessKeyId(),
				ossData.getBucketName(), ossData.getUploadUrl(), ossData.getSecurityToken());
	}

	
	/**
	 * 查询扫脸失败次数
	 */
	public void requestScanFaceCount(OnGetDataListener<ScanFaceFailCountViewData> onGetDataListener, String requestId, boolean isScanning){
		// Forwards the caller's listener, request id and isScanning flag to the model unchanged.
		userCheckModel.validationScanFaceFailCount(mContext, onGetDataListener, requestId, isScanning);
	}
	

	/**
	 * 上传用户信息
	 */
	public void uploadUserInfo(OnGetDataListener<UploadUserInfoData> onGetDataListener, IDCardFrontViewData data, String version){
		userCheckModel.uploadUserInfo(mContext, onGetDataListener, data, version);
	}
	/**
	 * 继续认证
	 */
	public void continueAuthentication(OnGetDataListener<UploadUserInfoData> onGetDataListener, IDCardFrontViewData data, String version){
		userCheckModel.continueAuthentication(mContext, onGetDataListener, data, version);
	}

	
	
	/**
	 * 上传驾驶证信息
	 */
	public void uploadDriveInfo(OnGetDataListener<UploadDriveInfoData> onGetDataListener, DriveCardFrontViewData data, String version){
		userCheckModel.uploadDriveInfo(mContext, onGetDataListener, data, version);
	}
	
	

	/**
	 * 获取BizToken
	 */
	public void getBizToken(OnGetDataListener<BizTokenData> onGetDataListener, String version){
		userCheckModel.getBizToken(mContext, onGetDataListener, version);
	}
	
	
	/**
	 * 通知后台扫脸失败原因
	 */
	public void scanFaceFailed(OnGetDataListener<UploadScanFaceFailReasonData> onGetDataListener, String version){
		userCheckModel.uploadScanFaceFailInfo(mContext, onGetDataListener, version);
	}
	

	
	/**
	 * 上传临时扫脸失败信息
	 */
	public void temporaryScanFaceFailed(OnGetDataListener<UploadScanFaceFailReasonData> onGetDataListener, String version){
		userCheckModel.uploadTemporaryScanFaceFailInfo(mContext, onGetDataListener, version);
	}

	
	/**
	 * Keep this value unchanged until the upload completes, because the callback reads the current
	 * value only when OSS finishes.
	 */
	public void setPhotoType(int photoType){
		this.photoType =  photoType;
	}
	
	public int getPhotoType(){
		return photoType;
	}
	
	
	/**
	 * 获取开关状态
	 */
	public void getTemporarySwitch(OnGetDataListener<TemporarySwitchData> onGetDataListener){
		userCheckModel.getTemporarySwitch(mContext, onGetDataListener);
	}

	
	

	/**
	 * 身份证信息补录拉取信息
	 */
	public void getIdAuthenticationInfo(OnGetDataListener<ArtificialCardCertificationSubmittedData> onGetDataListener){
		userCheckModel.getIdAuthenticationInfo(onGetDataListener);
	}
	
	
	
	/**
	 * 驾驶证信息补录拉取信息
	 */
	public void getDriverLicenseInfo(OnGetDataListener<ArtificialDriverCertificationSubmittedData> onGetDataListener){
		userCheckModel.getDriverLicenseInfo(onGetDataListener);
	}
	
	
}
