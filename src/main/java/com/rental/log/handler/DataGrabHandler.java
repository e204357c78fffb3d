/*
 * Records user actions and screen displays as behaviour-tracking events, each tagged with a fixed
 * numeric action code string. Most methods put optional details into a HashMap and turn it into
 * JSON with one shared Gson. They then pass the code, a small type number and that JSON to
 * uploadNativeBehavior on the calling activity or fragment. When the event belongs to a fixed
 * page, a page code string goes in front of the action code. The remaining methods build
 * UserNativeBehaviorParam or CommonGrabBean objects themselves and post them as sticky EventBus
 * events, with some codes fetched from OperationManager. Callers reach every method through the
 * lazily created singleton, and nothing about one event is kept for the next.
 */
package com.rental.log.handler;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.soltevio.netmodule.bean.branch.BranchVehicleListData;
import com.soltevio.netmodule.bean.map.CommonGrabBean;
import com.soltevio.netmodule.bean.route.ActionBean;
import com.soltevio.netmodule.bean.system.UserNativeBehaviorParam;
import com.rental.log.data.behavior.GrabNearShopData;
import com.rental.theme.activity.AppBaseActivity;
import com.rental.theme.annonation.OperationManager;
import com.rental.theme.annonation.OperationStamp;
import com.rental.theme.fragment.AppBaseFragment;
import com.rental.theme.setting.LogContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Nothing from one call is kept for the next, apart from the singleton and the lazily created
 * Gson. Each method that records something builds its record from its arguments and hands it off
 * before returning.
 */
public class DataGrabHandler {
    /**
     * The field is volatile so that a thread seeing a non-null reference in getInstance's unlocked
     * first check also sees a fully constructed object, which double-checked locking depends on.
     */
    private static volatile DataGrabHandler instance;

    /**
     * The constructor is private, so getInstance is the only way to obtain a handler, and there is
     * one per class loader.
     */
    private DataGrabHandler() {
    }

    /**
     * It is created on first use by getGson and reused by every method that serializes a payload,
     * so events without JSON never build a Gson.
     */
    private static Gson gson;

    public static DataGrabHandler getInstance() {
        // The outer check avoids taking the lock once the instance exists. The inner check, made
        // while holding the class lock, stops two threads that both saw null from each creating a
        // handler.
        if (instance == null) {
            synchronized (DataGrabHandler.class) {
                if (instance == null) {
                    instance = new DataGrabHandler();
                }
            }
        }
        return instance;
    }

    private Gson getGson() {
        // Default Gson settings apply everywhere in this class. Map entries whose value is null
        // are left out of the JSON, and serializing a null object gives the text null.
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }


    /**
     * 启动app
     */
    @OperationStamp(operationCode = 1000000001)
    public void launchApp() {
        // This is a debug log line only; the record itself leaves through the sticky post on the
        // next line.
        Log.d("UserBehavior-Meta", "launch app:");
        // The post is sticky, so a subscriber that registers after launch still receives it.
        // EventBus keeps only the latest sticky event per class, so a later
        // UserNativeBehaviorParam post, such as appInBackend's, replaces this one in that cache.
        EventBus.getDefault().postSticky(buildPAUploadData("1000000001", 4));
    }

    /**
     * app驻后台
     */
    public void appInBackend() {
        // LogContext.fromPage is read at the moment of the call, so the page recorded is whatever
        // was last stored there. Nothing here checks it: a null value is passed into the record,
        // and string concatenation prints it as null in the log.
        Log.d("UserBehavior-Meta", "hand up page code:" + LogContext.fromPage);
        // Type 32 appears only here. The record is built by buildPVUploadData, so it carries a
        // current page and no action id.
        EventBus.getDefault().postSticky(buildPVUploadData(32, LogContext.fromPage));
    }


    /**
     * Builds an action record: a fresh bean with action id and type set, leaving current page at
     * the bean's default. launchApp is its only caller, with "1000000001" and 4.
     */
    private UserNativeBehaviorParam buildPAUploadData(String actionId, int type) {
        UserNativeBehaviorParam userNativeBehaviorParam = getNativeBehaviorData();
        userNativeBehaviorParam.setActionId(actionId);
        userNativeBehaviorParam.setType(type);
        return userNativeBehaviorParam;
    }


    /**
     * This is the page-record counterpart of buildPAUploadData: it sets current page and type but
     * no action id. appInBackend is its only caller.
     */
    private UserNativeBehaviorParam buildPVUploadData(int type, String currentPage) {
        UserNativeBehaviorParam userNativeBehaviorParam = getNativeBehaviorData();
        userNativeBehaviorParam.setCurrentPage(currentPage);
        userNativeBehaviorParam.setType(type);
        return userNativeBehaviorParam;
    }


    private UserNativeBehaviorParam getNativeBehaviorData() {
        // A new bean is returned on every call, so two records posted to EventBus never share one
        // instance.
        return new UserNativeBehaviorParam();
    }

    /**
     * 点击车辆marker弹窗后，展示的车辆列表页
     *
     * @param baseActivity
     * @param rentalShopId
     * @param vehicleNum
     * @param vehicleList
     */
    public void showRentalVehicleList(AppBaseActivity baseActivity, String rentalShopId, String vehicleNum, Object vehicleList, String distance) {
        // The keys are fixed strings that consumers read by name. vehicleList is any object, so
        // its JSON shape comes from the caller's type. A null vehicleList drops that key entirely.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("rentalShopId", rentalShopId);
        map.put("vehicleNum", vehicleNum);
        map.put("vehicleList", vehicleList);
        // The distance argument is stored under the key text, not under distance.
        map.put("text", distance);
        // This is the overload with no page code. Its arguments are the action code, type 4, an
        // empty third string and the JSON payload.
        baseActivity.uploadNativeBehavior("1026001039", 4, "", getGson().toJson(map));
    }

    @OperationStamp(operationCode = 1026001040)
    public void sameWithTakeVehicle(AppBaseActivity baseActivity, String pickRentalShopId, String destinationRentalShopId) {
        // The payload is two shop ids, for example pick A1 and destination B2 give a two-entry
        // object. Gson writes entries in HashMap iteration order, which need not match the order
        // of the put calls.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("pickRentalShopId", pickRentalShopId);
        map.put("destinationRentalShopId ", destinationRentalShopId);
        // Type 8 is sent here, while showRentalVehicleList above sends 4. The stamp's
        // operationCode and the uploaded string hold the same digits.
        baseActivity.uploadNativeBehavior("1026001040", 8, "", getGson().toJson(map));
    }

    /**
     * 点击【异地还车点名称】
     *
     * @param baseActivity
     * @param pickRentalShopId
     * @param destinationRentalShopId
     */
    @OperationStamp(operationCode = 1026001041)
    public void clickReturnBranchName(AppBaseActivity baseActivity, String pickRentalShopId, String destinationRentalShopId) {
        // The payload has the same two keys as sameWithTakeVehicle; only the action code
        // 1026001041 differs.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("pickRentalShopId", pickRentalShopId);
        map.put("destinationRentalShopId ", destinationRentalShopId);
        baseActivity.uploadNativeBehavior("1026001041", 8, "", getGson().toJson(map));
    }

    /**
     * 点击车辆列表页【导航】按钮
     */
    @OperationStamp(operationCode = 1026001043)
    public void clickVehicleListNavBtn(AppBaseFragment baseFragment, String pageCode) {
        // The caller supplies the page code, which the fragment's five-argument overload takes
        // ahead of the fixed action code. A null pageCode is passed on unchecked.
        baseFragment.uploadNativeBehavior(pageCode, "1026001043", 8, "", "");
    }

    /**
     * 点击 返回
     */
    @OperationStamp(operationCode = 1026001044)
    public void clickBackBtn(AppBaseActivity baseActivity) {
        // Both trailing strings are empty, so the record carries only the action code and type 8.
        baseActivity.uploadNativeBehavior("1026001044", 8, "", "");
    }

    /**
     * 点击【客服】
     */
    @OperationStamp(operationCode = 1026001045)
    public void clickCustomServiceBtn(AppBaseActivity baseActivity) {
        // clickCustomServiceButton further down sends 1026001006 instead. The two methods produce
        // different records and are not interchangeable.
        baseActivity.uploadNativeBehavior("1026001045", 8, "", "");
    }

    /**
     * 点击【定位】
     */
    @OperationStamp(operationCode = 1026001046)
    public void clickLocationBtn(AppBaseActivity baseActivity) {
        // clickLocationButton further down sends 1026001007, while this one sends 1026001046.
        baseActivity.uploadNativeBehavior("1026001046", 8, "", "");
    }

    @OperationStamp(operationCode = 1026001049)
    public void clickVehicleCard(AppBaseActivity baseActivity, BranchVehicleListData.BranchVehicleDetail branchVehicleDetail) {
        // When the detail is null, every value falls back to an empty string, so all four keys
        // appear with "" instead of being dropped. When the detail exists but a getter returns
        // null, that key is left out.
        Map<String, Object> map = new HashMap<>();
        map.put("vehicleId", branchVehicleDetail == null ? "" : branchVehicleDetail.getVehicleId());
        map.put("vehicleSoc", branchVehicleDetail == null ? "" : branchVehicleDetail.getSoc());
        map.put("text", branchVehicleDetail == null ? "" : branchVehicleDetail.getDisinfectDesc());
        // The || short-circuits, so getEstimatedCost is called at most once per check and
        // getFinalCost only when both the detail and its estimated cost are non-null. Either null
        // gives "".
        map.put("estimatedCost", branchVehicleDetail == null || branchVehicleDetail.getEstimatedCost() == null ? "" : branchVehicleDetail.getEstimatedCost().getFinalCost());
        baseActivity.uploadNativeBehavior("1026001049", 8, "", getGson().toJson(map));
    }

