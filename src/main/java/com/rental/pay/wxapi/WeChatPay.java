/*
 * Wraps the WeChat open SDK for app payments as a single shared instance. The first getInstance
 * call creates the API with that context and registers AppContext.APP_ID; resetAppId changes that
 * global and registers again. pay copies a server payment result into a PayReq and sends it. sign
 * separately builds an MD5 signature over the same fields in a fixed name order.
 */
package com.rental.pay.wxapi;

import android.content.Context;

import com.rental.pay.view.data.PayModelViewResult;
import com.rental.theme.setting.AppContext;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 微信支付Service
 */
public class WeChatPay {

    // 每个工程一个实例
    private static WeChatPay weChatPay = null;

    private IWXAPI api;

    private Context cont;

    /**
     * 获取实例,需要上下文参数
     */
    public static WeChatPay getInstance(Context cont) {
        // Only the first caller's context is kept; contexts passed on later calls are ignored.
        if (weChatPay != null)
            return weChatPay;

        return weChatPay = new WeChatPay(cont);

    }

    /**
     * 构造函数
     */
    private WeChatPay(Context _cont) {
        cont = _cont;
        api = WXAPIFactory.createWXAPI(cont, null);
        api.registerApp(AppContext.APP_ID);
    }

    /**
     * 判断调用支付的API是否支持
     *
     * @return 支持true，不支持false
     */
    public boolean checkSupport() {
        // Compares the API level of the installed WeChat with the minimum the SDK needs for
        // payment.
        return api.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT;
    }

    /**
     * 重新设置 AppId
     */
    public void resetAppId(String newAppId) {
        // Writes the shared global, so later registrations also use the new ID.
        AppContext.APP_ID = newAppId;

        if (api != null) {
            api.unregisterApp();
            api.registerApp(AppContext.APP_ID);
        }
    }

    public void pay(PayModelViewResult payModelViewResult) {

        PayReq req = new PayReq();
        req.appId = payModelViewResult.appid;

        req.partnerId = payModelViewResult.mchId;
        req.prepayId = payModelViewResult.prepayId;
        req.nonceStr = payModelViewResult.nonceStr;
        req.timeStamp = payModelViewResult.timestamp;

        // This fixed package value matches the one that sign() puts into the signed string.
        req.packageValue = "Sign=WXPay";

        // The signature comes from the server response; sign() is not called here.
        req.sign = payModelViewResult.responseSign;

        api.sendReq(req);
    }

    /**
     * 签名算法
     */
    public String sign(PayModelViewResult payModelViewResult) {
        // The insertion order sets the order in the string, here ascending by parameter name:
        // appid, noncestr, package, partnerid, prepayid, timestamp.
        List<NameValuePair> nameValuePairList = new LinkedList<>();
        nameValuePairList.add(new BasicNameValuePair("appid", payModelViewResult.appid));
        nameValuePairList.add(new BasicNameValuePair("noncestr", payModelViewResult.nonceStr));
        nameValuePairList.add(new BasicNameValuePair("package", "Sign=WXPay"));

        nameValuePairList.add(new BasicNameValuePair("partnerid", payModelViewResult.mchId));
        nameValuePairList.add(new BasicNameValuePair("prepayid", payModelViewResult.prepayId));
        nameValuePairList.add(new BasicNameValuePair("timestamp", payModelViewResult.timestamp));

        // Builds, for example, "appid=A&noncestr=B&package=Sign=WXPay&...&timestamp=T&", and then
        // the key is appended.
        StringBuilder tmp = new StringBuilder();
        for (int i = 0; i < nameValuePairList.size(); i++) {
            tmp.append(nameValuePairList.get(i).getName())
                    .append("=")
                    .append(nameValuePairList.get(i).getValue())
                    .append("&");

        }
        tmp.append("key=").append("YOUR_WECHAT_PAY_KEY");


        // The MD5 hex is uppercased; for example, "0a1f" becomes "0A1F".
        return md5(tmp.toString()).toUpperCase();
    }


    public static String md5(final String s) {
        final String MD5 = "MD5";
        try {
            // Create MD5 Hash
            MessageDigest digest = MessageDigest.getInstance(MD5);
            byte[] messageDigest = digest.digest(s.getBytes(StandardCharsets.UTF_8));

            // Create Hex String
            StringBuilder hexString = new StringBuilder(2 * messageDigest.length);
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF turns a signed byte into 0–255 before the hex conversion: byte
                // -1 becomes 255 and gives "ff", and byte 10 gives "a", which is padded to "0a".
                String h = Integer.toHexString(0xFF & aMessageDigest);
                if (h.length() < 2) hexString.append("0");
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            // Turns the checked exception into an unchecked one so callers need no try block.
            throw new RuntimeException("Huh, MD5 should be supported?", e);
        }
    }

    private String makeRandom32() {
        StringBuffer key = new StringBuffer();
        for (int i = 0; i != 32; i++) {
            // nextInt(26) gives 0–25, and adding 65 maps it to 'A'–'Z', so 0 gives 'A' and 25
            // gives 'Z'; a new Random is made on every iteration.
            char val = (char) (new Random().nextInt(26) + 65);
            key.append(val);
        }
        return key.toString();
    }
}
