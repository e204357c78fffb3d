/*
 * Shows a list of payment-method rows, tracks which one the user picked, starts payment through a
 * PayPresenter, and reacts to the PayCommand result posted on EventBus. updatePayItem takes the
 * allowed methods and the server's payment channels. When there are channels, it first asks the
 * UnionPay SDK for the device's secure-element wallet and appends union and Android-pay entries.
 * It then stores the list in kinds and calls init(), and initView builds one row per entry it can
 * render. The confirm and doPayment methods store money, remark and order data, which the
 * presenter reads back through this fragment's getters, so initData must already have created the
 * presenter.
 */
package com.rental.pay.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chenenyu.router.Router;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.order.RentalPayDetails;
import com.rental.pay.R;
import com.rental.pay.command.PayCommand;
import com.rental.pay.component.AliPay;
import com.rental.pay.component.AndroidPay;
import com.rental.pay.component.BalancePay;
import com.rental.pay.component.BankPay;
import com.rental.pay.component.OfficialPay;
import com.rental.pay.component.UpPay;
import com.rental.pay.component.WeChatPay;
import com.rental.pay.component.YWTPay;
import com.rental.pay.data.SEPayInfo;
import com.rental.pay.enu.SEType;
import com.rental.pay.listener.OnSEPayInfoResultListener;
import com.rental.pay.presenter.PayPresenter;
import com.rental.pay.type.ORDERTYPE;
import com.rental.pay.type.PayWayType;
import com.rental.pay.type.PaymentChannelType;
import com.rental.pay.view.IPayAble;
import com.rental.pay.view.IPayNotSupport;
import com.rental.pay.view.ISwitchPay;
import com.rental.theme.activity.AppBaseActivity;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.event.PayFailBackEvent;
import com.rental.theme.fragment.AbstractBaseFragment;
import com.rental.theme.setting.AppContext;
import com.unionpay.UPPayAssistEx;
import com.unionpay.UPQuerySEPayInfoCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择支付方式
 */

