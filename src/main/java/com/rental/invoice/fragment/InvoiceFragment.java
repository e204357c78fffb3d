/*
 * Inflates an entry screen with two buttons: one opens the router page named weexPage with the
 * rental invoicing script, and the other starts InvoiceHistoryActivity. Click handling is bound
 * with ViewBinding inside onCreateView, which is why the other lifecycle hooks stay empty.
 */
package com.rental.invoice.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chenenyu.router.Router;
import com.soltevio.framework.view.ViewBinding;
import com.rental.invoice.R;
import com.rental.invoice.activity.InvoiceHistoryActivity;
import com.rental.invoice.enu.InvoiceType;
import com.rental.theme.fragment.AbstractBaseFragment;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

public class InvoiceFragment extends AbstractBaseFragment {
    private View content;

    @Override
    protected void initEvent() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        content = inflater.inflate(R.layout.fragment_invoice, null);
        FrameLayout rental = (FrameLayout) content.findViewById(R.id.btRentalList);
        FrameLayout history = (FrameLayout) content.findViewById(R.id.btHistory);

        ViewBinding binding = new ViewBinding();
        binding.clicks(rental, new Action1<Object>() {
            @Override
            public void call(Object o) {
                //用户租车订单
                Bundle bundle = new Bundle();
                // The page receives these parameters as a serialized map: invoice_type is
                // InvoiceType.RENTAL's code, 1, and businessType is the string "0".
                Map<String,Object> params = new HashMap<>();
                params.put("invoice_type",InvoiceType.RENTAL.getCode());
                params.put("businessType", "0");
                // The cast works because HashMap implements Serializable; declaring params as Map
                // hides that from the compiler.
                bundle.putSerializable("params",(Serializable)params);
                bundle.putString("page", "book-invoice.js");
                bundle.putString("title",getResources().getString(R.string.invoice_rental_invoice));
                // Passes the script name, the parameter map and the localized title in the bundle
                // to the route named weexPage, started from the host activity.
                Router.build("weexPage").with(bundle).go(getActivity());
            }
        });

        binding.clicks(history, new Action1<Object>() {
            @Override
            public void call(Object o) {
                //历史发票界面
                Intent intent = new Intent(getActivity(), InvoiceHistoryActivity.class);
                startActivity(intent);
            }
        });

        return content;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {

    }

}
