/*
 * Copies OSS upload parameters from a server response into an OssParamViewData, using empty
 * strings for any missing values. judgeData updates the instance fields from the payload and its
 * credentials object, and convertData then copies all six fields into a new view object. The
 * response must have a non-null payload. Credential fields are read only when the credentials
 * object exists.
 */
package com.rental.theme.component.aliyunoss;

import com.soltevio.netmodule.bean.user.AliOssParamsData;

/**
 * 数据类型转换逻辑处理
 */
public class OssParamConvert {

    /**
     * Fields start empty and keep the last non-null value seen. A reused converter therefore
     * carries values from an earlier response into a later one whose fields are null.
     */
    private String accessKeyId = "";
    private String accessKeySecret = "";
    private String securityToken = "";
    private String bucketName = "";
    private String endpoint = "";
    private String uploadUrl = "";

    public OssParamViewData convertData(AliOssParamsData aliOssParamsData) {
        OssParamViewData tempOssParamViewData = new OssParamViewData();
        judgeData(aliOssParamsData);
        tempOssParamViewData.setAccessKeyId(accessKeyId);
        tempOssParamViewData.setAccessKeySecret(accessKeySecret);
        tempOssParamViewData.setSecurityToken(securityToken);
        tempOssParamViewData.setBucketName(bucketName);
        tempOssParamViewData.setEndpoint(endpoint);
        tempOssParamViewData.setUploadUrl(uploadUrl);
        return tempOssParamViewData;
    }

    /**
     * 判断对象有无参数，保证页面参数完整性
     */
    private void judgeData(AliOssParamsData aliOssParamsData) {
        // Each credential read is guarded by isHaveOssCredentials, so a missing credentials object
        // leaves the three key fields at their current values.
        if (isHaveOssCredentials(aliOssParamsData) && aliOssParamsData.getPayload().getOssCredentials().getAccessKeyId() != null) {
            accessKeyId = aliOssParamsData.getPayload().getOssCredentials().getAccessKeyId();
        }
        if (isHaveOssCredentials(aliOssParamsData) && aliOssParamsData.getPayload().getOssCredentials().getAccessKeySecret() != null) {
            accessKeySecret = aliOssParamsData.getPayload().getOssCredentials().getAccessKeySecret();
        }
        if (isHaveOssCredentials(aliOssParamsData) && aliOssParamsData.getPayload().getOssCredentials().getSecurityToken() != null) {
            securityToken = aliOssParamsData.getPayload().getOssCredentials().getSecurityToken();
        }
        // Payload fields are read without a null check on getPayload(), so the caller must ensure
        // the payload is present.
        if (aliOssParamsData.getPayload().getBucketName() != null) {
            bucketName = aliOssParamsData.getPayload().getBucketName();
        }
        if (aliOssParamsData.getPayload().getEndpoint() != null) {
            endpoint = aliOssParamsData.getPayload().getEndpoint();
        }
        if (aliOssParamsData.getPayload().getUploadUrl() != null) {
            uploadUrl = aliOssParamsData.getPayload().getUploadUrl();
        }
    }

    private boolean isHaveOssCredentials(AliOssParamsData aliOssParamsData) {
        return aliOssParamsData.getPayload().getOssCredentials() != null;
    }
}
