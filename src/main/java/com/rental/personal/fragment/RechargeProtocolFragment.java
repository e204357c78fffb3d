/*
 * Shows the recharge agreement in a WebView. initView finds the WebView, and onStart builds a
 * RechargeProtocolPresenter over a ProtocolViewImpl that wraps it, then requests the agreement
 * address once. The loading callbacks and the init hooks are empty, so nothing is shown while the
 * request runs.
 */
package com.rental.personal.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.rental.personal.R;
import com.rental.personal.presenter.RechargeProtocolPresenter;
import com.rental.personal.view.IMyWelletView;
import com.rental.personal.view.impl.ProtocolViewImpl;
import com.rental.theme.fragment.AbstractBaseFragment;

public class RechargeProtocolFragment extends AbstractBaseFragment implements IMyWelletView {
    private View view;

    private Context mContext;

    private WebView webView;
    private RechargeProtocolPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.framgent_recharge_protocol, null);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    protected void initView() {
        webView = (WebView) view.findViewById(R.id.webView);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The null check makes the request run only on the first start, so returning to the screen
        // does not reload it. It relies on initView having set webView and onActivityCreated
        // having set mContext.
        if(presenter == null) {
            presenter = new RechargeProtocolPresenter(new ProtocolViewImpl(getContext(),webView),mContext);
            presenter.requestProtocolUrl();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }
}
