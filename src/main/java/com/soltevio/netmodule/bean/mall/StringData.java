/*
 * Response bean whose payload is a single String value.
 */
package com.soltevio.netmodule.bean.mall;

import com.soltevio.netmodule.bean.ResponseDataBean;

public class StringData extends ResponseDataBean<String> {

}
