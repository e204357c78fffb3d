/*
 * Response bean whose payload is typed as plain Object, so callers must cast or inspect it.
 */
package com.soltevio.netmodule.bean.flutter;

import com.soltevio.netmodule.bean.ResponseDataBean;

public class FlutterBean extends ResponseDataBean<Object> {
}
