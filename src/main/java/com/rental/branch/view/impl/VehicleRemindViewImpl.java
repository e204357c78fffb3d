/*
 * Drives a no-vehicle card's remind area through an injected NoVehicleBinding. Each state method
 * flips the enabled and unsupported containers and sets the status text, icon, tip and open and
 * close buttons. remindHolder's timer is started on turn-on and stopped on turn-off and upper
 * limit. Loading, item removal and toasts go to the injected loading control, the remove callback
 * and JMessageNotice. All collaborators come from the constructor, and fromType never changes
 * after it.
 */
package com.rental.branch.view.impl;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.rental.branch.R;
import com.rental.branch.binding.NoVehicleBinding;
import com.rental.currentorder.view.IOverallLoadingControl;
import com.rental.currentorder.view.IVehicleRemindHolder;
import com.rental.theme.card.CardItemRemoveCallBack;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.utils.TimeUtil;

public class VehicleRemindViewImpl implements IVehicleRemindView {

    private Context context;

    private IOverallLoadingControl mLoadingControl;

    private NoVehicleBinding noVehicleBinding;

    private IVehicleRemindHolder remindHolder;

    private CardItemRemoveCallBack itemRemoveCallBack;

    /**
     * Fixed at construction and returned by getFromType.
     */
    private final int fromType;


    public VehicleRemindViewImpl(Context context, IOverallLoadingControl mLoadingControl, NoVehicleBinding noVehicleBinding, IVehicleRemindHolder remindHolder, CardItemRemoveCallBack itemRemoveCallBack, int fromType) {
        this.context = context;
        this.mLoadingControl = mLoadingControl;
        this.noVehicleBinding = noVehicleBinding;
        this.remindHolder = remindHolder;
        this.itemRemoveCallBack = itemRemoveCallBack;
        this.fromType = fromType;
    }

    @Override
    public void hideLoading() {
        mLoadingControl.hideLoading();

    }

    @Override
    public void removeItem() {
        // Delegates removal to the callback given at construction, always with the same argument.
        itemRemoveCallBack.doAfter(4);
    }

    @Override
    public void showToast(String msg) {
        // TextUtils.isEmpty is true for both null and "", so either one shows the net_error string
        // instead of an empty notice.
        if (TextUtils.isEmpty(msg)){
            msg=context.getString(R.string.net_error);
        }
        new JMessageNotice(context,msg).show();
    }

    @Override
    public void turnOnRemindSuccess(long currentRemind) {
        // Shows the enabled container and starts remindHolder's timer from currentRemind, which
        // TimeUtil.secondToTime also formats into the tip text; the close button takes the open
        // button's place.
        noVehicleBinding.getVehicleRemindEnableView().setVisibility(View.VISIBLE);
        noVehicleBinding.getVehicleRemindUnableView().setVisibility(View.GONE);
        remindHolder.startTimer(currentRemind);

        noVehicleBinding.getShopCurrentStatus().setText(context.getString(R.string.current_shop_under_monitoring));
        Drawable img_left =  context.getResources().getDrawable(R.mipmap.radar_icon);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first; without this the radar icon would not appear.
        img_left.setBounds(0, 0, img_left.getMinimumWidth(), img_left.getMinimumHeight());
        noVehicleBinding.getShopCurrentStatus().setCompoundDrawables(img_left,null,null,null);
        noVehicleBinding.getShopCurrentStatusTips().setVisibility(View.VISIBLE);
        noVehicleBinding.getShopCurrentStatusTips().setText(String.format(context.getString(R.string.branch_vehicle_remind_time),TimeUtil.secondToTime(currentRemind)));

        noVehicleBinding.getOpenVehicleRemind().setVisibility(View.GONE);
        noVehicleBinding.getCloseVehicleRemind().setVisibility(View.VISIBLE);
        noVehicleBinding.getCloseVehicleRemind().setEnabled(true);
        noVehicleBinding.getCloseVehicleRemind().setBackgroundResource(R.drawable.stroke_green_btn_bg);
        noVehicleBinding.getOpenVehicleRemind().setText(context.getString(R.string.branch_turn_off_vehicle_remind));

    }