    /**
     * 展示信息引导页
     *
     * @param baseActivity
     * @param type
     */
    public void showCertificationGuide(AppBaseActivity baseActivity, int type) {
        // type is mapped to two flags. Step is "0" for types 1 and 2, else "1"; guide type is "0"
        // for types 2 and 4, else "1". So 1 gives step 0 and type 1, 2 gives 0 and 0, 3 gives 1
        // and 1, 4 gives 1 and 0. Any other value, such as 0 or 5, falls through to 1 and 1, like
        // 3.
        Map<String, Object> map = new HashMap<String, Object>();
        String guideStep;
        String guideType;
        if (type == 1 || type == 2) {
            guideStep = "0";
        } else {
            guideStep = "1";
        }
        // This test is independent of the step test above, which is why type 2 ends with both
        // flags at "0".
        if (type== 2 || type == 4){
            guideType="0";
        }else {
            guideType="1";
        }
        // Both flags are strings, so the JSON holds quoted "0" or "1" rather than numbers.
        map.put("authenticateGuideType", guideType);
        map.put("authenticateGuideStepStr", guideStep);

        // This is sent with type 4. clickCertificationGuide repeats the same mapping and sends
        // 1026001051 with type 8, so a change to the mapping has to be made in both methods.
        baseActivity.uploadNativeBehavior("1026001050", 4, "", getGson().toJson(map));
    }

    /**
     * 点击我知道了
     *
     * @param baseActivity
     * @param type
     */
    @OperationStamp(operationCode = 1026001051)
    public void clickCertificationGuide(AppBaseActivity baseActivity, int type) {
        // The mapping is the same as in showCertificationGuide. For example, type 4 yields
        // authenticateGuideType "0" and authenticateGuideStepStr "1".
        Map<String, Object> map = new HashMap<String, Object>();
        String guideStep;
        String guideType;
        if (type == 1 || type == 2) {
            guideStep = "0";
        } else {
            guideStep = "1";
        }
        if (type == 2 || type == 4) {
            guideType = "0";
        } else {
            guideType = "1";
        }
        map.put("authenticateGuideType", guideType);
        map.put("authenticateGuideStepStr", guideStep);
        // Only the action code and type 8 distinguish this record from the display record built
        // with the same map.
        baseActivity.uploadNativeBehavior("1026001051", 8, "", getGson().toJson(map));

    }

    /**
     * 展示拼卡的红包卡片
     *
     * @param baseActivity
     */

    public void showRedPacketCard(AppBaseActivity baseActivity) {
        // This method has no OperationStamp and no payload; it sends type 4 under 1026001052.
        baseActivity.uploadNativeBehavior("1026001052", 4, "", "");
    }

    /**
     * 点击关闭，不开启实时提醒
     *
     * @param baseActivity
     */
    @OperationStamp(operationCode = 1026001053)
    public void closeRedPacketCard(AppBaseActivity baseActivity) {
        // This one and the five methods after it each send their own code with type 8 and no
        // payload, so the action code alone tells them apart.
        baseActivity.uploadNativeBehavior("1026001053", 8, "", "");
    }

    /**
     * 开启车辆实时提醒button
     *
     * @param baseActivity
     */
    @OperationStamp(operationCode = 1026001054)
    public void openVehicleRemind(AppBaseActivity baseActivity) {
        // Opening sends 1026001054 and closing sends 1026001055; neither carries any detail about
        // the vehicle.
        baseActivity.uploadNativeBehavior("1026001054", 8, "", "");
    }

    /**
     * 关闭车况实时提醒button
     *
     * @param baseActivity
     */
    @OperationStamp(operationCode = 1026001055)
    public void closeVehicleRemind(AppBaseActivity baseActivity) {
        baseActivity.uploadNativeBehavior("1026001055", 8, "", "");
    }

    /**
     * 小按钮关闭按钮点击
     *
     * @param baseActivity
     */
    @OperationStamp(operationCode = 1026001056)
    public void closeVehicleRemindBySmallBtn(AppBaseActivity baseActivity) {
        baseActivity.uploadNativeBehavior("1026001056", 8, "", "");
    }

    /**
     * 弹框取消按钮点击
     *
     * @param baseActivity
     */
    @OperationStamp(operationCode = 1026001057)
    public void clickCancelCloseVehicleRemind(AppBaseActivity baseActivity) {
        // The cancel and confirm records, 1026001057 and 1026001058, differ only in action code.
        baseActivity.uploadNativeBehavior("1026001057", 8, "", "");
    }

    /**
     * 弹框确定按钮点击
     *
     * @param baseActivity
     */
    @OperationStamp(operationCode = 1026001058)
    public void clickConfirmCloseVehicleRemind(AppBaseActivity baseActivity) {
        baseActivity.uploadNativeBehavior("1026001058", 8, "", "");
    }

    /**
     * 展示异地返还地点选择说明页
     *
     * @param baseActivity
     */
    public void showSelectReturnBranchOperateGuide(AppBaseActivity baseActivity) {
        // This method has no OperationStamp, so the code exists only as this string argument.
        baseActivity.uploadNativeBehavior("1026001066", 4, "", "");
    }

    /**
     * 点击异地返还地点选择说明页不再提示
     *
     * @param baseActivity
     */
    public void clickSelectReturnBranchOperateGuide(AppBaseActivity baseActivity) {
        // This is the type 8 companion of the record above, with code 1026001067.
        baseActivity.uploadNativeBehavior("1026001067", 8, "", "");
    }

    /**
     * 上传启动页用户信息
     *
     * @param baseActivity
     */
    @OperationStamp(operationCode = 1026001068)
    public void uploadLaunchUserInfo(AppBaseActivity baseActivity, Object yiddDataInfo) {
        // The caller's object is serialized as it is, so its JSON form follows its fields. A null
        // argument becomes the text null rather than an empty payload.
        baseActivity.uploadNativeBehavior("1026001068", 8, "", getGson().toJson(yiddDataInfo));
    }

    /**
     * 点击车辆列表页详情按钮
     *
     * @param baseActivity
     */
    @OperationStamp(operationCode = 1026001069)
    public void clickVehicleListDetailBtn(AppBaseActivity baseActivity, String content) {
        // The content string is passed unchanged as the payload, so its format is set entirely by
        // the caller.
        baseActivity.uploadNativeBehavior("1026001069", 8, "", content);
    }

    /**
     * 异地还车取车地点选择-展示取还车选择页
     */
    public void showSelectReturnShopPage(AppBaseActivity baseActivity, String content) {
        // This is the five-argument form: 1026003000 goes in front as the page code, then action
        // 1026003001 with type 4. The caller's content is the payload.
        baseActivity.uploadNativeBehavior("1026003000", "1026003001", 4, "", content);
    }

    /**
     * 异地还车取车地点选择-取还车选择页-返回按钮点击
     */
    @OperationStamp(operationCode = 1026003002)
    public void clickSelectReturnShopBackBtn(AppBaseActivity baseActivity) {
        // This is a single type 8 record with no payload and no page code.
        baseActivity.uploadNativeBehavior("1026003002", 8, "", "");
    }

    /**
     * 异地还车取车地点选择-取还车选择页-marker点击
     */
    @OperationStamp(operationCode = 1026003003)
    public void clickSelectReturnShopMarker(AppBaseActivity baseActivity, String rentalShopId, int shopStatus, float distance, long parkingFee) {
        // The payload has three entries. distance is a float and parkingFee a long, so Gson writes
        // them as JSON numbers; for example 1.5f and 300L become 1.5 and 300. parkingFee is stored
        // under the key time.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("rentalShopId", rentalShopId);
        map.put("distance ", distance);
        map.put("time", parkingFee);
        // The activity overload is used, so no page code precedes 1026003003.
        baseActivity.uploadNativeBehavior("1026003003", 8, "", getGson().toJson(map));
    }

    /**
     * 异地还车取车地点选择-取还车选择页-网点详情-立即预定/我在这里/取还这里点击
     */
    @OperationStamp(operationCode = 1026003004)
    public void clickSelectReturnShopBtn(AppBaseActivity baseActivity, String rentalShopId, float distance, long parkingFee) {
        // The three-entry payload is built the same way as in clickSelectReturnShopMarker, with
        // the fee again under time.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("rentalShopId", rentalShopId);
        map.put("distance ", distance);
        map.put("time", parkingFee);
        // Only the action code 1026003004 separates this record from the marker record.
        baseActivity.uploadNativeBehavior("1026003004", 8, "", getGson().toJson(map));
    }

    /**
     * 异地还车取车地点选择-取还车选择页-网点详情-客服按钮点击
     */
    @OperationStamp(operationCode = 1026003006)
    public void clickSelectReturnShopServiceBtn(AppBaseActivity baseActivity) {
        // The service-button and map-button records, 1026003006 and 1026003007, carry no payload.
        baseActivity.uploadNativeBehavior("1026003006", 8, "", "");
    }

    /**
     * 异地还车取车地点选择-取还车选择页-网点详情-地图按钮点击
     */
    @OperationStamp(operationCode = 1026003007)
    public void clickSelectReturnShopLocationBtn(AppBaseActivity baseActivity) {
        baseActivity.uploadNativeBehavior("1026003007", 8, "", "");
    }

    /**
     * 异地还车取车地点选择-取还车选择页-搜索栏点击
     */
    @OperationStamp(operationCode = 1026003009)
    public void clickSelectReturnShopOverall(AppBaseActivity baseActivity) {
        // The search-bar click and search-bar focus records, 1026003009 and 1026003010, are
        // separate codes, so both can be recorded for one interaction.
        baseActivity.uploadNativeBehavior("1026003009", 8, "", "");
    }

    /**
     * 异地还车取车地点选择-取还车选择页-搜索栏获得焦点
     */
    @OperationStamp(operationCode = 1026003010)
    public void focusSelectReturnShopEditText(AppBaseActivity baseActivity) {
        baseActivity.uploadNativeBehavior("1026003010", 8, "", "");
    }

    /**
     * 异地还车取车地点选择-取还车选择页-网点信息面板展示
     */
    public void showDestinationMapPageOperateGuidePage(AppBaseActivity baseActivity) {
        // This is a type 4 record with no stamp and no payload.
        // closeDestinationMapPageOperateGuidePage sends the matching 1026003012 with type 8.
        baseActivity.uploadNativeBehavior("1026003011", 4, "", "");
    }

    /**
     * 异地还车取车地点选择-取还车选择页-网点信息面板点击信息面板
     */
    public void closeDestinationMapPageOperateGuidePage(AppBaseActivity baseActivity) {
        baseActivity.uploadNativeBehavior("1026003012", 8, "", "");
    }

