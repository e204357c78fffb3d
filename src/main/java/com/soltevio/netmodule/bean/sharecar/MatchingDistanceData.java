/*
 * Response type for ride-share matching distance settings; its payload class declares no fields
 * and only implements Serializable.
 */
package com.soltevio.netmodule.bean.sharecar;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.io.Serializable;

/**
 * 顺风车匹配距离配置
 */
public class MatchingDistanceData extends ResponseDataBean<MatchingDistanceData.PayloadBean> {

    public static class PayloadBean implements Serializable {
    }
}
