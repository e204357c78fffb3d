/*
 * This file has only static fields, with no methods and no synchronisation. Any screen writes them
 * and any other reads them directly, so each value lasts until it is overwritten or the process
 * ends. Nothing here resets them between orders or payments.
 */
package com.rental.theme.setting;

import com.soltevio.netmodule.bean.order.AppStyleData;
import com.soltevio.netmodule.bean.system.AppVersion;
import com.rental.theme.model.BranchInfo;
import com.rental.theme.view.data.PositionMsgData;

/**
 * Process-wide state shared between the modules: settings, the current position and the order,
 * payment and page flags that one screen sets and another reads.
 */
public class AppContext {

    /**
     * Defaults to false until some caller sets it.
     */
    public static boolean isDebug = false;

    //微信 appId, replaced by WeChatPay.resetAppId
    public static String APP_ID = "";
    //请求结果
    public static boolean REQUEST_SUCCESS = true;
    //版本token，无用户token时使用
    public static String versionToken = "";

    //当前位置
    public static PositionMsgData position;
    //app样式
    public static AppStyleData.PayLoad appStyleData;
    //强制更新
    public static AppVersion updateList;
    /**
     * Null until assigned, like every other reference field here without an initializer.
     */
    public static String updateUrl;
    //业务类型 1:租车 2:充电 5:长租
    public static int SWITCH_BIZ_TYPE = 1;
    /**
     * Starts false.
     */
    public static boolean DEEP_DRIVE_SWITCH = false;
    //拼车 匹配模式 2:多选
    public static int SHARECARDRIVE_MATCHMODEL;
    /**
     * These are Integer rather than int, so they stay null until assigned; unboxing them before
     * then throws NullPointerException.
     */
    public static Integer MATCH_POLLING_SECOND;
    public static Integer STATUS_POLLING_SECOND;

    //外部唤起参数
    public static String KORA_SCHEME_APP_ID;
    public static String KORA_SCHEME_ID;
    public static String KORA_SCHEME_TAG;
    /**
     * The external-launch strings are all null until the launch parameters are stored.
     */
    public static String MESSAGE_TARGET_PAGE;

    //是否显示广告页
    public static boolean showADPage = true;
    public static boolean isShowNotificationLayout = true;
    public static boolean isAutoIdentify = false;
    public static boolean isMainCard = false;
    public static boolean isRentalOrderCard = false;
    public static boolean isShowCarReport = false;
    public static boolean scanCodesucceed = false;

    //订单
    public static String orderId;
    /**
     * The int order fields, freshType and bleRSSI default to 0, which cannot be told apart from a
     * stored zero.
     */
    public static int orderType;
    public static String orderBranchId;
    /**
     * Two separate BranchInfo references, for the order's branch and the current branch; both
     * start null.
     */
    public static BranchInfo orderBranchInfo;
    public static BranchInfo currentBranchInfo;
    /**
     * Branch ids and the end branch's coordinates are strings, null until assigned.
     */
    public static String start_branch_id;
    public static String end_branch_id;
    public static String end_branch_lat;
    public static String end_branch_lon;
    public static int freshType;
    public static String vehicleModelId;
    public static String evdevId;
    public static int bleRSSI;
    //问卷
    public static String questionnaireId;
    /**
     * Defaults to 0 alongside a null questionnaireId.
     */
    public static int answerFlag;

    //支付
    public static String PayType = "";
    /**
     * Null until a payment stores it.
     */
    public static String wechat_paymentId;
    /**
     * The payment-kind flags all start false. Each keeps its value until code sets it again, so a
     * flag left true carries over into the next payment.
     */
    public static boolean paySuccessToMyOrder = false;
    public static boolean isPayForBook = false;
    public static boolean depositPayment = false;
    public static boolean rechargePayment = false;
    public static boolean pushFeePayment = false;
    public static boolean buyVehiclePayment = false;
    public static boolean rentalAndSalePayment = false;
    /**
     * The amounts are strings, null until set.
     */
    public static String deepAndDriveAmount;
    public static String rentalAndSaleAmount;
}
