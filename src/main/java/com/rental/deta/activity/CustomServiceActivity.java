/*
 * Shows a full-screen service menu over the previous screen and turns a tap into a
 * CustomServiceEvent posted on EventBus. onCreate reads the caller's type and an optional shop id,
 * hides the vehicle-service entry when there is no shop id, always hides online service, and picks
 * the feedback label and icon from AppContext.isMainCard. Every tap, including one on the
 * background, closes the activity with the theme's window animations. It then posts the event,
 * which carries fromActivityType and the chosen tab code.
 */
package com.rental.deta.activity;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.rental.currentorder.event.CustomServiceEvent;
import com.rental.deta.R;
import com.rental.theme.activity.AppBaseActivity;
import com.rental.theme.annonation.OperationManager;
import com.rental.theme.annonation.OperationStamp;
import com.rental.theme.enu.CustomServiceType;
import com.rental.theme.setting.AppContext;

import org.greenrobot.eventbus.EventBus;

public class CustomServiceActivity extends AppBaseActivity implements View.OnClickListener{
    private RelativeLayout bg;
    private LinearLayout feedbackBtn, hotLineBtn, vehicleServiceBtn, useGuideBtn, onlineServiceBtn;//反馈 热线, 车辆检修，使用指南，在线客服
    private ImageView feedbackIcon;
    private TextView feedbackTitle;
    /**
     * Caller-supplied extra, 0 when absent, copied into every posted event.
     */
    private int fromActivityType;
    /**
     * A null or empty value hides the vehicle-service entry; otherwise the id travels with the
     * MENU14 event.
     */
    private String rentalShopId;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fromActivityType = getIntent().getIntExtra("fromActivityType" ,0);
        rentalShopId = getIntent().getStringExtra("rentalShopId");
        setContentView(R.layout.activity_custom_service_layout);
        feedbackBtn = (LinearLayout) findViewById(R.id.feedbackBtn);
        vehicleServiceBtn = (LinearLayout) findViewById(R.id.vehicle_service_btn);
        if (TextUtils.isEmpty(rentalShopId)){
            vehicleServiceBtn.setVisibility(View.GONE);
        }
        feedbackTitle = (TextView)findViewById(R.id.feedbackTitle);
        feedbackIcon = (ImageView) findViewById(R.id.feedbackIcon);
        hotLineBtn = (LinearLayout) findViewById(R.id.hotLineBtn);
        useGuideBtn = (LinearLayout) findViewById(R.id.useGuideBtn);
        onlineServiceBtn = (LinearLayout) findViewById(R.id.onlineServiceBtn);
        onlineServiceBtn.setVisibility(View.GONE);
        bg = (RelativeLayout) findViewById(R.id.bg);
        bg.setOnClickListener(this);
        feedbackBtn.setOnClickListener(this);
        vehicleServiceBtn.setOnClickListener(this);
        hotLineBtn.setOnClickListener(this);
        onlineServiceBtn.setOnClickListener(this);
        useGuideBtn.setOnClickListener(this);
        if (AppContext.isMainCard) {
            feedbackTitle.setText(getString(R.string.str_feedback));
            feedbackIcon.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.service_1_1));
        }else {
            feedbackTitle.setText(getString(R.string.str_issue_upload));
            feedbackIcon.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_question_upload));
        }
        feedbackBtn.setVisibility(View.VISIBLE);
        // The window fills the screen, so a tap outside the buttons lands on bg, which closes the
        // menu with MENU_NONE_SELECTED.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        handleCloseAnim();
    }

    /**
     * Animation resource ids filled by handleCloseAnim and used in finish; a value of 0 means no
     * animation.
     */
    protected int activityCloseEnterAnimation;
    protected int activityCloseExitAnimation;

    private void handleCloseAnim() {
        // Two lookups are done here: first the theme's windowAnimationStyle resource, then that
        // style's windowEnterAnimation and windowExitAnimation. A missing attribute at either step
        // gives 0.
        TypedArray activityStyle = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});
        int windowAnimationStyleResId = activityStyle.getResourceId(0, 0);
        activityStyle = getTheme().obtainStyledAttributes(windowAnimationStyleResId,
                new int[] { android.R.attr.windowEnterAnimation, android.R.attr.windowExitAnimation });
        activityCloseEnterAnimation = activityStyle.getResourceId(0, 0);
        activityCloseExitAnimation= activityStyle.getResourceId(1, 0);
        activityStyle.recycle();

    }

    @Override
    public void finish() {
        super.finish();
        // Applied right after super.finish, so the close uses the theme's window animations in
        // place of the default activity transition.
        overridePendingTransition(activityCloseEnterAnimation, activityCloseExitAnimation);
    }

    @Override
    public void onClick(View v) {
        // The checks are separate if statements, but each view matches at most one of them; a view
        // that is not listed leaves the tab type unset.
        CustomServiceEvent customServiceEvent = new CustomServiceEvent();
        customServiceEvent.setFromActivityType(fromActivityType);
        if (v == feedbackBtn){
            customServiceEvent.setTabType(CustomServiceType.MENU11.getCode());
        }
        if (v == vehicleServiceBtn){
            customServiceEvent.setTabType(CustomServiceType.MENU14.getCode())
                    .setRentalShopId(rentalShopId);
        }
        if (v == hotLineBtn){
            customServiceEvent.setTabType(CustomServiceType.MENU12.getCode());
        }
        if (v == onlineServiceBtn){
            customServiceEvent.setTabType(CustomServiceType.MENU13.getCode());
        }
        if (v == useGuideBtn){
            // The help-center entry also gets an operation code through toHelpCenter, and its
            // return value replaces the event.
            customServiceEvent = toHelpCenter(customServiceEvent.setTabType(CustomServiceType.MENU21.getCode()));
        }
        if (v == bg){
            customServiceEvent.setTabType(CustomServiceType.MENU_NONE_SELECTED.getCode());
        }
        // The menu closes before the event is posted, so subscribers handle the event while this
        // activity is already finishing.
        finish();
        EventBus.getDefault().post(customServiceEvent);
    }

    /**
     * Looks up the operation code by the method name and this class, then stores it on the event
     * that is returned.
     */
    @OperationStamp(operationCode = 1,pageCode = 1100)
    private CustomServiceEvent toHelpCenter(CustomServiceEvent customServiceEvent){
        return customServiceEvent.setOperationCode(OperationManager.getOperationCode("toHelpCenter", CustomServiceActivity.class));
    }
}