    /**
     * 展示选择异地还车点弹窗
     *
     * @param baseFragment
     */
    @OperationStamp(operationCode = 1022001023)
    public void showSelectReturnBranchDialog(AppBaseFragment baseFragment) {
        // This is the fragment's five-argument overload with page 1022001000 in front; the
        // uploaded action string equals the stamp's code 1022001023.
        baseFragment.uploadNativeBehavior("1022001000", "1022001023", 4, "", "");
    }

    /**
     * 点击设置异地还车点
     *
     * @param baseFragment
     */
    @OperationStamp(operationCode = 1022001024)
    public void clickSetShopInSelectReturnBranchDialog(AppBaseFragment baseFragment) {
        // The page is again 1022001000, so the show, set and cancel records of this dialog share
        // one page code.
        baseFragment.uploadNativeBehavior("1022001000", "1022001024", 8, "", "");
    }


    /**
     * 点击关闭异地还车点弹窗
     *
     * @param baseFragment
     */
    @OperationStamp(operationCode = 1022001025)
    public void clickCancelInSelectReturnBranchDialog(AppBaseFragment baseFragment) {
        // This is the cancel record, 1022001025, of the same dialog, with type 8 and no payload.
        baseFragment.uploadNativeBehavior("1022001000", "1022001025", 8, "", "");
    }

    /*
     * 立即认证结果
     */
    @OperationStamp(operationCode = 17, pageCode = 1110)
    public void clickAuthNowForResult(int result, String attachMessage) {
        // No activity is involved; a CommonGrabBean is posted as a sticky event. OperationManager
        // is asked for the page and operation codes by passing the literal name of this method and
        // this class, so that literal must stay equal to the method name that carries the stamp.
        // From and to page are both the fixed 9999L. result becomes arg1 through String.valueOf,
        // so 0 becomes "0", and attachMessage goes unchanged into arg2.
        EventBus.getDefault().postSticky(new CommonGrabBean().setCurrentPage(OperationManager.getPageCode("clickAuthNowForResult", DataGrabHandler.class)).setActionId(OperationManager.getOperationCode("clickAuthNowForResult", DataGrabHandler.class)).setFromPage(9999L).setToPage(9999L).setArg1(String.valueOf(result)).setArg2(attachMessage));
    }

    /**
     * 用车取车操作说明 - 展示
     *
     * @param baseActivity
     */

    public void showUsingTakeVehicleOperateGuidePageDataGrab(AppBaseActivity baseActivity) {
        // Page 1015001000 heads all six records down to
        // clickWaitingTakeVehicleHelpHintPageDataGrab. Each show and click pair differs only in
        // action code and type, 4 or 8.
        baseActivity.uploadNativeBehavior("1015001000", "1015001022", 4, "", "");
    }

    /**
     * 用车取车操作说明 - 取消展示
     *
     * @param baseActivity
     */
    public void clickUsingTakeVehicleOperateGuidePageDataGrab(AppBaseActivity baseActivity) {
        // This is the click counterpart, 1015001023, of the record above, with type 8.
        baseActivity.uploadNativeBehavior("1015001000", "1015001023", 8, "", "");
    }

    /**
     * 待取车取车操作说明 - 展示
     *
     * @param baseActivity
     */

    public void showWaitingTakeVehicleOperateGuidePageDataGrab(AppBaseActivity baseActivity) {
        // The waiting-pickup guide uses 1015001020 and 1015001021, separate from the in-use
        // guide's 1015001022 and 1015001023.
        baseActivity.uploadNativeBehavior("1015001000", "1015001020", 4, "", "");
    }

    /**
     * 待取车取车操作说明 - 取消展示
     *
     * @param baseActivity
     */
    public void clickWaitingTakeVehicleOperateGuidePageDataGrab(AppBaseActivity baseActivity) {
        baseActivity.uploadNativeBehavior("1015001000", "1015001021", 8, "", "");
    }

    /**
     * 待取车取车提示页 - 展示
     *
     * @param baseFragment
     */

    public void showWaitingTakeVehicleHelpHintPageDataGrab(AppBaseFragment baseFragment) {
        // The page is the same as for the activity guides above, but the record is sent through a
        // fragment.
        baseFragment.uploadNativeBehavior("1015001000", "1015001018", 4, "", "");
    }

    /**
     * 待取车取车提示页 - 取消展示
     *
     * @param baseFragment
     */
    public void clickWaitingTakeVehicleHelpHintPageDataGrab(AppBaseFragment baseFragment) {
        // This is the fragment click counterpart, 1015001019, with type 8.
        baseFragment.uploadNativeBehavior("1015001000", "1015001019", 8, "", "");
    }


    /**
     * 点击【滑行】-- 弹出侧边栏按钮
     *
     * @param baseActivity
     */
    @OperationStamp(operationCode = 1026001002)
    public void clickSlideButton(AppBaseActivity baseActivity) {
        // The buttons from here to clickLocationButton each send one code between 1026001002 and
        // 1026001007, with type 8 and empty strings.
        baseActivity.uploadNativeBehavior("1026001002", 8, "", "");
    }

    /**
     * 点击【消息】按钮
     *
     * @param baseActivity
     */
    @OperationStamp(operationCode = 1026001003)
    public void clickMessageButton(AppBaseActivity baseActivity) {
        baseActivity.uploadNativeBehavior("1026001003", 8, "", "");
    }

    /**
     * 点击【扫码】按钮
     *
     * @param baseActivity
     */
    @OperationStamp(operationCode = 1026001004)
    public void clickScanButton(AppBaseActivity baseActivity) {
        // There is no payload, so the record does not say whether the scan succeeded.
        baseActivity.uploadNativeBehavior("1026001004", 8, "", "");
    }

    /**
     * 点击【搜索】按钮
     *
     * @param baseActivity
     */
    @OperationStamp(operationCode = 1026001005)
    public void clickSearchButton(AppBaseActivity baseActivity) {
        baseActivity.uploadNativeBehavior("1026001005", 8, "", "");
    }

    /**
     * 点击【客服】按钮
     *
     * @param baseActivity
     */
    @OperationStamp(operationCode = 1026001006)
    public void clickCustomServiceButton(AppBaseActivity baseActivity) {
        // This code, 1026001006, differs from clickCustomServiceBtn's 1026001045, although both
        // record the same button label.
        baseActivity.uploadNativeBehavior("1026001006", 8, "", "");
    }

    /**
     * 点击【定位】按钮
     *
     * @param baseActivity
     */
    @OperationStamp(operationCode = 1026001007)
    public void clickLocationButton(AppBaseActivity baseActivity) {
        baseActivity.uploadNativeBehavior("1026001007", 8, "", "");
    }

    /**
     * 地图上的引导页弹框
     ** @param baseActivity
     */

    @OperationStamp(operationCode = 1026001008)
    public void showMapGuidePage(AppBaseActivity baseActivity, String pageCode,String  pageLink,String pageDesc){
        // The three caller strings go into the map under their own parameter names; any null one
        // is left out of the JSON.
        Map<String,Object> map = new HashMap<String, Object>();
        map.put("pageCode",pageCode);
        map.put("pageLink",pageLink);
        map.put("pageDesc",pageDesc);
        // This is sent with type 4. clickMapGuidePage builds the identical map and sends
        // 1026001009 with type 8.
        baseActivity.uploadNativeBehavior("1026001008", 4, "",getGson().toJson(map));
        }

    /**
     * 地图上的引导页弹框点击
     ** @param baseActivity
     */

    @OperationStamp(operationCode = 1026001009)
    public void clickMapGuidePage(AppBaseActivity baseActivity,String pageCode,String  pageLink,String pageDesc){
        Map<String,Object> map = new HashMap<String, Object>();
        map.put("pageCode",pageCode);
        map.put("pageLink",pageLink);
        map.put("pageDesc",pageDesc);
        // The map is identical to showMapGuidePage's, so consumers can tell display from click
        // only by code and type.
        baseActivity.uploadNativeBehavior("1026001009", 8, "",getGson().toJson(map));
    }

    /**
     * 地图上点击eTC/超级车主卡信息中的“去办理”立即办理按钮
     * @param baseActivity
     */

    @OperationStamp(operationCode = 1026001010)
    public void clickGoButton(AppBaseActivity baseActivity){
        // This is a type 8 record under 1026001010 with empty strings.
        baseActivity.uploadNativeBehavior("1026001010", 8, "","");
    }

    /**
     * 地图用车优惠券点击
     ** @param baseActivity
     * @param  couponNum
     */

    @OperationStamp(operationCode = 1026001011)
    public void clickAvailableCoupon(AppBaseActivity baseActivity,int couponNum){
        // The int is boxed into the map and written as a JSON number, so 3 gives {"couponNum":3}.
        Map<String,Object> map = new HashMap<String, Object>();
        map.put("couponNum",couponNum);
        baseActivity.uploadNativeBehavior("1026001011", 8, "",getGson().toJson(map));
    }


    /**
     * 地图网点推荐
     * @param baseActivity
     */
    @OperationStamp(operationCode = 1026001012)
    public void recommendRentalShop(AppBaseActivity baseActivity, String currentRentalShopId, String currentRentalShopVehicleNum, List<GrabNearShopData> rentalShopList, float recommendedDistance){
        Map<String,Object> map = new HashMap<String, Object>();
        map.put("currentRentalShopId",currentRentalShopId);
        map.put("currentRentalShopVehicleNum",currentRentalShopVehicleNum);
        // rentalShopList is serialized element by element from GrabNearShopData fields. An empty
        // list gives [], and a null list drops the key.
        map.put("rentalShopList",rentalShopList);
        // The float is written as a JSON number, so 500f appears as 500.0.
        map.put("recommendedDistance",recommendedDistance);
        baseActivity.uploadNativeBehavior("1026001012", 8, "",getGson().toJson(map));

    }

    /**
     * 地图网点推荐
     * @param baseActivity
     */
    @OperationStamp(operationCode = 1026001012)
    public void recommendRentalShop(AppBaseActivity baseActivity){
        // This overload has the same code and no payload. Java picks it by argument count, so a
        // caller passing only the activity sends an empty record under 1026001012.
        baseActivity.uploadNativeBehavior("1026001012", 8, "","");

    }


    /**
     * 地图上的业务点击
     ** @param baseActivity
     * @param  businessType
     */

