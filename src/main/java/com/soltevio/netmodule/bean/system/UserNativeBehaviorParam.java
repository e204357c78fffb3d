/*
 * Request parameter for reporting native page views and clicks. It records the current and
 * previous page codes, an action code, a request id, JSON-encoded extra arguments, a behavior
 * type, a timestamp and an SDK flag.
 */
package com.soltevio.netmodule.bean.system;

/**
 * 用户行为（页面浏览、点击）上报参数
 */
public class UserNativeBehaviorParam {

    private String currentPage; //当前页面编码
    private String fromPage; //来源页面编码
    private String actionId; //动作编码
    /**
     * Named the same as the actionId and requestId fields in UserResponseBehaviorParam, so a view
     * or click report and a response report can carry matching values.
     */
    private String requestId;
    /**
     * Held as an already serialized string; this class neither builds nor checks the JSON.
     */
    private String args; //附加参数（json）
    private int type; //行为类型
    /**
     * A long, because millisecond values pass the int limit of 2,147,483,647 after about 24.8
     * days.
     */
    private long ts; //发生时间（毫秒）
    private boolean useSdk;

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public String getFromPage() {
        return fromPage;
    }

    public void setFromPage(String fromPage) {
        this.fromPage = fromPage;
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getArgs() {
        return args;
    }

    public void setArgs(String args) {
        this.args = args;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTs() {
        return ts;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    public boolean isUseSdk() {
        return useSdk;
    }

    public void setUseSdk(boolean useSdk) {
        this.useSdk = useSdk;
    }
}
