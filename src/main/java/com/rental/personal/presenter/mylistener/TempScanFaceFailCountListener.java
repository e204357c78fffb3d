/*
 * Acts on the server's face-scan failure count. When the ban flag is "0" it starts facial
 * recognition on the handler; otherwise it posts a too-frequent error event on the EventBus and
 * hides loading. The entry value fixed at construction picks the branch: -1 never starts
 * recognition, and 0 also moves the handler to its next page before the error.
 */
package com.rental.personal.presenter.mylistener;

import android.content.Context;

import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.personal.R;
import com.rental.personal.fragment.AutoAuthenticationHandler;
import com.rental.personal.view.data.ScanFaceFailCountViewData;
import com.rental.personal.view.event.ScanFaceFailEvent;

import org.greenrobot.eventbus.EventBus;

public class TempScanFaceFailCountListener implements OnGetDataListener<ScanFaceFailCountViewData> {
    //fragment
    private AutoAuthenticationHandler mFragment;
    //context
    private Context mContext;
    private int mEntry;


    public TempScanFaceFailCountListener(Context context, AutoAuthenticationHandler fragment, int entry) {
        mFragment = fragment;
        mContext = context;
        mEntry = entry;
    }

    @Override
    public void success(ScanFaceFailCountViewData data) {
        // A null result makes no call on the handler at all.
        if (data != null) {
            if ("0".equals(data.getBanFlag())) {
                //show camera
                if (mEntry != -1) {
                    mFragment.startFacialRecognition();
                }
            } else {
                // 后台返回，返回发送，调到指定页面
                if (mEntry == 0) {
                    // The page moves on before the error event is posted.
                    mFragment.nextPage();
                    showTooFrequencyError();
                } else {
                    showTooFrequencyError();
                }
            }
        }
    }

    @Override
    public void fail(ScanFaceFailCountViewData data, String msg) {
        mFragment.showNetError(msg);
    }

    @Override
    public void complete() {
        //do nothing
    }

    /**
     * 识别次数过多
     */
    private void showTooFrequencyError() {
        // Posts the too-frequent message with code 1 on the default EventBus, then hides the
        // handler's loading.
        ScanFaceFailEvent event = new ScanFaceFailEvent();
        event.setErrorMsg(mContext.getResources().getString(R.string.user_identify_too_frequency));
        event.setCode(1);
        EventBus.getDefault().post(event);
        mFragment.hideLoading();
    }

}
