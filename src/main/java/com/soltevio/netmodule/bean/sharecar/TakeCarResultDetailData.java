/*
 * Uses MatchPassengerData itself as the payload, adding no fields or methods.
 */
package com.soltevio.netmodule.bean.sharecar;

import com.soltevio.netmodule.bean.ResponseDataBean;

public class TakeCarResultDetailData extends ResponseDataBean<MatchPassengerData> {

}
