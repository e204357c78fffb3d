/*
 * Shows a bubble hint over a FrameLayout container on a rental order card and records in the
 * stored guide data that it has been shown. The bubble is built once in the constructor, with its
 * pointer at the top, aligned right, moved by the given x offset and showing the given hint. show
 * adds the bubble, sets this hint's flag and reports a display to DataGrabHandler with the card
 * fragment. A tap on the bubble or its close button calls hidden, which removes the bubble, runs
 * the optional callback and reports a click with the same fragment.
 */
package com.rental.currentorder.component;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.rental.currentorder.R;
import com.rental.currentorder.fragment.FragmentV4RentalOrderCard;
import com.rental.log.handler.DataGrabHandler;
import com.rental.persistencelib.DBManager;
import com.rental.persistencelib.bean.OperateGuideData;
import com.rental.theme.utils.RoundWithSubscriptLayout;

/**
 * 首页
 * 等待取车页的咨询按钮功能指引页提示
 */
public class WaitingTakeVehicleHelpHintForRentalOperateGuidePage {
    private static final String TAG = "WaitingTakeVehicleHelpHintForRentalOperateGuidePage";

    /**
     * 关闭对外接口
     */
    public interface OnHiddenCallBack{
        /**
         * 关闭页面
         */
        void hidden();
    }

    private Context context;

    private FrameLayout container;

    private FragmentV4RentalOrderCard fragmentV4RentalOrderCard;

    private RoundWithSubscriptLayout page;

    private TextView tvHint;

    /**
     * 页面关闭后调用的接口
     */
    private OnHiddenCallBack hiddenCallBack = null;

    /**
     * 提示语
     */
    private String hint;

    /**
     * 气泡对齐方式偏移量
     */
    private int  attachViewOffsetX;

    public WaitingTakeVehicleHelpHintForRentalOperateGuidePage(Context context,FragmentV4RentalOrderCard fragmentV4RentalOrderCard,FrameLayout view, String hint,int attachViewOffsetX){
        this.context = context;
        // The fragment is kept only to pass to the DataGrabHandler calls in show and hidden; the
        // context is never cast here, so any Context will do.
        this.fragmentV4RentalOrderCard = fragmentV4RentalOrderCard;
        this.container = view;
        this.hint = hint;
        this.attachViewOffsetX = attachViewOffsetX;
        init();
    }

    /**
     * 对弹出窗口进行初始化
     */
    private void init(){
        page = (RoundWithSubscriptLayout) View.inflate(context, R.layout.waiting_take_vehicle_help_hint_for_rental_operate_guide_page, null);
        tvHint = page.findViewById(R.id.tv_hint);
        page.setSubscriptDirectionWithTopEnable(true);
        //设置气泡在textview右侧的对齐设置
        page.setHorizontalGravity(Gravity.RIGHT);

        page.setAbsoluteOffsetX(attachViewOffsetX);

        tvHint.setText(hint);

        // A tap anywhere on the bubble closes it, the same as the close button below, so every
        // close reports a click.
        page.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                hidden();
            }
        });
        page.findViewById(R.id.bt_close_hint_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidden();
            }
        });

    }

    /**
     * 显示在容器上
     */
    public void show(){
        container.addView(page);
        //改变showedForWaiting字段信息
        OperateGuideData currentData = DBManager.getInstance(context).queryOperateGuide();
        currentData.setIsShowedForWaitingVehicleOperationHintWithHelp(true);
        DBManager.getInstance(context).insertOperateGuideData(currentData);

        // The fragment given to the constructor is passed on with the display report.
        DataGrabHandler.getInstance().showWaitingTakeVehicleHelpHintPageDataGrab(fragmentV4RentalOrderCard);
    }

    /**
     * 从容器中移除
     */
    public void hidden(){
        // The bubble is removed first, then the callback runs, then the click is reported.
        container.removeView(page);
        //在hidden的时候执行额外的接口
        if (null != hiddenCallBack){
            hiddenCallBack.hidden();
        }

        DataGrabHandler.getInstance().clickWaitingTakeVehicleHelpHintPageDataGrab(fragmentV4RentalOrderCard);
    }

    public void setHiddenCallBack(OnHiddenCallBack hiddenCallBack) {
        this.hiddenCallBack = hiddenCallBack;
    }

}
