/*
 * Binds the response payload type to String, adding no fields or methods.
 */
package com.soltevio.netmodule.bean.order;

import com.soltevio.netmodule.bean.ResponseDataBean;

public class EmptyStringData   extends ResponseDataBean<String> {
}
