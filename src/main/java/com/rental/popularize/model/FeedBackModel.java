/*
 * Builds and sends a user feedback request, and separately fetches upload parameters for the cloud
 * storage component. request fills the caller's FeedBackParam with the OS type, the SDK level, a
 * city ID read from shared preferences, a token chosen by login state and any picture URLs. It
 * then serializes the parameter to JSON and posts it on the IO scheduler, delivering the result on
 * the main thread through FeedBackObserver. The resolved city ID passes through resetCityId first,
 * so the "not open" marker is never sent.
 */
package com.rental.popularize.model;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.system.FeedBackData;
import com.soltevio.netmodule.bean.system.FeedBackParam;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.popularize.model.observer.FeedBackObserver;
import com.rental.theme.component.aliyunoss.OssParamObserver;
import com.rental.theme.component.aliyunoss.OssParamViewData;
import com.rental.theme.model.BaseModel;
import com.rental.theme.setting.AppContext;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 功    能： 意见反馈流程中的所有接口请求转发类
 */
public class FeedBackModel extends BaseModel {

    /**
     * Value written into the osType field of every feedback request built by request.
     */
    private static final String TYPE_ANDROID = "1";

    private static final String ID_CHINA = "1";

    /**
     * Marker city ID that resetCityId replaces with ID_CHINA; for example a stored switch_city_id
     * of "-9999" is sent as "1".
     */
    private static final String NOT_OPEN = "-9999";

    public FeedBackModel(Context mContext) {
        super(mContext);
        // Stores the context in the inherited context field, which request reads for every shared
        // preference lookup.
        this.context = mContext;
    }

    /**
     * 功    能：意见反馈
     * @param feedBackParam
     */
    public void request(final OnGetDataListener<FeedBackData> listener, FeedBackParam feedBackParam, List<String> imageUrls) {
        feedBackParam.setOsType(TYPE_ANDROID);
        feedBackParam.setOsVersion("" + Build.VERSION.SDK_INT);
        // A city the user switched to takes precedence; only when it is empty does local_city_id
        // apply, with ID_CHINA as the fallback when neither key is stored.
        String switchCityId = SharePreferencesUtil.get(this.context, "switch_city_id", "").toString();
        String cityId = "";
        if (TextUtils.isEmpty(switchCityId)) {
            cityId = SharePreferencesUtil.get(this.context, "local_city_id", ID_CHINA).toString();
        } else {
            cityId = switchCityId;
        }

        cityId = resetCityId(cityId);
        feedBackParam.setCityId(cityId);

        // islogin is cast to Integer, so it has to be stored as an int; a logged-in user (1) sends
        // the saved token, and anyone else sends AppContext.versionToken.
        if (((Integer) SharePreferencesUtil.get(context, "islogin", 0)).intValue() == 1) {
            feedBackParam.setToken((String)SharePreferencesUtil.get(context, "token", ""));
        } else {
            feedBackParam.setToken(AppContext.versionToken);
        }

        // Pictures are attached only when at least one URL is given; with null or empty input the
        // picture list on the parameter is left as the caller set it.
        if(imageUrls != null && !imageUrls.isEmpty()) {
            List<FeedBackParam.FeedbackPicture> list = new ArrayList<>();
            for(String url : imageUrls) {
                FeedBackParam.FeedbackPicture feedbackPicture = new FeedBackParam.FeedbackPicture();
                feedbackPicture.setUrl(url);
                list.add(feedbackPicture);
            }
            feedBackParam.setFeedbackPictureList(list);
        }

        Gson gson = new Gson();
        // The whole parameter object, including the fields set above, is sent as a UTF-8 JSON
        // body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(feedBackParam));
        api.sendFeedBack(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FeedBackObserver(listener));
    }

    /**
     * 功    能：获取上传参数
     */
    public void requestOssParam(final OnGetDataListener<OssParamViewData> listener) {
        // Unlike the feedback call, this one subscribes on a new thread rather than the IO pool;
        // the result is still delivered on the main thread.
        api.getAliOssParam().subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OssParamObserver(listener));
    }

    /**
     * 功    能：未开通城市时使用默认城市ID
     */
    public String resetCityId(String cityId) {
        if (NOT_OPEN.equals(cityId)) {
            cityId = ID_CHINA;
        }
        return cityId;
    }

}
