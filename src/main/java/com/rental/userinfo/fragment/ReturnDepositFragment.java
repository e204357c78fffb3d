/*
 * Shows the user's deposit and a button to return it. initView wraps the two text views in a
 * ReturnDepositViewHolder, and initData copies the deposit amount, its status and the user id from
 * the arguments into a ReturnDepositParam. initEvent then builds the view and presenter on the
 * host ReturnDepositActivity, binds the return button to the presenter's action and asks the
 * presenter to check the deposit status with that param.
 */
package com.rental.userinfo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarolix.userinfo.R;
import com.rental.theme.fragment.AbstractBaseFragment;
import com.rental.userinfo.activity.ReturnDepositActivity;
import com.rental.userinfo.presenter.ReturnDepositPresenter;
import com.rental.userinfo.view.data.ReturnDepositParam;
import com.rental.userinfo.view.holder.ReturnDepositViewHolder;
import com.rental.userinfo.view.impl.ReturnDepositViewImpl;

public class ReturnDepositFragment extends AbstractBaseFragment {
    private View view;
    private ReturnDepositViewHolder returnDepositViewHolder;
    private ReturnDepositParam returnDepositParam;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frag_return_deposi, null);
        return view;
    }

    @Override
    protected void initView() {
        TextView renturnDeposiButton = (TextView) view.findViewById(R.id.renturnDeposi);
        TextView deposi = (TextView) view.findViewById(R.id.deposi);
        returnDepositViewHolder = new ReturnDepositViewHolder();
        returnDepositViewHolder.setDeposi(deposi);
        returnDepositViewHolder.setRenturnDeposiButton(renturnDeposiButton);
    }

    @Override
    protected void initData() {
        returnDepositParam = new ReturnDepositParam();
        returnDepositParam.setDeposi(getArguments().getString("deposi_value"));
        // Bundle.getInt gives 0 when "deposi_status" is absent, and the getString calls give null
        // for missing keys.
        returnDepositParam.setDeposiStatus(getArguments().getInt("deposi_status"));
        returnDepositParam.setUserId(getArguments().getString("user_Id"));
    }

    @Override
    protected void initEvent() {
        ReturnDepositActivity returnDepositActivity = (ReturnDepositActivity) getActivity();
        ReturnDepositViewImpl returnDepositView = new ReturnDepositViewImpl(returnDepositActivity, returnDepositViewHolder);
        // The presenter is held only in this local and by the click binding; initEvent needs the
        // holder from initView and the param from initData to be set already.
        ReturnDepositPresenter returnDepositPresenter = new ReturnDepositPresenter(returnDepositActivity, returnDepositView);
        returnDepositActivity.getBinding().clicks(returnDepositViewHolder.getRenturnDeposiButton(), returnDepositPresenter.getReturnDeposiAction());
        returnDepositPresenter.checkDeposiStatus(returnDepositParam);
    }
}
