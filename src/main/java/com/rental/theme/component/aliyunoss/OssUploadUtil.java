/*
 * Wraps an Alibaba Cloud OSS client for asynchronous file uploads. One constructor authenticates
 * with a plain access key pair, and the other uses a key pair plus an STS token. Both constructors
 * store the parameters and build the client from the application context and the endpoint.
 * uploadFileToOss then puts a local file under the given key in the stored bucket and reports the
 * result through the supplied callback.
 */
package com.rental.theme.component.aliyunoss;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * @filename OssUploadUtil
 * @description 上传工具类
 */
public class OssUploadUtil {

    private Context mContext;
    /**
     * The client is built once in the constructor. Changing the endpoint or key fields later
     * through setters does not rebuild it. The bucket setter does affect later uploads, because
     * each request reads mBucketname.
     */
    private OSS ossClient;
    private String mEndpoint;
    private String mAccesskeysecret;
    private String mAccesskeyid;
    private String mBucketname;
    private String mUploadurl;

    /**
     * 使用阿里云直连密钥、密钥初始化OSSClient参数
     *
     * @param context         上下文
     * @param endpoint        OSS终端地址
     * @param accesskeysecret 密钥
     * @param accesskeyid     直连密钥
     * @param bucketname      bucket名称
     * @param uploadurl       oss域名
     */
    public OssUploadUtil(Context context, String endpoint, String accesskeysecret, String accesskeyid, String bucketname, String uploadurl) {
        this.mContext = context;
        this.mEndpoint = endpoint;
        this.mAccesskeysecret = accesskeysecret;
        this.mAccesskeyid = accesskeyid;
        this.mBucketname = bucketname;
        this.mUploadurl = uploadurl;
        // Uses plain key credentials without an expiring token.
        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(mAccesskeyid,
                mAccesskeysecret);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        // Passing the application context keeps the client from being tied to an activity's
        // lifecycle.
        ossClient = new OSSClient(mContext.getApplicationContext(), mEndpoint, credentialProvider);
    }

    /**
     * 使用阿里云STS密钥、密钥及Token初始化OSSClient
     *
     * @param context         上下文
     * @param endpoint        OSS终端地址
     * @param accesskeysecret 密钥
     * @param accesskeyid     直连密钥
     * @param bucketname      bucket名称
     * @param uploadurl       oss域名
     * @param stsToken        临时Token
     */
    public OssUploadUtil(Context context, String endpoint, String accesskeysecret, String accesskeyid, String bucketname, String uploadurl, String stsToken) {
        this.mContext = context;
        this.mEndpoint = endpoint;
        this.mAccesskeysecret = accesskeysecret;
        this.mAccesskeyid = accesskeyid;
        this.mBucketname = bucketname;
        this.mUploadurl = uploadurl;
        // 使用STS临时凭证
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(mAccesskeyid,
                mAccesskeysecret, stsToken);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        ossClient = new OSSClient(mContext.getApplicationContext(), mEndpoint, credentialProvider);
    }

    /**
     * 异步上传
     *
     * @param folder          OSS对象Key
     * @param file            上传文件路径
     * @param completedResult 异步回调
     */
    public void uploadFileToOss(String folder, String file, OSSCompletedCallback<PutObjectRequest, PutObjectResult> completedResult) {
        // folder is used as the full object key and file as a local file path. The call returns at
        // once, and the result or error arrives through completedResult.
        PutObjectRequest put = new PutObjectRequest(mBucketname, folder, file);
        ossClient.asyncPutObject(put, completedResult);
    }

    //    各种setget方法
    public String getmEndpoint() {
        return mEndpoint;
    }

    public void setmEndpoint(String mEndpoint) {
        this.mEndpoint = mEndpoint;
    }

    public String getmAccesskeysecret() {
        return mAccesskeysecret;
    }

    public void setmAccesskeysecret(String mAccesskeysecret) {
        this.mAccesskeysecret = mAccesskeysecret;
    }

    public String getmAccesskeyid() {
        return mAccesskeyid;
    }

    public void setmAccesskeyid(String mAccesskeyid) {
        this.mAccesskeyid = mAccesskeyid;
    }

    public String getmBucketname() {
        return mBucketname;
    }

    public void setmBucketname(String mBucketname) {
        this.mBucketname = mBucketname;
    }

    public String getmUploadurl() {
        return mUploadurl;
    }

    public void setmUploadurl(String mUploadurl) {
        this.mUploadurl = mUploadurl;
    }

    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public OSS getOssClient() {
        return ossClient;
    }

    /**
     * Replaces the client that uploadFileToOss uses. The stored endpoint and key fields are not
     * reapplied to the new client.
     */
    public void setOssClient(OSS ossClient) {
        this.ossClient = ossClient;
    }
}
