/*
 * Shows a bubble hint over a FrameLayout container and records in the stored guide data that this
 * hint has been shown. The bubble's pointer is at the top, aligned right and moved by the given x
 * offset, and its text is the given hint. show adds the bubble, saves the flag and uploads a
 * behavior event. A tap on the bubble or on its close button calls hidden, which removes the
 * bubble, runs the optional callback and uploads a second event.
 */
package com.rental.currentorder.component;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.rental.currentorder.R;
import com.rental.persistencelib.DBManager;
import com.rental.persistencelib.bean.OperateGuideData;
import com.rental.theme.activity.AppBaseActivity;
import com.rental.theme.utils.RoundWithSubscriptLayout;

/**
 * 切换成还车tab后，咨询处提示引导页
 */
public class ReturnCarCustomServiceHintOperateGuidePage {
    private static final String TAG = "ReturnCarCustomServiceHintOperateGuidePage";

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

    private AppBaseActivity baseActivity;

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

    private int attachViewOffsetX;

    public ReturnCarCustomServiceHintOperateGuidePage(Context context,FrameLayout view, String hint,int attachViewOffX){
        this.context = context;
        // The context must be an AppBaseActivity, or this cast throws ClassCastException during
        // construction.
        this.baseActivity = (AppBaseActivity) context;
        this.container = view;
        this.hint = hint;
        this.attachViewOffsetX = attachViewOffX;
        init();
    }

    /**
     * 对弹出窗口进行初始化
     */
    private void init(){
        page = (RoundWithSubscriptLayout) View.inflate(context, R.layout.return_car_custom_service_hint_operate_guide_page, null);
        tvHint = page.findViewById(R.id.tv_hint);
        page.setSubscriptDirectionWithTopEnable(true);
        //设置气泡在textview右侧的对齐设置
        page.setHorizontalGravity(Gravity.RIGHT);
        page.setAbsoluteOffsetX(attachViewOffsetX);
        tvHint.setText(hint);

        // A tap on the bubble itself also closes it, so both tap paths end in hidden, with its
        // callback and event.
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
        //改变showedForReturnServiceHint字段信息
        OperateGuideData currentData = DBManager.getInstance(context).queryOperateGuide();
        currentData.setIsShowedForReturnServiceHint(true);
        DBManager.getInstance(context).insertOperateGuideData(currentData);

        // show and hidden pass the same first code but different second codes, with 4 here and 8
        // on hide.
        baseActivity.uploadNativeBehavior("1015002000", "1015002010", 4, "", "");

    }

    /**
     * 从容器中移除
     */
    public void hidden(){
        // The page is removed before the callback runs, so the callback already sees the bubble
        // gone.
        container.removeView(page);
        //在hidden的时候执行额外的接口
        if (null != hiddenCallBack){
            hiddenCallBack.hidden();
        }

        baseActivity.uploadNativeBehavior("1015002000", "1015002011", 8, "", "");
    }

    public void setHiddenCallBack(OnHiddenCallBack hiddenCallBack) {
        this.hiddenCallBack = hiddenCallBack;
    }

}
