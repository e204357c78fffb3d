/*
 * Backs a Weex invoice order list: it loads rental, booking or charge orders page by page through
 * InvoiceListWeexPresenter and, on confirm, opens the invoice-creation Weex page with the chosen
 * orders. reload picks the business line from the activity's value map and the paging mode from
 * the flag, while the presenter answers through the InvoiceListWeexView methods below. Every list
 * answer goes to the callback from the most recent reload, so reload must run before the presenter
 * can respond.
 */
package com.rental.deta.weex.module;

import android.content.Context;
import android.os.Bundle;

import com.chenenyu.router.Router;
import com.google.gson.Gson;
import com.rental.deta.R;
import com.rental.deta.weex.WeexActivity;
import com.rental.deta.weex.bean.InvoiceOrderListWeexBean;
import com.rental.invoice.enu.InvoiceType;
import com.rental.invoice.presenter.InvoiceListWeexPresenter;
import com.rental.invoice.view.InvoiceListWeexView;
import com.rental.invoice.view.data.AppInvoiceOrderSaveParameter;
import com.rental.invoice.view.data.InvoiceListViewData;
import com.rental.theme.component.JMessageNotice;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvoiceOrderListWeexModule extends WXModule implements InvoiceListWeexView {

    public static final Integer PULL_DOWN_REFRESH = 0;

    public static final Integer PULL_UP_LOADING = 1;

    private InvoiceListWeexPresenter presenter;

    /**
     * Paging mode from the last reload; values other than the two constants request nothing.
     */
    private Integer requestFlag;

    /**
     * Invoice category from the activity's "invoice_type" entry, compared with InvoiceType codes
     * to pick the request and the order type.
     */
    private int businessLine;

    /**
     * Zero-based page index; pull-down resets it to 0, pull-up advances it, and resetCurrentPage
     * steps it back.
     */
    private int currentPage = 0;

    private JSCallback reloadJSCallback;

    private JSCallback confirmJSCallback;

    /**
     * Last list shown, reused as the payload when a network error is reported.
     */
    private List<InvoiceListViewData> mListData = new ArrayList<>();

    @Override
    public void onActivityCreate() {
        super.onActivityCreate();
    }

    /**
     * The presenter is created once and kept; the business line is read again on every call.
     */
    @JSMethod(uiThread = true)
    public void reload(String flag, JSCallback jsCallback) {
        reloadJSCallback = jsCallback;
        if (presenter == null)
            presenter = new InvoiceListWeexPresenter(mWXSDKInstance.getContext(), this);
        WeexActivity activity = (WeexActivity) mWXSDKInstance.getContext();
        Map params = activity.getValue();
        businessLine = (Integer) params.get("invoice_type");
        requestFlag = Integer.parseInt(flag);
        if (requestFlag == PULL_DOWN_REFRESH) {
            pullDownRefresh();
        }
        if (requestFlag == PULL_UP_LOADING) {
            pullUpLoading();
        }
    }

    /**
     * Any business line other than rental or booking is treated as a charge invoice.
     */
    @JSMethod(uiThread = true)
    public void confirm(String param, JSCallback callback) {
        InvoiceListViewData[] mDatas = new Gson().fromJson(param, InvoiceListViewData[].class);
        Context mContext = mWXSDKInstance.getContext();
        String title = "";
        String orderType = "";//租车发票1，充电发票2，预约发票4

        if (businessLine == InvoiceType.RENTAL.getCode()) {
            title = mContext.getResources().getString(R.string.invoice_rental_invoice);
            orderType = "1";
        } else if (businessLine == InvoiceType.BOOK.getCode()) {
            title = mContext.getResources().getString(R.string.invoice_book_rental_invoice);
            orderType = "4";
        } else {
            title = mContext.getResources().getString(R.string.invoice_charge_invoice);
            orderType = "2";
        }
        // Holds the order type, total amount and one save parameter per selected order, passed as
        // the page's params.
        Map<String, Object> params = new HashMap<>();
        params.put("orderType", orderType);
        List<String> orderIdList = new ArrayList();
        // Example: payments "12.5" and "7.5" add up to 20.0.
        BigDecimal money = BigDecimal.ZERO;
        for (InvoiceListViewData data : mDatas) {
            // The amount is summed as a decimal from the string payments, so a non-numeric value
            // throws and the total carries no floating-point rounding.
            money = money.add(BigDecimal.valueOf(Double.parseDouble(data.getActualPayment())));
            orderIdList.add(data.getId());
        }
        // Every selected order gets the same order type as the whole invoice.
        params.put("invoiceAmount", money.doubleValue());
        List<AppInvoiceOrderSaveParameter> lists = new ArrayList<>();
        for (String id : orderIdList) {
            AppInvoiceOrderSaveParameter data = new AppInvoiceOrderSaveParameter();
            data.setOrderId(id);
            data.setOrderType(orderType);
            lists.add(data);
        }
        params.put("invoiceOrderParameters", lists);
        Bundle bundle = new Bundle();
        bundle.putString("page", "create-invoice.js");
        bundle.putString("title", title);
        bundle.putSerializable("params", (Serializable) params);
        Router.build("weexPage").with(bundle).go(mContext);
    }

    private void pullDownRefresh() {
        currentPage = 0;
        requestDatas();
    }

    private void pullUpLoading() {
        currentPage++;
        requestDatas();
    }

    /**
     * Shows the cover and starts the request that matches the business line; an unmatched line
     * starts no request.
     */
    private void requestDatas() {
        showLoading();
        if (businessLine == InvoiceType.RENTAL.getCode()) {
            presenter.requestRental(currentPage);
        }
        if (businessLine == InvoiceType.BOOK.getCode()) {
            presenter.requestBookList(currentPage);
        }
        if (businessLine == InvoiceType.CHARGE.getCode()) {
            presenter.requestCharge(currentPage);
        }
    }

    /**
     * A null list is cached as empty, but the list is sent to the page as given, with code 0 for
     * success.
     */
    @Override
    public void showList(List<InvoiceListViewData> mList) {
        if (mList == null) {
            mListData = new ArrayList<>();
        } else {
            mListData = mList;
        }

        InvoiceOrderListWeexBean invoiceOrderListWeexBean = new InvoiceOrderListWeexBean();
        invoiceOrderListWeexBean.setCode(0);
        invoiceOrderListWeexBean.setPayload(mList);

        reloadJSCallback.invoke(invoiceOrderListWeexBean);
    }

    /**
     * Sends code 0 with an empty payload after a load-more request.
     */
    @Override
    public void loadMoreFinish() {
        InvoiceOrderListWeexBean invoiceOrderListWeexBean = new InvoiceOrderListWeexBean();
        invoiceOrderListWeexBean.setCode(0);
        invoiceOrderListWeexBean.setPayload(new ArrayList<InvoiceListViewData>());

        reloadJSCallback.invoke(invoiceOrderListWeexBean);
    }

    /**
     * Shows a network-error notice and resends the cached list with code -1 so the page keeps its
     * items.
     */
    @Override
    public void showNetError() {
        JMessageNotice jMessageNotice = new JMessageNotice(mWXSDKInstance.getContext(), mWXSDKInstance.getContext().getResources().getString(R.string.net_error));
        jMessageNotice.show();
        InvoiceOrderListWeexBean invoiceOrderListWeexBean = new InvoiceOrderListWeexBean();
        invoiceOrderListWeexBean.setCode(-1);
        invoiceOrderListWeexBean.setPayload(mListData);

        reloadJSCallback.invoke(invoiceOrderListWeexBean);
    }

    /**
     * Steps the page back by one, reversing a pullUpLoading advance.
     */
    @Override
    public void resetCurrentPage() {
        currentPage--;
    }

    @Override
    public void showLoading() {
        ((WeexActivity)mWXSDKInstance.getContext()).addCover();
    }

    @Override
    public void removeLoading() {
        ((WeexActivity)mWXSDKInstance.getContext()).removeCover();
    }
}
