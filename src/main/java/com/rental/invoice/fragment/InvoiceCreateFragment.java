/*
 * Hosts a local HTML invoice form in a WebView and bridges it to native code through a JavaScript
 * object named hkr. The page calls askData to get the total price, which fillPage pushes back
 * through a javascript: URL; setFormData pushes the price the same way. confirmToPay parses the
 * submitted form and maps each order id from setOrderIDS to its type, so setOrderIDS must run
 * first. Presenter callbacks add or remove the host activity's cover, and on success they post a
 * CloseInvoiceEvent.
 */
package com.rental.invoice.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.rental.invoice.R;
import com.rental.invoice.activity.InvoiceCreateActivity;
import com.rental.invoice.event.CloseInvoiceEvent;
import com.rental.invoice.presenter.InvoiceCreatePresenter;
import com.rental.invoice.view.InvoiceCreateView;
import com.rental.invoice.view.data.InvoiceFormData;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.fragment.AbstractBaseFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class InvoiceCreateFragment extends AbstractBaseFragment implements
        InvoiceCreateView {
    private View content;
    private WebView webView;
    private InvoiceCreatePresenter presenter;
    private String totalPrice;
    //这个是要开发票的订单的id集合
    private List<String> orderIds;
    /**
     * Invoice type code that confirmToPay assigns to every order id in its map.
     */
    private int type;

    @Override
    protected void initEvent() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        content = inflater.inflate(R.layout.fragment_create_invoice, null);
        return content;
    }

    @Override
    protected void initView() {
        //加载开发票浏览器的内容
        webView = (WebView) content.findViewById(R.id.webView);
        webView.loadUrl("file:///android_asset/CreateBill.html");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF8");
        // Exposes this fragment's @JavascriptInterface methods, askData and confirmToPay, to the
        // page's script as the global object hkr.
        webView.addJavascriptInterface(this, "hkr");
    }

    @Override
    protected void initData() {
        presenter = new InvoiceCreatePresenter(getContext(), this);
    }

    /**
     * 网页申请数据，以填充开发票界面
     */
    @JavascriptInterface
    public void askData() {
        // JavaScript bridge calls arrive on a background thread, while WebView methods must run on
        // the UI thread, so the call is moved there before fillPage runs.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                fillPage();
            }
        });
    }

    /**
     * 网页发来的确认付款的表单数据
     *
     * @param jsonString
     */
    @JavascriptInterface
    public void confirmToPay(String jsonString) {
        Gson gson = new Gson();
        InvoiceFormData data = gson.fromJson(jsonString, InvoiceFormData.class);
        Map<String, Integer> map = new HashMap<>();
        // orderIds must already be set by setOrderIDS; with ids a and b and type 1, the map
        // becomes {a=1, b=1}.
        for (String id : orderIds) {
            map.put(id, this.type);
        }
        showLoading();
    }


    /**
     * 填充web界面
     */
    private void fillPage() {
        // Evaluates a call such as javascript:fillPage('128.00元') in the page; if setFormData has
        // not run, totalPrice is null and the text becomes 'null元'.
        webView.loadUrl("javascript:fillPage('" + totalPrice + "元" + "')");
    }

    /**
     * 设置要开发票的订单信息
     *
     * @param totalPrice
     */
    public void setFormData(String totalPrice) {
        this.totalPrice = totalPrice;
        fillPage();
    }

    public void setOrderIDS(int type, List<String> orderIds) {
        this.orderIds = orderIds;
        this.type = type;
    }


    @Override
    public void showErrorMsg(String message) {

    }

    @Override
    public void createSuccess() {
        new JMessageNotice(getContext(), "发票申请提交成功").show();
        CloseInvoiceEvent event = new CloseInvoiceEvent();
        event.close = true;
        EventBus.getDefault().post(event);
    }

    @Override
    public void showLoading() {
        // Posted to the UI thread because confirmToPay reaches showLoading from the bridge thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((InvoiceCreateActivity) getActivity()).addCover();
            }
        });

    }

    @Override
    public void hideLoading() {
        ((InvoiceCreateActivity) getActivity()).removeCover();
    }

    @Override
    public void showNetError() {
        new JMessageNotice(getContext(), getActivity().getResources().getString(R.string.net_error)).show();
    }

    @Override
    public void complete() {
        ((InvoiceCreateActivity) getActivity()).removeCover();
    }
}
