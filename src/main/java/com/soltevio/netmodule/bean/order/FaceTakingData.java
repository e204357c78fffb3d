/*
 * Binds the face-recognition pickup reply to ResponseDataBean, passing the nested serializable
 * PayloadBean as its payload type argument.
 */
package com.soltevio.netmodule.bean.order;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.io.Serializable;

/**
 * 刷脸取车业务号
 */
public class FaceTakingData extends ResponseDataBean<FaceTakingData.PayloadBean> {

    public static class PayloadBean implements Serializable {
    }
}