    @OperationStamp(operationCode = 1026001013)
    public void clickBusinessAction(AppBaseActivity baseActivity,int businessType ){
        Map<String,Object> map = new HashMap<String, Object>();
        // businessType is written as a JSON number, so 2 gives {"businessType":2}.
        map.put("businessType",businessType);
        baseActivity.uploadNativeBehavior("1026001013", 8, "",getGson().toJson(map));
    }


    /**
     * 首页点击活动拓展运营位打开活动展示页
     * @param baseActivity
     */

    @OperationStamp(operationCode = 1026001014)
    public void clickOpenExpandBusinessPageActionDataGrab(AppBaseActivity baseActivity ){
        // This is a type 8 record with no payload under 1026001014.
        baseActivity.uploadNativeBehavior("1026001014", 8, "","");
    }


    /**
     * 去扫码的提示页面，展示
     * @param baseActivity
     */

    @OperationStamp(operationCode = 1026001015)
    public void showGoHintPageDataGrab(AppBaseActivity baseActivity ){
        // This is a type 4 record for the hint page; clickGoHintPageDataGrab sends 1026001016 with
        // type 8.
        baseActivity.uploadNativeBehavior("1026001015", 4, "","");
    }



    /**
     * 去扫码的提示页面，点击了“不需要提示”按钮
     * @param baseActivity
     */

    @OperationStamp(operationCode = 1026001016)
    public void clickGoHintPageDataGrab(AppBaseActivity baseActivity){
        baseActivity.uploadNativeBehavior("1026001016", 8, "","");
    }


    /**
     * 地图上点击网点marker
     ** @param baseFragment
     * @param  shopID
     */

    @OperationStamp(operationCode = 1026001017)
    public void clickShopMarker(AppBaseFragment baseFragment,String shopID){
        Map<String,Object> map = new HashMap<String, Object>();
        // The parameter shopID is written under rentalShopId, the same key the shop-selection
        // events above use.
        map.put("rentalShopId",shopID);
        // This is the fragment overload with page 1026001000 placed in front of 1026001017.
        baseFragment.uploadNativeBehavior("1026001000", "1026001017", 8, "" , getGson().toJson(map));
    }


    /**
     * 地图城市选择
     ** @param baseActivity
     * @param  cityID
     */

    @OperationStamp(operationCode = 1026001018)
    public void clickSwitchCity(AppBaseActivity baseActivity,String cityID){
        Map<String,Object> map = new HashMap<String, Object>();
        // cityID is stored under cityId. The activity overload is used, so no page code is sent.
        map.put("cityId",cityID);
        baseActivity.uploadNativeBehavior("1026001018", 8, "" , getGson().toJson(map));
    }

    /**
     * 地图进行权限认证结果的提示
     ** @param baseActivity
     */
    @OperationStamp(operationCode = 1026001019)
    public void showNotificationAuthorityPage(AppBaseActivity baseActivity ){

        // The display record 1026001019 is followed by confirm 1026001020 and cancel 1026001021,
        // all without payload.
        baseActivity.uploadNativeBehavior("1026001019", 4, "","");
    }

    /**
     * 地图进行权限认证结果的提示点击确定
     ** @param baseActivity
     */
    @OperationStamp(operationCode = 1026001020)
    public void clickNotificationAuthorityPageConfirm(AppBaseActivity baseActivity){
        baseActivity.uploadNativeBehavior("1026001020", 8, "","");
    }

    /**
     * 地图进行权限认证结果的提示点击取消
     ** @param baseActivity
     */
    @OperationStamp(operationCode = 1026001021)
    public void clickNotificationAuthorityPageCancel(AppBaseActivity baseActivity){
        baseActivity.uploadNativeBehavior("1026001021", 8, "","");
    }


    /**
     * 展示首页活动列表页，上传当前展示的活动pageCode列表
     ** @param baseActivity
     */
    @OperationStamp(operationCode = 1026001022)
    public void browseAdvertisementPageDataGrab(AppBaseActivity baseActivity, Object activityList){
        Map<String,Object> map = new HashMap<String, Object>();
        // activityList is any object, and its JSON form follows its runtime type; for example a
        // list of strings becomes a JSON array.
        map.put("activityList",activityList);
        baseActivity.uploadNativeBehavior("1026001022", 4, "",getGson().toJson(map));
    }


    /**
     * 展示首页活动列表页，点击列表中的条目
     ** @param baseActivity
     */
    @OperationStamp(operationCode = 1026001023)
    public void clickAdvertisementItemActionDataGrab(AppBaseActivity baseActivity,String activityId ){
        Map<String,Object> map = new HashMap<String, Object>();
        // activityId is a single string, so the payload is {"activityId":"..."} with one key.
        map.put("activityId",activityId);
        baseActivity.uploadNativeBehavior("1026001023", 8, "",getGson().toJson(map));
    }

    /**
     * 首页活动列表页，点击关闭按钮
     ** @param baseActivity
     */
    @OperationStamp(operationCode = 1026001024)
    public void clickCloseAdvertisementPageActionDataGrab(AppBaseActivity baseActivity){
        baseActivity.uploadNativeBehavior("1026001024", 8, "","");
    }

    /**
     * 首页活动列表页自动滑动轮播，上传当前滑动的pageCode
     ** @param baseActivity
     */
    @OperationStamp(operationCode = 1026001025)
    public void slideAdvertisementPageItemDataGrab(AppBaseActivity baseActivity,String activityId ){
        Map<String,Object> map = new HashMap<String, Object>();
        map.put("activityId",activityId);
        // The payload has the same single key as clickAdvertisementItemActionDataGrab, sent under
        // 1026001025.
        baseActivity.uploadNativeBehavior("1026001025", 8, "",getGson().toJson(map));
    }


    /**
     * 活动展示界面展示
     ** @param baseActivity
     */
    @OperationStamp(operationCode = 1026001026)
    public void showExpandBusinessPageActionDataGrab(AppBaseActivity baseActivity ){

        // This is a type 4 record with no payload.
        baseActivity.uploadNativeBehavior("1026001026", 4, "","");
    }


    /**
     * 活动展示页点击业务图标
     ** @param baseActivity
     */
    @OperationStamp(operationCode = 1026001027)
    public void clickIconNameForExpandBusinessPageDataGrab(AppBaseActivity baseActivity,int businessType ){
        Map<String,Object> map = new HashMap<String, Object>();
        // The payload has the same shape as clickBusinessAction's, but is sent under 1026001027.
        map.put("businessType",businessType);
        baseActivity.uploadNativeBehavior("1026001027", 8, "",getGson().toJson(map));
    }

    /**
     * 首页活动拓展运营位中点击关闭，点击“关闭”按钮关闭活动展示页
     ** @param baseActivity
     */
    @OperationStamp(operationCode = 1026001028)
    public void clickBtCloseExpandBusinessPageActionDataGrab(AppBaseActivity baseActivity){
        // The close-button record 1026001028 and the background-tap record 1026001029 are separate
        // codes for the two ways of closing.
        baseActivity.uploadNativeBehavior("1026001028", 8, "","");
    }
    /**
     * 首页活动拓展运营位中点击空白处关闭
     ** @param baseActivity
     */
    @OperationStamp(operationCode = 1026001029)
    public void clickBgCloseExpandBusinessPageActionDataGrab(AppBaseActivity baseActivity){
        baseActivity.uploadNativeBehavior("1026001029", 8, "","");
    }

    /**
     * 认证通过时是否有机会获得红包的提示框展示
     ** @param baseActivity
     */
    @OperationStamp(operationCode = 1026001030)
    public void showCertifiedToast(AppBaseActivity baseActivity){
        // This is the type 4 display record; the two methods after it send type 8 for the button
        // and the close action.
        baseActivity.uploadNativeBehavior("1026001030", 4, "","");
    }

    /**
     * 点击去抢红包按钮
     ** @param baseActivity
     */
    @OperationStamp(operationCode = 1026001031)
    public void checkCertifiedPacket(AppBaseActivity baseActivity){
        baseActivity.uploadNativeBehavior("1026001031", 8, "","");
    }

    /**
     * 关闭认证结果的提示
     ** @param baseActivity
     */
    @OperationStamp(operationCode = 1026001032)
    public void closeCertifiedToast(AppBaseActivity baseActivity){
        baseActivity.uploadNativeBehavior("1026001032", 8, "","");
    }

    /**
     * 展示引导页
     ** @param baseActivity
     */
    @OperationStamp(operationCode = 1026001033)
    public void showGuidePage(AppBaseActivity baseActivity,String coupontype){
        Map<String,Object> map = new HashMap<String, Object>();
        // The coupontype argument is written under the key text.
        map.put("text",coupontype);
        baseActivity.uploadNativeBehavior("1026001033", 4, "",getGson().toJson(map));
    }

    /**
     * 引导页点击跳过
     ** @param baseActivity
     */
    @OperationStamp(operationCode = 1026001034)
    public void clickSkip(AppBaseActivity baseActivity){
        // The skip, next and login records of the guide page use 1026001034, 1026001035 and
        // 1026001036.
        baseActivity.uploadNativeBehavior("1026001034", 8, "","");
    }

    /**
     * 引导页点击下一步
     ** @param baseActivity
     */
    @OperationStamp(operationCode = 1026001035)
    public void clickNext(AppBaseActivity baseActivity){
        baseActivity.uploadNativeBehavior("1026001035", 8, "","");
    }

    /**
     * 引导页点击立即登录
     ** @param baseActivity
     */
    @OperationStamp(operationCode = 1026001036)
    public void clickToLogin(AppBaseActivity baseActivity){
        baseActivity.uploadNativeBehavior("1026001036", 8, "","");
    }

    /**
     * 地图marker点击操作说明-展示
     ** @param baseActivity
     */
    @OperationStamp(operationCode = 1026001037)
    public void showMapMarkerOperateGuidePageDataGrab(AppBaseActivity baseActivity){
        // This is a type 4 record; clickMapMarkerOperateGuidePageDataGrab sends 1026001038 with
        // type 8.
        baseActivity.uploadNativeBehavior("1026001037", 4, "","");
    }


    /**
     *地图marker点击操作说明-点击信息面板
     ** @param baseActivity
     */
    @OperationStamp(operationCode = 1026001038)
    public void clickMapMarkerOperateGuidePageDataGrab(AppBaseActivity baseActivity){
        baseActivity.uploadNativeBehavior("1026001038", 8, "","");
    }