public class SwitchPaymentFragment extends AbstractBaseFragment implements View.OnClickListener, ISwitchPay, IPayAble {
    private View view;
    /**
     * initView adds one radio to checkBtns for each kind it renders, and onClick and setDefaultWay
     * rely on position i in both lists naming the same method.
     */
    private List<PayWayType> kinds = new ArrayList<>();
    private List<View> checkBtns = new ArrayList<View>();// 每种支付方式的单选按钮
    private PayWayType selectWay = PayWayType.WECHAT;  // 默认是微信支付
    /**
     * updateViewWitchPayWayClick copies the previous selectWay here just before replacing it.
     */
    private PayWayType lastSelectWay = null; // 如果1・选择余额支付 2・弹窗使用支付宝支付 3・选择支付宝支付 4・拒绝 即恢复余额支付方式
    private OnBalancePayClickListener onBalancePayClickListener = null;
    private BalancePay balancePay;
    private OfficialPay officialPay;
    private PayCommand mPayCommand;
    private PayPresenter presenter;// 控制器
    private String money;
    private String remark;
    private String orderId;
    private String ruleId;
    private boolean selfPay;
    private boolean hasCoin;
    private ORDERTYPE type;
    /**
     * Filled only by a successful getAndroidPay query and handed to the AndroidPay row; stays null
     * if no query has succeeded yet.
     */
    private SEPayInfo sePayInfo = null;
    private String balanceTxt;
    private IPayNotSupport notSupport;
    /**
     * Set by updatePayItem and searched by getPaymentChannel while initView builds the union and
     * Android-pay rows.
     */
    private List<RentalPayDetails.PaymentChannel> paymentChannelGroup;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.payment, null);
        return view;
    }

    public void setKinds(List<PayWayType> kinds) {
        this.kinds = kinds;
    }

    /**
     * Must run after initView, because it indexes checkBtns by each position in kinds. The
     * matching row goes through updateViewWitchPayWayClick, so it is also recorded and saved as
     * the current way; every other radio is unchecked.
     */
    public void setDefaultWay(PayWayType type) {
        for (int i = 0; i < this.kinds.size(); i++) {
            if (this.kinds.get(i) == type) {
                // 通过PayWayType获取该支付方式在已加载的list中的位置
                this.updateViewWitchPayWayClick(type, (RadioButton) this.checkBtns.get(i));// 选中现在选择的支付方式
            } else {
                ((RadioButton) this.checkBtns.get(i)).setChecked(false);
            }
        }

    }

    // 设置(余额)默认值和描述
    public void setDefaultBalance(String value) {
        // balancePay exists only after initView has built a BALANCE row. The formatted text is
        // cached so the next initView can write it into the new row's value field.
        balancePay.setValue(value);
        balanceTxt = balancePay.getFormaterText();
    }

    public void setBalanceDesc(String desc) {
        if (balancePay != null) {
            balancePay.setDesc(desc);// 修改余额支付描述
        }
    }

    /**
     * Only decides whether a tap on the balance row reaches onClick; with a null listener, taps on
     * the row do nothing. Does nothing before the row exists.
     */
    public void setBalancePayClickable(boolean clickable) {
        if (balancePay == null)
            return;

        if (clickable) {
            balancePay.getView().setOnClickListener(this);
        } else {
            balancePay.getView().setOnClickListener(null);
        }
    }

    public void setOfficialPayClickable(boolean clickable) {
        if (officialPay == null)
            return;

        if (clickable) {
            officialPay.getView().setOnClickListener(this);
        } else {
            officialPay.getView().setOnClickListener(null);
        }
    }

    public void setOnBalancePayClickListener(OnBalancePayClickListener onBalancePayClickListener) {
        this.onBalancePayClickListener = onBalancePayClickListener;
    }

    /**
     * 初始化支付方式view
     */
    @Override
    protected void initView() {
        // The group and checkBtns are both cleared so that repeated init calls neither duplicate
        // rows nor shift radio indexes away from kinds.
        RadioGroup radioGroup = (RadioGroup) this.view.findViewById(R.id.radiogroup);
        radioGroup.removeAllViews();
        boolean isFirst = true;
        this.checkBtns.clear();
        // 循环布局所有顺序支付方式
        for (PayWayType key : kinds) {
            View itemView = null;
            switch (key) {
                case ALI:
                    AliPay aliPay = new AliPay(getContext());
                    itemView = aliPay.getView();
                    break;
                case BALANCE:
                    balancePay = new BalancePay(getContext());
                    itemView = balancePay.getView();
                    break;
                case BANK:
                    BankPay bankPay = new BankPay(getContext());
                    itemView = bankPay.getView();
                    break;
                case OFFICIAL:
                    officialPay = new OfficialPay(getContext());
                    itemView = officialPay.getView();
                    break;
                case WECHAT:
                    WeChatPay weChatPay = new WeChatPay(getContext());
                    itemView = weChatPay.getView();
                    break;
                case YWT:
                    YWTPay ywtPay = new YWTPay(getContext());
                    itemView = ywtPay.getView();
                    break;
                case UNION:
                case UNION2:
                    // UNION and UNION2 both use the channel whose id equals the UNION channel
                    // code; getPaymentChannel gives null when no channel matches.
                    UpPay unionPayItemMoudle = new UpPay(getContext(), getFragmentManager(), getPaymentChannel(PaymentChannelType.UNION.getCode()));
                    itemView = unionPayItemMoudle.getView();
                    break;
                case ANDROID:
                    // The row receives sePayInfo as it is at this moment, so the secure-element
                    // query has to finish before initView runs for the row to see its result.
                    AndroidPay androidPay = new AndroidPay(getContext(), getFragmentManager(), sePayInfo, getPaymentChannel(PaymentChannelType.Android_Pay.getCode()));
                    itemView = androidPay.getView();
                    break;
            }
            // A kind not handled above gets no row and no radio in checkBtns.
            if (itemView == null) continue;
            // The first row's divider is removed entirely (GONE), while later rows keep the
            // divider's space but hide it (INVISIBLE).
            if (isFirst) {
                isFirst = false;
                itemView.findViewById(R.id.line).setVisibility(View.GONE); // 一开始就隐藏第一条分隔线
            } else {
                itemView.findViewById(R.id.line).setVisibility(View.INVISIBLE);
                // 显示其它线
            }
            View cb = itemView.findViewById(R.id.payradio);
            checkBtns.add(cb);// 添加所有复选框
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            itemView.setLayoutParams(lp);
            radioGroup.addView(itemView);
            // 设置余额描述
            if (PayWayType.BALANCE == key) {
                ((TextView) itemView.findViewById(R.id.value)).setText(balanceTxt);
            }
            // Tapping the bank row never selects it; it only shows the not-supported notice.
            if (PayWayType.BANK != key) {
                itemView.setOnClickListener(this);
            } else {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new JMessageNotice(getContext(), getString(R.string.not_support_now)).show();
                    }
                });
            }
        }

    }

    /**
     * Queries the UnionPay SDK for secure-element info. On success it replaces sePayInfo and
     * reports it. On error it reports sePayInfo unchanged, which is null if no earlier query
     * succeeded.
     */
    public void getAndroidPay(final OnSEPayInfoResultListener listener) {
        UPPayAssistEx.getSEPayInfo(getContext(), new UPQuerySEPayInfoCallback() {
            @Override
            public void onResult(String seName, String seType, int cardNumbers, Bundle extra) {
                sePayInfo = new SEPayInfo();
                sePayInfo.setSEName(seName);
                sePayInfo.setSeType(seType);
                sePayInfo.setCardNumbers(cardNumbers);
                listener.onResult(sePayInfo);
            }

            @Override
            public void onError(String seName, String seType,
                                String errorCode, String errorMessage) {
                listener.onResult(sePayInfo);
            }
        });
    }

    /**
     * 获取支付通道
     *
     * @param id 支付ID
     * @return
     */
    private RentalPayDetails.PaymentChannel getPaymentChannel(int id) {
        // Linear search that returns the first channel with a matching id, or null.
        for (RentalPayDetails.PaymentChannel paymentChannel : paymentChannelGroup) {
            if (id == paymentChannel.getId()) {
                return paymentChannel;
            }
        }
        return null;
    }

    @Override
    protected void initData() {
        // The fragment is passed three times because it implements ISwitchPay and IPayAble, whose
        // getters give the presenter the money, order id, remark and selected way.
        presenter = new PayPresenter(
                (AppBaseActivity) getActivity(),
                getContext(), this, this, this);
        // A notSupport set after initData has run only changes the field, not the presenter.
        if (notSupport != null) {
            presenter.setNotSupportEvent(notSupport);
        }
    }

    @Override
    protected void initEvent() {
        // The guard keeps a repeated initEvent from registering twice, which EventBus rejects with
        // an exception; onDestroy undoes this registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Needs the presenter from initData. It stores the order values that the getters return, and
     * saves the price under pay_price before the presenter starts payment with paymentId.
     */
    public void confirmOrder(String orderid, String price, ORDERTYPE type, boolean hasCoin, String paymentId) {
        if (ORDERTYPE.RENTAL == type) {
            AppContext.isShowCarReport = true;
        }
        orderId = orderid;
        money = price;
        this.type = type;
        this.hasCoin = hasCoin;
        SharePreferencesUtil.put(getContext(), "pay_price", price);
        presenter.setPayMoney(money);
        presenter.toPay(paymentId);
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void confirmPaySelf(String money, String remark) {
        this.money = money;
        this.remark = remark;
        // Marks a self-payment so the success handler does not finish the host activity.
        selfPay = true;
        presenter.toPaySelf();
    }

    public void confirmDeposi(String money, String paymentId) {
        this.money = money;
        presenter.toDeposi(paymentId);
    }

    /**
     * 确认还款
     *
     * @param money  还款金额
     * @param remark 备注
     */
    public void doPayment(String money, String remark, String orderNo, String paymentId) {
        this.money = money;
        this.remark = remark;
        presenter.toRntalOrderPayment(paymentId);
    }

    /**
     * The recharge paths pass their values straight to the presenter and store nothing in this
     * fragment.
     */
    public void confirmRechargeByRuleId(String rechargeRuleId, int payWay) {
        presenter.toRechargeByRuleId(rechargeRuleId, payWay);
    }

    public void confirmRechargeByCustomAmount(String amount, int payWay) {
        presenter.toRechargeByCustomAmount(amount, payWay);
    }

    /**
     * 点击选择支付方式
     */
    @Override
    public void onClick(View view) {
        // Finds the tapped row's radio by identity in checkBtns and uses its index to pick the
        // kind. For example, with kinds [WECHAT, BALANCE], tapping the unchecked balance row while
        // a listener is set calls onBalancePayClick and leaves the selection unchanged. Tapping it
        // when it is already checked goes through updateViewWitchPayWayClick.
        RadioButton rb = (RadioButton) view.findViewById(R.id.payradio);
        for (int i = 0; i < this.checkBtns.size(); i++) {
            if (rb == this.checkBtns.get(i)) {
                PayWayType kind = kinds.get(i);
                if (PayWayType.BALANCE == kind && onBalancePayClickListener != null && !rb.isChecked()) {
                    onBalancePayClickListener.onBalancePayClick(rb);
                } else {
                    updateViewWitchPayWayClick(kind, rb);
                }
                break;
            }
        }
    }

    public void updateViewWitchPayWayClick(PayWayType way, RadioButton rb) {
        // The radios sit inside row layouts rather than directly in the RadioGroup, so the group
        // cannot uncheck them itself; each one is cleared here.
        for (View v : this.checkBtns) { // 重置所有复选框
            RadioButton selectX = (RadioButton) v.findViewById(R.id.payradio);
            selectX.setChecked(false);
        }
        // In effect this always stores the outgoing way. For example, starting from WECHAT,
        // picking BALANCE gives last=WECHAT, and then picking ALI gives last=BALANCE.
        if (lastSelectWay != selectWay) {
            lastSelectWay = selectWay;
        }
        selectWay = way;
        // 保存支付方式
        SharePreferencesUtil.put(view.getContext(), "pay_way", selectWay.getCode());
        rb.setChecked(true); // 设置现在这个复选框被选中
    }

    @Override
    public PayWayType getSelectWay() {
        return selectWay;
    }

    @Override
    public SEPayInfo getSEPayInfo() {
        return sePayInfo;
    }

    public PayWayType getLastSelectWay() {
        return lastSelectWay;
    }

    public interface OnBalancePayClickListener {
        void onBalancePayClick(RadioButton rb);
    }

    /**
     * Runs on the message sent by dealWithSuccess and reads mPayCommand, which that method set
     * first. The route bundle's pay_type is the ALI code whatever way was selected. The host
     * activity is finished unless this is a self-payment.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bundle bundle = new Bundle();
            bundle.putString("pay_type", String.valueOf(PayWayType.ALI.getCode()));
            bundle.putString("price", mPayCommand.price);
            bundle.putString("payment_id", mPayCommand.paymentId);
            bundle.putString("order_id", SwitchPaymentFragment.this.getOrderId());
            Router.build("paySuccess").with(bundle).go(SwitchPaymentFragment.this);
            if (!selfPay && getActivity() != null) {
                getActivity().finish(); // 支付成功，销毁当前页面
            }
        }
    };

    /**
     * Delivered on the main thread. A false result takes the failure path; anything else is
     * treated as success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePayResult(PayCommand payCommand) {
        if (!payCommand.result) {
            dealWithFail();
        } else {
            dealWithSuccess(payCommand);
        }
    }

    /**
     * 处理支付失败时的事件
     */
    private void dealWithFail() {
        JMessageNotice notice = new JMessageNotice(getActivity(),
                getResources().getString(R.string.pay_fail_please_try_again));
        notice.show();
        // 发送支付失败通知
        PayFailBackEvent event = new PayFailBackEvent();
        event.setPayFail(true);

        // Posted sticky, so subscribers that register after this point still receive the failure
        // flag.
        EventBus.getDefault().postSticky(event);
    }

    /**
     * Saves the command for the handler, then waits 500 ms. Navigation is skipped if the fragment
     * is no longer added by then.
     */
    private void dealWithSuccess(PayCommand payCommand) {
        mPayCommand = payCommand;
        // 延迟500毫秒
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    handler.sendEmptyMessage(0);
                }
            }
        }, 500);
    }

    @Override
    public String getPayMoney() {
        return money;
    }

    @Override
    public String getRemark() {
        return remark;
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public String getRuleId() {
        return ruleId;
    }

    @Override
    public ORDERTYPE getOrderType() {
        return type;
    }

    @Override
    public boolean hasCoin() {
        return hasCoin;
    }

    /**
     * 更新支付项
     *
     * @param typeList          支付项
     * @param paymentChannels   支付通道
     * @param onInitFinishListener
     */
    @Override
    public void updatePayItem(final List<PayWayType> typeList, final List<RentalPayDetails.PaymentChannel> paymentChannels, final OnInitFinishListener onInitFinishListener) {
        // Entries are appended to the caller's own typeList. With channels present, the SE query
        // runs first. A channel with id 4 adds UNION or UNION2 depending on its payment type. A
        // channel with id 6 adds ANDROID only when SE info exists and its type is neither LE_PAY
        // nor SMARTISAN_PAY. A null or empty channel list skips the query.
        paymentChannelGroup = paymentChannels;
        if (paymentChannels != null && paymentChannels.size() > 0) {
            getAndroidPay(new OnSEPayInfoResultListener() {
                @Override
                public void onResult(SEPayInfo sePayInfo) {
                    for (RentalPayDetails.PaymentChannel paymentChannel : paymentChannels) {
                        switch (paymentChannel.getId()) {
                            case 4:
                                // 银联
                                if (paymentChannel.getPaymentType() == PayWayType.UNION.getCode()) {
                                    typeList.add(PayWayType.UNION);
                                } else if (paymentChannel.getPaymentType() == PayWayType.UNION2.getCode()) {
                                    typeList.add(PayWayType.UNION2);
                                }
                                break;
                            case 6:
                                // 安卓支付
                                if (sePayInfo != null &&
                                        !sePayInfo.getSeType().equals(SEType.LE_PAY.getCode()) &&
                                       !sePayInfo.getSeType().equals(SEType.SMARTISAN_PAY.getCode())) {
                                    typeList.add(PayWayType.ANDROID);
                                }
                                break;
                        }
                    }
                    kinds = typeList;
                    init();
                    // Called only after init() returns, so the caller can act on the rebuilt rows,
                    // for example through setDefaultWay.
                    onInitFinishListener.initFinish();
                }
            });
        } else {
            kinds = typeList;
            init();
            onInitFinishListener.initFinish();
        }
    }

    /**
     * 支付初始化完成接口
     */
    public interface OnInitFinishListener {
        void initFinish();
    }

    public void setNotSupport(IPayNotSupport notSupport) {
        this.notSupport = notSupport;
    }

    @Override
    public void onDestroy() {
        // unregister EventBus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
