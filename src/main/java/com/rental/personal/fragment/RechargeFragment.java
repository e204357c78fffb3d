/*
 * Builds the recharge screen inside RechargeActivity. It embeds a SwitchPaymentFragment for
 * choosing how to pay, opens the recharge agreement, and lets RechargePresenter with
 * RechargeViewImpl fill the amount grid, pay button and total. When the view reports the payment
 * channels, the fragment offers WECHAT and ALI over them and then selects the stored default way.
 * Pay success and failure events from EventBus remove the activity's cover. Registration happens
 * in initView and is undone in onDestroy, and the pay_way preference is reset to WeChat each time
 * initView runs.
 */
package com.rental.personal.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.chenenyu.router.Router;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.framework.view.ViewBinding;
import com.soltevio.netmodule.bean.order.RentalPayDetails;
import com.soltevio.netmodule.bean.user.ProtocolAndLicenseData;
import com.rental.pay.fragment.SwitchPaymentFragment;
import com.rental.pay.type.PayWayType;
import com.rental.personal.R;
import com.rental.personal.activity.RechargeActivity;
import com.rental.personal.presenter.RechargePresenter;
import com.rental.personal.view.impl.RechargeViewImpl;
import com.rental.theme.event.PayFailBackEvent;
import com.rental.theme.event.PaySuccessBackEvent;
import com.rental.theme.fragment.AbstractBaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class RechargeFragment extends AbstractBaseFragment {

    private ViewBinding binding;


    private Button paynow;

    private TextView totalFeeTextView;

    private TextView protocol;
    private SwitchPaymentFragment fragment;

    private View view;
    private Context mContext;

    private RechargePresenter presenter;

    private GridView gridView;
    private RechargeActivity rechargeActivity;


    private List<RentalPayDetails.PaymentChannel> channelGroup;
    private List<PayWayType> payTypeList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_recharge, null);
        return view;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // This overwrites any saved choice, so setDefaultWay later reads the WeChat code unless
        // something changes the key in between.
        SharePreferencesUtil.put(view.getContext(), "pay_way", PayWayType.WECHAT.getCode());

        mContext = getActivity();
        // The cast assumes the host is RechargeActivity, and any other host throws
        // ClassCastException here. The activity's binding supplies the click handling for the
        // agreement link.
        rechargeActivity = (RechargeActivity) getActivity();
        binding = rechargeActivity.getBinding();

        gridView = (GridView)view.findViewById(R.id.gv_recharge_amount);
        protocol= (TextView) view.findViewById(R.id.protocol);

        binding.clicks(protocol, new Action1<Object>() {
            @Override
            public void call(Object o) {
                ProtocolAndLicenseData protocolAndLicenseData = new ProtocolAndLicenseData();
                protocolAndLicenseData.setName("《充值协议》");
                // The agreement is taken from the setting "rental.recharge.agreement.url" when one is given.
                protocolAndLicenseData.setUrl(System.getProperty("rental.recharge.agreement.url", "https://files.example/protocol/recharge-service-agreement.pdf"));
                // The agreement data travels as a Serializable under the key protocolData to the
                // protocolPreview route.
                Bundle bundle = new Bundle();
                bundle.putSerializable("protocolData", protocolAndLicenseData);
                Router.build("protocolPreview")
                        .with(bundle)
                        .go(getContext());
            }
        });
        paynow = (Button) view.findViewById(R.id.buttonToPay);

        totalFeeTextView = (TextView)view.findViewById(R.id.totalFeeTextView);

        // The payment fragment is created here so that initData can hand it to RechargeViewImpl
        // and the channel callback can update it.
        fragment  = new SwitchPaymentFragment();
        setFragmentManager();
    }

    /**
     * This handler uses the default thread mode and is not sticky. Only success events posted
     * while the fragment is registered arrive, and they arrive on the posting thread.
     */
    @Subscribe
    public void paySuccessBackEvent(PaySuccessBackEvent event) {
        if (event.isPaySuccess()) {
            rechargeActivity.removeCover();
        }
    }

    /**
     * Because this handler is sticky, a failure event posted before registration is still
     * delivered when initView registers. Delivery happens on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void payFailBackEvent(PayFailBackEvent event) {
        if (event.isPayFail()) {
            rechargeActivity.removeCover();
        }
    }

    /**
     * The channel list is null until RechargeViewImpl reports the channels through the listener
     * set in initData.
     */
    public List<RentalPayDetails.PaymentChannel> getChannelGroup() {
        return channelGroup;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        presenter=new RechargePresenter(mContext,new RechargeViewImpl(mContext, gridView,paynow,totalFeeTextView,fragment,view,new RechargeViewImpl.OnPaymentChannelFinishListener() {
            @Override
            public void onPaymentChannelFinish(List<RentalPayDetails.PaymentChannel> channelGroup) {
                // Each report replaces the stored channels and rebuilds the offered ways as WECHAT
                // then ALI.
                RechargeFragment.this.channelGroup = channelGroup;
                payTypeList = new ArrayList<>();
                payTypeList.add(PayWayType.WECHAT);
                payTypeList.add(PayWayType.ALI);
                fragment.updatePayItem(payTypeList, channelGroup, new SwitchPaymentFragment.OnInitFinishListener() {
                    @Override
                    public void initFinish() {
                        // This runs only after SwitchPaymentFragment finishes building its items,
                        // so the default is applied to entries that already exist.
                        setDefaultWay();
                    }
                });

            }
        }));
        // This starts loading the recharge rules. The channel callback above fires later, from the
        // view implementation.
        presenter.showRechargeRule();
    }

    public void setDefaultWay(){
        // The callback can arrive after the fragment is detached. With no activity there are no
        // preferences to read, so the default is skipped.
        if(getActivity()!=null){
            // The stored value is an int code that PayWayType.get maps back to a way, with the
            // WeChat code passed as the default.
            PayWayType payWayType = PayWayType.get((int) SharePreferencesUtil.get(getActivity(), "pay_way", PayWayType.WECHAT.getCode()));
            fragment.setDefaultWay(payWayType);
        }
    }

    private void setFragmentManager() {
        // The transaction is skipped when the activity is finishing. The payment fragment goes
        // into payContainer through the activity's fragment manager, not a child manager.
        if (rechargeActivity.isFinishing()) {
            return;
        }
        FragmentTransaction fragmentTransaction = rechargeActivity.getSupportFragmentManager().beginTransaction();

        fragmentTransaction.replace(R.id.payContainer, fragment);
        // Allowing state loss lets the commit go through even after the activity has saved its
        // state, instead of throwing.
        fragmentTransaction.commitAllowingStateLoss();
    }

    public PayWayType getPayWay() {
        // The current selection is read from the embedded payment fragment.
        return fragment.getSelectWay();
    }

    @Override
    public void onDestroy() {
        // This pairs with the registration in initView, so events stop reaching a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