    /*
    * 首页总览
    * 1026001000
    * */
    @OperationStamp(operationCode = 1026001073)
    public void gioHomepageBrowse(AppBaseFragment baseFragment, boolean isLog,boolean hasMessage) {
        // Page 1026001000 is sent in front of action 1026001073, with type 8 and no payload.
        baseFragment.uploadNativeBehavior("1026001000", "1026001073", 8, "", "");

    }


    /*
     * 广告页总览
     * 1007001001
     * */
    public void browseAdvertisementDetailsPageDataGrab(AppBaseActivity baseActivity,String content) {
        // The content is passed through unchanged as the payload, with type 4 and no page code.
        baseActivity.uploadNativeBehavior("1007001001", 4, "",content);

    }


    /*
     * 广告页点击关闭
     * 1007001002
     * */
    public void clickCloseAdvertisementDetailsPageActionDataGrab(AppBaseActivity baseActivity) {
        // This is a type 8 record with no payload; the share record below uses 1007001003.
        baseActivity.uploadNativeBehavior("1007001002", 8, "","");

    }

    /*
     * 广告页点击分享
     * 1007001003
     * */
    public void clickShareForAdvertisementDetailsPageActionDataGrab(AppBaseActivity baseActivity) {
        baseActivity.uploadNativeBehavior("1007001003", 8, "","");

    }


    /*
     * 我的钱包
     * 1014001002
     * */
    @OperationStamp(operationCode = 1003001002)
    public void clickMyWalletPageBack(AppBaseActivity baseActivity) {
        baseActivity.uploadNativeBehavior("1014001002", 8, "","");
    }

    /*
     * 我的钱包
     * 1014001003
     * */
    @OperationStamp(operationCode = 1014001003)
    public void clickBalanceActionDataGrab(AppBaseActivity baseActivity,String content) {
        // This method and the next three each pass the caller's content string unchanged, under
        // consecutive codes 1014001003 to 1014001006.
        baseActivity.uploadNativeBehavior("1014001003", 8, "", content);
    }


    /*
     * 我的钱包
     * 1014001004
     * */
    @OperationStamp(operationCode = 1014001004)
    public void clickHkrCoinActionDataGrab(AppBaseActivity baseActivity,String content) {
        baseActivity.uploadNativeBehavior("1014001004", 8, "", content);
    }


    /*
     * 我的钱包
     * 1014001005
     * */
    @OperationStamp(operationCode = 1014001005)
    public void clickDepositActionDataGrab(AppBaseActivity baseActivity,String content) {
        baseActivity.uploadNativeBehavior("1014001005", 8, "", content);
    }


    /*
     * 我的钱包
     * 1014001006
     * */
    @OperationStamp(operationCode = 1014001006)
    public void clickCouponActionDataGrab(AppBaseActivity baseActivity,String content) {
        baseActivity.uploadNativeBehavior("1014001006", 8, "", content);
    }

    /*
     * 我的钱包
     * 1014001007
     * */
    @OperationStamp(operationCode = 1014001007)
    public void clickInvoiceActionDataGrab(AppBaseActivity baseActivity) {
        // Unlike the four methods before it, this one takes no content, so the payload is empty.
        baseActivity.uploadNativeBehavior("1014001007", 8, "", "");
    }

    /*
     * 我的钱包-余额充值
     */
    @OperationStamp(operationCode = 1, pageCode = 3050)
    public void clickBalanceRechargeActionDataGrab() {
        // This follows the same CommonGrabBean route as clickAuthNowForResult but sets no args. To
        // page is fixed at 1700L here, while clickBalanceBackActionDataGrab and
        // clickBalanceExplainActionDataGrab use 3000L and 3070L. The name literal must match this
        // method's name.
        EventBus.getDefault().postSticky(new CommonGrabBean().setCurrentPage(OperationManager.getPageCode("clickBalanceRechargeActionDataGrab", DataGrabHandler.class)).setActionId(OperationManager.getOperationCode("clickBalanceRechargeActionDataGrab", DataGrabHandler.class)).setFromPage(9999L).setToPage(1700L));
    }


    /*
     * 我的钱包-点击返回
     */
    @OperationStamp(operationCode = 2, pageCode = 3050)
    public void clickBalanceBackActionDataGrab() {
        // From page is again 9999L; only the name literal and to page 3000L differ from the method
        // above.
        EventBus.getDefault().postSticky(new CommonGrabBean().setCurrentPage(OperationManager.getPageCode("clickBalanceBackActionDataGrab", DataGrabHandler.class)).setActionId(OperationManager.getOperationCode("clickBalanceBackActionDataGrab", DataGrabHandler.class)).setFromPage(9999L).setToPage(3000L));
    }



    /*
     * 余额个人信息-余额说明
     */
    @OperationStamp(operationCode = 3, pageCode = 3050)
    public void clickBalanceExplainActionDataGrab() {
        // The stamp's page 3050 is shared with the two methods above, and the operation codes run
        // 1, 2, 3.
        EventBus.getDefault().postSticky(new CommonGrabBean().setCurrentPage(OperationManager.getPageCode("clickBalanceExplainActionDataGrab", DataGrabHandler.class)).setActionId(OperationManager.getOperationCode("clickBalanceExplainActionDataGrab", DataGrabHandler.class)).setFromPage(9999L).setToPage(3070L));
    }


    /*
     * 规则分享红包卡片展示
     */
    @OperationStamp(operationCode = 1, pageCode = 2210)
    public void showShareRuleRedPacket(String shopCode) {

        // shopCode goes into arg1. This method and the next three share stamp page 2210 and differ
        // in operation codes 1 to 4.
        EventBus.getDefault().postSticky(new CommonGrabBean().setArg1(shopCode).setCurrentPage(OperationManager.getPageCode("showShareRuleRedPacket", DataGrabHandler.class)).setActionId(OperationManager.getOperationCode("showShareRuleRedPacket", DataGrabHandler.class)).setFromPage(9999L).setToPage(9999L));
    }

    /*
     * 规则分享红包卡片点击
     */
    @OperationStamp(operationCode = 2, pageCode = 2210)
    public void clickShareRuleRedPacket(String shopCode) {

        // This matches showShareRuleRedPacket except for the name literal, which selects operation
        // code 2.
        EventBus.getDefault().postSticky(new CommonGrabBean().setArg1(shopCode).setCurrentPage(OperationManager.getPageCode("clickShareRuleRedPacket", DataGrabHandler.class)).setActionId(OperationManager.getOperationCode("clickShareRuleRedPacket", DataGrabHandler.class)).setFromPage(9999L).setToPage(9999L));
    }


    /*
     * ubi得分卡展示
     */
    @OperationStamp(operationCode = 3, pageCode = 2210)
    public void showUbiScore(String ubiScore) {
        // ubiScore is placed in arg1 as given; no parsing or range check is done.
        EventBus.getDefault().postSticky(new CommonGrabBean().setArg1(ubiScore).setCurrentPage(OperationManager.getPageCode("showUbiScore", DataGrabHandler.class)).setActionId(OperationManager.getOperationCode("showUbiScore", DataGrabHandler.class)).setFromPage(9999L).setToPage(9999L));
    }

    /*
     * ubi得分卡点击
     */
    @OperationStamp(operationCode = 4, pageCode = 2210)
    public void clickUbiScore(String ubiScore) {

        // Of the four page-2210 methods, only this one sets to page 2260L; the others use 9999L.
        EventBus.getDefault().postSticky(new CommonGrabBean().setArg1(ubiScore).setCurrentPage(OperationManager.getPageCode("clickUbiScore", DataGrabHandler.class)).setActionId(OperationManager.getOperationCode("clickUbiScore", DataGrabHandler.class)).setFromPage(9999L).setToPage(2260L));
    }




    /**
     * 点击下一步
     *
     * @param baseFragment
     */
    @OperationStamp(operationCode = 1001001002)
    public void clickNextStep(AppBaseFragment baseFragment) {
        // This is a fragment record with code 1001001002 and no page code.
        baseFragment.uploadNativeBehavior("1001001002", 8, "", "");
    }


    /**
     * 点击关闭按钮
     *
     * @param baseFragment
     */
    @OperationStamp(operationCode = 1001001003)
    public void closeLoginPage(AppBaseFragment baseFragment) {
        baseFragment.uploadNativeBehavior("1001001003", 8, "", "");
    }


    /**
     * 记录点击登录按钮
     *
     * @param baseFragment
     */
    @OperationStamp(operationCode = 1001002002)
    public void clickLogin(AppBaseFragment baseFragment, String pageCode, String attachMessage) {
        // The caller's pageCode fills the first slot of the four-argument overload, attachMessage
        // becomes the third string, and the payload stays empty.
        baseFragment.uploadNativeBehavior(pageCode, 8, attachMessage, "");
    }


    /**
     * 记录点击登录页返回按钮
     *
     * @param baseFragment
     */
    @OperationStamp(operationCode = 1001002003)
    public void clickLoginPageBackBtn(AppBaseFragment baseFragment) {
        // The back and send-again records, 1001002003 and 1001002004, carry no payload.
        baseFragment.uploadNativeBehavior("1001002003", 8, "", "");
    }

    /**
     * 记录点击登录页重新发送按钮
     *
     * @param baseFragment
     */
    @OperationStamp(operationCode = 1001002004)
    public void clickSendAgain(AppBaseFragment baseFragment) {
        baseFragment.uploadNativeBehavior("1001002004", 8, "", "");
    }

    /**
     * 上传用户信息
     *
     * @param baseFragment
     * @param userInfo
     */
    @OperationStamp(operationCode = 1001002005)
    public void uploadUserInfo(AppBaseFragment baseFragment, Object userInfo) {
        // A null userInfo becomes the text null, as in uploadLaunchUserInfo.
        baseFragment.uploadNativeBehavior("1001002005", 8, "", getGson().toJson(userInfo));
    }

    /**
     * 展示第三方登录页
     *
     * @param baseActivity
     */
    public void showThirdLoginPage(AppBaseActivity baseActivity) {
        // Page 1001003000 is sent in front of each third-party login record in this group, whose
        // action codes run from 1001003001 to 1001003009.
        baseActivity.uploadNativeBehavior("1001003000", "1001003001", 4, "", "");
    }

