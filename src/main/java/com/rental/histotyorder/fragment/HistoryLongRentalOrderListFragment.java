/*
 * Shows a paged list of long-rental payment records with pull-to-refresh and load-more, and opens
 * the payment screen for a tapped record once the server allows payment. initData wires a view
 * implementation to a presenter and starts the first refresh; onRefresh and onLoadMore move the
 * shared currentPage counter and ask the presenter for that page. A tap covers the screen, asks
 * the presenter whether payment is possible, and uncovers it on either outcome.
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
import com.rental.histotyorder.view.impl.HistoryLongRentalOrderListViewImpl;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.component.PullToRefreshLayout;
import com.rental.theme.fragment.AbstractBaseListFragment;

/**
 * @desc 全部订单页面
 */
public class HistoryLongRentalOrderListFragment extends AbstractBaseListFragment implements PullToRefreshLayout.OnRefreshListener, RentalOrderPaymentInfoAdapter.ItemClickListener<PaymentInfoBean> {


    private static final int DEFAULT_SIZE = 12;
    private static final int DEFAULT_CURRENT = 0;

    private Context context;

    private HistoryOrderListPresenter presenter;

    @Override
    protected void initData() {
        context = getContext();
        pageSize = DEFAULT_SIZE;
        currentPage = DEFAULT_CURRENT;
        // The view implementation gets the refresh layout, the list and this fragment as the item
        // click listener, so taps arrive in itemClick.
        HistoryLongRentalOrderListViewImpl view = new HistoryLongRentalOrderListViewImpl(getActivity(), refreshLayout, recycleView , this );
        // The presenter's context comes from the fragment's inherited view field, while the newly
        // built view implementation is passed as its view.
        presenter = new HistoryOrderListPresenter(this.view.getContext(), view);
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        currentPage = DEFAULT_CURRENT;
        // Page 0 restarts the list; the last argument is 5 here where the short-rental list passes
        // 1.
        presenter.show(pageSize, currentPage , 5);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // The page advances before the request, so after a refresh the first load-more asks for
        // page 1.
        currentPage += 1;
        presenter.show(pageSize, currentPage , 5);
    }


    @Override
    public void itemClick(final PaymentInfoBean paymentInfoBean) {
        addCover();
        presenter.checkPaymentEnable(paymentInfoBean, new OnGetDataListener<RentalPaymentStatusData>() {
            @Override
            public void success(RentalPaymentStatusData result) {
                removeCover();

                Intent intent = new Intent();
                intent.setClass(context, PaymentDetailActivity.class);
                intent.putExtra("id", paymentInfoBean.getId());
                intent.putExtra("amount", paymentInfoBean.getAmount());
                context.startActivity(intent);
            }

            @Override
            public void fail(RentalPaymentStatusData result, String msg) {
                removeCover();
                if (getActivity() != null && !getActivity().isFinishing()) {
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
}
