/*
 * Bridges invoice screens written in Weex script to native presenters. Script calls submit,
 * update, reload and confirm; the presenters answer through the view methods this module
 * implements, which forward results to the JSCallback stored by the matching script call.
 * Submitting parses the form into a CreateInvoicePara and shows a confirmation dialog, and the
 * bill is only created once the user confirms. Reload keeps a page counter and the business line
 * read from the hosting activity, then asks the list presenter for rental, book or charge orders.
 * Each presenter is created lazily on first use, and native calls cast the Weex context to
 * WeexActivity to add or remove the loading cover.
 */
package com.rental.deta.weex.module;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.chenenyu.router.Router;
import com.google.gson.Gson;
import com.soltevio.netmodule.bean.invoice.InvoiceDetailData;
import com.rental.deta.R;
import com.rental.deta.weex.WeexActivity;
import com.rental.deta.weex.bean.InvoiceOrderListWeexBean;
import com.rental.invoice.enu.InvoiceTitleType;
import com.rental.invoice.enu.InvoiceType;
import com.rental.invoice.model.CreateInvoicePara;
import com.rental.invoice.presenter.InvoiceCreatePresenter;
import com.rental.invoice.presenter.InvoiceDetailPresenter;
import com.rental.invoice.presenter.InvoiceListWeexPresenter;
import com.rental.invoice.view.InvoiceCreateView;
import com.rental.invoice.view.InvoiceFillPage;
import com.rental.invoice.view.InvoiceListWeexView;
import com.rental.invoice.view.data.AppInvoiceOrderSaveParameter;
import com.rental.invoice.view.data.InvoiceListViewData;
import com.rental.invoice.view.impl.InvoiceDetailViewImpl;
import com.rental.theme.component.ConfirmDialog;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.event.JConfirmEvent;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvoiceWeexModule extends WXModule implements InvoiceCreateView, InvoiceFillPage, InvoiceListWeexView {


    /**
     * Values of the type argument that reload parses: 0 restarts the list at page zero and 1 asks
     * for the next page.
     */
    public static final Integer PULL_DOWN_REFRESH = 0;
    public static final Integer PULL_UP_LOADING = 1;


    /**
     * Callbacks are kept so later presenter replies can reach the script; each is replaced by the
     * next call of its method, and showNetError answers every one that has been set.
     */
    private JSCallback creatInvoiceCallback;
    private JSCallback historyDetailCallback;
    private JSCallback reloadJSCallback;


    private InvoiceCreatePresenter invoiceCreatePresenter;
    private InvoiceDetailPresenter invoiceDetailPresenter;
    private InvoiceListWeexPresenter invoiceListWeexPresenter;

    private ConfirmDialog createInvoice;
    /**
     * Form of the pending submission, kept until the dialog's confirm handler passes it to
     * createBill.
     */
    private CreateInvoicePara createInvoicePara;

    //列表
    private Integer requestFlag;
    /**
     * Zero-based page index; pullUpLoading increments it before requesting and resetCurrentPage
     * steps it back by one.
     */
    private int currentPage = 0;
    /**
     * Last list delivered by showList, replayed to the script with an error code when the network
     * fails.
     */
    private List<InvoiceListViewData> mListData = new ArrayList<>();
    /**
     * Code compared against InvoiceType; it is set from the activity's "invoice_type" value on
     * each reload and used later by confirm to pick the title and order type.
     */
    private int businessLine;//发票类型

    private JSCallback confirmJSCallback;



    @Override
    public void onActivityCreate() {
        super.onActivityCreate();

    }

    @JSMethod(uiThread = true)
    public void submitInvoiceInfo(String parameter, JSCallback creatInvoiceCallback) {
        this.creatInvoiceCallback = creatInvoiceCallback;
        if (null == invoiceCreatePresenter) {
            invoiceCreatePresenter = new InvoiceCreatePresenter(mWXSDKInstance.getContext(), this);
        }
        // Gson returns null for a null or empty parameter, so the script has to send a JSON object
        // here.
        createInvoicePara = new Gson().fromJson(parameter, CreateInvoicePara.class);

        // Personal titles carry no company tax details, so the taxpayer number, address, bank and
        // account are cleared to empty strings before submission.
        if (InvoiceTitleType.PERSON.getCode() == createInvoicePara.getInvoiceTitleType()) {
            createInvoicePara.setTaxpayerIdentificationNumber("");
            createInvoicePara.setTaxpayerAddress("");
            createInvoicePara.setBank("");
            createInvoicePara.setBankAccount("");
        }
        // Nothing is sent yet; the request only starts from the dialog's confirm handler.
        showHasOrder();
    }

    @JSMethod(uiThread = true)
    public void updateInvoiceInfo(String parameter, JSCallback historyDetailCallback) {
        this.historyDetailCallback = historyDetailCallback;
        if (null == invoiceDetailPresenter) {
            // The detail view needs the hosting WeexActivity, and setFillPage routes the fetched
            // detail back to fillPageWithRemoteData in this module.
            invoiceDetailPresenter = new InvoiceDetailPresenter(mWXSDKInstance.getContext(), new InvoiceDetailViewImpl((WeexActivity) mWXSDKInstance.getContext()));
            invoiceDetailPresenter.setFillPage(InvoiceWeexModule.this);
        }
        InvoiceWeexModule.this.showLoading();
        invoiceDetailPresenter.askDetail(parameter);
    }


    @JSMethod(uiThread = true)
    public void openBrowser(String url, JSCallback callback) {
        Uri content_url = Uri.parse(url);//解析链接
        Intent intent = new Intent(Intent.ACTION_VIEW, content_url);
        mWXSDKInstance.getContext().startActivity(intent);
    }

    /**
     * The dialog instance is reused across submissions, and its event handler is replaced each
     * time, so confirm always sends the latest createInvoicePara.
     */
    public void showHasOrder() {
        final String title = mWXSDKInstance.getContext().getResources().getString(R.string.confirm_invoice_input);
        final String confirm = mWXSDKInstance.getContext().getResources().getString(R.string.confirm_invoice_submit);
        final String cancel = mWXSDKInstance.getContext().getResources().getString(R.string.confirm_invoice_cancel);


        if (null == createInvoice) {
            createInvoice = new ConfirmDialog();
        }

        createInvoice.setEvent(new JConfirmEvent() {
            @Override
            public void executeConfirm() {
                // A confirm that arrives after the dialog is no longer visible is ignored, so
                // repeated taps after dismissal create no second bill.
                if (!createInvoice.isVisible()) {
                    return;
                } else {
                    createInvoice.dismiss();
                }
                InvoiceWeexModule.this.showLoading();
                // invoiceCreatePresenter is already set here because submitInvoiceInfo creates it
                // before showing this dialog.
                invoiceCreatePresenter.createBill(createInvoicePara);
            }

            @Override
            public void executeCancel() {
                createInvoice.dismiss();
            }

            @Override
            public void executeMiddle() {
            }
        });
        createInvoice.setTitle(title);
        createInvoice.setConfirm(confirm);
        createInvoice.setCancel(cancel);
        // Skips showing while the fragment is already added or visible, since adding the same
        // dialog fragment twice makes the fragment manager throw.
        if (!createInvoice.isAdded() && !createInvoice.isVisible()) {
            createInvoice.show(((WeexActivity) mWXSDKInstance.getContext()).getSupportFragmentManager(), "layer");
        }
    }

    @Override
    public void createSuccess() {
        // After a successful submission the user sees a notice and is routed to the "invoice"
        // page.
        new JMessageNotice(mWXSDKInstance.getContext(),"发票申请提交成功").show();
        Router.build("invoice").go(mWXSDKInstance.getContext());
    }

    @Override
    public void hideLoading() {
        ((WeexActivity) mWXSDKInstance.getContext()).removeCover();
    }

    @Override
    public void showErrorMsg(String msg) {
        new JMessageNotice(mWXSDKInstance.getContext(),msg).show();
    }

    @Override
    public void complete() {
        ((WeexActivity) mWXSDKInstance.getContext()).removeCover();
    }

    @Override
    public void fillPageWithRemoteData(InvoiceDetailData data) {
        // Mutates the fetched data before passing it on: code 0 marks success, and the
        // confirm_invoice_yuan string is appended to the invoice amount as text.
        data.setCode(0);
        data.getPayload().setInvoiceAmount(data.getPayload().getInvoiceAmount() + (mWXSDKInstance.getContext().getResources().getString(R.string.confirm_invoice_yuan)));
        historyDetailCallback.invoke(data);
    }


    @JSMethod(uiThread = true)
    public void reload(String type, JSCallback reloadJSCallback) {
        this.reloadJSCallback = reloadJSCallback;
        if (null == invoiceListWeexPresenter) {
            invoiceListWeexPresenter = new InvoiceListWeexPresenter(mWXSDKInstance.getContext(), this);
        }
        // The hosting activity has to supply the business line under "invoice_type"; a missing key
        // makes the Integer unboxing throw.
        Map<String, Object> map = ((WeexActivity) mWXSDKInstance.getContext()).getValue();
        businessLine = (Integer) map.get("invoice_type");
        // type has to be a decimal integer string; values other than 0 or 1 are parsed but start
        // no request.
        requestFlag = Integer.parseInt(type);
        if (PULL_DOWN_REFRESH == requestFlag) {
            //下拉刷新
            pullDownRefresh();
        }
        if (PULL_UP_LOADING == requestFlag) {
            //上拉加载更多
            pullUpLoading();
        }
    }

    @JSMethod(uiThread = true)
    public void confirm(String parameter, JSCallback callback) {
        // The parameter is a JSON array of the selected orders, each with an id and a numeric
        // actualPayment.
        InvoiceListViewData[] invoiceInfos = new Gson().fromJson(parameter, InvoiceListViewData[].class);
        Context context = mWXSDKInstance.getContext();
        String title;
        Bundle bundle = new Bundle();
        String url = "create-invoice.js";

        String orderType;
        // Rental maps to order type 1 and book to 4; every other business line, charge included,
        // maps to 2. Each also gets its matching page title.
        if (businessLine == InvoiceType.RENTAL.getCode()) {
            title = context.getResources().getString(R.string.invoice_rental_invoice);
            orderType = "1";
        }else  if (businessLine == InvoiceType.BOOK.getCode()) {
            title = context.getResources().getString(R.string.invoice_book_rental_invoice);
            orderType = "4";
        }
        else {
            title = context.getResources().getString(R.string.invoice_charge_invoice);
            orderType = "2";
        }
        HashMap<String,Object> params = new HashMap<>();
        params.put("orderType",orderType);

        List<String> orderIds = new ArrayList<>();
        BigDecimal invoiceAmount=BigDecimal.ZERO;
        // The total is the sum of each order's actual payment, summed as exact decimals. For example,
        // "12.50" plus "7.50" gives 20.0. A non-numeric value throws NumberFormatException.
        for (InvoiceListViewData item : invoiceInfos) {
            invoiceAmount=invoiceAmount.add(BigDecimal.valueOf(Double.parseDouble(item.getActualPayment())));
            orderIds.add(item.getId());
        }
        params.put("invoiceAmount",invoiceAmount.doubleValue());

        // Each selected order becomes one save parameter carrying its id and the shared order
        // type.
        List<AppInvoiceOrderSaveParameter> parameters=new ArrayList<>();
        for(String orderId:orderIds){
            AppInvoiceOrderSaveParameter parameter1=new AppInvoiceOrderSaveParameter();
            parameter1.setOrderId(orderId);
            parameter1.setOrderType(orderType);
            parameters.add(parameter1);
        }
        params.put("invoiceOrderParameters",parameters);

        // The create-invoice.js page receives the title and the params map through the bundle; the
        // cast holds because HashMap is Serializable.
        bundle.putString("page", url);
        bundle.putString("title", title);
        bundle.putSerializable("params", (Serializable) params);
        Router.build("weexPage").with(bundle).go(context);
    }

    private void pullDownRefresh() {
        currentPage = 0;
        requestDatas();
    }

    private void pullUpLoading() {
        // The next page is requested right away; resetCurrentPage can undo the step, for example
        // taking page 3 back to 2.
        currentPage++;
        requestDatas();
    }

    private void requestDatas() {
        showLoading();
        // At most one branch runs for a rental, book or charge code; for any other code the cover
        // is shown but no request is sent.
        if (businessLine == InvoiceType.RENTAL.getCode()) {
            invoiceListWeexPresenter.requestRental(currentPage);
        }
        if (businessLine == InvoiceType.BOOK.getCode()) {
            invoiceListWeexPresenter.requestBookList(currentPage);
        }
        if (businessLine == InvoiceType.CHARGE.getCode()) {
            invoiceListWeexPresenter.requestCharge(currentPage);
        }
    }

    @Override
    public void showList(List<InvoiceListViewData> invoices) {
        // mListData never holds null, so a later network error replays an empty list rather than
        // null.
        if (invoices == null) {
            mListData = new ArrayList<>();
        } else {
            mListData = invoices;
        }
        InvoiceOrderListWeexBean invoiceOrderListWeexBean = new InvoiceOrderListWeexBean();
        invoiceOrderListWeexBean.setCode(0);
        invoiceOrderListWeexBean.setPayload(invoices);
        reloadJSCallback.invoke(invoiceOrderListWeexBean);
    }

    @Override
    public void loadMoreFinish() {
        // Answers the reload callback with code 0 and an empty list.
        InvoiceOrderListWeexBean invoiceOrderListWeexBean = new InvoiceOrderListWeexBean();
        invoiceOrderListWeexBean.setCode(0);
        invoiceOrderListWeexBean.setPayload(new ArrayList<InvoiceListViewData>());
        reloadJSCallback.invoke(invoiceOrderListWeexBean);
    }

    @Override
    public void showNetError() {
        // One bean with code -1 goes to each stored callback, and its payload is set only just
        // before the list callback, so the script keeps its current rows.
        new JMessageNotice(mWXSDKInstance.getContext(),mWXSDKInstance.getContext().getResources().getString(R.string.net_error)).show();
        InvoiceOrderListWeexBean invoiceOrderListWeexBean = new InvoiceOrderListWeexBean();
        invoiceOrderListWeexBean.setCode(-1);
        if (null != creatInvoiceCallback) {
            creatInvoiceCallback.invoke(invoiceOrderListWeexBean);
        }

        if (null != historyDetailCallback) {
            historyDetailCallback.invoke(invoiceOrderListWeexBean);
        }

        if (null != reloadJSCallback) {
            invoiceOrderListWeexBean.setPayload(mListData);
            reloadJSCallback.invoke(invoiceOrderListWeexBean);
        }
    }



    @Override
    public void resetCurrentPage() {
        currentPage--;
    }

    /**
     * The loading cover is the WeexActivity overlay; removeLoading, hideLoading and complete each
     * remove it.
     */
    @Override
    public void showLoading() {
        ((WeexActivity) mWXSDKInstance.getContext()).addCover();
    }

    @Override
    public void removeLoading() {
        ((WeexActivity) mWXSDKInstance.getContext()).removeCover();
    }
}
