/*
 * Reports page-enter and page-leave events for fragments whose class has a ResourceMeta entry in
 * Warehouse.resources, and gives subclasses helpers to report actions and responses. Visibility is
 * tracked in hasShowed from setUserVisibleHint as well as onResume and onPause, so an enter (type
 * 1) is posted once per showing and a leave (type 2) only after an enter. Each record is built as
 * a bean and posted as a sticky EventBus event. Page entries also read and update the static
 * LogContext.fromPage, which links each page view to the page code entered before it.
 */
package com.rental.theme.fragment;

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

public class AppBaseFragment extends BaseFragment {
    private final String TAG = "UserBehavior-Meta";
    private final String pageSuffix = "000";
    private final String BrowseSuffix = "001";

    /**
     * True from a reported enter until its matching leave; it stops double reports when both the
     * visibility hint and the lifecycle callbacks fire for the same showing.
     */
    private boolean hasShowed = false;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        if (isVisibleToUser) {
            //用户拿到这个页面的浏览权
            hasShowed = true;
            //如果fragment已经加载成功，遍历fragment埋点注解，并上传PV数据
            uploadNativeBehavior(1);
        } else {
            //用户失去这个页面的展示权
            if (hasShowed){
                hasShowed = false;
                //如果fragment已经加载成功，遍历fragment埋点注解，并上传跳出页面数据
                uploadNativeBehavior(2);
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        // Reports an enter only when the hint says visible and no enter was posted yet; for
        // example, a pager page that already got hint true finds hasShowed true here and posts
        // nothing.
        if (!hasShowed && getUserVisibleHint()) {
            hasShowed = true;
            uploadNativeBehavior(1);
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        // A pause posts the leave once; a later hint of false then finds hasShowed false and posts
        // nothing more.
        if (hasShowed) {
            hasShowed = false;
            uploadNativeBehavior(2);
        }
        super.onPause();
    }



    /**
     * 只有页面展示和页面交互的行为，自动调去下面方法上传PV和跳出页面数据
     * @param type 1：进入页面，2：离开页面
     */
    private void uploadNativeBehavior(int type){
        // A fragment class with no meta entry reports nothing at all.
        ResourceMeta meta = Warehouse.resources.get(getClass());
        if (meta == null){
            return;
        }
        //判断页面统计开关
        boolean _enable = true;
        boolean _autoBrowse = true;
        // Both flags stay true if either getter throws, so reporting stays on unless the meta
        // actually returns false.
        try {
            _enable = meta.getEnable();
            _autoBrowse = meta.getAutoBrowse();
        }catch (Exception ex){
        }
        if (!_enable || TextUtils.isEmpty(meta.getCode())){
            return;
        }
        // If this code is already the last entered page, the enter is skipped, so switching back
        // to the same page does not count a second view.
        if (meta.getCode().equals(LogContext.fromPage) && type == 1){
            //如果是双页面切换，只在切换进入时上传PV数据，切换离开不保存数据
            return;
        }
        if (type == 1) {
            Log.d(TAG,"from page:"+LogContext.fromPage);
            Log.d(TAG, "enter page:" +getClass().getSimpleName()+ "===page code:" + meta.getCode());
        } else if (type == 2) {
            Log.d(TAG, "left page:" +getClass().getSimpleName()+ "===page code:" + meta.getCode());
        }
        // For type 1, buildPVUploadData also stores this code in LogContext.fromPage, which the
        // check above compares against next time.
        EventBus.getDefault().postSticky(buildPVUploadData(type,meta.getCode()));
        if (_autoBrowse && type == 1){
            // The browse action id replaces every "000" in the page code with "001", for example
            // "A000" becomes "A001", and is posted as type 4 with empty request id and args.
            uploadNativeBehavior(meta.getCode().replace(pageSuffix,BrowseSuffix),4,"","");
        }

    }

    /**
     * 行为上传方法，通过EventBus发送行为数据
     * @param actionId              行为标识
     * @param type                  行为类型
     * @param requestId             接口行为的申请id，否则直接传空即可
     * @param args                  该行为内拼接必要的信息
     */
    public void uploadNativeBehavior(String actionId, int type, String requestId,String args) {
        // An empty page name makes buildNativePAUploadData fall back to this class's meta code.
        uploadNativeBehavior("", actionId, type, requestId, args);
    }

    public void uploadNativeBehavior(String pageName,String actionId, int type, String requestId,String args){
        EventBus.getDefault().postSticky(buildNativePAUploadData(pageName,actionId,type,requestId,args));
    }

    public void uploadResponseBehavior(String actionId,String requestId,String code,String payload,String args){
        EventBus.getDefault().postSticky(buildResponsePAUploadData(actionId,requestId,code,payload,args));
    }

    /**
     * 将key数组与值数组按位置组合成JSON字符串，用于uploadNativeBehavior的args参数
     * @param key
     * @param items
     * @return
     */
    public String getArg(String[] key,Object[] items){
        // Pairs key[i] with items[i]: items needs at least as many entries as key, or the loop
        // throws ArrayIndexOutOfBoundsException. A repeated key keeps its last value, and HashMap
        // sets no key order in the JSON. For example, keys {"id","n"} with items {5,"a"} give an
        // object mapping id to 5 and n to "a".
        Gson _gson = new Gson();
        HashMap<String, Object> _temp = new HashMap<String, Object>();
        for (int i = 0;i<key.length;i++){
            _temp.put(key[i],items[i]);
        }
        return _gson.toJson(_temp);
    }



    private UserNativeBehaviorParam buildPVUploadData(int type, String currentPage) {
        UserNativeBehaviorParam data = getNativeBehaviorData();
        data.setCurrentPage(currentPage);
        data.setType(type);
        data.setTs(System.currentTimeMillis());

        // Only entries move fromPage: the event records the previous page, then this page becomes
        // the previous page for the next entry.
        if (1 == type) {
            data.setFromPage(LogContext.fromPage);
            LogContext.fromPage = currentPage;
        }
        return data;
    }


    protected UserNativeBehaviorParam buildNativePAUploadData(
                String pageCode,
                String actionId,
                int type,
                String requestId,
                String args
                                                              ){
        UserNativeBehaviorParam data = getNativeBehaviorData();
        // With an empty pageCode and no meta for this class, current page is left unset on the
        // bean.
        if (TextUtils.isEmpty(pageCode)){
            ResourceMeta meta = Warehouse.resources.get(this.getClass());
            if (meta != null){
                data.setCurrentPage(meta.getCode());
            }
        }else {
            data.setCurrentPage(pageCode);
        }
        data.setType(type);
        data.setFromPage("");
        data.setTs(System.currentTimeMillis());
        data.setActionId(actionId);
        data.setRequestId(requestId);
        data.setArgs(args);
        return data;
    }

    protected UserResponseBehaviorParam buildResponsePAUploadData(
                String actionId,
                String requestId,
                String code,
                String payload,
                String args
    ){
        UserResponseBehaviorParam responseBehaviorParam = new UserResponseBehaviorParam();
        responseBehaviorParam.setActionId(actionId);
        responseBehaviorParam.setRequestId(requestId);
        responseBehaviorParam.setCode(code);
        responseBehaviorParam.setPayload(payload);
        return responseBehaviorParam;
    }


    private UserNativeBehaviorParam getNativeBehaviorData() {
        return new UserNativeBehaviorParam();
    }




}
