/*
 * Fixes the response payload type to a list of strings and adds nothing else.
 */
package com.soltevio.netmodule.bean.deepdrive;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.util.List;

public class GetDeepDriveUserServiceProtocolData extends ResponseDataBean<List<String>> {
}
