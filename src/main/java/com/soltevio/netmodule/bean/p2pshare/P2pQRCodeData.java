/*
 * Binds ResponseDataBean's type argument to String and adds no members of its own.
 */
package com.soltevio.netmodule.bean.p2pshare;

import com.soltevio.netmodule.bean.ResponseDataBean;

public class P2pQRCodeData extends ResponseDataBean<String> {
}
