/*
 * Hosts the return-car fragment for a route return and shows two one-time guide overlays on top of
 * it: tutorial help first, then customer service. It also offers methods that show the return
 * specification page over the base container. init builds the Bluetooth controller with loading
 * callbacks tied to this screen's cover, inflates the layout, attaches the fragment and then
 * starts the guide sequence. Guide flags and texts are read from the local database each time a
 * guide is chosen, and the tutorial guide hands over to the service guide when it hides or its
 * button is tapped. A successful result with the known request code refreshes the fragment's check
 * items.
 */
package com.rental.currentorder.activity;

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
import com.rental.currentorder.fragment.SwitchWayReturnLongCarFragment;
import com.rental.persistencelib.DBManager;
import com.rental.persistencelib.bean.OperateGuideData;
import com.rental.theme.ILayerView;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.utils.FragmentUtil;
import com.rental.theme.utils.ScreenUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 线路还车详情
 */
public class SwitchWayReturnLongCarActivity extends JStructsBase implements ILayerView {
    /**
     * Carries out the Bluetooth lock events the return page posts while it is open.
     */
    private BleController bleController;

    private SwitchWayReturnLongCarFragment switchWayReturnCarFragment;//线路还车界面
    private FrameLayout tutorialOperationGuideLayout;//辅助操作指引
    private FrameLayout serviceOperationGuideLayout;//辅助操作指引

