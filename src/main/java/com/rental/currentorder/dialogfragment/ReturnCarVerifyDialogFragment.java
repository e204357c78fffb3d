/*
 * Shows a return-car check dialog on top of TConfirmDialog, with one icon and one text row per
 * vehicle check. Callers get the single shared instance from getInstance and set return mode,
 * relationship and hasLocal before it starts. onStart inflates the layout, binds the holder and
 * uses those fields to decide whether row 5 is visible. showLoadingButton fills every check with
 * status 1 and renders it through updateView, which later renders real results. Dismissing through
 * this class posts a ReturnCarButtonEvent on the default EventBus.
 */
package com.rental.currentorder.dialogfragment;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rental.currentorder.R;
import com.rental.currentorder.enu.RelationShipType;
import com.rental.currentorder.enu.ReturnCarRentalShopCheckStatus;
import com.rental.currentorder.enu.ReturnModeType;
import com.rental.currentorder.view.data.ReturnCarViewData;
import com.rental.currentorder.view.holder.ReturnCarCheckDialogHolder;
import com.rental.theme.component.TConfirmDialog;
import com.rental.theme.event.ReturnCarButtonEvent;

import org.greenrobot.eventbus.EventBus;

public class ReturnCarVerifyDialogFragment extends TConfirmDialog{
    /**
     * Shared instance created lazily by getInstance; because it is public and static, other code
     * can read or replace it directly, and it outlives each showing.
     */
    public static ReturnCarVerifyDialogFragment returnCarVerifyDialogFragment;
    private View mView;
    private ReturnCarCheckDialogHolder mReturnCarCheckDialogHolder;
    /**
     * Compared against ReturnModeType codes in createHoler, but overwritten there when hasLocal is
     * false.
     */
    private int returnMode;
    /**
     * Compared against RelationShipType codes in createHoler, but overwritten there when hasLocal
     * is false.
     */
    private int relationShip;
    /**
     * When false, createHoler forces returnMode to SELF_SUPPORT and relationShip to
     * UN_AUTHENTICATION, so row 5 ends up visible.
     */
    private boolean hasLocal;

    /**
     * Synchronized so concurrent callers cannot create two instances; values set through the
     * setters stay on the instance for the next time it is shown.
     */
    public synchronized static ReturnCarVerifyDialogFragment getInstance() {
        if (returnCarVerifyDialogFragment == null){
            returnCarVerifyDialogFragment = new ReturnCarVerifyDialogFragment();
        }
        return returnCarVerifyDialogFragment;
    }

    @Override
    public void onStart() {
        // The content is built before the base onStart, and rebuilt on every start, so it reflects
        // the mode fields current at that moment.
        initCustomView();
        super.onStart();
    }

    public void initCustomView() {
        LinearLayout.LayoutParams mContainerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mContainerParams.gravity = Gravity.LEFT;
        viewContainer.setLayoutParams(mContainerParams);
        // Inflated without attaching to container; replaceContent below installs it in the dialog.
        mView = inflater.inflate(R.layout.fragment_return_car_verify, container, false);
        // Must run after inflation because the holder looks up its views inside mView.
        createHoler();
        showMiddleBtn();
        super.replaceContent(mView);
    }

