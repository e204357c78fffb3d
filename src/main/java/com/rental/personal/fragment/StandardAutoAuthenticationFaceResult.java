/*
 * Shows the outcome of the face-scan step. A success event shows a waiting icon. A failure event
 * is classified into an error kind and posted to a Handler. The Handler shows the failure message
 * and rebinds the retry button to either rerun face recognition, return to the first page, or
 * switch to manual identification.
 */
package com.rental.personal.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.rental.personal.R;
import com.rental.personal.activity.AutoIdentifyBaseActivity;
import com.rental.personal.view.event.ScanFaceFailEvent;
import com.rental.personal.view.event.ScanFaceSuccessEvent;

import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StandardAutoAuthenticationFaceResult extends AutoAuthenticationHandler {
    private View mWaitIcon;
    private View mView;
    private Button mBtnRetry;
    protected TextView mErrorContent;
    private ScanFaceFailEvent mScanFaceFailEvent;

    /**
     * These are the msg.what values posted to handler.
     */
    private final int FACE_ERROR_COMMON = 0; //人脸识别聚合其他的原因失败
    private final int FACE_ERROR_STANDARD_NOT_MATCH = 1; //标准的姓名和身份证号不匹配
    private final int FACE_ERROR_TEMPORARY_NOT_MATCH = 2; //临时的姓名和身份证号不匹配
    private final int FACE_ERROR_TOO_MACH = 3; //请求次数过多

    public StandardAutoAuthenticationFaceResult() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.layout_auto_identify_face_result, null);

        return mView;
    }

    @Override
    protected void initView() {
        activity = (AutoIdentifyBaseActivity) getActivity();
        mWaitIcon = mView.findViewById(R.id.icon_wait);
        mErrorContent = (TextView) mView.findViewById(R.id.tv_scan_face_error_content);
        mBtnRetry =  (Button) mView.findViewById(R.id.btn_retry);
    }

    @Subscribe
    public void updateErrorMessage(ScanFaceFailEvent faceFailEvent) {
        // Only acts when mAuthenticationType is 0. The event is stored because handleMessage reads
        // its message text later.
        if(mAuthenticationType == 0) {
            mScanFaceFailEvent = faceFailEvent;
            // Code 1 takes priority over the error description; only the exact description
            // "ID_NUMBER_NAME_NOT_MATCH" selects the name-and-ID mismatch case.
            if(1 == faceFailEvent.getCode()) {
                handler.sendEmptyMessage(FACE_ERROR_TOO_MACH);
            } else if("ID_NUMBER_NAME_NOT_MATCH".equals(faceFailEvent.getErrorDes())) {
                handler.sendEmptyMessage(FACE_ERROR_STANDARD_NOT_MATCH);
            } else {
                handler.sendEmptyMessage(FACE_ERROR_COMMON);
            }
        }
    }

    /**
     * The no-argument Handler is bound to the looper of the thread that builds the fragment, so
     * views change on that thread whatever thread posted the event.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The stored failure message is shown for every kind; a what value without a branch
            // below changes only the text and the wait icon.
            mErrorContent.setText(mScanFaceFailEvent.getErrorMsg());
            if(msg.what == FACE_ERROR_COMMON) {
                mBtnRetry.setText("重新认证");
                mBtnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.clickScanFaceRequestId = UUID.randomUUID().toString();
                        uploadNativeBehavior("1002004004",8,activity.clickScanFaceRequestId,"");
                        startFacialRecognition();
                    }
                });
            } else if (msg.what == FACE_ERROR_STANDARD_NOT_MATCH) {
                mBtnRetry.setText("重新认证");
                mBtnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A name and ID mismatch can't be fixed by rescanning, so the button
                        // returns to the first page.
                        firstPage();
                        uploadNativeBehavior("1002004004",8,"","");
                    }
                });
            } else if (msg.what == FACE_ERROR_TOO_MACH){
                mBtnRetry.setText("人工认证");
                mBtnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        uploadNativeBehavior("1002004005",8,"","");
                        goToArtificialIdentifyAction();
                    }
                });
            }
            // Hides the icon that scanFaceSuccessEvent showed.
            mWaitIcon.setVisibility(View.GONE);
        }
    };

    /**
     * Runs on the main thread, so it can touch the view directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void scanFaceSuccessEvent(ScanFaceSuccessEvent successEvent) {
        mWaitIcon.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Default retry behaviour until a failure message rebinds the button; each click gets a
        // new request id shared with the behaviour upload.
        mBtnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.clickScanFaceRequestId = UUID.randomUUID().toString();
                uploadNativeBehavior("1002004004",8,activity.clickScanFaceRequestId,"");
                startFacialRecognition();
            }
        });
    }

    @Override
    public void executeCancel() {
    }

    @Override
    public void executeConfirm() {
    }

}