    /**
     * 点击第三方登录页关闭按钮
     *
     * @param baseActivity
     */
    public void clickThirdLoginClose(AppBaseActivity baseActivity) {
        // Two close actions are recorded separately: this one with 1001003002, and the system
        // close with 1001003003.
        baseActivity.uploadNativeBehavior("1001003000", "1001003002", 8, "", "");
    }

    /**
     * 点击第三方登录页系统消息关闭按钮
     *
     * @param baseActivity
     */
    public void clickThirdLoginSystemClose(AppBaseActivity baseActivity) {
        baseActivity.uploadNativeBehavior("1001003000", "1001003003", 8, "", "");
    }

    /**
     * 点击微信登录
     *
     * @param baseActivity
     */
    public void clickWxLogin(AppBaseActivity baseActivity) {
        baseActivity.uploadNativeBehavior("1001003000", "1001003004", 8, "", "");
    }

    /**
     * 点击手机号登录
     *
     * @param baseActivity
     */
    public void clickPhoneLogin(AppBaseActivity baseActivity) {
        baseActivity.uploadNativeBehavior("1001003000", "1001003005", 8, "", "");
    }

    /**
     * 微信登录结果
     *
     * @param baseActivity
     */
    public void resultWxLogin(AppBaseActivity baseActivity) {
        // This records the result event only; no result value is passed, so the payload is empty.
        baseActivity.uploadNativeBehavior("1001003000", "1001003007", 8, "", "");
    }

    /**
     * 手机号重复登录绑定结果
     *
     * @param baseFragment
     */
    public void resultPhoneRepetitiveLoginBind(AppBaseFragment baseFragment) {
        // This is the fragment variant within the same page as the activity calls around it.
        baseFragment.uploadNativeBehavior("1001003000", "1001003008", 8, "", "");
    }

    /**
     * 微信登录成功
     *
     * @param baseActivity
     */
    public void resultWxLoginSuccess(AppBaseActivity baseActivity) {
        // 1001003009 is kept apart from resultWxLogin's 1001003007.
        baseActivity.uploadNativeBehavior("1001003000", "1001003009", 8, "", "");
    }


    /*
     * 滑行弹出侧边栏
     * 1026002001
     * */
    @OperationStamp(operationCode = 1026002001)
    public void showSlideCard(AppBaseActivity baseActivity) {
        // Page 1026002000 goes in front of action 1026002001. The 1026002xxx fragment methods
        // below pass no page code.
        baseActivity.uploadNativeBehavior("1026002000", "1026002001", 4, "", "");

    }



    /**
     * 帮助中心
     * 1026002002
     * */
    @OperationStamp(operationCode = 1026002002)
    public void clickHelpCenterDataGrab(AppBaseFragment baseFragment){
        // This method and the others down to clickScoreDataGrab each send one code from 1026002002
        // to 1026002009 with type 8 and nothing else.
        baseFragment.uploadNativeBehavior("1026002002", 8, "", "");


    }


    /**
     * 历史订单
     * 1026002003
     * */
    @OperationStamp(operationCode = 1026002003)
    public void clickHistoryOrderDataGrab(AppBaseFragment baseFragment){
        baseFragment.uploadNativeBehavior("1026002003", 8, "", "");


    }


    /**
     * 我的钱包
     * 1026002004
     * */
    @OperationStamp(operationCode = 1026002004)
    public void clickMyWalletDataGrab(AppBaseFragment baseFragment){
        baseFragment.uploadNativeBehavior("1026002004", 8, "", "");


    }

    /**
     * 分享
     * 1026002005
     * */
    @OperationStamp(operationCode = 1026002005)
    public void clickShareDataGrab(AppBaseFragment baseFragment){
        baseFragment.uploadNativeBehavior("1026002005", 8, "", "");


    }

    /**
     * 活动
     * 1026002006
     * */
    @OperationStamp(operationCode = 1026002006)
    public void clickActiveDataGrab(AppBaseFragment baseFragment){
        baseFragment.uploadNativeBehavior("1026002006", 8, "", "");


    }

    /**
     * 商城
     * 1026002007
     * */
    @OperationStamp(operationCode = 1026002007)
    public void clickMallDataGrab(AppBaseFragment baseFragment){
        baseFragment.uploadNativeBehavior("1026002007", 8, "", "");


    }


    /**
     * 更多
     * 1026002008
     * */
    @OperationStamp(operationCode = 1026002008)
    public void clickMoreDataGrab(AppBaseFragment baseFragment){
        baseFragment.uploadNativeBehavior("1026002008", 8, "", "");


    }

    /**
     * 分
     * 1026002009
     * */
    @OperationStamp(operationCode = 1026002009)
    public void clickScoreDataGrab(AppBaseFragment baseFragment){
        baseFragment.uploadNativeBehavior("1026002009", 8, "", "");


    }


    /**
     * 左侧滑动栏点击统计
     * */
    public void leftSliderDataGrab(AppBaseFragment baseFragment, ActionBean actionBean){
        // Both the action id and the type come from the ActionBean, so the type is whatever that
        // bean carries. A null actionBean throws NullPointerException before anything is sent.
        baseFragment.uploadNativeBehavior(actionBean.getId(), actionBean.getType(), "", "");


    }




    /**
     * 点击个人信息
     *
     * @param baseFragment
     */
    @OperationStamp(operationCode = 1026002010)
    public void clickMyHeadDataGrab(AppBaseFragment baseFragment) {
        // The header and hotline records, 1026002010 and 1026002011, follow the same pattern as
        // the side-panel items.
        baseFragment.uploadNativeBehavior("1026002010", 8, "", "");
    }

    /**
     * 点击客服电话
     *
     * @param baseFragment
     */
    @OperationStamp(operationCode = 1026002011)
    public void clickHotLineDataGrab(AppBaseFragment baseFragment) {
        baseFragment.uploadNativeBehavior("1026002011", 8, "", "");
    }


    /**
     * 浏览个人信息页面
     *
     * @param baseActivity
     */
    public void browseMyInfoDataGrab(AppBaseActivity baseActivity, String content) {
        // Page 1004001000 also heads the list-item and horizontal-item records below, where the
        // caller supplies the action id and type.
        baseActivity.uploadNativeBehavior("1004001000", "1004001001", 4, "", content);

    }

