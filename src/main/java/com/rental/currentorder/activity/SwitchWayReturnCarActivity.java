/*
 * Hosts the return-car flow: it inflates a layout whose content area holds
 * SwitchWayReturnCarFragment, and it owns a BleController whose loading callbacks show and remove
 * the activity's cover. Two overlay layouts hold one-time hint pages whose shown state and text
 * come from DBManager's operate-guide record. The tutorial hint comes first, and hiding it or
 * tapping the tutorial button leads to the service hint. The back, tutorial and service buttons
 * call into the fragment or close the screen. An appeal result returned under request 10002 is
 * passed on to the fragment.
 */
package com.rental.currentorder.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.soltevio.netmodule.bean.order.SwitchWayReturnCarResult;
import com.rental.ble.BleController;
import com.rental.currentorder.R;
import com.rental.currentorder.comp.UseSpecificationPage;
import com.rental.currentorder.component.ReturnCarCustomServiceHintOperateGuidePage;
import com.rental.currentorder.component.ReturnCarTutorialHintOperateGuidePage;
import com.rental.currentorder.fragment.SwitchWayReturnCarFragment;
import com.rental.persistencelib.DBManager;
import com.rental.persistencelib.bean.OperateGuideData;
import com.rental.theme.ILayerView;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.utils.FragmentUtil;
import com.rental.theme.utils.ScreenUtil;

import org.greenrobot.eventbus.EventBus;

public class SwitchWayReturnCarActivity extends JStructsBase implements ILayerView {
    /**
     * Carries out the Bluetooth lock events the return page posts while it is open.
     */
    private BleController bleController;
    /**
     * Receives the tutorial, hotline and result updates triggered from this activity.
     */
    private SwitchWayReturnCarFragment switchWayReturnCarFragment;
    /**
     * Both start hidden and become visible only while a hint page is shown inside them.
     */
    private FrameLayout tutorialOperationGuideLayout,serviceOperationGuideLayout;

