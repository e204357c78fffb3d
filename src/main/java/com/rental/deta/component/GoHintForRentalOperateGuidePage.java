/*
 * Overlays a dismissible hint bubble that prompts the user to go and rent, on a given FrameLayout.
 * The constructor inflates the bubble, sets the hint text and picks its layout from a saved
 * preference. show attaches the bubble, records in the local database that the hint was shown, and
 * logs a display event. hidden detaches it, notifies an optional callback and logs a click event.
 * A tap on the bubble or on its close button hides it.
 */
package com.rental.deta.component;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.rental.deta.R;
import com.rental.log.handler.DataGrabHandler;
import com.rental.persistencelib.DBManager;
import com.rental.persistencelib.bean.OperateGuideData;
import com.rental.theme.activity.AppBaseActivity;
import com.rental.theme.utils.RoundWithSubscriptLayout;

/**
 * 去用车提示引导页面
 */
public class GoHintForRentalOperateGuidePage {
    private static final String TAG = GoHintForRentalOperateGuidePage.class.getSimpleName();

    protected AppBaseActivity activity;
    private Context context;
    private String hint;//提示语
    private FrameLayout container;
    private OnHiddenCallBack hiddenCallBack = null;

    private RoundWithSubscriptLayout page;
    private TextView tvHint;

    public GoHintForRentalOperateGuidePage(Context context, FrameLayout container, String hint){
        this.context = context;
        // The context must be an AppBaseActivity, or this cast throws; the activity is only passed
        // to the statistics calls.
        this.activity = (AppBaseActivity)context;
        this.container = container;
        this.hint = hint;
        init();
    }
    private void init(){
        page = (RoundWithSubscriptLayout) View.inflate(context, R.layout.go_hint_for_rental_operate_guide_page,null);
        tvHint = page.findViewById(R.id.tv_hint);
        boolean isShowTripPlanningSwitch = (boolean) SharePreferencesUtil.get(context,"isShowTripPlanningSwitch",false);
        // When the trip-planning switch preference is set, the bubble uses scale 4 anchored right;
        // otherwise scale 3 anchored left, and a missing value counts as off.
        if (isShowTripPlanningSwitch){
            page.setScale(4);
            page.setHorizontalGravity(Gravity.RIGHT);
        }else {
            page.setScale(3);
            page.setHorizontalGravity(Gravity.LEFT);
        }
        tvHint.setText(hint);
        page.setOnClickListener(itemv->{
            hidden();
        });
        View btClose = page.findViewById(R.id.bt_close_hint_layout);
        btClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidden();
            }
        });
    }
    public void show(){
        container.addView(page);
        //表示已经引导过
        OperateGuideData query = DBManager.getInstance(context).queryOperateGuide();
        query.setIsShowedForGoHintOperation(true);
        DBManager.getInstance(context).insertOperateGuideData(query);
        //数据统计
        DataGrabHandler.getInstance().showGoHintPageDataGrab(activity);
    }
    public void hidden(){
        // Safe to call when the bubble is not attached, but the callback and the click statistic
        // still fire on every call.
        container.removeView(page);
        if(hiddenCallBack!=null){
            hiddenCallBack.hidden();
        }
        //数据统计
        DataGrabHandler.getInstance().clickGoHintPageDataGrab(activity);
    }

    public void setHiddenCallBack(OnHiddenCallBack hiddenCallBack){
        this.hiddenCallBack = hiddenCallBack;
    }

    /**
     * Lets the owner react after the hint has been dismissed.
     */
    public interface OnHiddenCallBack{
        void hidden();
    }
}