    @Override
    protected void init() {
        // The controller's loading callbacks go to this activity's showLoading/hideLoading, which
        // add and remove the base cover, so Bluetooth work blocks the page the same way other
        // loading does.
        bleController = new BleController(this, new BleController.OnLoadListener() {
            @Override
            public void showLoading() {
                SwitchWayReturnLongCarActivity.this.showLoading();
            }

            @Override
            public void hideLoading() {
                SwitchWayReturnLongCarActivity.this.hideLoading();
            }
        });
        // The inflated layout carries its own back button, so the base title bar is hidden.
        titleBar.setVisibility(View.GONE);
        // Inflating into the base container must come before the findViewById calls below, since
        // the guide layouts and buttons live in this layout.
        View.inflate(SwitchWayReturnLongCarActivity.this,
                R.layout.activity_return_car_layout, container);
        //还车检查fragment
        switchWayReturnCarFragment = new SwitchWayReturnLongCarFragment();
        tutorialOperationGuideLayout = findViewById(R.id.tutorial_operation_guide_layout);
        serviceOperationGuideLayout = findViewById(R.id.service_operation_guide_layout);
        // Both guide overlays start hidden; showOperateGuidePage decides which one, if any,
        // appears.
        tutorialOperationGuideLayout.setVisibility(View.GONE);
        serviceOperationGuideLayout.setVisibility(View.GONE);
        // Tapping the tutorial guide button opens the fragment's tutorial help, hides that overlay
        // and moves on to the service guide, the same chain the tutorial page's hidden callback
        // follows.
        findViewById(R.id.bt_tutorial).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchWayReturnCarFragment.toTutorialHelp();
                tutorialOperationGuideLayout.setVisibility(View.GONE);
                showReturnCarCustomServiceHintOperateGuidePage();
            }
        });

        findViewById(R.id.bt_service).setOnClickListener(new View.OnClickListener() {
            @Override    //客服
            public void onClick(View view) {
                switchWayReturnCarFragment.callHotLine();
                serviceOperationGuideLayout.setVisibility(View.GONE);
                // Records the tap as a behavior event; the back button below reports with the same
                // first code and a different second one.
                uploadNativeBehavior("1015002000", "1015002004", 8, "", "");
            }
        });
        findViewById(R.id.bt_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                uploadNativeBehavior("1015002000", "1015002003", 8, "", "");
                finish();
            }
        });
        Bundle bundle = new Bundle();
        FragmentUtil.setFragment(SwitchWayReturnLongCarActivity.this, switchWayReturnCarFragment, R.id.content_layout, bundle);
        // Called last in init so that both guide layouts have been looked up and hidden before one
        // of them is shown.
        showOperateGuidePage();//显示操作指引

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 10002 is handled; the SwitchWayReturnCarResult
        // under the extras key appealReturnCarViewData is passed to the fragment to redraw its
        // check view.
        if (resultCode == RESULT_OK && requestCode == 10002) {
            Bundle bundle = data.getExtras();
            SwitchWayReturnCarResult appealReturnCarViewData = (SwitchWayReturnCarResult) bundle.get("appealReturnCarViewData");//申述行为 数据
            if (null != appealReturnCarViewData && null != switchWayReturnCarFragment) {//申述回来 刷新检查项
                switchWayReturnCarFragment.updateReturnCarCheckView(appealReturnCarViewData);
            }
        }
    }

    private void showOperateGuidePage() {//显示操作指引

        // If no guide record exists, the tutorial is skipped and the service-guide check, which
        // reads the record again, shows nothing either.
        OperateGuideData operateGuideData = DBManager.getInstance(SwitchWayReturnLongCarActivity.this).queryOperateGuide();
        // Example: flag false and hint text present → tutorial guide; flag true or empty hint →
        // straight to the service-guide check.
        if (null != operateGuideData
                && !operateGuideData.getIsShowedForReturnCourseHint()
                && !TextUtils.isEmpty(operateGuideData.getReturnCourseHint())) {//没有展示过教程指引，并且有文本，展示教程指引
            showReturnCartutorialHintOperateGuidePage(operateGuideData.getReturnCourseHint());
        } else {//都展示完了，
            showReturnCarCustomServiceHintOperateGuidePage();
        }
    }


    private void showReturnCartutorialHintOperateGuidePage(String hint) {//求助教程指引
        tutorialOperationGuideLayout.setVisibility(View.VISIBLE);
        // The last argument is 25dp converted to pixels for this screen's density; the service
        // guide passes 12dp instead.
        ReturnCarTutorialHintOperateGuidePage page = new
                ReturnCarTutorialHintOperateGuidePage(SwitchWayReturnLongCarActivity.this,
                tutorialOperationGuideLayout, hint, ScreenUtil.dip2px(SwitchWayReturnLongCarActivity.this, 25));
        page.show();
        // When the tutorial page hides, its overlay is removed and the service-guide check runs,
        // which chains the two guides.
        page.setHiddenCallBack(new ReturnCarTutorialHintOperateGuidePage.OnHiddenCallBack() {
            @Override
            public void hidden() {
                tutorialOperationGuideLayout.setVisibility(View.GONE);
                showReturnCarCustomServiceHintOperateGuidePage();
            }
        });
    }

    private void showReturnCarCustomServiceHintOperateGuidePage() {//客服教程指引

        // Reads the record afresh rather than taking it as a parameter, since this method is also
        // reached from the tutorial button and from the tutorial page's hidden callback.
        OperateGuideData guideData = DBManager.getInstance(SwitchWayReturnLongCarActivity.this).queryOperateGuide();

        //客服求助指引
        if (null != guideData
                && !guideData.getIsShowedForReturnServiceHint()
                && !TextUtils.isEmpty(guideData.getServiceHint())) {//没有展示过客服求助指引，并且有文本，展示客服求助指引
            // Reached only when the record exists, its service flag is false and the service hint
            // is non-empty; otherwise the service overlay stays hidden.
            serviceOperationGuideLayout.setVisibility(View.VISIBLE);
            ReturnCarCustomServiceHintOperateGuidePage serviceHintPage = new ReturnCarCustomServiceHintOperateGuidePage(SwitchWayReturnLongCarActivity.this,
                    serviceOperationGuideLayout, guideData.getServiceHint(), ScreenUtil.dip2px(SwitchWayReturnLongCarActivity.this, 12));
            serviceHintPage.show();
            // Hiding the service page only hides its overlay; nothing follows it in the guide
            // chain.
            serviceHintPage.setHiddenCallBack(new ReturnCarCustomServiceHintOperateGuidePage.OnHiddenCallBack() {
                @Override
                public void hidden() {
                    serviceOperationGuideLayout.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * 还车规范提示
     */
    public void showReturnSpecification(String... canReturnDepartments) {
        // Each call builds a new UseSpecificationPage on the base container, passing this activity
        // as the ILayerView, and shows it with the given departments.
        new UseSpecificationPage(SwitchWayReturnLongCarActivity.this, (FrameLayout) findViewById(R.id.container), SwitchWayReturnLongCarActivity.this).show(canReturnDepartments);
    }

    public void showReturnSpecificationForTextModel(String title, String deadSpecificationPreRentDay, String... canReturnDepartments) {
        // Same as showReturnSpecification but through showTextModel, forwarding the title, the
        // pre-rent-day text and the departments.
        new UseSpecificationPage(SwitchWayReturnLongCarActivity.this, (FrameLayout) findViewById(R.id.container), SwitchWayReturnLongCarActivity.this).showTextModel(title, deadSpecificationPreRentDay, canReturnDepartments);
    }

    @Override
    public void emptyData() {

    }

    @Override
    public void showLoading() {
        // Maps loading to the base class's cover; both the Bluetooth controller and the ILayerView
        // contract use these two methods.
        addCover();
    }

    @Override
    public void hideLoading() {
        removeCover();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the controller from the default EventBus so it stops receiving lock events
        // once the screen is gone.
        EventBus.getDefault().unregister(bleController);
    }
}
