/*
 * Shows a card that lists a rental shop's red-packet rules as plain text rows and lets the user
 * dismiss it. The constructor looks up the close button and the rule container, then wires the
 * click handler. The adapter later calls fillViewPage with the card's position, which reads the
 * shop payload from the shared data list and rebuilds the rows. Dismissing always notifies the
 * removal callback, and it also reports the close to the logging handler only when a stored
 * preference flag says the vehicle list dialog is showing.
 */
package com.rental.currentorder.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.BaseSlideListItemData;
import com.soltevio.netmodule.bean.branch.RentalShopInfoData;
import com.rental.currentorder.R;
import com.rental.log.handler.DataGrabHandler;
import com.rental.theme.activity.AppBaseActivity;
import com.rental.theme.card.CardItemRemoveCallBack;

import java.util.List;

public class BranchRedPacketHolder extends ContentViewHolder {

    private Context context;
    private List<BaseSlideListItemData> dataList;
    private LinearLayout btn_close_red_packet;//关闭红包提示
    private CardItemRemoveCallBack itemRemoveCallBack;
    private LinearLayout redPacketContainer;

    public BranchRedPacketHolder(View itemView, Context context, List<BaseSlideListItemData> dataList,
                                 CardItemRemoveCallBack itemRemoveCallBack) {
        super(itemView, context);
        this.context = context;
        this.dataList = dataList;
        this.itemRemoveCallBack = itemRemoveCallBack;
        this.btn_close_red_packet = (LinearLayout) itemView.findViewById(R.id.btn_close_red_packet);
        this.redPacketContainer = (LinearLayout) itemView.findViewById(R.id.redPacketRuleContainer);
        initEvent();
    }

    private void initEvent() {
        btn_close_red_packet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The removal callback runs before the preference check, so the card is removed
                // whether or not the close gets logged.
                itemRemoveCallBack.doAfter(1);
                if (isVehicleListShowing()) {
                    // This cast needs the holder to be built with an AppBaseActivity as its
                    // context; any other Context throws ClassCastException on the click.
                    DataGrabHandler.getInstance().closeRedPacketCard((AppBaseActivity) context);
                }
            }
        });
    }

    @Override
    public void fillViewPage(int position) {
        // The item at this position must be a RentalShopInfoData.PayloadBean, or the cast throws.
        RentalShopInfoData.PayloadBean branchInfoData = (RentalShopInfoData.PayloadBean) dataList.get(position);
        // Clearing first stops rows from piling up when a recycled holder is bound again, so a
        // shop with three rules shows exactly three TextViews.
        this.redPacketContainer.removeAllViews();
        for (RentalShopInfoData.RentalShopRedPacketsRuleVo rentalShopRedPacketsRuleVo : branchInfoData.getRedPackageList()) {
            TextView textView = new TextView(context);
            textView.setTextColor(context.getResources().getColor(R.color.hkr_color_1));
            // The size 12 is in scaled pixels (sp), the default unit of TextView.setTextSize.
            textView.setTextSize(12);
            textView.setText(rentalShopRedPacketsRuleVo.getContent());
            this.redPacketContainer.addView(textView);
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
        // Reads a boolean preference that defaults to false when the key has never been written.
        return (boolean) SharePreferencesUtil.get(context, "IS_VEHICLE_LIST_SHOWING", false);
    }
}
