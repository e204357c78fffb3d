package com.rental.login.view.data;

/**
 * Login result fields; the two Integer fields may be null, unlike the int fields that default to
 * 0.
 */
public class LoginViewData {
    /**
     * 最终token
     * 最终登录token
     */
    public String token;
    /**
     * 双短登录token则有验证token和身份权益点
     * 双短登录token则有验证token和身份权益点
     */
    public String authToken;
    /**
     * fafa端token
     * fafa端token
     */
    public String fafaToken;
    /**
     * 短故事token
     * 短故事token
     */
    public String shortToken;
    /**
     * 长故事token
     * 长故事token
     */
    public String longToken;
    /**
     * 登录状态
     * 登录状态
     */
    public int code;
    /**
     * 新用户
     * 新用户
     */
    public int newUser;
    /**
     * 是否公户
     * 是否公户
     */
    public int isPublic;
    /**
     * 审核结果
     * 审核结果
     */
    public Integer auditFlag;
    /**
     * 实名验证有效期
     * 实名验证有效期
     */
    public Integer expires;

    /**
     * 身份权益点
     * 身份权益点
     */
    public String orderId;
    /**
     * 身份权益点
     * 身份权益点
     */
    public int orderType;
}
