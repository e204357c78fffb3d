/*
 * Fixes the response payload type to CommentResultBean and adds no members of its own.
 */
package com.soltevio.netmodule.bean.deeptrydrive;

import com.soltevio.netmodule.bean.ResponseDataBean;

public class DeepTryDriveEvaluationDetailData extends ResponseDataBean<CommentResultBean> {
}
