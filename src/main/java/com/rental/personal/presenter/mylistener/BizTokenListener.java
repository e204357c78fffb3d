/*
 * Handles the token response that starts face verification. On success it stores the payload's
 * sign version and sign on the handler, then starts the liveness SDK's pre-detection with the
 * payload's business number. On failure, a response whose code maps to ServerCode.CODE_HANDLE
 * moves the handler to its next page and posts a ScanFaceFailEvent. Any other failure shows the
 * message as a network error.
 */
package com.rental.personal.presenter.mylistener;

import android.content.Context;

import com.soltevio.netmodule.bean.personal.BizTokenData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.megvii.meglive_sdk.manager.MegLiveManager;
import com.rental.personal.code.ServerCode;
import com.rental.personal.fragment.AutoAuthenticationHandler;
import com.rental.personal.view.event.ScanFaceFailEvent;
import com.rental.theme.utils.JudgeNullUtil;

import org.greenrobot.eventbus.EventBus;

public class BizTokenListener implements OnGetDataListener<BizTokenData> {

    private AutoAuthenticationHandler mFragment;
    private MegLiveManager megLiveManager;
    private Context mContext;

    public BizTokenListener(Context context,AutoAuthenticationHandler mFragment,MegLiveManager megLiveManager) {
        this.mFragment = mFragment;
        this.megLiveManager=megLiveManager;
        this.mContext = context;
    }

    @Override
    public void success(BizTokenData bizTokenData){

        if(bizTokenData!=null){

            mFragment.setSignVersion(bizTokenData.getPayload().getSignVersion());
            mFragment.setSign(bizTokenData.getPayload().getSign());
            // The handler is passed as the pre-detect callback, so it must implement the SDK's
            // callback type.
            megLiveManager.preDetect(mContext,bizTokenData.getPayload().getBizNo(),"zh","https://api.megvii.com",mFragment);

        }else {

            mFragment.showNetError("");
        }
    }

    @Override
    public void fail(BizTokenData bizTokenData,String s) {

      if(isShowErrorMsg(bizTokenData)){

          //跳转到人脸识别指定页面
          mFragment.nextPage();
          showTooFrequencyError(s);

      }else {
          mFragment.showNetError(s);
      }
    }

    private boolean isShowErrorMsg(BizTokenData data){
        // True only for a non-null response whose code ServerCode maps to CODE_HANDLE. A null
        // response always falls through to showNetError.
        return JudgeNullUtil.isObjectNotNull(data) && ServerCode.get(data.getCode())==ServerCode.CODE_HANDLE;
    }

    private void showTooFrequencyError(String msg) {
        ScanFaceFailEvent event = new ScanFaceFailEvent();
        event.setErrorMsg(msg);
        // Any EventBus subscriber receives the event with code 1 and the server message, and
        // loading is hidden after the post.
        event.setCode(1);
        EventBus.getDefault().post(event);
        mFragment.hideLoading();
    }

    @Override
    public void complete() {

    }
}
