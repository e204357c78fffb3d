/*
 * Shows the coupon picker. It builds a CouponSelectFragment, passes it the intent's fromPage, the
 * offer flag and, when that flag is set, the offer payload, then places it in selectContainer. A
 * RefreshDataEvent received over EventBus only records a flag, and the next onResume consumes it
 * by asking the fragment to reload coupons for the intent's minimum charge. showData and
 * showNoData toggle the empty-state view.
 */
package com.rental.coupon.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import com.soltevio.netmodule.bean.coupon.CouponsOfferData;
import com.rental.coupon.R;
import com.rental.coupon.fragment.CouponSelectFragment;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.event.RefreshDataEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CouponSelectActivity extends JStructsBase {

    private CouponSelectFragment fragment;
    private boolean refreshDataEnable = false;
    private FrameLayout noData;

    @Override
    protected void init() {
        // The guard keeps a repeated init from registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
    }

    protected void initView() {
        View.inflate(this, R.layout.view_coupon_select, (FrameLayout) findViewById(R.id.container));
        noData = (FrameLayout) findViewById(R.id.noData);
    }

    protected void initData() {
        // Replaces the default back control with the arrow. Its click sends a behaviour record
        // with fixed codes before finishing.
        backBtn.setVisibility(View.GONE);
        ivBackArrow.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadNativeBehavior("1015008000", "1015008002", 8, "", "");
                finish();
            }
        });
        fragment = new CouponSelectFragment();
        String fromPage = getIntent().getStringExtra("fromPage");
        boolean haveCouponsOfferInfoEnable = getIntent().getBooleanExtra("haveCouponsOfferInfoEnable", false);
        CouponsOfferData.PayloadBean couponsOfferData = null;

        // The payload is read and forwarded only when the flag is true. Otherwise the fragment's
        // arguments carry no couponsOfferData key.
        if (haveCouponsOfferInfoEnable) {
            couponsOfferData = (CouponsOfferData.PayloadBean) getIntent().getSerializableExtra("couponsOfferData");
        }

        Bundle bundle = new Bundle();
        bundle.putString("fromPage", fromPage);
        bundle.putBoolean("haveCouponsOfferInfoEnable", haveCouponsOfferInfoEnable);
        if (haveCouponsOfferInfoEnable) {
            bundle.putSerializable("couponsOfferData", couponsOfferData);
        }
        title.setText("优惠券");
        fragment.setArguments(bundle);
        setFragmentManager();
    }

    private void setFragmentManager() {
        // Skips the transaction once the activity is finishing. commitAllowingStateLoss lets the
        // commit go through even after instance state has been saved.
        if (!isFinishing()) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.selectContainer, fragment);
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * 显示数据
     */
    public void showData() {
        noData.setVisibility(View.GONE);
    }

    /**
     * 显示无数据画面
     */
    public void showNoData() {
        noData.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Matches the guarded registration in init, so a single unregister happens before
        // teardown.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the request, so one event triggers one reload. minimumCharge
        // defaults to 0.00 when the intent lacks the extra.
        if (refreshDataEnable) {
            double minimumCharge = getIntent().getDoubleExtra("minimumCharge", 0.00); // 最低消费
            refreshDataEnable = false;
            fragment.requestCouponsData(minimumCharge);
        }
    }

    /**
     * 记录是否需要在返回页面时刷新数据
     *
     * @param event 数据刷新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePayResult(RefreshDataEvent event) {
        // Runs on the main thread, the same thread as onResume. A later event carrying false
        // cancels a pending refresh.
        refreshDataEnable = event.isRefreshDataEnable();
    }
}