    //创建holer
    public void createHoler(){
        // A new holder is made on every start, so a holder fetched earlier through
        // getmReturnCarCheckDialogHolder still points at the previous views.
        mReturnCarCheckDialogHolder = new ReturnCarCheckDialogHolder();
        mReturnCarCheckDialogHolder.setCheckIcon1((ImageView)mView.findViewById(R.id.check_icon_1));
        mReturnCarCheckDialogHolder.setCheckIcon2((ImageView)mView.findViewById(R.id.check_icon_2));
        mReturnCarCheckDialogHolder.setCheckIcon3((ImageView)mView.findViewById(R.id.check_icon_3));
        mReturnCarCheckDialogHolder.setCheckIcon4((ImageView)mView.findViewById(R.id.check_icon_4));
        mReturnCarCheckDialogHolder.setCheckIcon5((ImageView)mView.findViewById(R.id.check_icon_5));
        mReturnCarCheckDialogHolder.setCheckIcon6((ImageView)mView.findViewById(R.id.check_icon_6));

        mReturnCarCheckDialogHolder.setCheckText1((TextView)mView.findViewById(R.id.check_text_1));
        mReturnCarCheckDialogHolder.setCheckText2((TextView)mView.findViewById(R.id.check_text_2));
        mReturnCarCheckDialogHolder.setCheckText3((TextView)mView.findViewById(R.id.check_text_3));
        mReturnCarCheckDialogHolder.setCheckText4((TextView)mView.findViewById(R.id.check_text_4));
        mReturnCarCheckDialogHolder.setCheckText5((TextView)mView.findViewById(R.id.check_text_5));
        mReturnCarCheckDialogHolder.setCheckText6((TextView)mView.findViewById(R.id.check_text_6));

        mReturnCarCheckDialogHolder.setItem5relativelayout((RelativeLayout)mView.findViewById(R.id.item_5_relativelayout));
        // Example: hasLocal false gives returnMode 1 and relationShip 2, which the branch below
        // turns into a visible row 5.
        if (!hasLocal){
            returnMode = ReturnModeType.SELF_SUPPORT.getCode();
            relationShip = RelationShipType.UN_AUTHENTICATION.getCode();
        }

        // iBeacon mode hides row 5. The three pile and scan modes depend on the relationship. Any
        // other mode, such as GPS 0x10 or 0x20, or an unmatched relationship code, leaves the
        // visibility set by the layout.
        if (returnMode == ReturnModeType.BLUETOOTH_I_BEACON.getCode()){
            mReturnCarCheckDialogHolder.getItem5relativelayout().setVisibility(View.GONE);
        }else if (returnMode == ReturnModeType.SELF_SUPPORT.getCode() || returnMode == ReturnModeType.OTHER_SUPPORT.getCode() || returnMode == ReturnModeType.OTHER_SCAN.getCode()){
            if (relationShip == RelationShipType.AUTHENTICATION.getCode()){
                mReturnCarCheckDialogHolder.getItem5relativelayout().setVisibility(View.GONE);
            }else if (relationShip == RelationShipType.UN_AUTHENTICATION.getCode()){
                mReturnCarCheckDialogHolder.getItem5relativelayout().setVisibility(View.VISIBLE);
            }
        }
    }

    //展示加载中
    public void showLoading(){
        // Loading overlay handled by the base dialog; dismissLoading removes it.
        super.addLoadingView();
    }

    public void dismissLoading(){
        super.removeLoadingView();
    }

    @Override
    public void showLoadingButton() {
        // After the base loading button is shown, every check is set to 1 as a placeholder. That
        // puts the normal icon and success text on rows 1, 2 and 3, and the success text on row 6.
        super.showLoadingButton();
        ReturnCarViewData returnCarViewData = new ReturnCarViewData();
        returnCarViewData.setCharging(1);
        returnCarViewData.setLight(1);
        returnCarViewData.setEngine(1);
        returnCarViewData.setReturnRentalShop(1);
        returnCarViewData.setDoor(1);
        returnCarViewData.setTrunk(1);
        updateView(returnCarViewData);
    }

