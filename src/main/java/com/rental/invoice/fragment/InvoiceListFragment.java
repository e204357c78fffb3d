/*
 * Pages through orders that can be invoiced in a pull-to-refresh list. A refresh resets the page
 * and load-more advances it; request then picks the presenter call that matches the current
 * InvoiceType. view and presenter must exist before either callback fires.
 */
package com.rental.invoice.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rental.invoice.R;
import com.rental.invoice.enu.InvoiceType;
import com.rental.invoice.presenter.InvoiceListPresenter;
import com.rental.invoice.view.InvoiceListView;
import com.rental.invoice.view.holder.InvoiceListViewHolder;
import com.rental.theme.component.PullToRefreshLayout;
import com.rental.theme.fragment.AbstractBaseFragment;

public class InvoiceListFragment extends AbstractBaseFragment
                implements PullToRefreshLayout.OnRefreshListener {

    private View content;
    private InvoiceListViewHolder viewHolder;
    private InvoiceListView view;
    private InvoiceListPresenter presenter;

    @Override
    protected void initEvent() {
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Resetting before request means the presenter gets the first page number from
        // getCurrentPage.
        view.resetPage();
        request();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        view.addPage();
        request();
    }

    private void request() {
        // RENTAL and BOOK get their own calls; any other type, including CHARGE and a null type,
        // requests charge orders.
        if(type == InvoiceType.RENTAL){
            presenter.requestRental(view.getCurrentPage());
        }else if(type == InvoiceType.BOOK){
            presenter.requestBookList(view.getCurrentPage());
        }else{
            presenter.requestCharge(view.getCurrentPage());
        }
    }

    private InvoiceType type;

    /** 租车订单按钮 */
    public static final int INVOICE_RENTAL = 1;
    /** 充电订单按钮 */
    public static final int INVOICE_CHARGE = 2;
    /** 预约订单按钮 */
    public static final int INVOICE_BOOK   = 3;

    public static final String TOTAL_PRICE = "total_price";
    public static final String INVOICE_TYPE = "invoice_type";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        content = inflater.inflate(R.layout.fragment_invoice_list, null);
        return content;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
    }

}