    @Override
    protected void init() {
        // BleController's loading callbacks map onto this activity's showLoading and hideLoading,
        // which add and remove the cover.
        bleController = new BleController(this, new BleController.OnLoadListener() {
            @Override
            public void showLoading() {
                SwitchWayReturnCarActivity.this.showLoading();
            }

            @Override
            public void hideLoading() {
                SwitchWayReturnCarActivity.this.hideLoading();
            }
        });
        titleBar.setVisibility(View.GONE);
        // Inflates the return layout into the base container, whose button and overlay views the
        // lookups below depend on.
        View.inflate( this, R.layout.activity_return_car_layout,container);
        switchWayReturnCarFragment = new SwitchWayReturnCarFragment();
        tutorialOperationGuideLayout = findViewById( R.id.tutorial_operation_guide_layout );
        serviceOperationGuideLayout = findViewById( R.id.service_operation_guide_layout );
        tutorialOperationGuideLayout.setVisibility( View.GONE );
        serviceOperationGuideLayout.setVisibility( View.GONE );
        findViewById(R.id.bt_tutorial).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchWayReturnCarFragment.toTutorialHelp();
                tutorialOperationGuideLayout.setVisibility( View.GONE );
                // After the tutorial, the service hint is offered, subject to the same
                // stored-state checks as on start.
                showReturnCarCustomServiceHintOperateGuidePage();
            }
        });
        findViewById(R.id.bt_service).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchWayReturnCarFragment.callHotLine();
                serviceOperationGuideLayout.setVisibility( View.GONE );
                uploadNativeBehavior("1015002000","1015002004",8,"","");
            }
        });
        findViewById(R.id.bt_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadNativeBehavior("1015002000","1015002003",8,"","");
                finish();
            }
        });
        Bundle args = new Bundle();
        // The fragment goes in with an empty argument bundle before the guide pages are decided.
        FragmentUtil.setFragment(this,switchWayReturnCarFragment,R.id.content_layout,args);
        showOperateGuidePage();
    }

    @Override
    protected void onActivityResult(int requestCode , int resultCode , Intent data) {
        super.onActivityResult( requestCode , resultCode , data );
        // Only a successful result for request 10002 is handled; the fragment is updated when the
        // returned data and the fragment are present.
        if (Activity.RESULT_OK == resultCode && requestCode == 10002) {
            Bundle bundle = data.getExtras();
            SwitchWayReturnCarResult appealReturnCarViewData = (SwitchWayReturnCarResult) bundle.get( "appealReturnCarViewData" );
            if (appealReturnCarViewData != null&&switchWayReturnCarFragment!=null) {
                switchWayReturnCarFragment.updateReturnCarCheckView(appealReturnCarViewData);
            }
        }
    }

    /**
     * Decides which hint appears first. The tutorial hint is shown only when a guide record
     * exists, is not marked shown, and has hint text; otherwise the service hint is tried
     * directly.
     */
    private void showOperateGuidePage() {
        OperateGuideData operateGuideData = DBManager.getInstance( this ).queryOperateGuide();
        if (operateGuideData != null && !operateGuideData.getIsShowedForReturnCourseHint() && !TextUtils.isEmpty( operateGuideData.getReturnCourseHint() )) {
            showReturnCartutorialHintOperateGuidePage( operateGuideData.getReturnCourseHint() );
        }else{
            showReturnCarCustomServiceHintOperateGuidePage();
        }

    }

    private void showReturnCartutorialHintOperateGuidePage(String returnCourseHint) {
        tutorialOperationGuideLayout.setVisibility( View.VISIBLE );
        // Passes 25 dp converted to pixels; the service hint below passes 12 dp.
        ReturnCarTutorialHintOperateGuidePage returnCarTutorialHintOperateGuidePage = new ReturnCarTutorialHintOperateGuidePage( this , tutorialOperationGuideLayout , returnCourseHint , ScreenUtil.dip2px(this,25) );
        returnCarTutorialHintOperateGuidePage.show();
        // Hiding the tutorial hint chains into the service hint, so the two never appear together.
        returnCarTutorialHintOperateGuidePage.setHiddenCallBack( new ReturnCarTutorialHintOperateGuidePage.OnHiddenCallBack() {
            @Override
            public void hidden() {
                tutorialOperationGuideLayout.setVisibility( View.GONE );
                showReturnCarCustomServiceHintOperateGuidePage();
            }
        } );
    }

    private void showReturnCarCustomServiceHintOperateGuidePage() {
        OperateGuideData operateGuideData = DBManager.getInstance( this ).queryOperateGuide();
        // Shown only when the record exists, is not marked shown for returns, and has service
        // text; otherwise nothing appears.
        if(operateGuideData!=null&&!operateGuideData.getIsShowedForReturnServiceHint()&&!TextUtils.isEmpty( operateGuideData.getServiceHint() )){
            serviceOperationGuideLayout.setVisibility( View.VISIBLE );
            ReturnCarCustomServiceHintOperateGuidePage returnCarCustomServiceHintOperateGuidePage = new ReturnCarCustomServiceHintOperateGuidePage( this , serviceOperationGuideLayout , operateGuideData.getServiceHint() , ScreenUtil.dip2px(this,12) );
            returnCarCustomServiceHintOperateGuidePage.show();
            returnCarCustomServiceHintOperateGuidePage.setHiddenCallBack( new ReturnCarCustomServiceHintOperateGuidePage.OnHiddenCallBack() {
                @Override
                public void hidden() {
                    serviceOperationGuideLayout.setVisibility( View.GONE );
                }
            } );
        }
    }

    /**
     * Each call builds a new UseSpecificationPage over the container, with this activity as its
     * ILayerView.
     */
    public void showReturnSpecification(String... text){
        new UseSpecificationPage( this , (FrameLayout)findViewById(R.id.container),this).show(text);
    }

    public void showReturnSpecificationForTextModel(String title, String longRegulation, String... text){
        new UseSpecificationPage( this , (FrameLayout)findViewById(R.id.container),this).showTextModel(title,longRegulation,text);
    }

    @Override
    public void showLoading() {
        // The cover serves as the loading indicator for this screen and for BleController.
        addCover();
    }

    @Override
    public void hideLoading() {
        removeCover();
    }

    @Override
    public void emptyData() {

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The controller is unregistered from EventBus as the activity is destroyed, so its
        // handlers no longer receive lock events.
        EventBus.getDefault().unregister(bleController);
    }
}
