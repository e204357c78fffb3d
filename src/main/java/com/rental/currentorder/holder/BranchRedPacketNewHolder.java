/*
 * Shows the same shop red-packet rules as BranchRedPacketHolder, but as lines rotated in a
 * PViewFlipper rather than stacked rows. The constructor styles the flipper with a colour and two
 * lines and wires the close button. fillViewPage collects the rule texts for the given position
 * and hands them to the flipper, then stops rotation when there is nothing to rotate. Closing
 * works as in the older holder: the removal callback always fires, and the logging handler is told
 * only when the stored vehicle-list flag is true.
 */
package com.rental.currentorder.holder;

import android.content.Context;
import android.view.View;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.BaseSlideListItemData;
import com.soltevio.netmodule.bean.branch.RentalShopInfoData;
import com.rental.currentorder.R;
import com.rental.currentorder.view.component.PViewFlipper;
import com.rental.log.handler.DataGrabHandler;
import com.rental.theme.activity.AppBaseActivity;
import com.rental.theme.card.CardItemRemoveCallBack;

import java.util.ArrayList;
import java.util.List;

public class BranchRedPacketNewHolder extends ContentViewHolder {

    private Context context;
    private List<BaseSlideListItemData> dataList;
    private View btn_close_red_packet;//关闭红包提示
    private CardItemRemoveCallBack itemRemoveCallBack;
    private PViewFlipper redPacketContainer;

    public BranchRedPacketNewHolder(View itemView, Context context, List<BaseSlideListItemData> dataList,
                                    CardItemRemoveCallBack itemRemoveCallBack) {
        super(itemView, context);
        this.context = context;
        this.dataList = dataList;
        this.itemRemoveCallBack = itemRemoveCallBack;
        // The close control is kept as a plain View, so the layout may use any view type for it.
        this.btn_close_red_packet = itemView.findViewById(R.id.btn_close_red_packet);
        this.redPacketContainer = (PViewFlipper) itemView.findViewById(R.id.redPacketRuleContainer);
        redPacketContainer.setColor(context.getResources().getColor(R.color.hkr_color_79));
        redPacketContainer.setLines(2);
        initEvent();
    }

    private void initEvent() {
        btn_close_red_packet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemRemoveCallBack.doAfter(1);
                if (isVehicleListShowing()) {
                    // The cast needs the holder's context to be an AppBaseActivity; any other
                    // Context throws ClassCastException on the click.
                    DataGrabHandler.getInstance().closeRedPacketCard((AppBaseActivity) context);
                }
            }
        });
    }

    @Override
    public void fillViewPage(int position) {
        RentalShopInfoData.PayloadBean branchInfoData = (RentalShopInfoData.PayloadBean) dataList.get(position);
        // Rule contents are copied in the order the payload lists them, and the flipper gets them
        // in that order.
        List<String> data = new ArrayList<>();
        for (RentalShopInfoData.RentalShopRedPacketsRuleVo rentalShopRedPacketsRuleVo : branchInfoData.getRedPackageList()) {
            data.add(rentalShopRedPacketsRuleVo.getContent());
        }
        redPacketContainer.startFlipping(data);
        // The interval is in milliseconds, so while flipping the rules change every 5 seconds.
        redPacketContainer.setFlipInterval(5000);
        // With zero or one rule there is nothing to rotate, so flipping is stopped right after it
        // starts; with two or more rules it keeps cycling.
        if (data.size() <= 1) {
            redPacketContainer.stopFlipping();
        }
    }

    @Override
    public void bindClick(int position) {
    }

    @Override
    public void finish() {

    }

    //有没有显示车辆列表弹框
    private boolean isVehicleListShowing() {
        return (boolean) SharePreferencesUtil.get(context, "IS_VEHICLE_LIST_SHOWING", false);
    }
}