    @Override
    public void turnOffRemindSuccess(long tips) {
        // Stops the timer first, then restores the no-vehicle layout. The
        // branch_vehicle_remind_tips text, formatted with TimeUtil.secondToTime2(tips), is parsed
        // as HTML by Html.fromHtml, and the open button comes back enabled.
        remindHolder.stopTimer();

        noVehicleBinding.getVehicleRemindEnableView().setVisibility(View.VISIBLE);
        noVehicleBinding.getVehicleRemindUnableView().setVisibility(View.GONE);
        noVehicleBinding.getShopCurrentStatus().setText(context.getString(R.string.branch_no_vehicle_available));

        // Clearing all four drawables removes the radar icon set by turnOnRemindSuccess.
        noVehicleBinding.getShopCurrentStatus().setCompoundDrawables(null,null,null,null);
        noVehicleBinding.getShopCurrentStatusTips().setVisibility(View.VISIBLE);

        noVehicleBinding.getShopCurrentStatusTips().setText(Html.fromHtml(String.format(context.getString(R.string.branch_vehicle_remind_tips), TimeUtil.secondToTime2(tips))));
        noVehicleBinding.getOpenVehicleRemind().setVisibility(View.VISIBLE);
        noVehicleBinding.getOpenVehicleRemind().setEnabled(true);
        noVehicleBinding.getOpenVehicleRemind().setText(context.getString(R.string.branch_turn_on_vehicle_remind));
        noVehicleBinding.getOpenVehicleRemind().setBackgroundResource(R.drawable.bg_button_green);
        noVehicleBinding.getCloseVehicleRemind().setVisibility(View.GONE);
    }

    @Override
    public void turnOffRemindSuccess() {
        // Only stops the timer; the layout is left as it was.
        remindHolder.stopTimer();
    }

    @Override
    public void toRemindUpperLimit() {
        // Like turnOffRemindSuccess(long), but the tip is hidden and the open button is greyed,
        // relabelled and disabled; only turnOffRemindSuccess(long) enables it again.
        remindHolder.stopTimer();
        noVehicleBinding.getVehicleRemindEnableView().setVisibility(View.VISIBLE);
        noVehicleBinding.getVehicleRemindUnableView().setVisibility(View.GONE);
        noVehicleBinding.getShopCurrentStatus().setText(context.getString(R.string.branch_no_vehicle_available));
        noVehicleBinding.getShopCurrentStatus().setCompoundDrawables(null,null,null,null);
        noVehicleBinding.getShopCurrentStatusTips().setVisibility(View.GONE);
        noVehicleBinding.getOpenVehicleRemind().setVisibility(View.VISIBLE);
        noVehicleBinding.getCloseVehicleRemind().setVisibility(View.GONE);
        noVehicleBinding.getOpenVehicleRemind().setBackgroundResource(R.drawable.button_grey_8);
        noVehicleBinding.getOpenVehicleRemind().setText(context.getString(R.string.branch_vehicle_remind_limit));
        noVehicleBinding.getOpenVehicleRemind().setEnabled(false);
    }

    @Override
    public void setNoRemindShop() {
        // Swaps only the outer containers; the inner views keep whatever state they had.
        noVehicleBinding.getVehicleRemindEnableView().setVisibility(View.GONE);
        noVehicleBinding.getVehicleRemindUnableView().setVisibility(View.VISIBLE);
    }

    @Override
    public void updateMarkerAndRemindStatus(int isVehicleRemind, String remindBranchEid, long currentTime) {
        // Forwarded unchanged to remindHolder.
        remindHolder.updateMarkerAndRemindStatus(isVehicleRemind,remindBranchEid,currentTime);

    }

    @Override
    public int getFromType() {
        return fromType;
    }

}