    /**
     * 点击个人信息上的列表操作
     *
     * @param baseActivity
     */
    public void clickMyInfoListItemDataGrab(AppBaseActivity baseActivity, String actionId, int type, String text) {
        // The payload starts empty and stays empty unless text has content.
        String content = "";
        // TextUtils.isEmpty treats null and "" alike, so both leave content empty; otherwise text
        // abc yields {"text":"abc"}.
        if (!TextUtils.isEmpty(text)) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("text", text);
            content = getGson().toJson(map);
        }
        // actionId and type come from the caller, so this one method can report many list entries
        // under a single page.
        baseActivity.uploadNativeBehavior("1004001000", actionId, type, "", content);
    }

    /**
     * 点击注销按钮
     *
     * @param baseActivity
     */
    public void clickLogOffDataGrab(AppBaseActivity baseActivity) {
        // This is a fixed action 1004001005 on the same page, with no payload.
        baseActivity.uploadNativeBehavior("1004001000", "1004001005", 8, "", "");
    }

    /**
     * 个人信息页点击返回
     *
     * @param baseActivity
     */
    public void clickBackDataGrabForUserInfo(AppBaseActivity baseActivity) {
        baseActivity.uploadNativeBehavior("1004001000", "1004001006", 8, "", "");
    }

    /**
     * 点击个人信息上水平的列表操作
     *
     * @param baseActivity
     */
    public void clickMyInfoHorizontalItemDataGrab(AppBaseActivity baseActivity, String actionId, int type) {
        // This works like clickMyInfoListItemDataGrab but never sends a payload.
        baseActivity.uploadNativeBehavior("1004001000", actionId, type, "", "");

    }

    /**
     * 注销账号点击取消按钮
     *
     * @param baseActivity
     */
    public void clickCancelLogOffDataGrab(AppBaseActivity baseActivity) {
        // Unlike clickLogOffDataGrab, this record and the confirm record below send no page code.
        baseActivity.uploadNativeBehavior("1004001010", 8, "", "");
    }

    /**
     * 注销账号点击确认按钮
     *
     * @param baseActivity
     */
    public void clickConfirmLogOffDataGrab(AppBaseActivity baseActivity) {
        baseActivity.uploadNativeBehavior("1004001011", 8, "", "");
    }

    /**
     * 优惠券主页返回
     *
     * @param baseActivity
     */
    public void clickCouponBackDataGrab(AppBaseActivity baseActivity) {
        baseActivity.uploadNativeBehavior("1003001002", 8, "", "");
    }

    /**
     * 优惠券主页返点击兑换列表
     *
     * @param baseActivity
     */
    public void clickRedeemCouponsHistoryDataGrab(AppBaseActivity baseActivity) {
        // This is a type 8 record under 1003001003 with no payload.
        baseActivity.uploadNativeBehavior("1003001003", 8, "", "");
    }

    /**
     * 展示未使用列表
     *
     * @param baseFragment
     */
    public void showUnusedCouponListPageDataGrab(AppBaseFragment baseFragment, String content, String pageCode) {
        // The caller's pageCode comes first, then the fixed action 1003001004 and the caller's
        // content, with type 8.
        baseFragment.uploadNativeBehavior(pageCode, "1003001004", 8, "", content);
    }

    /**
     * 展示已使用列表
     *
     * @param baseFragment
     */
    public void showUsedCouponListPageDataGrab(AppBaseFragment baseFragment, String content, String pageCode) {
        // This matches the unused list record except for action 1003001005.
        baseFragment.uploadNativeBehavior(pageCode, "1003001005", 8, "", content);

    }

    /**
     * 展示已过期列表
     *
     * @param baseFragment
     */
    public void showExpiredCouponListPageDataGrab(AppBaseFragment baseFragment, String content, String pageCode) {
        // This matches the list records above except for action 1003001006.
        baseFragment.uploadNativeBehavior(pageCode, "1003001006", 8, "", content);
    }



    /**
     * 点击去兑换
     *
     * @param baseActivity
     */
    public void clickToRedeemCouponsDataGrab(AppBaseActivity baseActivity) {
        baseActivity.uploadNativeBehavior("1003001007", 8, "", "");
    }


    /**
     * 处理缴纳押金
     *
     * @param baseActivity
     */
    public void clickPayDepositActionDataGrab(AppBaseActivity baseActivity, String attachMessage, String amout) {
        // attachMessage goes in the third slot and amout is the payload string.
        baseActivity.uploadNativeBehavior("1013002002", 8, attachMessage, amout);

    }

    /**
     * 浏览我的余额页面
     *
     * @param baseFragment
     */
    public void browseMyBalancePageDataGrab(AppBaseFragment baseFragment, String content) {
        // This is a fragment record with page 1011001000 in front and the caller's content as
        // payload, type 4.
        baseFragment.uploadNativeBehavior("1011001000", "1011001001", 4, "", content);
    }

    /**
     * 我的余额页面返回按钮
     *
     * @param baseActivity
     */
    public void clickBackActionForMyBalancePageDataGrab(AppBaseActivity baseActivity) {
        // The back record sits on the same page through the activity overload.
        baseActivity.uploadNativeBehavior("1011001000", "1011001002", 8, "", "");
    }

    /**
     * 我的余额页面点击充值按钮
     *
     * @param baseFragment
     */
    public void clickRechargeActionForMyBalancePageDataGrab(AppBaseFragment baseFragment) {
        baseFragment.uploadNativeBehavior("1011001000", "1011001003", 8, "", "");
    }

    /**
     * 我的余额页面点击充值帮助
     *
     * @param baseFragment
     */
    public void clickRechargeHelpActionForMyBalancePageDataGrab(AppBaseFragment baseFragment) {
        baseFragment.uploadNativeBehavior("1011001000", "1011001004", 8, "", "");
    }

    /**
     * 浏览余额充值页面
     *
     * @param baseActivity
     */
    public void browseRechargePageDataGrab(AppBaseActivity baseActivity, String attachMessage) {
        // Here attachMessage is passed as the payload string, not as the third argument.
        baseActivity.uploadNativeBehavior("1011002001", 4, "", attachMessage);
    }

    /**
     * 余额充值页面返回按钮
     *
     * @param baseActivity
     */
    public void clickBackActionForRechargePageDataGrab(AppBaseActivity baseActivity) {
        baseActivity.uploadNativeBehavior("1011002002", 8, "", "");

    }

    /**
     * 余额充值页面点击选中充值
     *
     * @param baseActivity
     * @param attachMessage 充值信息
     */
    public void clickItemActionForRechargePageDataGrab(AppBaseActivity baseActivity, String attachMessage) {
        // The selected item's description arrives already formatted in attachMessage and is sent
        // unchanged.
        baseActivity.uploadNativeBehavior("1011002003", 8, "", attachMessage);
    }

    /**
     * 自定义充值金额，焦点失焦时
     *
     * @param baseActivity
     * @param attachMessage
     */
    public void dissFoucusWithRechargeMoneyForRechargePageDataGrab(AppBaseActivity baseActivity, String attachMessage) {
        // This is sent when focus leaves the amount field; the payload is whatever attachMessage
        // holds at that moment.
        baseActivity.uploadNativeBehavior("1011002004", 8, "", attachMessage);

    }

    /**
     * 点击充值
     *
     * @param baseFragment
     * @param amount
     * @param type
     */
    public void clickRechargeActionForRechargePageDataGrab(AppBaseFragment baseFragment, String amount, String type) {
        // type goes in the third slot and amount is the payload, the reverse of the parameter
        // order. For example, amount 50 and type A send A third and 50 last.
        baseFragment.uploadNativeBehavior("1011002000", "1011002005", 8, type, amount);
    }

    /**
     * 点击可充值卡充值
     *
     * @param baseActivity
     */
    public void clickRechargeableCardActionDataGrab(AppBaseActivity baseActivity) {
        baseActivity.uploadNativeBehavior("1011002006", 8, "", "");

    }

    /**
     * 可充值卡页面点击返回按钮
     *
     * @param baseActivity
     */
    public void clickBackForRechargeableCardPageDataGrab(AppBaseActivity baseActivity) {
        baseActivity.uploadNativeBehavior("1011003002", 8, "", "");

    }

    /**
     * 可充值卡页面点击充值按钮
     *
     * @param baseActivity
     * @param amount
     */
    public void clickRechargeForRechargeableCardPageDataGrab(AppBaseActivity baseActivity, String amount) {
        // amount goes in the third slot with an empty payload, unlike
        // clickRechargeActionForRechargePageDataGrab, which sends its amount as the payload.
        baseActivity.uploadNativeBehavior("1011003003", 8, amount, "");
    }

    /**
     * 展示可充值卡未认证dialog
     *
     * @param baseActivity
     */
    public void browseRechargeableCardDialogForUnCertificationDataGrab(AppBaseActivity baseActivity) {
        // This is the type 4 record for the dialog; its confirm and cancel records are 1011003005
        // and 1011003006.
        baseActivity.uploadNativeBehavior("1011003004", 4, "", "");


    }

    /**
     * 点击可充值卡弹框未认证弹框前往认证按钮
     *
     * @param baseActivity
     */
    public void clickConfirmWithUnCertificationForRechargeableCardPageDataGrab(AppBaseActivity baseActivity) {
        baseActivity.uploadNativeBehavior("1011003005", 8, "", "");

    }

    /**
     * 点击可充值卡弹框未认证弹框取消按钮
     *
     * @param baseActivity
     */
    public void clickCancelWithUnCertificationForRechargeableCardPageDataGrab(AppBaseActivity baseActivity) {
        baseActivity.uploadNativeBehavior("1011003006", 8, "", "");

    }

    /**
     * 展示驾照过期弹框
     *
     * @param baseActivity
     */
    public void browseRechargeableCardDialogForDriverExpiredDataGrab(AppBaseActivity baseActivity) {
        // This is the type 4 record for the expired-licence dialog; confirm and cancel send
        // 1011003008 and 1011003009.
        baseActivity.uploadNativeBehavior("1011003007", 4, "", "");
    }

    /**
     * 点击驾照过期弹框确定按钮
     *
     * @param baseActivity
     */
    public void clickConfirmWithDriverExpiredForRechargeableCardPageDataGrab(AppBaseActivity baseActivity) {
        baseActivity.uploadNativeBehavior("1011003008", 8, "", "");
    }

    /**
     * 点击驾照过期弹框取消按钮
     *
     * @param baseActivity
     */
    public void clickCancelWithDriverExpiredForRechargeableCardPageDataGrab(AppBaseActivity baseActivity) {
        baseActivity.uploadNativeBehavior("1011003009", 8, "", "");

    }

    /**
     * 点击临期余额页面返回按钮
     *
     * @param baseActivity
     */
    public void clickBackForExpiringSoonBalancePageDataGrab(AppBaseActivity baseActivity) {
        baseActivity.uploadNativeBehavior("1011004002", 8, "", "");

    }

    /**
     * 浏览可充值卡充值成功页面
     *
     * @param baseActivity
     */
    public void browseRechargeableCardSuccessPageDataGrab(AppBaseActivity baseActivity, String content) {
        // The caller's content is the payload of this type 4 record.
        baseActivity.uploadNativeBehavior("1011005001", 4, "", content);
    }

    /**
     * 可充值卡充值成功页面返回按钮
     *
     * @param baseActivity
     */
    public void clickBackForRechargeableCardSuccessPageDataGrab(AppBaseActivity baseActivity) {
        // The back and confirm records, 1011005002 and 1011005003, carry no payload.
        baseActivity.uploadNativeBehavior("1011005002", 8, "", "");

    }

    /**
     * 可充值卡充值成功页面确认按钮
     *
     * @param baseActivity
     */
    public void clickConfirmForRechargeableCardSuccessPageDataGrab(AppBaseActivity baseActivity) {
        baseActivity.uploadNativeBehavior("1011005003", 8, "", "");

    }



    /**
     * 网点管理界面-返回
     */
    public void clickBranchDetailBackPageDataGrab(AppBaseActivity baseActivity) {
        // The arguments are split across two lines, but it is the same four-argument call as
        // elsewhere.
        baseActivity.uploadNativeBehavior( "1026004002",
                8, "", "");
    }


    /**
     * 网点管理界面-总览
     */
    public void clickBranchDetailOverAllPageDataGrab(AppBaseActivity baseActivity) {
        baseActivity.uploadNativeBehavior( "1026004003",
                8, "", "");
    }


    /**
     * 网点管理界面-导航按钮
     */
    public void clickBranchDetailNavBtnPageDataGrab(AppBaseActivity baseActivity) {
        baseActivity.uploadNativeBehavior( "1026004004",
                8, "", "");
    }

    /**
     * 点击试驾
     */
    public void clickTestDrive(AppBaseActivity baseActivity) {
        // This passes type 1, as clickRentalAndSale does; no other fixed type in this class is 1.
        baseActivity.uploadNativeBehavior("1026003002",
                1,
                "", "");
    }

    /**
     * 点击汽车租售
     */
    public void clickRentalAndSale(AppBaseActivity baseActivity) {
        baseActivity.uploadNativeBehavior("1026003002",
                1,
                "", "");
    }



    // 点击立即认证按钮
    public void clickAuthNowButton(AppBaseActivity baseActivity, String currentPage, String attachMessage) {
        // attachMessage is written under authorizationType.
        Map<String, Object> map = new HashMap<>();
        map.put("authorizationType", attachMessage);
        // The caller's currentPage goes in the fourth slot, after the fixed page 1022001000,
        // action 1022001020 and type 8.
        baseActivity.uploadNativeBehavior("1022001000",
                "1022001020",
                8,
                currentPage,
                getGson().toJson(map));
    }

    // 点击立即认证按钮
    public void clickAuthNowButton(AppBaseFragment baseFragment, String currentPage, String attachMessage) {
        // This is the fragment twin of the method above, with the same codes and payload; Java
        // selects it by the type of the first argument.
        Map<String, Object> map = new HashMap<>();
        map.put("authorizationType", attachMessage);
        baseFragment.uploadNativeBehavior("1022001000",
                "1022001020",
                8,
                currentPage,
                getGson().toJson(map));
    }

    /**
     * The currentPage argument is stored under status, so a value s gives {"status":"s"}, sent
     * with type 4 under 1002005001 and no page code.
     */
    public void showAutoAuthenticationDrivePage(AppBaseFragment baseFragment, String currentPage) {
        Map<String, Object> map = new HashMap<>();
        map.put("status", currentPage);
        baseFragment.uploadNativeBehavior("1002005001",
                4,
                "",
                getGson().toJson(map));
    }

    /**
     * Page 1002005000 goes in front of action 1002005002, with no payload.
     */
    public void clickAutoDrivePageBackBtn(AppBaseActivity baseActivity) {
        baseActivity.uploadNativeBehavior("1002005000",
                "1002005002",
                8,
                "",
                "");
    }

    /**
     * Each flag becomes 1 or 0 as a JSON number, so true and false give isFrontDriverCardReflected
     * 1 and isBackDriverCardReflected 0.
     */
    public void displayCacheDriveCardInfo(AppBaseFragment baseFragment, boolean frontDriverCardReflected, boolean backDriverCardReflected) {
        Map<String, Object> map = new HashMap<>();
        map.put("isFrontDriverCardReflected", frontDriverCardReflected ? 1 : 0);
        map.put("isBackDriverCardReflected", backDriverCardReflected ? 1 : 0);
        baseFragment.uploadNativeBehavior("1002005014",
                8,
                "",
                getGson().toJson(map));
    }

    /**
     * attachMessage is wrapped under the key content, so the payload is always a one-key object,
     * or {} when attachMessage is null.
     */
    public void showAutoAuthenticationResultPage(AppBaseFragment baseFragment, String attachMessage) {
        Map<String, Object> map = new HashMap<>();
        map.put("content", attachMessage);
        baseFragment.uploadNativeBehavior("1002007001",
                4,
                "",
                getGson().toJson(map));
    }

    /**
     * The status payload matches showAutoAuthenticationDrivePage's, but is sent under 1002001001.
     */
    public void showAutoAuthenticationIdPage(AppBaseFragment baseFragment, String currentPage) {
        Map<String, Object> map = new HashMap<>();
        map.put("status", currentPage);
        baseFragment.uploadNativeBehavior("1002001001",
                4,
                "",
                getGson().toJson(map));
    }

    /**
     * Page 1002001000 goes in front, which only this record, clickTemporaryIdentifyEntrance and
     * clickAutoIdPageBackBtn in the ID group pass.
     */
    public void clickAutoAuthenticationSkipBtn(AppBaseActivity baseActivity) {
        baseActivity.uploadNativeBehavior("1002001000",
                "1002001002",
                8,
                "",
                "");
    }

    /**
     * The front and back photo records, 1002001004 and 1002001005, send no page code and no
     * payload.
     */
    public void clickAutoAuthenticationIdFrontPhoto(AppBaseFragment baseFragment) {
        baseFragment.uploadNativeBehavior("1002001004",
                8,
                "",
                "");
    }

    public void clickAutoAuthenticationIdBackPhoto(AppBaseFragment baseFragment) {
        baseFragment.uploadNativeBehavior("1002001005",
                8,
                "",
                "");
    }

    public void clickAutoIdPageToArtificialBtn(AppBaseFragment baseFragment) {
        baseFragment.uploadNativeBehavior("1002001006",
                8,
                "",
                "");
    }

    public void clickAutoIdPageTakePhotoBtn(AppBaseFragment baseFragment) {
        baseFragment.uploadNativeBehavior("1002001007",
                8,
                "",
                "");
    }

    /**
     * attachMessage is the third argument and the payload is empty.
     */
    public void clickAutoIdPateNextStepBtn(AppBaseFragment baseFragment, String attachMessage) {
        baseFragment.uploadNativeBehavior("1002001010",
                8,
                attachMessage,
                "");
    }

    public void clickTemporaryIdentifyEntrance(AppBaseFragment baseFragment) {
        baseFragment.uploadNativeBehavior("1002001000",
                "1002001011",
                8,
                "",
                "");
    }

    public void clickAutoIdPageBackBtn(AppBaseActivity baseActivity) {
        baseActivity.uploadNativeBehavior("1002001000",
                "1002001012",
                8,
                "",
                "");
    }

    public void clickArtificialDialogCancelBtn(AppBaseFragment baseFragment) {
        baseFragment.uploadNativeBehavior("1002001014",
                8,
                "",
                "");
    }

    public void clickArtificialDialogConfirmBtn(AppBaseFragment baseFragment) {
        baseFragment.uploadNativeBehavior("1002001015",
                8,
                "",
                "");
    }

    /**
     * There are three flags, each written as 1 or 0; all true gives 1 for every key.
     */
    public void displayCacheIdCardInfo(AppBaseFragment baseFragment, boolean frontIdCardReflected, boolean backIdCardReflected, boolean faceRecognitionSuccessed) {
        Map<String, Object> map = new HashMap<>();
        map.put("isFrontIdCardReflected", frontIdCardReflected ? 1 : 0);
        map.put("isBackIdCardReflected", backIdCardReflected ? 1 : 0);
        map.put("isFaceRecognitionSuccessed", faceRecognitionSuccessed ? 1 : 0);
        baseFragment.uploadNativeBehavior("1002001020",
                8,
                "",
                getGson().toJson(map));
    }

    /**
     * This is the type 4 display record for the continue dialog; its cancel and confirm records
     * are 1002001022 and 1002001023.
     */
    public void showContinueDialog(AppBaseFragment baseFragment) {
        baseFragment.uploadNativeBehavior("1002001021",
                4,
                "",
                "");
    }

    public void clickContinueDialogCancelBtn(AppBaseFragment baseFragment) {
        baseFragment.uploadNativeBehavior("1002001022",
                8,
                "",
                "");
    }

    /**
     * attachMessage goes in the third slot, as in clickAutoIdPateNextStepBtn.
     */
    public void clickContinueDialogConfirmBtn(AppBaseFragment baseFragment, String attachMessage) {
        baseFragment.uploadNativeBehavior("1002001023",
                8,
                attachMessage,
                "");
    }

    /**
     * This follows the same pattern under 1002003002, with the payload empty.
     */
    public void clickStartFaceAuthentication(AppBaseFragment baseFragment, String attachMessage) {
        baseFragment.uploadNativeBehavior("1002003002",
                8,
                attachMessage,
                "");
    }

    /**
     * Page 1002004000 goes in front; the dialog records after it use page 1002008000.
     */
    public void clickAutoAbandonAuthenticationBtn(AppBaseActivity baseActivity) {
        baseActivity.uploadNativeBehavior("1002004000",
                "1002004003",
                8,
                "",
                "");
    }


    /**
     * This is a type 4 display record, paired with cancel 1002008002 and confirm 1002008003 below.
     */
    public void showAbandonAuthenticationDialog(AppBaseActivity baseActivity) {
        baseActivity.uploadNativeBehavior("1002008000",
                "1002008001",
                4,
                "",
                "");
    }

    public void clickAbandonAuthenticationDialogCancelBtn(AppBaseActivity baseActivity) {
        baseActivity.uploadNativeBehavior("1002008000",
                "1002008002",
                8,
                "",
                "");
    }

    public void clickAbandonAuthenticationDialogConfirmBtn(AppBaseActivity baseActivity) {
        baseActivity.uploadNativeBehavior("1002008000",
                "1002008003",
                8,
                "",
                "");
    }

    /**
     * leagueType and platformType form a two-key map. The trailing true is passed only by the five
     * splash-ad methods, which otherwise differ only in action code, 1031001002 to 1031001006.
     */
    public void onSplashAdLoadSucceeded(AppBaseActivity baseActivity, String leagueType, String platformType) {
        Map<String, Object> map = new HashMap<>();
        map.put("leagueType", leagueType);
        map.put("platformType", platformType);
        baseActivity.uploadNativeBehavior("1031001000",
                "1031001002",
                8,
                "",
                getGson().toJson(map),
                true);
    }

    /**
     * The payload is the same as in onSplashAdLoadSucceeded; only action 1031001003 differs.
     */
    public void onSplashAdLoadFailed(AppBaseActivity baseActivity, String leagueType, String platformType) {
        Map<String, Object> map = new HashMap<>();
        map.put("leagueType", leagueType);
        map.put("platformType", platformType);
        baseActivity.uploadNativeBehavior("1031001000",
                "1031001003",
                8,
                "",
                getGson().toJson(map),
                true);
    }

    /**
     * This follows the same pattern with action 1031001004.
     */
    public void onSplashAdExposure(AppBaseActivity baseActivity, String leagueType, String platformType) {
        Map<String, Object> map = new HashMap<>();
        map.put("leagueType", leagueType);
        map.put("platformType", platformType);
        baseActivity.uploadNativeBehavior("1031001000",
                "1031001004",
                8,
                "",
                getGson().toJson(map),
                true);
    }

    /**
     * This follows the same pattern with action 1031001005.
     */
    public void onSplashAdClicked(AppBaseActivity baseActivity, String leagueType, String platformType) {
        Map<String, Object> map = new HashMap<>();
        map.put("leagueType", leagueType);
        map.put("platformType", platformType);
        baseActivity.uploadNativeBehavior("1031001000",
                "1031001005",
                8,
                "",
                getGson().toJson(map),
                true);
    }

    /**
     * This follows the same pattern with action 1031001006.
     */
    public void onSplashAdDismiss(AppBaseActivity baseActivity, String leagueType, String platformType) {
        Map<String, Object> map = new HashMap<>();
        map.put("leagueType", leagueType);
        map.put("platformType", platformType);
        baseActivity.uploadNativeBehavior("1031001000",
                "1031001006",
                8,
                "",
                getGson().toJson(map),
                true);
    }


    /**
     * 点击车辆列表页更多网点信息
     * 1026001047
     * @param baseActivity
     */
    @OperationStamp(operationCode = 1026001047)
    public void clickVehicleListMoreShopInfo(AppBaseActivity baseActivity) {
    }


    /**
     * 点击车辆列表页总览
     * 1026001048
     * @param baseActivity
     */
    @OperationStamp(operationCode = 1026001048)
    public void clickVehicleListOverAll(AppBaseActivity baseActivity) {
    }

}
