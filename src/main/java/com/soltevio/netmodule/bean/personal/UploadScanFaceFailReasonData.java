package com.soltevio.netmodule.bean.personal;

import com.soltevio.netmodule.bean.ResponseDataBean;

/**
 * 上传人脸识别失败原因的结果
 */
public class UploadScanFaceFailReasonData extends ResponseDataBean<Object> {

}
