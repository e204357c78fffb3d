/*
 * Fixes the response payload type to an inner class with no fields or methods.
 */
package com.soltevio.netmodule.bean.order;

import com.soltevio.netmodule.bean.ResponseDataBean;

//该类就是为了用来接受data节点为空的model
public class EmptyData  extends ResponseDataBean<EmptyData.PayloadBean> {
    public class PayloadBean{

    }
}
