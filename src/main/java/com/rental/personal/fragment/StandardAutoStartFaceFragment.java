/*
 * Face-scan start step of automatic authentication. Tapping the authentication button stores a
 * fresh UUID as the activity's scan request id, reports the click with that id and starts facial
 * recognition through the base handler. Confirming a dialog returns to the first page, and
 * cancelling does nothing.
 */
package com.rental.personal.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.rental.log.handler.DataGrabHandler;
import com.rental.personal.R;
import com.rental.personal.activity.AutoIdentifyBaseActivity;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class StandardAutoStartFaceFragment extends AutoAuthenticationHandler implements View.OnClickListener {

    private View mView;
    private FrameLayout btAuthentication;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Guarded so that a repeated onCreateView does not register twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mView = inflater.inflate(R.layout.activity_face_authication_layout, null);
        btAuthentication = mView.findViewById(R.id.bt_authentication);
        return mView;
    }

    @Override
    protected void initView() {
        // The host must be an AutoIdentifyBaseActivity, or the cast throws.
        activity = ((AutoIdentifyBaseActivity) getActivity());
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initEvent() {
        btAuthentication.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the authentication button is handled; clicks from any other view are ignored.
        if (v == btAuthentication) {
            activity.clickScanFaceRequestId = UUID.randomUUID().toString();
            DataGrabHandler.getInstance().clickStartFaceAuthentication(StandardAutoStartFaceFragment.this, activity.clickScanFaceRequestId);
            startFaceAuthenticationAction();
        }
    }

    private void startFaceAuthenticationAction() {
        startFacialRecognition();
    }

    @Override
    public void executeConfirm() {
        firstPage();
    }

    @Override
    public void executeCancel() {

    }
}
