/*
 * Shows the details of one long-rental order and lets the user pay its outstanding items. Helper
 * binding classes fill this fragment's holder, view, order id and presenter by calling back the
 * four update methods, after which the presenter is asked to load the order. A payment-success
 * event from the default EventBus hides the content and reloads the same order, and tapping a
 * payment record checks with the presenter before opening the payment detail screen.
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
import com.rental.histotyorder.view.binding.LongRentalViewBinding;
import com.rental.histotyorder.view.binding.LongRentalViewDataBinding;
import com.rental.histotyorder.view.holder.MyOrderRentalViewHolder;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.event.PaySuccessBackEvent;
import com.rental.theme.fragment.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @desc ：我的订单 - 长租详情
 */

public class MyLongRentalOrderFragment extends BaseFragment implements IUpdateRentalViewHolder, IUpdateRentalView, IUpdateOrderId, IUpdateRentalPresenter, RentalOrderPaymentInfoAdapter.ItemClickListener<PaymentInfoBean> {

    protected View content;

    protected MyOrderRentalViewHolder viewHolder;
    protected IMyOrderRentalView view;
    /**
     * Starts empty and is replaced only through updateOrderId; the same id is used for the first
     * load and every reload after payment.
     */
    protected String orderId = "";
    private MyOrderRentalPresenter presenter;

    public MyLongRentalOrderFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout parameters from the container are not applied to
        // the root view.
        content = inflater.inflate(R.layout.frag_my_long_rental_order, null);
        // Registered before the bindings run, guarded because a second register on the same object
        // throws.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Order matters: initEvent dereferences presenter and view, which this class assigns only
        // in updatePresenter and updateView, so the binding steps must have supplied them first.
        initView();
        initData();
        initEvent();
        return content;
    }

    /**
     * 支付成功
     */
    @Subscribe
    public void updateContent(PaySuccessBackEvent event) {
        //重新加载这部分内容
        if (event.isPaySuccess()) {
            // Hides the old details and shows the loader while the same order is fetched again.
            viewHolder.getScrollview().setVisibility(View.GONE);
            view.showLoading();
            presenter.request(orderId);
        }
    }


    private void initView() {
        new LongRentalViewBinding()
                .build(content)
                .holder(this)
                .bindView();
    }

    /**
     * Chained calls evaluate their arguments in order, so viewHolder and orderId are read after
     * the build and orderId steps have run, picking up anything those steps pushed back through
     * the update callbacks.
     */
    private void initData() {
        new LongRentalViewDataBinding()
                .build(getArguments(), getActivity())
                .orderId(getArguments(), this)
                .view(viewHolder, this, orderId, this)
                .presenter(this)
                .changeType();
    }

    private void initEvent() {
        // Starts the request before showing the loader; both touch fields set during initData.
        presenter.request(orderId);
        view.showLoading();
    }

    @Override
    public void updateHolder(MyOrderRentalViewHolder holder) {
        this.viewHolder = holder;
    }

    @Override
    public void updateView(IMyOrderRentalView view) {
        this.view = view;
    }

    @Override
    public void updateOrderId(String id) {
        this.orderId = id;
    }

    @Override
    public void updatePresenter(MyOrderRentalPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void itemClick(final PaymentInfoBean paymentInfoBean) {
        // The cover is shown only when the host is a JStructsBase; the callbacks mirror this check
        // when removing it.
        if (getActivity() instanceof JStructsBase) {
            ((JStructsBase) getActivity()).addCover();
        }
        //检查订单是否可以去支付
        presenter.checkPaymentEnable(paymentInfoBean.getId(), new OnGetDataListener<RentalPaymentStatusData>() {
            @Override
            public void success(RentalPaymentStatusData result) {
                if (getActivity() instanceof JStructsBase) {
                    ((JStructsBase) getActivity()).removeCover();
                }

                // The reply can arrive after the fragment is detached, in which case no screen is
                // opened.
                if (getActivity() == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(getActivity(), PaymentDetailActivity.class);
                intent.putExtra("id", paymentInfoBean.getId());
                intent.putExtra("amount", paymentInfoBean.getAmount());
                // Reached only while the fragment is still attached to its activity.
                getActivity().startActivity(intent);
            }

            @Override
            public void fail(RentalPaymentStatusData result, String msg) {
                if (getActivity() instanceof JStructsBase) {
                    ((JStructsBase) getActivity()).removeCover();
                }
                if (getActivity() != null && !getActivity().isFinishing()) {
                    // Uses the server's text only when a result object came back with a message,
                    // falling back to the generic network error.
                    if (result != null && !TextUtils.isEmpty(msg)) {
                        new JMessageNotice(getActivity(), msg).show();
                    } else {
                        new JMessageNotice(getActivity(), getActivity().getString(R.string.net_error)).show();
                    }
                }
            }

            @Override
            public void complete() {

            }
        });
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            // Unregistering here stops later payment events from reaching a destroyed fragment and
            // its views.
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();

    }
}
