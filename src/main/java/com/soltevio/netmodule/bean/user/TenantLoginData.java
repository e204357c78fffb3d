/*
 * Request body for a tenant user's quick login: the source channel, tenantId, cityId and the
 * account phone number.
 */
package com.soltevio.netmodule.bean.user;

/**
 * 租户用户登陆
 */

public class TenantLoginData {

    /**
     * source :标识哪一个渠道号过来的用户
     * 对应的tenantid会放这个tenantid字段，然后调用快速用户登录的时候需要把这个tenantid来据此分城市
     */
    private int source;
    /**
     * 	必填 tenantId接入城市id不能为空 如果传来的tenantId和服务方绑定的已有城市没有对应数据 将使用服务方主站城市id
     * */
    private String tenantId;
    /**
     * cityId 用户所选城市id 默认方tenantId对应城市id
     */
    private String cityId;
    /**
     * account 唯一标识 用户手机号
     */
    private String account;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public int getSource() {
        return source;
    }

    /**
     * source is an int and reads 0 until set.
     */
    public void setSource(int source) {
        this.source = source;
    }

    public String getTenantId() {
        return tenantId;
    }

    /**
     * The field comment marks tenantId as required, but this setter accepts any value, null
     * included, so the caller must ensure a value is present.
     */
    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }
}
