/*
 * Reports page-view and action events for every activity that extends it. On resume and on pause
 * it looks up the activity class in Warehouse.resources; if the entry is enabled and has a code,
 * it posts a sticky UserNativeBehaviorParam on the default EventBus, with type 1 for entering and
 * 2 for leaving. Entering also stores the code in the shared LogContext.fromPage, which the next
 * page's entry reports as its origin and which suppresses a repeat entry for the same page.
 * Subclasses call the public upload methods for actions and responses, and use getArg or
 * getArrayArg to build JSON argument strings.
 */
package com.rental.theme.activity;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.soltevio.netmodule.bean.system.UserNativeBehaviorParam;
import com.soltevio.netmodule.bean.system.UserResponseBehaviorParam;
import com.rental.compiler.modle.ResourceMeta;
import com.rental.compiler.processor.Warehouse;
import com.rental.theme.setting.LogContext;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class AppBaseActivity extends BaseActivity {

    private final String TAG = "UserBehavior-Meta";
    /**
     * The browse action code is the page code with each "000" replaced by "001".
     */
    private final String pageSuffix = "000";
    private final String BrowseSuffix = "001";

    @Override
    protected void onResume() {
        uploadNativeBehavior(1);
        super.onResume();
    }

    @Override
    protected void onPause() {
        uploadNativeBehavior(2);
        super.onPause();
    }

    /**
     * 通用的原生页面行为数据上报
     */
    private void uploadNativeBehavior(int type) {
        ResourceMeta meta = Warehouse.resources.get(this.getClass());

        //未获取到页面code，忽略
        if (meta == null) {
            return;
        }

        // Both default to true, so if either getter throws, the exception is swallowed and the
        // page still reports and auto-browses.
        boolean enable = true;
        boolean autoBrowse = true;
        try {
            enable = meta.getEnable();
            autoBrowse = meta.getAutoBrowse();
        } catch (Exception e) {
        }

        //页面code为不自动上报，忽略
        if (!enable || TextUtils.isEmpty(meta.getCode())) {
            return;
        }

        //重复进入同一页面时忽略
        if (meta.getCode().equals(LogContext.fromPage) && type == 1) {
            return;
        }

        if (type == 1) {
            Log.d(TAG, "from page:" + LogContext.fromPage);
            Log.d(TAG, "enter page:" + getClass().getSimpleName() + "===" + "page code:" + meta.getCode());
        } else if (type == 2) {
            Log.d(TAG, "left page:" + getClass().getSimpleName() + "===" + "page code:" + meta.getCode());
        }

        //页面PV上报
        EventBus.getDefault().postSticky(
                buildPVUploadData(type, meta.getCode())
        );

        //自动上报浏览行为
        if (autoBrowse && type == 1) {
            // String.replace swaps every occurrence, so a page code "P1000" gives the browse code
            // "P1001", and "000000" would give "001001". It is posted as action type 4 with empty
            // args and request id.
            uploadNativeBehavior(
                    meta.getCode().replace(pageSuffix, BrowseSuffix),
                    4, "", "");
        }
    }

    /**
     * An empty sourceCode makes buildNativePAUploadData fall back to this activity's own page
     * code.
     */
    public void uploadNativeBehavior(String actionCode, int type, String args, String sourceCodeId) {
        uploadNativeBehavior("", actionCode, type, args, sourceCodeId);
    }

    /**
     * isUseSdk defaults to false.
     */
    public void uploadNativeBehavior(String sourceCode, String actionCode, int type, String args, String sourceCodeId) {
        uploadNativeBehavior(sourceCode, actionCode, type, args, sourceCodeId, false);
    }

    public void uploadNativeBehavior(String sourceCode, String actionCode, int type, String args, String sourceCodeId, boolean isUseSdk) {
        //页面PA上报
        EventBus.getDefault().postSticky(
                buildNativePAUploadData(sourceCode, actionCode, type, args, sourceCodeId, isUseSdk)
        );
    }

    public void uploadResponseBehavior(String sourceCode, String actionCode, String args, String sourceCodeId, String message) {
        //接口埋点上报
        EventBus.getDefault().postSticky(
                buildResponsePAUploadData(sourceCode, actionCode, args, sourceCodeId, message)
        );
    }

    /**
     * Builds a page-view event stamped with the current time. Only an entry (type 1) reports the
     * previous fromPage and then makes this code the new fromPage, so the next page to enter names
     * this one as its origin; a leave event leaves fromPage unchanged.
     */
    private UserNativeBehaviorParam buildPVUploadData(int type, String code) {
        UserNativeBehaviorParam behaviorParam = getNativeBehaviorData();

        behaviorParam.setCurrentPage(code);

        behaviorParam.setType(type);

        behaviorParam.setTs(System.currentTimeMillis());
        if (1 == type) {
            behaviorParam.setFromPage(LogContext.fromPage);
            // Shared static state: it must be written after setFromPage above, or the event would
            // report itself as its own origin.
            LogContext.fromPage = code;
        }
        return behaviorParam;
    }

    /**
     * Builds an action event. The current page is sourceCode when non-empty; otherwise it is this
     * activity's Warehouse code, and it is not set at all when the class has no entry. fromPage is
     * always empty for action events.
     */
    protected UserNativeBehaviorParam buildNativePAUploadData(String sourceCode, String actionCode, int type,
                                                              String args, String sourceCodeId, boolean isUseSdk) {


        UserNativeBehaviorParam behaviorParam = getNativeBehaviorData();

        if (TextUtils.isEmpty(sourceCode)) {
            ResourceMeta meta = Warehouse.resources.get(this.getClass());
            if (meta != null) {
                behaviorParam.setCurrentPage(meta.getCode());
            }
        } else {
            behaviorParam.setCurrentPage(sourceCode);
        }

        behaviorParam.setType(type);

        behaviorParam.setFromPage("");
        behaviorParam.setTs(System.currentTimeMillis());
        behaviorParam.setActionId(actionCode);
        behaviorParam.setRequestId(sourceCodeId);
        behaviorParam.setArgs(args);
        behaviorParam.setUseSdk(isUseSdk);
        return behaviorParam;
    }

    protected UserResponseBehaviorParam buildResponsePAUploadData(String sourceCode, String actionCode, String args, String sourceCodeId, String message) {
        UserResponseBehaviorParam behaviorParam = new UserResponseBehaviorParam();
        behaviorParam.setActionId(sourceCode);
        behaviorParam.setRequestId(actionCode);
        behaviorParam.setCode(args);
        behaviorParam.setPayload(sourceCodeId);
        return behaviorParam;
    }

    /*
    所有的请求参数，均可以从这里实例化UserBehaviorParam父类的子类获得
     */
    private UserNativeBehaviorParam getNativeBehaviorData() {

        return new UserNativeBehaviorParam();
    }

    /**
     * Pairs keys[i] with values[i] into a map and serialises it with Gson. values must be at least
     * as long as keys, or the loop throws ArrayIndexOutOfBoundsException; a repeated key keeps its
     * last value, and HashMap gives no key order in the output.
     */
    public String getArg(String[] keys, Object[] values) {
        Gson gson = new Gson();
        HashMap<String, Object> hashMap = new HashMap<>();
        for (int i = 0; i < keys.length; i++) {
            hashMap.put(keys[i], values[i]);
        }
        return gson.toJson(hashMap);
    }

    /**
     * Serialises as a one-key object whose value is a JSON array, such as {"k":[1,2]} for key "k"
     * and values {1, 2}.
     */
    public String getArrayArg(String key, Object[] values) {
        Gson gson = new Gson();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put(key, values);
        return gson.toJson(hashMap);
    }

    /**
     * Returns an empty string rather than null when the class has no Warehouse entry.
     */
    protected String getPageCode() {
        ResourceMeta meta = Warehouse.resources.get(this.getClass());
        if (meta != null) {
            return meta.getCode();
        } else {
            return "";
        }
    }
}