    /**
     * Renders rows 1, 2, 3 and 6 from the status values; rows 4 and 5 are never changed here. The
     * holder is null until the first onStart, so this must run after the dialog has started.
     */
    public void updateView(ReturnCarViewData returnCarViewData){
        //充电
        if (returnCarViewData.getCharging() == 1){
            if (returnCarViewData.getReturnRentalShop() == 1){
                mReturnCarCheckDialogHolder.getCheckIcon1().setImageResource(R.drawable.normal_check_icon);
                mReturnCarCheckDialogHolder.getCheckText1().setText(getResources().getString(R.string.check_item_1_success));
                mReturnCarCheckDialogHolder.getCheckText1().setTextColor(getResources().getColor(R.color.hkr_color_1));
            }else if (returnCarViewData.getReturnRentalShop() == 2){
                mReturnCarCheckDialogHolder.getCheckIcon1().setImageResource(R.drawable.warning_check_icon);
                mReturnCarCheckDialogHolder.getCheckText1().setText(getResources().getString(R.string.check_item_1_fail_same_return));
                mReturnCarCheckDialogHolder.getCheckText1().setTextColor(getResources().getColor(R.color.hkr_color_23));
            }else if (returnCarViewData.getReturnRentalShop() == ReturnCarRentalShopCheckStatus.ANY_WHERE.getCode()){
                mReturnCarCheckDialogHolder.getCheckIcon1().setImageResource(R.drawable.warning_check_icon);
                mReturnCarCheckDialogHolder.getCheckText1().setText(getResources().getString(R.string.check_item_1_fail_diff_return));
                mReturnCarCheckDialogHolder.getCheckText1().setTextColor(getResources().getColor(R.color.hkr_color_23));
            }
        }else {
            //充电问题
            mReturnCarCheckDialogHolder.getCheckIcon1().setImageResource(R.drawable.warning_check_icon);
            mReturnCarCheckDialogHolder.getCheckText1().setText(getResources().getString(R.string.check_item_1_fail_unidentification));
            mReturnCarCheckDialogHolder.getCheckText1().setTextColor(getResources().getColor(R.color.hkr_color_23));
        }

        //照明灯
        if (returnCarViewData.getLight() == 1){
            mReturnCarCheckDialogHolder.getCheckIcon2().setImageResource(R.drawable.normal_check_icon);
            mReturnCarCheckDialogHolder.getCheckText2().setText(getResources().getString(R.string.check_item_2_success));
            mReturnCarCheckDialogHolder.getCheckText2().setTextColor(getResources().getColor(R.color.hkr_color_1));
        }else {
            //照明灯问题
            mReturnCarCheckDialogHolder.getCheckIcon2().setImageResource(R.drawable.warning_check_icon);
            mReturnCarCheckDialogHolder.getCheckText2().setText(getResources().getString(R.string.check_item_2_fail));
            mReturnCarCheckDialogHolder.getCheckText2().setTextColor(getResources().getColor(R.color.hkr_color_23));
        }

        //引擎盖
        if (returnCarViewData.getEngine() == 1){
            mReturnCarCheckDialogHolder.getCheckIcon3().setImageResource(R.drawable.normal_check_icon);
            mReturnCarCheckDialogHolder.getCheckText3().setText(getResources().getString(R.string.check_item_3_success));
            mReturnCarCheckDialogHolder.getCheckText3().setTextColor(getResources().getColor(R.color.hkr_color_1));
        }else {
            //引擎盖问题
            mReturnCarCheckDialogHolder.getCheckIcon3().setImageResource(R.drawable.warning_check_icon);
            mReturnCarCheckDialogHolder.getCheckText3().setText(getResources().getString(R.string.check_item_3_fail));
            mReturnCarCheckDialogHolder.getCheckText3().setTextColor(getResources().getColor(R.color.hkr_color_23));
        }

        //车门和后备箱
        if (returnCarViewData.getDoor() == 1 && returnCarViewData.getTrunk() == 1){
            mReturnCarCheckDialogHolder.getCheckIcon6().setImageResource(R.drawable.normal_check_icon);
            mReturnCarCheckDialogHolder.getCheckText6().setText(getResources().getString(R.string.check_item_6_success));
            mReturnCarCheckDialogHolder.getCheckText6().setTextColor(getResources().getColor(R.color.hkr_color_23));
        }else if (returnCarViewData.getDoor() == 2 && returnCarViewData.getTrunk() == 2){
            //车门与后备箱都有问题
            mReturnCarCheckDialogHolder.getCheckIcon6().setImageResource(R.drawable.warning_check_icon);
            mReturnCarCheckDialogHolder.getCheckText6().setText(getResources().getString(R.string.check_item_6_fail_all));
            mReturnCarCheckDialogHolder.getCheckText6().setTextColor(getResources().getColor(R.color.hkr_color_23));
        }else if (returnCarViewData.getDoor() == 2){
            //车门有问题
            mReturnCarCheckDialogHolder.getCheckIcon6().setImageResource(R.drawable.warning_check_icon);
            mReturnCarCheckDialogHolder.getCheckText6().setText(getResources().getString(R.string.check_item_6_fail_door));
            mReturnCarCheckDialogHolder.getCheckText6().setTextColor(getResources().getColor(R.color.hkr_color_23));
        }else if (returnCarViewData.getTrunk() == 2){
            //后备箱有问题
            mReturnCarCheckDialogHolder.getCheckIcon6().setImageResource(R.drawable.warning_check_icon);
            mReturnCarCheckDialogHolder.getCheckText6().setText(getResources().getString(R.string.check_item_6_fail_trunk));
            mReturnCarCheckDialogHolder.getCheckText6().setTextColor(getResources().getColor(R.color.hkr_color_23));
        }
    }

    /**
     * Returns null before the first onStart and a fresh holder after each start.
     */
    public ReturnCarCheckDialogHolder getmReturnCarCheckDialogHolder() {
        return mReturnCarCheckDialogHolder;
    }

    public void setReturnMode(int returnMode) {
        this.returnMode = returnMode;
    }

    public void setRelationShip(int relationShip) {
        this.relationShip = relationShip;
    }

    public void setHasLocal(boolean hasLocal){
        this.hasLocal = hasLocal;
    }

    @Override
    public void dismiss() {
        // The event is posted after the base dismiss, each time dismiss is called on this class.
        super.dismiss();
        EventBus.getDefault().post(new ReturnCarButtonEvent());
    }
}
