/*
 * Shows a full-screen popup for the in-car fragrance of an order: its current name, an on/off
 * button and a change button. The launching intent supplies the current fragrance bean and the
 * order id. Each button posts an EventBus event for another part of the app to act on, and any
 * tap, including the background, closes the popup. The close transition is read once from the
 * theme's window animation style and applied in finish.
 */
package com.rental.currentorder.activity;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltevio.netmodule.bean.order.CurFragranceData;
import com.rental.currentorder.R;
import com.rental.currentorder.event.ChangeFragranceEvent;
import com.rental.currentorder.event.CloseFragranceEvent;
import com.rental.currentorder.event.OpenFragranceEvent;
import com.rental.theme.activity.AppBaseActivity;

import org.greenrobot.eventbus.EventBus;

public class FragrancePopupActivity extends AppBaseActivity implements View.OnClickListener {
    private RelativeLayout bg;
    private Button btnSwitchFragrance;
    private Button btnChangeFragrance;
    private ImageView ivCloseFragrance;
    /**
     * Required extra: initView and the open branch dereference it without a check.
     */
    private CurFragranceData.PayloadBean curFragrance;
    private String orderId;
    /**
     * Animation resource ids read from the theme by handleCloseAnim; they are 0 when the theme
     * defines none.
     */
    private int activityCloseEnterAnimation;
    private int activityCloseExitAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragrance_popup);
        // Full-size window, so the background view can catch taps outside the card.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        curFragrance = (CurFragranceData.PayloadBean) getIntent().getSerializableExtra("current_fragrance");
        orderId = getIntent().getStringExtra("order_id");
        initView(curFragrance);
        initEvent();
        handleCloseAnim();
    }

    private void initView(CurFragranceData.PayloadBean curFragrance) {
        bg = findViewById(R.id.bg);

        TextView tvCurrentFragrance = findViewById(R.id.tv_current_fragrance);
        btnSwitchFragrance = findViewById(R.id.btn_switch_fragrance);
        btnChangeFragrance = findViewById(R.id.brn_change_fragrance);
        ivCloseFragrance = findViewById(R.id.iv_close_fragrance_popup);

        tvCurrentFragrance.setText(curFragrance.getCurtFragranceName());
        // A switch value of 1 means the fragrance is on, so the button offers the close label; any
        // other value offers the open label.
        btnSwitchFragrance.setText(getString(curFragrance.getFragranceSwitch() == 1 ? R.string.close_fragrance : R.string.open_fragrance));
    }

    private void initEvent() {
        bg.setOnClickListener(this);
        btnSwitchFragrance.setOnClickListener(this);
        btnChangeFragrance.setOnClickListener(this);
        ivCloseFragrance.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // 开启关闭香氛
        if (v == btnSwitchFragrance) {
            // Chooses the action by the button's current text. The text is set once from
            // fragranceSwitch, so this matches the initial switch state.
            if ((getString(R.string.close_fragrance)).contentEquals(btnSwitchFragrance.getText())) {
                uploadNativeBehavior("1015001000", "1015001061", 8, "", "");
                // 关闭香氛
                EventBus.getDefault().post(new CloseFragranceEvent().setOrderId(orderId));
            } else {
                uploadNativeBehavior("1015001000", "1015001059", 8, "", "");
                // 打开香氛

                EventBus.getDefault().post(new OpenFragranceEvent().setOrderId(orderId).setCurtFragranceNumber(curFragrance.getCurtFragranceNumber()).setCurtFragranceName(curFragrance.getCurtFragranceName()));
            }
        }

        // 切换香氛
        else if (v == btnChangeFragrance) {
            uploadNativeBehavior("1015001000", "1015001060", 8, "", "");
            // The change event carries no order id or fragrance data.
            EventBus.getDefault().post(new ChangeFragranceEvent());

        }

        // 关闭当前页面
        else if (v == ivCloseFragrance) {
            // The close icon only records its event, and finishing is left to the shared call
            // below.
            uploadNativeBehavior("1015001000", "1015001058", 8, "", "");

        }

        // Reached for every click the activity listens to, so the background, every button and the
        // icon all close the popup.
        finish();
    }


    /**ACTIVITY 关闭动画*/
    private void handleCloseAnim() {
        //加载出系统弹出的动画
        int[] attrsAnimStyle = new int[]{
                android.R.attr.windowAnimationStyle
        };
        // Resolves which animation style the current theme uses for its windows; 0 if the
        // attribute is unset.
        TypedArray typedArrayAnimStyle = getTheme().obtainStyledAttributes(attrsAnimStyle);
        int windowAnimationStyleResId = typedArrayAnimStyle.getResourceId(0, 0);

        int[] attrsOfActivity = new int[]{
                android.R.attr.windowEnterAnimation,
                android.R.attr.windowExitAnimation,
        };
        // Reads the enter and exit animations from that style; indices 0 and 1 follow the order of
        // attrsOfActivity.
        typedArrayAnimStyle = getTheme().obtainStyledAttributes(windowAnimationStyleResId, attrsOfActivity);
        activityCloseEnterAnimation = typedArrayAnimStyle.getResourceId(0, 0);
        activityCloseExitAnimation = typedArrayAnimStyle.getResourceId(1, 0);
        typedArrayAnimStyle.recycle();
    }

    @Override
    public void finish() {
        super.finish();
        // Replays the theme's window animations when closing, in place of the default activity
        // transition.
        overridePendingTransition(activityCloseEnterAnimation, activityCloseExitAnimation);
    }
}
