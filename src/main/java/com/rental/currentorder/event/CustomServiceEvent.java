/*
 * Turns a customer-service menu choice into an action: the feedback page, the vehicle service
 * upload page, a phone call, an online chat, or user help. The caller sets tabType, and
 * operationCode or rentalShopId where needed, through the setters, then calls handleCustomService.
 * That method stores the context and runs the branch whose code matches tabType. The phone branch
 * shows a ConfirmDialog with this object registered on it. executeConfirm then picks a number from
 * preferences and dials once CALL_PHONE is granted.
 */
package com.rental.currentorder.event;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

import com.chenenyu.router.Router;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.log.SaveLogEvent;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.m7.imkfsdk.KfStartHelper;
import com.moor.imkf.requesturl.RequestUrl;
import com.rental.currentorder.model.UnFinishOrderModel;
import com.rental.currentorder.util.CommUtils;
import com.rental.currentorder.view.data.UnFinishOrderViewData;
import com.rental.log.enu.LogType;
import com.rental.theme.ILayerView;
import com.rental.theme.R;
import com.rental.theme.component.ConfirmDialog;
import com.rental.theme.enu.CustomServiceType;
import com.rental.theme.enu.FeedbackFromSource;
import com.rental.theme.event.JConfirmEvent;
import com.rental.theme.setting.AppContext;
import com.rental.theme.utils.LoginedUtil;
import com.rental.theme.utils.PageUtil;
import com.rental.theme.view.DialogPermissonExt;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zhy.autolayout.AutoLayoutActivity;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;

/**
 * @类描述: OrderActivity,OrderFragment 客服事件处理
 */

public class CustomServiceEvent implements JConfirmEvent {
    /**
     * Stored by handleCustomService and read later by the dialog and permission callbacks, so
     * handleCustomService must run before executeConfirm.
     */
    private Context context;
    private int tabType;//哪个菜单项
    private int operationCode;//用车帮助需要传递的当前订单的状态
    private int fromActivityType;
    /**
     * Static, so all instances share this permission explanation dialog; it stays null until a
     * call is confirmed while CALL_PHONE is not held.
     */
    static AlertDialog dialog;
    private ILayerView layerView;
    /**
     * Fallback number dialed when the stored service number is empty.
     */
    private final static String HOT_LINE = "000-00000000";
    /**
     * Written by executeConfirm before the permission request and read in that request's onNext
     * callback.
     */
    private String toTellNum;
    /**
     * Created in clickConnectService; executeCancel and executeConfirm dereference it, so they
     * assume that dialog was built first.
     */
    private ConfirmDialog tellPhoneDialog;
    /**
     * Put into the vehicle service page's bundle; it is null if setRentalShopId was never called.
     */
    private String rentalShopId;
    public String getRentalShopId() {
        return rentalShopId;
    }

    public void setRentalShopId(String rentalShopId) {
        this.rentalShopId = rentalShopId;
    }

    /**
     *
     * @param tabType 选中哪项菜单
     * @return
     */
    public CustomServiceEvent setTabType(int tabType) {
        this.tabType = tabType;
        return this;
    }

    public int getTabType() {
        return tabType;
    }

    /**
     * @param operationCode 订单状态码
     * @return
     */
    public CustomServiceEvent setOperationCode(int operationCode) {
        this.operationCode = operationCode;
        return this;
    }

    public int getOperationCode() {
        return operationCode;
    }

