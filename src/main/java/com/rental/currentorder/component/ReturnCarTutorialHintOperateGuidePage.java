/*
 * Shows a bubble hint over a FrameLayout container and marks it as shown in the stored guide data.
 * The bubble is built once in the constructor: the pointer is at the top, it is aligned right, it
 * is shifted by the given x offset, and it shows the given hint text. show adds it, sets this
 * hint's flag and uploads a behavior event. A tap on the bubble or on the close button goes
 * through hidden, which removes the bubble, runs the callback if one is set and uploads a closing
 * event.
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
 * 首页
 * 切换成还车tab后，还车教程提示引导页
 */
public class ReturnCarTutorialHintOperateGuidePage {
    private static final String TAG = "ReturnCarTutorialHintOperateGuidePage";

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

    /**
     * 气泡对齐方式偏移量
     */
    private int attachViewOffsetX;

    public ReturnCarTutorialHintOperateGuidePage(Context context,FrameLayout view, String hint,int attachViewOffsetX){
        this.context = context;
        // The constructor throws ClassCastException unless the context is an AppBaseActivity.
        this.baseActivity = (AppBaseActivity) context;
        this.container = view;
        this.hint = hint;
        this.attachViewOffsetX = attachViewOffsetX;
        init();
    }

    /**
     * 对弹出窗口进行初始化
     */
    private void init(){
        page = (RoundWithSubscriptLayout) View.inflate(context, R.layout.return_car_tutorial_hint_operate_guide_page, null);
        tvHint = page.findViewById(R.id.tv_hint);
        page.setSubscriptDirectionWithTopEnable(true);
        //设置气泡在textview右侧的对齐设置
        page.setHorizontalGravity(Gravity.RIGHT);

        page.setAbsoluteOffsetX(attachViewOffsetX);

        tvHint.setText(hint);

        // The whole bubble is tappable, not just the close button, and both paths end in the same
        // hidden call.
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

        //改变showedForReturnCourseHint字段信息
        OperateGuideData currentData = DBManager.getInstance(context).queryOperateGuide();
        currentData.setIsShowedForReturnCourseHint(true);
        DBManager.getInstance(context).insertOperateGuideData(currentData);

        // hidden sends the matching event with the same first code, a different second code and 8
        // in place of 4.
        baseActivity.uploadNativeBehavior("1015002000", "1015002007", 4, "", "");
    }

    /**
     * 从容器中移除
     */
    public void hidden(){
        // Removal comes first, then the optional callback, then the event upload.
        container.removeView(page);
        //在hidden的时候执行额外的接口
        if (null != hiddenCallBack){
            hiddenCallBack.hidden();
        }

        baseActivity.uploadNativeBehavior("1015002000", "1015002009", 8, "", "");
    }

    public void setHiddenCallBack(OnHiddenCallBack hiddenCallBack) {
        this.hiddenCallBack = hiddenCallBack;
    }

}
