/*
 * Shows one historical booking order. init binds the view holder to the layout. initData then
 * records the order id and type 16 in AppContext and asks MyOrderBookPresenter to load the detail,
 * which is rendered through MyBookOrderViewImpl into that holder.
 */
package com.rental.histotyorder.activity;

import com.rental.histotyorder.R;
import com.rental.histotyorder.presenter.MyOrderBookPresenter;
import com.rental.histotyorder.view.binding.MyOrderBookViewBinding;
import com.rental.histotyorder.view.holder.MyOrderBookViewNewHolder;
import com.rental.histotyorder.view.impl.MyBookOrderViewImpl;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.setting.AppContext;

/**
 * @Describe 历史车辆预约订单详情
 */
public class MyOrderBookActivity extends JStructsBase {

    private MyOrderBookPresenter mPresenter;
    private MyOrderBookViewNewHolder mHolder;

    @Override
    protected void init() {
        title.setText(getResources().getString(R.string.order_detail));

        // The holder must be bound before initData, because the view impl created there writes
        // into it.
        mHolder = new MyOrderBookViewNewHolder();
        new MyOrderBookViewBinding()
                .build(MyOrderBookActivity.this)
                .holder(mHolder)
                .init();


        initData();
    }

    /**
     * 初始化页面数据
     */
    private void initData() {
        String orderId = getIntent().getStringExtra("his_order_id");

        // The global order id and type are set before the request, so other code reading
        // AppContext sees this order.
        AppContext.orderId = orderId;
        AppContext.orderType = 16;


        MyBookOrderViewImpl mViewImpl = new MyBookOrderViewImpl(this, mHolder);
        mPresenter = new MyOrderBookPresenter(this, mViewImpl);
        // A missing his_order_id extra is passed on as null.
        mPresenter.requestBookDetail(orderId);
    }
}
