/*
 * Runs the car-return appeal flow for its activity. The caller stores the return parameters with
 * initParm and the coordinates with initLocation, fetches OSS parameters, builds the upload helper
 * with creatOssUploadUtil and then calls uploadImg; a successful upload calls requestAppeal, which
 * sends the stored fields plus the upload key. A returned command id starts
 * loopRequestReturnResult, which polls the result every two seconds while the code is 5, up to a
 * limit tracked in loopCounter. On success it finishes the screen, opens payment and posts
 * EventBus events. Separately, startVehicleLocationLoop polls the vehicle position every five
 * seconds until stopVehicleLocationLoop unsubscribes it.
 */
package com.rental.periodicrental.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.order.SwitchWayReturnCarResult;
import com.soltevio.netmodule.bean.order.VehicleLocationData;
import com.soltevio.netmodule.bean.user.AppealData;
import com.soltevio.netmodule.bean.user.AppealParam;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.currentorder.activity.PayOrderActivity;
import com.rental.currentorder.enu.ReturnModeType;
import com.rental.currentorder.event.CloseConfirmReturnCarEvent;
import com.rental.currentorder.event.UpdateOrderStatusEvent;
import com.rental.currentorder.model.SwitchWayReturnCarModel;
import com.rental.periodicrental.R;
import com.rental.periodicrental.activity.SwitchWayAppealReturnCarActivity;
import com.rental.periodicrental.model.ReturnCarAppealModel;
import com.rental.personal.tools.CommonUtils;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.component.LifecycleData;
import com.rental.theme.component.aliyunoss.OssParamViewData;
import com.rental.theme.component.aliyunoss.OssUploadUtil;
import com.rental.theme.utils.LoginedUtil;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class SwitchWayReturnCarAppealPresenter {
    private SwitchWayAppealReturnCarActivity activity;

    /**
     * Counts result polls for the current command. It is reset to 0 when code 0, 700 or 701
     * arrives and when the limit is hit; the fail path and unlisted codes leave it unchanged.
     */
    private int loopCounter = 0;

    private ReturnCarAppealModel model;
    private SwitchWayReturnCarModel returnCarModel;
    /**
     * These fields, together with returnMode and isFromReturnBookCar, are filled by initParm and
     * read when the appeal, the result poll and the payment intent are built.
     */
    private String rentalShopNo;
    private String branchId;
    private String blueToothMajor;
    private int returnMode;
    private String mOrderId;
    private String vehicleModeId;
    /**
     * Created by creatOssUploadUtil; uploadImg calls it, so that method must have run first.
     */
    private OssUploadUtil ossUploadUtil;
    /*
    经纬坐标
     */
    private double vehicleLat;
    private double vehicleLon;
    /**
     * UUID of the latest upload, sent as the appeal's vnoKey so the appeal refers to that photo.
     */
    private String uploadKey;
    public VehicleLocationData vehicleLocationData;
    /*
    是否是预约还车
     */
    private boolean isFromReturnBookCar;
    private int useType;
    /*
    开始获取车辆位置信息轮询
     */
    private Subscription subscribeForVehicleLocation;

    /**
     * Bound to the looper of the thread that created the presenter; message 1 becomes a network
     * error on the activity. The OSS failure callback posts to it instead of calling the activity
     * itself.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 1:
                    activity.showNetError();
                    break;
            }
            return false;
        }
    });

    /**
     * The appeal is sent only after the photo upload succeeds, because the appeal carries the
     * upload key in uploadKey.
     */
    private OSSCompletedCallback<PutObjectRequest, PutObjectResult> ossCompletedCallback = new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
        @Override
        public void onSuccess(PutObjectRequest request, PutObjectResult result) {

            requestAppeal();
        }

        @Override
        public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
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
            // Both kinds of exception end in the same network error; only the logging differs.
            handler.sendEmptyMessage(1);
        }
    };

    private OnGetDataListener<VehicleLocationData> vehicleLocationDataOnGetDataListener = new OnGetDataListener<VehicleLocationData>() {
        @Override
        public void success(VehicleLocationData vehicleLocationData) {
            // Stored before the activity is told, so readers of the public field see the same
            // reply the activity was given.
            SwitchWayReturnCarAppealPresenter.this.vehicleLocationData = vehicleLocationData;
            activity.updateVehicleLocationChanged(vehicleLocationData);
        }

        // A failed location poll is ignored; the next tick tries again.
        @Override
        public void fail(VehicleLocationData vehicleLocationData, String msg) {

        }

        @Override
        public void complete() {

        }
    };

    public SwitchWayReturnCarAppealPresenter(SwitchWayAppealReturnCarActivity activity, int useType) {
        this.useType = useType;
        this.activity = activity;
        model = new ReturnCarAppealModel(activity);
        returnCarModel = new SwitchWayReturnCarModel(activity);
    }

    /**
     * 请求OssParam使用
     *
     * @param listener 回调
     */
    public void requestOssParam(final OnGetDataListener<OssParamViewData> listener) {
        // The cover is shown before the request; within this class it is removed only by the
        // outcomes of loopRequestReturnResult.
        activity.addCover();
        model.requestOssParam(listener);
    }

    public void creatOssUploadUtil(OssParamViewData ossParamViewData) {
        // Replaces any earlier helper, so later uploads use the newest parameters.
        ossUploadUtil = new OssUploadUtil(activity, ossParamViewData.getEndpoint(),
                ossParamViewData.getAccessKeySecret(), ossParamViewData.getAccessKeyId(),
                ossParamViewData.getBucketName(), ossParamViewData.getUploadUrl(),
                ossParamViewData.getSecurityToken());
    }

    public void uploadImg(String filePath) {
        // A null or empty path reports a network error and uploads nothing.
        if (TextUtils.isEmpty(filePath)) {
            activity.showNetError();
            return;
        }
        // A new key is made for each upload; requestAppeal reads this field later, so a second
        // upload before the appeal replaces the key.
        uploadKey = CommonUtils.getUuid();
        ossUploadUtil.uploadFileToOss(uploadKey, filePath, ossCompletedCallback);
    }

    /**
     * 发起申诉请求
     */
    public void requestAppeal() {
        AppealParam appealParam = new AppealParam();

        // The Bluetooth major is sent only when the return mode is not GPS_SUPPORT; otherwise that
        // field stays unset.
        if(returnMode != ReturnModeType.GPS_SUPPORT.getCode()) {
            appealParam.setBlueToothMajor(blueToothMajor);
        }
        appealParam.setRentalShopNo(rentalShopNo);
        appealParam.setVnoKey(uploadKey);   //上传图片时使用的UUID
        // Coordinates are sent as strings; if initLocation was never called they are 0.0 and go
        // out as "0.0".
        appealParam.setLatitude(String.valueOf(vehicleLat));
        appealParam.setLongitude(String.valueOf(vehicleLon));
        model.requestAppeal(mOrderId,appealParam, isFromReturnBookCar, new OnGetDataListener<AppealData>() {
            @Override
            public void success(AppealData appealData) {
                // A successful reply with an empty command id leaves nothing to poll, so it is
                // shown as a network error.
                if (CommonUtils.isEmpty(appealData.getPayload().getCommandId())) {
                    activity.showNetError();
                } else {
                    loopRequestReturnResult(appealData.getPayload().getCommandId());
                }
            }

            @Override
            public void fail(AppealData appealData, String msg) {
                activity.showNetError();
            }

            @Override
            public void complete() {

            }
        });
    }

    public void initLocation(double lat, double lon) {
        vehicleLat = lat;
        vehicleLon = lon;
    }

    /**
     * 初始化还车请求参数
     */
    public void initParm(String rentalShopNo, String branchId, String blueToothMajor,
                         int returnMode, String vehicleModeId, String mOrderId, boolean isFromBookCar) {
        this.rentalShopNo = rentalShopNo;
        this.branchId = branchId;
        this.blueToothMajor = blueToothMajor;
        this.returnMode = returnMode;
        this.vehicleModeId = vehicleModeId;
        this.mOrderId = mOrderId;
        this.isFromReturnBookCar = isFromBookCar;
    }

    /**
     * interval(0, 5, SECONDS) ticks at once and then every five seconds on RxJava's computation
     * scheduler. A tick is skipped while the user is logged out or the app is in the background,
     * and no request is made when no vin is stored.
     */
    public void startVehicleLocationLoop() {
        // Calling this twice overwrites the field, and after that only the newest subscription can
        // be stopped.
        subscribeForVehicleLocation = Observable.interval(0, 5, TimeUnit.SECONDS).subscribe(new Observer<Long>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Long aLong) {
                if (!LoginedUtil.getLoginStatus(activity)) return;
                if (!LifecycleData.isApplicationInForeground()) return;
                //获取车辆查询信息
                String vin = (String) SharePreferencesUtil.get(activity, "vin", "");
                if (!CommonUtils.isEmpty(vin)) {
                    model.requestVehicleLocation(vin, vehicleLocationDataOnGetDataListener);
                }
            }
        });
    }

    public void stopVehicleLocationLoop() {
        // Does nothing if the loop was never started.
        if (subscribeForVehicleLocation != null) {
            subscribeForVehicleLocation.unsubscribe();
        }
    }


    /**
     * 轮询申诉结果
     *
     * @param commondId 请求申诉返回的唯一id
     */
    public void loopRequestReturnResult(final String commondId) {
        // The check runs before the increment, so at most 16 polls are sent: counter values 0
        // through 15 pass, and the 17th call sees 16 and stops with a retry message.
        if (loopCounter > 15) {
            activity.removeCover();
            activity.showMessage("车机唤醒中，请5秒后重试");
            loopCounter = 0;
            return;
        }
        loopCounter++;
        returnCarModel.requestVehicleResultLoop(new OnGetDataListener<SwitchWayReturnCarResult>() {
            @Override
            public void success(SwitchWayReturnCarResult data) {
                // Code 0 removes the cover, resets the counter, shows the notice, finishes, opens
                // payment and posts the status and close events. Codes other than 0, 5, 700 and
                // 701 do nothing, leaving the cover up.
                if (data.getCode() == 0) {
                    activity.removeCover();
                    loopCounter = 0;
                    returnCarSuccess(data);
                    toPay();
                    UpdateOrderStatusEvent updateOrderStatusEvent = new UpdateOrderStatusEvent();
                    updateOrderStatusEvent.setUpdate(true);
                    EventBus.getDefault().post(updateOrderStatusEvent);

                    /**
                     * 关闭确认还车界面
                     */
                    CloseConfirmReturnCarEvent closeConfirmReturnCarEvent = new CloseConfirmReturnCarEvent();
                    closeConfirmReturnCarEvent.setClose(true);
                    EventBus.getDefault().post(closeConfirmReturnCarEvent);

                }else if(data.getCode() == 5){
                    // Code 5 retries the same command after two seconds through a new Handler on
                    // the current thread's looper, and the cover stays up meanwhile.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loopRequestReturnResult(commondId);
                        }
                    }, 2*1000);
                } else if (data.getCode() == 700) {
                    // Code 700 ends polling and shows the server description, or a network error
                    // when the description is empty.
                    activity.removeCover();
                    loopCounter = 0;
                    if (TextUtils.isEmpty(data.getDescription())) {
                        activity.showNetError();
                    } else {
                        activity.showMessage(data.getDescription());
                    }
                } else if (data.getCode() == 701) {
                    // Code 701 ends polling. A canAppeal of 1 keeps the screen open for another
                    // appeal; any other value returns the result to the previous screen with
                    // RESULT_OK and closes this one.
                    loopCounter = 0;
                    activity.removeCover();
                    if (data.getPayload().getCanAppeal() == 1) {  //1为可以再次申诉 0为不可以申诉
                        activity.showHintDialog("系统自动审核失败，请重试，或者联系人工客服");
                        //重新申诉
                    } else {
                        //将结果返回给上一页
                        Intent intent = new Intent();
                        intent.putExtra("appealReturnCarViewData", data);
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }
                }
            }

            @Override
            public void fail(SwitchWayReturnCarResult data, String msg) {
                // A failed poll ends polling without resetting loopCounter; a non-empty message
                // goes to a dialog, otherwise a network error is shown.
                activity.removeCover();
                if (!TextUtils.isEmpty(msg)) {
                    activity.showHintDialog(msg);
                } else {
                    activity.showNetError();
                }
            }

            @Override
            public void complete() {

            }
        }, commondId, mOrderId);
    }

    /**
     * 还车成功提示并关闭页面
     */
    public void returnCarSuccess(SwitchWayReturnCarResult data) {
        // Uses the server description when present and a stock string otherwise, then finishes;
        // toPay runs after this and starts payment from the finishing activity.
        if (TextUtils.isEmpty(data.getDescription())) {
            new JMessageNotice(activity,activity.getString(R.string.return_car_success)).show();
        }else{
            new JMessageNotice(activity,data.getDescription()).show();
        }
        activity.finish();
    }


    public void toPay() {
        // The payment screen gets the vehicle model id from initParm and the use type from the
        // constructor.
        Intent intent = new Intent(activity, PayOrderActivity.class);
        intent.putExtra("vehicleModeId", vehicleModeId);
        intent.putExtra("useType", useType);
        activity.startActivity(intent);
    }
}
