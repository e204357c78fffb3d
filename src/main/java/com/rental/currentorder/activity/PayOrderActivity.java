/*
 * Drives the payment details screen for a rental order. init registers on EventBus, posts
 * UnBindEvent, and then runs initView, initData and initEvent in that order. PayOrderDataBinding
 * and PayOrderViewBinding set up the views and presenter around the shared PayOrderViewHolder, and
 * clicks are routed to presenter actions. Bus events cover payment failure or success, coupon
 * changes and refresh requests, and a full-screen pay cover blocks input while a payment is in
 * progress. onActivityResult turns the payment result into a notice and, on success, routes to
 * "paySuccess" with a summary bundle.
 */
package com.rental.currentorder.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chenenyu.router.Router;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.order.RentalPayDetails;
import com.rental.currentorder.R;
import com.rental.currentorder.event.UnBindEvent;
import com.rental.currentorder.presenter.PayOrderPresenter;
import com.rental.currentorder.view.binding.PayOrderDataBinding;
import com.rental.currentorder.view.binding.PayOrderViewBinding;
import com.rental.currentorder.view.holder.PayOrderViewHolder;
import com.rental.currentorder.view.impl.PayOrderViewImpl;
import com.rental.pay.view.IPayNotSupport;
import com.rental.pay.view.data.PayModelViewResult;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.event.CouponSelectEvent;
import com.rental.theme.event.PayFailBackEvent;
import com.rental.theme.event.PaySuccessBackEvent;
import com.rental.theme.event.RefreshDataEvent;
import com.rental.theme.setting.AppContext;
import com.rental.theme.utils.EmptyUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class PayOrderActivity extends JStructsBase implements IPayNotSupport {
    /**
     * Shared with the binding classes through getViewHolder; the presenter calls in this class
     * read views from it.
     */
    private PayOrderViewHolder viewHolder = new PayOrderViewHolder();
    private String vehicleModeId;//车型Id
    private String shareCarOrderId;//分享单Id
    private PayOrderPresenter presenter;
    /**
     * Set by RefreshDataEvent and consumed once in onResume, where a true value triggers one
     * reload of the details.
     */
    private boolean refreshDataEnable = false; //是否刷新数据
    /**
     * Filled only by a PayModelViewResult event; onActivityResult reads it for price and payment
     * id.
     */
    private PayModelViewResult result;
    /**
     * -1 when the intent has no "useType" extra; both bindings and initPresenter receive it.
     */
    private int useType;
    private PayOrderViewImpl payOrderView;

    @Override
    protected void init() {
        if (!EventBus.getDefault().isRegistered( this )) {
            EventBus.getDefault().register( this );
        }
        EventBus.getDefault().post( new UnBindEvent() );
        // The order matters: initEvent and resetViewData dereference presenter, so it has to be
        // set through setPresenter before initEvent runs.
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        title.setText( "支付详情" );
        title.setVisibility( View.VISIBLE );
        vehicleModeId = getIntent().getStringExtra( "vehicleModeId" );
        useType = getIntent().getIntExtra( "useType" , -1 );
        shareCarOrderId = getIntent().getStringExtra( "shareCarOrderId" );
        leftBtn.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayOrderActivity.this.finish();
            }
        } );
        // A second lookup through the extras bundle, made only when the first read gave an empty
        // id.
        if (EmptyUtils.isEmpty( vehicleModeId ) && EmptyUtils.isNotEmpty( getIntent().getExtras() )) {
            vehicleModeId = getIntent().getExtras().getString( "vehicleModeId" );
        }
        new PayOrderViewBinding( useType ).build( this ).holder( viewHolder ).init();
    }

    private void initData() {

        // Shares the holder filled by the view binding above, so it must run after initView.
        new PayOrderDataBinding().build( this , viewHolder ).initSharData().initPayWay( this, useType ).initPresenter( useType );

    }

    private void initEvent() {
        // Each click on a holder view runs the matching presenter action.
        binding.clicks( viewHolder.getCouponSelect() , presenter.getSelectCoupon() );
        binding.clicks( viewHolder.getButtonToPay() , presenter.getReadyToPay() );
        binding.clicks( viewHolder.getConsumptionsDetail() , presenter.getToConsumptionsDetail() );
        binding.clicks( viewHolder.getBtCollectCoupons() , presenter.getCollectCouponsAction() );
        presenter.initCoinSelect( viewHolder.getCoinSelectButton() );
        // First load of the payment details; onResume and onActivityResult repeat it later.
        resetViewData();

    }

    @Subscribe
    public void payFailBackEvent(PayFailBackEvent payFailBackEvent) {
        if (payFailBackEvent != null) {
            // Payment failure and internal error are handled alike: both covers are removed so the
            // screen accepts input again.
            if (payFailBackEvent.isPayFail() || payFailBackEvent.isInnerError()) {
                removeCover();
                removePayCover();
            }
        }
    }

    @Subscribe
    public void paySuccessBackEvent(PaySuccessBackEvent paySuccessBackEvent) {
        if (paySuccessBackEvent != null && paySuccessBackEvent.isPaySuccess()) {
            // Skips a second finish when a repeated success event arrives while the screen is
            // already closing.
            if(isFinishing()){
                return;
            }
            finish();
        }
    }
    @Subscribe
    public void couponSelectEvent(CouponSelectEvent couponSelectEvent) {
        // Events for other order types are ignored, because this screen only recalculates rental
        // orders.
        if (couponSelectEvent != null && couponSelectEvent.isCouponSelect() && "rental".equals(couponSelectEvent.getOrderType())) {
            requestWithCouponSelect();
        }
    }

    public void requestWithCouponSelect() {
        // Clears any pending refresh, since recalculation already brings the amounts up to date
        // and onResume should not reload again.
        refreshDataEnable = false;
        presenter.requestCalculationAgain( viewHolder.getCoinSelectButton().isChecked() );
    }


    public void setPresenter(PayOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void notSupport() {
        removeCover();
        removePayCover();
    }

    private View payCover;

    /**
     * Removes both covers first so that at most one pay cover is attached. Nothing is added when
     * room is null.
     */
    public void addPayCover() {
        removeCover();
        removePayCover();
        if (this.room != null) {
            payCover = getLayoutInflater().inflate( R.layout.comp_coverlayer , null );
            // The empty click handler makes the overlay swallow taps, so views beneath it cannot
            // be used while it is shown.
            binding.clicks( payCover , new Action1<Object>() {
                @Override
                public void call(Object o) {

                }
            } );
            this.room.addView( payCover );
        }
    }

    public void removePayCover() {
        if (payCover != null && this.room != null) {
            this.room.removeView( payCover );
            // Dropping the reference makes later calls no-ops until a new cover is added.
            payCover = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to this screen, for example from a payment app, removes the pay cover.
        removePayCover();
        MobclickAgent.onResume( this );
        // The flag is reset before reloading, so one RefreshDataEvent causes at most one reload.
        if (refreshDataEnable) {
            refreshDataEnable = false;
            resetViewData();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause( this );
    }

    @Override
    protected void onDestroy() {
        // The check skips unregistering when finish already did it.
        if (EventBus.getDefault().isRegistered( this )) {
            EventBus.getDefault().unregister( this );
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Unregistering here as well as in onDestroy stops events from reaching a closing screen.
        if (EventBus.getDefault().isRegistered( this )) {
            EventBus.getDefault().unregister( this );
        }
        super.finish();
    }

    public PayOrderPresenter getPresenter() {
        return presenter;
    }

    public PayOrderViewHolder getViewHolder() {
        return viewHolder;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePayResult(RefreshDataEvent event) {
        // Runs on the main thread; the value is only stored here and acted on at the next
        // onResume.
        refreshDataEnable = event.isRefreshDataEnable();
    }

    public void resetViewData() {
        presenter.initConsumptionsDetailClickable( viewHolder.getConsumptionsDetail() );
        presenter.initCouponsSelectClickable( viewHolder.getCouponSelect() );
        // vehicleModeId may still be null when neither extras lookup found it; shareCarOrderId is
        // passed as read.
        presenter.requestDetails( vehicleModeId, shareCarOrderId );
    }

    public void requestPayEnableWithAmount() {
        presenter.requestPayEnableWithAmount();
    }

    @Subscribe
    public void getPaymentInfo(PayModelViewResult result) {
        this.result = result;
    }

    @Override
    protected void onActivityResult(int requestCode , int resultCode , Intent data) {
        super.onActivityResult( requestCode , resultCode , data );
        if(requestCode==1001 && resultCode==1002){
            //返回的时候刷新订单数据
            resetViewData();
            return;
        }
        // Every other result is read from the "pay_result" extra; a missing intent, bundle or
        // value ends handling silently.
        if (data == null || data.getExtras() == null) {
            return;
        }
        String response = data.getExtras().getString( "pay_result" );
        if (TextUtils.isEmpty( response )) {
            return;
        }
        // All three comparisons ignore case, so "SUCCESS" and "success" are handled alike.
        if (response.equalsIgnoreCase( "success" )) {
            Bundle bundle = new Bundle();
            new JMessageNotice( this , "支付成功" ).show();
            // The channel whose text is used depends on the stored pay type: id 6 when it equals
            // the up_pay string, and id 4 otherwise.
            if (AppContext.PayType.equals(getResources().getString(R.string.up_pay))){
                for (RentalPayDetails.PaymentChannel paymentChannel : payOrderView.getViewData().getPaymentChannelGroup ()){
                    // When several channels share the id, the last one's text ends up in the
                    // bundle. payOrderView must already be set through setView.
                    if(paymentChannel.getId()==6){
                        bundle.putString ( "Success_DES", paymentChannel.getPaymentSuccessText () );
                    }
                }
            }else {
                for (RentalPayDetails.PaymentChannel paymentChannel : payOrderView.getViewData().getPaymentChannelGroup ()){
                    if(paymentChannel.getId()==4){
                        bundle.putString ( "Success_DES", paymentChannel.getPaymentSuccessText () );
                    }
                }
            }
            bundle.putString( "pay_type" , AppContext.PayType );
            // result is set only by a PayModelViewResult event; without one these values are skipped.
            if (result != null) {
                bundle.putString( "price" , result.actualPayment );
                bundle.putString( "payment_id" , result.paymentId );
            }
            // The order id comes from the same "orderId" preference, with "" when it is absent.
            bundle.putString( "order_id" , (String) SharePreferencesUtil.get( this , "orderId" , "" ) );
            // Opens the success page with the bundle, then closes this screen.
            Router.build( "paySuccess" ).with( bundle ).go( this );
            finish();
        } else if (response.equalsIgnoreCase( "fail" )) {
            new JMessageNotice( this , "支付失败，请重试" ).show();
        } else if (response.equalsIgnoreCase( "cancel" )) {
            new JMessageNotice( this , "支付已取消" ).show();
        }
    }


    public String getVehicleModeId() {
        return vehicleModeId;
    }

    public void setView(PayOrderViewImpl payOrderView) {
        this.payOrderView = payOrderView;
    }
}
