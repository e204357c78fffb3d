/*
 * Shows one rental order's details and its fee items, and re-loads them after a successful
 * payment. onCreateView inflates the layout, subscribes to EventBus, then calls initView, initData
 * and initEvent in that order. The binding helpers hand the view holder, view helper, order id and
 * presenter back through the four update callbacks, so the fields are filled before the first
 * request. Tapping a fee item first asks the presenter whether that fee can be paid. Only if it
 * can does the payment detail screen open; otherwise a notice is shown.
 */
package com.rental.histotyorder.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soltevio.netmodule.bean.historyorder.PaymentInfoBean;
import com.soltevio.netmodule.bean.order.RentalPaymentStatusData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.histotyorder.R;
import com.rental.histotyorder.activity.PaymentDetailActivity;
import com.rental.histotyorder.adapter.RentalOrderPaymentInfoAdapter;
import com.rental.histotyorder.presenter.MyOrderRentalPresenter;
import com.rental.histotyorder.view.IMyOrderRentalView;
import com.rental.histotyorder.view.IUpdateOrderId;
import com.rental.histotyorder.view.IUpdateRentalPresenter;
import com.rental.histotyorder.view.IUpdateRentalView;
import com.rental.histotyorder.view.IUpdateRentalViewHolder;
import com.rental.histotyorder.view.binding.RentalViewBinding;
import com.rental.histotyorder.view.binding.RentalViewDataBinding;
import com.rental.histotyorder.view.holder.MyOrderRentalViewHolder;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.event.PaySuccessBackEvent;
import com.rental.theme.fragment.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的订单：租车订单页
 */
public class MyOrderRentalFragment extends BaseFragment implements IUpdateRentalViewHolder, IUpdateRentalView, IUpdateOrderId, IUpdateRentalPresenter, RentalOrderPaymentInfoAdapter.ItemClickListener<PaymentInfoBean> {

    /**
     * 页面根布局
     */
    protected View content;

    /**
     * ViewHolder
     */
    protected MyOrderRentalViewHolder viewHolder;

    /**
     * 辅助IMyOrderRentalView
     */
    protected IMyOrderRentalView view;

    /**
     * 从上一个页面传过来的数据
     */
    protected String orderId = "";

    private MyOrderRentalPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, layout params on the root element of the XML are not applied; the
        // returned view is stored so later steps can bind to it.
        content = inflater.inflate(R.layout.frag_my_rental_order, null);
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // onCreateView on this instance from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
        initEvent();
        return content;
    }

    /**
     * Runs for each PaySuccessBackEvent while registered. On success it hides the old content,
     * shows loading and fetches the same order again, so presenter must already be set.
     */
    @Subscribe
    public void updateContent(PaySuccessBackEvent event) {
        if (event.isPaySuccess()) {
            viewHolder.getScrollview().setVisibility(View.GONE);
            view.showLoading();
            presenter.request(orderId);
        }
    }

    private void initView() {
        RentalViewBinding viewBinding = new RentalViewBinding();
        viewBinding.build(content).holder(this).bindView();
    }

    private void initData() {
        RentalViewDataBinding viewDataBinding = new RentalViewDataBinding();
        // Arguments are evaluated left to right, so the orderId field passed to view(...) is read
        // after orderId(...) has run; any id that step stores through updateOrderId is therefore
        // the one used here.
        viewDataBinding.build(getArguments(), getActivity()).orderId(getArguments(), this).view(viewHolder, this, orderId, this).presenter(this).changeType();
    }

    private void initEvent() {
        // Relies on initData having supplied presenter and view; calling this before initData
        // would hit null fields.
        presenter.request(orderId);
        view.showLoading();
    }

    @Override
    public void updateHolder(MyOrderRentalViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void updateView(IMyOrderRentalView view) {
        this.view = view;
    }

    @Override
    public void updateOrderId(String orderId) {
        this.orderId = orderId;

    }

    @Override
    public void updatePresenter(MyOrderRentalPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void itemClick(final PaymentInfoBean paymentInfoBean) {
        // The cover is shown only when the host is a JStructsBase, and each outcome below removes
        // it the same way.
        if(getActivity() instanceof JStructsBase){
            ((JStructsBase)getActivity()).addCover();
        }
        presenter.checkPaymentEnable(paymentInfoBean.getId(), new OnGetDataListener<RentalPaymentStatusData>() {
            @Override
            public void complete() {}
            @Override
            public void success(RentalPaymentStatusData data) {
                if(getActivity() instanceof JStructsBase){
                    ((JStructsBase)getActivity()).removeCover();
                }
                // 页面已离开时不再跳转
                if (getActivity() == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(getActivity(), PaymentDetailActivity.class);
                intent.putExtra("id",paymentInfoBean.getId());
                intent.putExtra("amount",paymentInfoBean.getAmount());
                // Opens the payment detail screen with the fee's id and amount as extras named
                // "id" and "amount".
                getActivity().startActivity(intent);

            }

            @Override
            public void fail(RentalPaymentStatusData data, String message) {
                if(getActivity() instanceof JStructsBase){
                    ((JStructsBase)getActivity()).removeCover();
                }
                if (null != getActivity() && !getActivity().isFinishing()) {

                    // Server-side refusals arrive with data and the server's error text, so that
                    // text is shown. A network error (null data, "") or a non-success response
                    // code (data, "") falls back to the generic net_error string.
                    if (null != data && !TextUtils.isEmpty(message)) {
                        new JMessageNotice(getActivity(), message).show();
                    } else {
                        new JMessageNotice(getActivity(), getActivity().getString(R.string.net_error)).show();
                    }
                }
            }

        });


    }


    @Override
    public void onDestroy() {
        // Unregistering here stops pay-success events from reaching a destroyed fragment.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

}