    /**
     * 来源于哪个界面
     */
    public int getFromActivityType() {
        return fromActivityType;
    }
    public void setFromActivityType(int fromActivityType) {
        this.fromActivityType = fromActivityType;
    }
    /**
     * Each menu code gets its own if check against tabType, and every branch uses the context
     * stored here.
     */
    public void handleCustomService(Context context, FragmentManager fragmentManager){
        this.context = context;
        // The cast requires context to implement ILayerView; toRentalAndCharge uses it to show and
        // hide loading.
        layerView = (ILayerView) context;
        // MENU11: logged-in users first get an unfinished-order check, while other users go
        // straight to the feedback page.
        if (tabType == CustomServiceType.MENU11.getCode()) {
            if (LoginedUtil.getLoginStatus(context)){
                toRentalAndCharge();
            }else{
                Router.build("feedBack").go(context);
            }
        }
        // 影车服务
        if (tabType == CustomServiceType.MENU14.getCode()) {
            clickVehicleService(context,rentalShopId);
        }
        // 接通客服
        if (tabType == CustomServiceType.MENU12.getCode()) {
            clickConnectService(context,fragmentManager);
        }
        // 在线客服
        if (tabType == CustomServiceType.MENU13.getCode()) {
            clickOnlineService();
        }
        //用车帮助
        if ((tabType == CustomServiceType.MENU21.getCode()) ||(tabType == CustomServiceType.MENU22.getCode()) ||(tabType == CustomServiceType.MENU23.getCode())) {
            PageUtil.toUserHelp(operationCode,context);
        }
    }
    private void clickOnlineService() {//在线客服
        // The cast requires context to be an AutoLayoutActivity; a denied permission or an error
        // leaves the chat unopened.
        RxPermissions rxPermissions = new RxPermissions((AutoLayoutActivity) context);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {//申请文件读写权限
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    String phoneNo = (String) SharePreferencesUtil.get(context, "phoneNo","");
                    // The SDK request base is set before the helper is created, and the stored
                    // phone number, empty if none, is passed as both of the last two arguments.
                    RequestUrl.setRequestBasic(RequestUrl.Tencent_REQUEST);
                    KfStartHelper helper = new KfStartHelper((AutoLayoutActivity) context);
                    helper.initSdkChat("YOUR_KF_ACCESS_ID", phoneNo, phoneNo);
                }
            }
        });
    }
    private void clickConnectService(Context context,FragmentManager fragmentManager) {//接通客服
        // 电话客服
        Resources resources = context.getResources();
        String title = resources.getString(R.string.hotline_title);
        String confirmTell = resources.getString(R.string.hotline_ok);
        String cancelTell = resources.getString(R.string.hotline_cancle);
        tellPhoneDialog = new ConfirmDialog();
        // Registers this JConfirmEvent on the dialog; executeConfirm and executeCancel then act on
        // this same tellPhoneDialog.
        tellPhoneDialog.setEvent(this);
        tellPhoneDialog.setTitle(title);
        tellPhoneDialog.setConfirm(confirmTell);//拨打
        tellPhoneDialog.setCancel(cancelTell);
        tellPhoneDialog.show(fragmentManager, "layer");
    }
    private void clickVehicleService(Context context,String rentalShopId) {//影车服务
        Bundle bundle=new Bundle();
        bundle.putString("rentalShopId",rentalShopId);
        Router.build("vehicleServiceUpload").with(bundle).go(context);
    }
    private void clickIssueUpload() {//问题上报
        Bundle bundle = new Bundle();
        // Unlike the plain feedback route, this one passes FROM_ISSUE_UPLOAD under the source flag
        // key.
        bundle.putInt(FeedbackFromSource.FROM_FLAG_NAME.getName(), FeedbackFromSource.FROM_ISSUE_UPLOAD.getCode());
        Router.build("feedBack").with(bundle).go(context);
    }
    /**
     * Posts a SaveLogEvent on the default EventBus, with the UNKNOWN_ERROR type and the given text
     * as its message.
     */
    private void checkOrderId(String hintOption) {
        SaveLogEvent saveLogEvent = new SaveLogEvent();
        saveLogEvent.setErrorType(LogType.UNKNOWN_ERROR.getErrorDes()).setErrorMessage(hintOption);
        EventBus.getDefault().post(saveLogEvent);
    }
    private void toRentalAndCharge() {
        UnFinishOrderModel unFinishOrderModel = new UnFinishOrderModel(context);
        // Loading is shown before the request and hidden in both success and fail, not in
        // complete.
        layerView.showLoading();
        unFinishOrderModel.request(new OnGetDataListener<UnFinishOrderViewData>() {
            @Override
            public void success(UnFinishOrderViewData viewData) {
                layerView.hideLoading();
                // With an unfinished order and isMainCard false, the issue-upload page opens, and
                // the order id and type are saved under "orderId" and "orderType" and logged;
                // every other success case opens plain feedback.
                if (viewData.hasOrder) {// 还车和充电
                    if (!AppContext.isMainCard) {//去问题上报
                        clickIssueUpload();
                        SharePreferencesUtil.put(context, "orderId", viewData.orderID);
                        checkOrderId("CustomServiceEvent==toRentalAndCharge==success==orderId:" + viewData.orderID);
                        SharePreferencesUtil.put(context, "orderType", viewData.type);
                    } else {
                        Router.build("feedBack").go(context);
                    }
                } else {// 问题反馈
                    Router.build("feedBack").go(context);
                }
            }

            @Override
            public void fail(UnFinishOrderViewData datas, String error) {
                // A failed request only hides loading; it navigates nowhere.
                layerView.hideLoading();
            }

            @Override
            public void complete() {

            }
        });
    }


    @Override
    public void executeCancel() {
        // Dismisses only while visible, so a repeated cancel does nothing.
        if (tellPhoneDialog.isVisible()) {
            tellPhoneDialog.dismiss();
        }
    }

    @Override
    public void executeMiddle() {
    }

    @Override
    public void executeConfirm() {
        // Example: if the stored serviceTell is "123", toTellNum becomes "123"; if it is empty,
        // HOT_LINE is used.
        String table = SharePreferencesUtil.get(context, "serviceTell","").toString();
        String csTell = SharePreferencesUtil.get(context, "serviceTell", "").toString();
        if ("".equals(table) && "".equals(csTell)) {
            toTellNum = CustomServiceEvent.HOT_LINE;
        } else if (!"".equals(table)) {
            toTellNum = table;
        } else if ("".equals(table) && !"".equals(csTell)) {
            toTellNum = csTell;
        }
        // Dialing proceeds only while the confirm dialog is still visible.
        if (tellPhoneDialog.isVisible()) {
            RxPermissions rxPermissions = new RxPermissions((AutoLayoutActivity) context);
            // true 已经有电话权限 false 没有权限
            if (!CommUtils.hasCallPhonePermission(context)) {
                dialog = new DialogPermissonExt().getDialog(context, "申请获取电话权限\n在下方弹窗允许后，致电客服人员，为您提供服务");
            }
            rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(new Observer<Boolean>() {
                @Override
                public void onCompleted() {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                @Override
                public void onError(Throwable e) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                @Override
                public void onNext(Boolean aBoolean) {
                    if (aBoolean) {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + toTellNum));
                        // ACTION_CALL needs CALL_PHONE, so the grant is checked again before
                        // startActivity; if it fails, this returns before either dialog is
                        // dismissed.
                        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        context.startActivity(intent);
                        // The confirm dialog is closed only after the call activity has been
                        // started.
                        tellPhoneDialog.dismiss();
                    }
                    // Reached whether or not permission was granted, except after the early
                    // return.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
        }
    }
}
