/*
 * Shows the paged short-rental payment list, reloading it from page 0 on refresh and advancing one
 * page per load-more. It also subscribes to payment-success events on the default EventBus, so
 * finishing a payment elsewhere clears the presenter's data and refreshes the list. Tapping a
 * record first checks with the presenter that payment is allowed, then opens the payment detail
 * screen with the record's id and amount.
 */
package com.rental.histotyorder.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.soltevio.netmodule.bean.historyorder.PaymentInfoBean;
import com.soltevio.netmodule.bean.order.RentalPaymentStatusData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.histotyorder.R;
import com.rental.histotyorder.activity.PaymentDetailActivity;
import com.rental.histotyorder.adapter.RentalOrderPaymentInfoAdapter;
import com.rental.histotyorder.presenter.HistoryOrderListPresenter;
import com.rental.histotyorder.view.impl.HistoryOrderListViewImpl;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.component.PullToRefreshLayout;
import com.rental.theme.event.PaySuccessBackEvent;
import com.rental.theme.fragment.AbstractBaseListFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @desc 全部订单页面
 */
public class HistoryRentalOrderListFragment extends AbstractBaseListFragment implements PullToRefreshLayout.OnRefreshListener, RentalOrderPaymentInfoAdapter.ItemClickListener<PaymentInfoBean> {


    private static final int DEFAULT_SIZE = 12;
    private static final int DEFAULT_CURRENT = 0;
    private Context context;

    private HistoryOrderListPresenter mPresenter;

    @Override
    protected void initData() {
        // Registering the same subscriber twice throws in EventBus, so the check keeps a repeated
        // initData from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Kept for the payment callback, which starts the detail activity with it.
        context = getContext();
        pageSize = DEFAULT_SIZE;
        currentPage = DEFAULT_CURRENT;
        HistoryOrderListViewImpl view = new HistoryOrderListViewImpl(getActivity(), refreshLayout, recycleView , this );
        mPresenter = new HistoryOrderListPresenter(this.view.getContext(), view);
        refreshLayout.autoRefresh();
    }


    /**
     * 支付成功
     */
    @Subscribe
    public void updateContent(PaySuccessBackEvent event) {
        //重新加载这部分内容
        if (event.isPaySuccess()) {
            // Data is cleared before the refresh, which then asks for page 0 again through the
            // layout.
            mPresenter.clearData();
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        currentPage = DEFAULT_CURRENT;
        // Resets to page 0 and requests with 1 as the last argument, against 5 in the long-rental
        // list.
        mPresenter.show(pageSize, currentPage , 1);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        currentPage += 1;
        mPresenter.show(pageSize, currentPage , 1);
    }


    @Override
    public void itemClick(final PaymentInfoBean paymentInfoBean) {
        //检查订单是否可以去支付
        addCover();
        mPresenter.checkPaymentEnable(paymentInfoBean, new OnGetDataListener<RentalPaymentStatusData>() {
            @Override
            public void success(RentalPaymentStatusData result) {
                // The cover added before the check is removed on both success and failure;
                // complete does nothing.
                removeCover();

                Intent intent = new Intent();
                intent.setClass(context, PaymentDetailActivity.class);
                intent.putExtra("id", paymentInfoBean.getId());
                intent.putExtra("amount", paymentInfoBean.getAmount());
                context.startActivity(intent);
            }

            @Override
            public void fail(RentalPaymentStatusData data, String msg) {
                removeCover();
                // Skips the notice if the fragment is detached or its activity is closing, since
                // the reply can arrive late.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    // A server message is shown only when a result came back with non-empty text;
                    // otherwise the generic network error string is used.
                    if (data != null && !TextUtils.isEmpty(msg)) {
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
        // Unregisters before super so no payment event reaches a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();

    }
}
