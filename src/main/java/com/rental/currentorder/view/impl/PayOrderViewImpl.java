/*
 * Drives the rental order payment screen. The activity hands over the priced order through
 * showView, and this class then fills in the fee rows, the coupon and coin discount rows and the
 * payable total, and sets up the payment method picker held by the view holder's
 * SwitchPaymentFragment. Most methods read the shared viewData, so showView must run first, and
 * several entry points show a network error while viewData is null. updateActualPay picks a
 * default payment way and hands off to handlePayType. That rebuilds the picker's list and, once
 * the fragment reports its init is finished, runs a handleViews overload and then the caller's
 * OnHandleFinishListener. The payMoney and useCoin values gathered here are what toPayOrder sends
 * to confirmOrder.
 */
package com.rental.currentorder.view.impl;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;

import com.chenenyu.router.Router;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.coupon.CouponsOfferData;
import com.rental.currentorder.R;
import com.rental.currentorder.activity.PayOrderActivity;
import com.rental.currentorder.listener.OnHandleFinishListener;
import com.rental.currentorder.view.IPayOrderView;
import com.rental.currentorder.view.data.ConsumptionDetailsViewData;
import com.rental.currentorder.view.data.PayRentalOrderViewData;
import com.rental.currentorder.view.holder.PayOrderViewHolder;
import com.rental.pay.fragment.SwitchPaymentFragment;
import com.rental.pay.type.ORDERTYPE;
import com.rental.pay.type.PayWayType;
import com.rental.theme.component.ConfirmDialog;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.component.MinimumConsumptionHintDialog;
import com.rental.theme.error.ServerCode;
import com.rental.theme.event.JConfirmEvent;
import com.rental.theme.setting.AppContext;
import com.rental.theme.utils.ActivityUtil;
import com.rental.theme.utils.FormatUtil;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Implements the view contract for the pay order screen and is also the JConfirmEvent for its
 * balance hint dialog, so the execute methods at the end handle that dialog's buttons.
 */
public class PayOrderViewImpl implements IPayOrderView,JConfirmEvent {


    private PayOrderActivity activity;
    /**
     * Use type passed in by the activity. Only the value 4 is tested here: it adds the OFFICIAL
     * payment way and, when hourExceed is 0, makes it the default.
     */
    private int useType;
    /**
     * Payable amount as last formatted by resetMoney. The balance click listener reads it, and
     * toPayOrder passes it to confirmOrder.
     */
    private String payMoney = "0.01";
    private PayOrderViewHolder viewHolder;
    /**
     * Priced order set by showView. It is null until then, which is why several entry points check
     * it.
     */
    private PayRentalOrderViewData viewData;
    private ConfirmDialog balancePayHintDialog = null;
    /**
     * Lets updateCoupon upload the coupon behaviour event only the first time it reaches the
     * usable-coupon branch.
     */
    private boolean isFirst = true;
    /**
     * Whether coin deduction is applied. The coin checkbox handlers change it, every path that
     * makes coins unavailable clears it, and toPayOrder sends it with the order.
     */
    private boolean useCoin;
    private ActivityUtil mActivityUtil;
    private MinimumConsumptionHintDialog minimumConsumptionDialog;
    /**
     * Payment ways offered to the picker, rebuilt from scratch on every handlePayType call.
     */
    private List<PayWayType> payTypeList;

    public PayOrderViewImpl(int useType,PayOrderActivity activity, PayOrderViewHolder viewHolder) {
        this.useType = useType;
        this.activity = activity;
        this.viewHolder = viewHolder;
        mActivityUtil = new ActivityUtil();
        minimumConsumptionDialog = new MinimumConsumptionHintDialog();
    }

    public PayRentalOrderViewData getViewData(){return viewData;}

    private CouponsOfferData.PayloadBean couponsOfferData;

    /**
     * Set together with couponsOfferData by updateCouponsOffer. It is true only when the last
     * offer response succeeded and had a payload.
     */
    private boolean haveCouponsOfferInfoEnable;

    /**
     * 更新用户优惠券信息
     *
     * @param couponCountText
     * @param couponCount
     * @param couponId
     * @param discountMoney
     */
    @Override
    public void updateCoupon(String couponCountText, int couponCount, String couponId, String discountMoney) {
        if (viewData == null) {
            showNetError();
            return;
        }

        // Bit 1 of useableDiscount enables coupons and bit 2 enables coins (see updateCoin). For
        // example, a value of 2 masks to 0 here, so the coupon row is greyed out and made
        // unclickable.
        int type = (viewData.getUseableDiscount() & 1);
        if (type == 0) {
            viewHolder.getCouponCount().setText(couponCountText);
            viewHolder.getCouponCount().setBackgroundResource(R.drawable.tip_white_solid_gray_strok);
            viewHolder.getCouponCount().setTextColor(activity.getResources().getColor(R.color.hkr_color_3));
            viewHolder.getCouponMoney().setText("无可用");
            viewHolder.getCouponMoney().setTextColor(activity.getResources().getColor(R.color.hkr_color_3));
            viewHolder.getCouponSelect().setClickable(false);
            return;
        }

        viewHolder.getCouponSelect().setClickable(true);
        // With coupons allowed, a count of 0 still greys the row but leaves it clickable.
        if (couponCount == 0) {
            if (!TextUtils.isEmpty(couponCountText)) {
                viewHolder.getCouponCount().setText(couponCountText);
            }
            viewHolder.getCouponCount().setBackgroundResource(R.drawable.tip_white_solid_gray_strok);
            viewHolder.getCouponCount().setTextColor(activity.getResources().getColor(R.color.hkr_color_3));
            viewHolder.getCouponMoney().setText("无可用");
            viewHolder.getCouponMoney().setTextColor(activity.getResources().getColor(R.color.hkr_color_3));
        } else {
            if (!TextUtils.isEmpty(couponCountText)) {
                viewHolder.getCouponCount().setText(couponCountText);
            }
            viewHolder.getCouponCount().setBackgroundResource(R.drawable.tip_white_solid_red_strok);
            viewHolder.getCouponCount().setTextColor(activity.getResources().getColor(R.color.hkr_color_23));
            viewHolder.getCouponMoney().setTextColor(activity.getResources().getColor(R.color.hkr_color_23));
            // The chosen coupon id is saved under the "couponId" preference key. An empty id saves
            // the fixed value "000000" instead and shows the prompt to pick a coupon.
            if (!TextUtils.isEmpty(couponId)) {
                SharePreferencesUtil.put(activity, "couponId", couponId);
                viewHolder.getCouponMoney().setTextColor(activity.getResources().getColor(R.color.hkr_color_23));
                viewHolder.getCouponMoney().setText("-￥" + FormatUtil.formate(discountMoney, "#0.00"));
            } else {
                SharePreferencesUtil.put(activity, "couponId", "000000");
                viewHolder.getCouponMoney().setTextColor(activity.getResources().getColor(R.color.hkr_color_23));
                viewHolder.getCouponMoney().setText("请选择优惠券");
            }
            // The behaviour upload happens once per instance. The order id is read back from
            // preferences and paired with the coupon id by the activity to build the argument
            // string.
            if (isFirst) {
                isFirst = false;
                String orderId = (String) SharePreferencesUtil.get(activity, "orderId", "");
                String arg = activity.getArg(new String[]{"orderId", "couponId"}, new String[]{orderId, couponId});
                activity.uploadNativeBehavior("1015005000", "1015005001", 4, "", arg);
            }
        }
    }

    /**
     * 更新用户抵扣币信息
     *
     * @param availableCoinString
     * @param discountCoinString
     */
    @Override
    public void updateCoin(String availableCoinString, String discountCoinString) {
        if (viewData == null) {
            showNetError();
            return;
        }
        // Bit 2 of useableDiscount controls coins. For example, useableDiscount 1 gives 0 here, so
        // the coin row is disabled and useCoin is cleared whatever strings were passed.
        int type = (viewData.getUseableDiscount() & 2);
        if (type == 0) {
            viewHolder.getHkrCoinCount().setText("0.00个可用");
            viewHolder.getHkrCoinCount().setBackgroundResource(R.drawable.tip_white_solid_gray_strok);
            viewHolder.getHkrCoinCount().setTextColor(activity.getResources().getColor(R.color.hkr_color_3));
            viewHolder.getHkrCoinMoney().setText("无可用");
            viewHolder.getHkrCoinMoney().setTextColor(activity.getResources().getColor(R.color.hkr_color_3));
            viewHolder.getCoinSelectButton().setClickable(false);
            viewHolder.getCoinSelectButton().setChecked(false);
            useCoin = false;
            return;
        }
        // Stored so that doNotUseCoinMoney can later choose between the zero-deduction label and
        // the unavailable label. A non-numeric string throws NumberFormatException here.
        viewData.setCoinCount(Double.valueOf(availableCoinString));
        String canUsePerLoint = activity.getResources().getString(R.string.can_use_perpoint);
        View view = viewHolder.getHkrCoinCount();
        // For example, "3.5" shows the red style with the formatted deduction and an enabled
        // checkbox, while "0" greys the row and unchecks the box.
        if (Double.parseDouble(availableCoinString) > 0) {
            view.setBackgroundResource(R.drawable.tip_white_solid_red_strok);
            viewHolder.getHkrCoinCount().setText(availableCoinString + canUsePerLoint);
            viewHolder.getHkrCoinCount().setTextColor(activity.getResources().getColor(R.color.hkr_color_58));
            viewHolder.getCoinSelectButton().setClickable(true);
            viewHolder.getHkrCoinMoney().setTextColor(activity.getResources().getColor(R.color.hkr_color_23));
            viewHolder.getHkrCoinMoney().setText("-￥" + FormatUtil.formate(discountCoinString, "#0.00"));
        } else {
            viewHolder.getHkrCoinCount().setText(availableCoinString + canUsePerLoint);
            view.setBackgroundResource(R.drawable.tip_white_solid_gray_strok);
            viewHolder.getHkrCoinCount().setTextColor(activity.getResources().getColor(R.color.hkr_color_3));
            viewHolder.getCoinSelectButton().setClickable(false);
            viewHolder.getCoinSelectButton().setChecked(false);
            useCoin = false;
            viewHolder.getHkrCoinMoney().setText("无可用");
            viewHolder.getHkrCoinMoney().setTextColor(activity.getResources().getColor(R.color.hkr_color_3));
        }
    }

    /**
     * 隐藏抵扣币选项并取消使用
     */
    @Override
    public void updateCoinUnable() {
        // Hiding the row alone would leave the checkbox state behind, so resetCoinSelect also
        // clears the selection and makes it unclickable.
        viewHolder.getCoinLayout().setVisibility(View.GONE);
        resetCoinSelect(false);
        useCoin = false;
    }

    /**
     * 根据领券活动信息显示或隐藏右上角按钮
     *
     * @param data
     */
    @Override
    public void updateCouponsOffer(CouponsOfferData data) {
        // A null response, a non-success code or a missing payload clears the stored offer and
        // hides the activity's right-hand button.
        if (data != null && ServerCode.get(data.getCode()) == ServerCode.CODE_SUCCESS && data.getPayload() != null) {
            haveCouponsOfferInfoEnable = true;
            couponsOfferData = data.getPayload();
            activity.rightBtnText.setVisibility(View.VISIBLE);
        } else {
            haveCouponsOfferInfoEnable = false;
            couponsOfferData = null;
            activity.rightBtnText.setVisibility(View.GONE);
        }
    }

    /**
     * 跳转到领券界面
     */
    @Override
    public void collectCoupons() {
        Bundle bundle = new Bundle();
        // Reads the id from couponsOfferData, so this needs an earlier successful
        // updateCouponsOffer.
        bundle.putString("couponConfId", String.valueOf(couponsOfferData.getId()));
        Router.build("collectCoupons").with(bundle).go(activity);
    }

    /**
     * handleViews installs this on the balance option only when the amount exceeds the base
     * balance. It re-checks payMoney on every click.
     */
    private SwitchPaymentFragment.OnBalancePayClickListener balancePayClickListener = new SwitchPaymentFragment.OnBalancePayClickListener() {
        @Override
        public void onBalancePayClick(RadioButton radioButton) {
            if (viewData == null) {
                activity.resetViewData();
                return;
            }
            Double payMoneyValue = Double.valueOf(payMoney);
            Double baseBalanceValue = Double.valueOf(viewData.getBaseBalance());
            // There are three tiers. Above the total balance shows a notice, above only the base
            // balance shows the hint dialog, and anything else selects balance. For example, with
            // balance 50 and base 30, paying 60 gives the notice, 40 gives the dialog and 25
            // selects balance.
            if (payMoneyValue.compareTo(Double.valueOf(viewData.getBalance())) > 0) {
                new JMessageNotice(activity, activity.getResources().getString(R.string.balance_pay_enable)).show();
            } else if (payMoneyValue.compareTo(baseBalanceValue) > 0) {
                showBalancePayHintDialog();
            } else {
                viewHolder.getFragment().updateViewWitchPayWayClick(PayWayType.BALANCE, radioButton);
            }

        }
    };

    /**
     * 更新实付金额并刷新支付方式
     *
     * @param moneyString
     * @param listener
     */
    @Override
    public void updateActualPay(String moneyString, OnHandleFinishListener listener) {
        // Formats with '.' as the decimal separator whatever the device locale, so "12.5" becomes
        // "12.50". The result is stored as payMoney before the picker is rebuilt.
        DecimalFormat df = new DecimalFormat("0.00");
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(symbols);
        resetMoney(df.format(Double.valueOf(moneyString)));
        // A zero amount rebuilds the picker in its initial mode with no preferred way. The raw
        // moneyString, not the formatted one, is what gets passed on.
        if (Double.valueOf(Double.parseDouble(moneyString)).compareTo(0.0D) == 0) {
            handlePayType(true, null, moneyString, null, listener);
        } else {
            Double baseBalanceValue = Double.valueOf(viewData.getBaseBalance());
            // Use type 4 with hourExceed 0 defaults to OFFICIAL. Otherwise balance is preferred
            // whenever the base balance covers the amount.
            if (4 == useType && viewData.getHourExceed() == 0) {
                handlePayType(false, PayWayType.OFFICIAL, moneyString, baseBalanceValue, listener);
            } else {
                if (baseBalanceValue.compareTo(Double.valueOf(moneyString)) >= 0) {
                    handlePayType(false, PayWayType.BALANCE, moneyString, baseBalanceValue, listener);
                } else {
                    // When the base balance is too small, the current way is kept unless it is
                    // OFFICIAL or BALANCE. In that case the previous selection is used, and WECHAT
                    // if that is also one of those or null. For example, base 20, amount 35,
                    // current BALANCE and previous ALI gives ALI.
                    PayWayType lastSelectWay = viewHolder.getFragment().getSelectWay();
                    if (lastSelectWay == PayWayType.OFFICIAL || lastSelectWay == PayWayType.BALANCE) {
                        lastSelectWay = viewHolder.getFragment().getLastSelectWay();
                        if (lastSelectWay == null || lastSelectWay == PayWayType.OFFICIAL || lastSelectWay == PayWayType.BALANCE) {
                            lastSelectWay = PayWayType.WECHAT;
                        }
                    }
                    handlePayType(false, lastSelectWay, moneyString, baseBalanceValue, listener);
                }
            }
        }
    }


    /**
     * 处理是否有支付方式被禁用
     *
     * @param initPay
     * @param defaultWayType
     * @param payAmount
     * @param baseBalanceValue
     * @param listener
     */
    private void handlePayType(final boolean initPay, final PayWayType defaultWayType, final String payAmount, final Double baseBalanceValue, final OnHandleFinishListener listener) {
        // Initial mode offers only OFFICIAL (for use type 4) and BALANCE, with no channel group.
        // Normal mode adds WECHAT and ALI and passes the order's payment channel group. View
        // handling runs only inside the fragment's initFinish callback, so the caller's listener
        // fires after the picker is rebuilt.
        if (initPay) {
            payTypeList = new ArrayList<>();
            if (4 == useType) {
                payTypeList.add(PayWayType.OFFICIAL);
            }
            payTypeList.add(PayWayType.BALANCE);
            viewHolder.getFragment().updatePayItem(payTypeList, null, new SwitchPaymentFragment.OnInitFinishListener() {
                @Override
                public void initFinish() {
                    if (4 == useType && viewData.getHourExceed() == 0) {
                        viewHolder.getFragment().setDefaultWay(PayWayType.OFFICIAL);
                    } else {
                        viewHolder.getFragment().setDefaultWay(PayWayType.BALANCE);
                    }
                    handleViews(listener);
                }
            });
        } else {
            payTypeList = new ArrayList<>();
            if (4 == useType) {
                payTypeList.add(PayWayType.OFFICIAL);
            }
            payTypeList.add(PayWayType.BALANCE);
            payTypeList.add(PayWayType.WECHAT);
            payTypeList.add(PayWayType.ALI);
            viewHolder.getFragment().updatePayItem(payTypeList, viewData.getPaymentChannelGroup(), new SwitchPaymentFragment.OnInitFinishListener() {
                @Override
                public void initFinish() {
                    // A null default falls back to the same OFFICIAL or BALANCE rule used in
                    // initial mode.
                    if (defaultWayType == null) {
                        if (4 == useType && viewData.getHourExceed() == 0) {
                            viewHolder.getFragment().setDefaultWay(PayWayType.OFFICIAL);
                        } else {
                            viewHolder.getFragment().setDefaultWay(PayWayType.BALANCE);
                        }
                    } else {
                        viewHolder.getFragment().setDefaultWay(defaultWayType);
                    }
                    handleViews(payAmount, baseBalanceValue, listener);
                }
            });
        }
    }

    /**
     * 处理是否有官方,余额支付方式被禁用
     *
     * @param payAmount
     * @param baseBalanceValue
     */
    private void handleViews(String payAmount, Double baseBalanceValue, OnHandleFinishListener listener) {
        // A balance at or below zero disables the option with no description and no click check.
        // Otherwise the option is enabled. When the amount exceeds the base balance, the click
        // listener is installed, and the description appears only if the full balance covers the
        // amount. For example, balance 50, base 30 and amount 40 shows the description.
        Double blanceValue = Double.valueOf(viewData.getBalance());
        if (blanceValue.compareTo(Double.valueOf(0.0D)) <= 0) {
            viewHolder.getFragment().setDefaultBalance(viewData.getBalance());
            viewHolder.getFragment().setBalancePayClickable(false);
            viewHolder.getFragment().setBalanceDesc(null);
            viewHolder.getFragment().setOnBalancePayClickListener(null);
        } else {
            viewHolder.getFragment().setDefaultBalance(viewData.getBalance());
            viewHolder.getFragment().setBalancePayClickable(true);
            if (Double.valueOf(payAmount).compareTo(baseBalanceValue) > 0) {
                if (blanceValue.compareTo(Double.valueOf(payAmount)) >= 0) {
                    viewHolder.getFragment().setBalanceDesc(activity.getResources().getString(R.string.balance_pay_desc));
                } else {
                    viewHolder.getFragment().setBalanceDesc(null);
                }
                viewHolder.getFragment().setOnBalancePayClickListener(balancePayClickListener);
            } else {
                viewHolder.getFragment().setBalanceDesc(null);
                viewHolder.getFragment().setOnBalancePayClickListener(null);
            }
        }
        // Official payment is clickable only while hourExceed is 0, whatever the balance state set
        // above.
        if (viewData.getHourExceed() == 0) {
            viewHolder.getFragment().setOfficialPayClickable(true);
        } else {
            viewHolder.getFragment().setOfficialPayClickable(false);
        }
        // Called last so that the caller sees the picker fully configured.
        listener.handleFinish();
    }

    /**
     * 选择器初始化时处理是否有余额支付方式被禁用
     *
     * @param listener
     */
    private void handleViews(OnHandleFinishListener listener) {
        // Initial-mode variant: balance stays clickable with no description and no click check,
        // whatever the balance value.
        viewHolder.getFragment().setBalanceDesc(null);
        viewHolder.getFragment().setOnBalancePayClickListener(null);
        viewHolder.getFragment().setDefaultBalance(viewData.getBalance());
        viewHolder.getFragment().setBalancePayClickable(true);
        listener.handleFinish();
    }

    /**
     * 更新深度试驾评价优惠金额
     *
     * @param discount
     */
    @Override
    public void updateTestDriveCommentDiscount(String discount) {
        viewHolder.getDeepDriveMoney().setText(discount);
    }

    @Override
    public void resetCoinSelect(boolean select) {
        // Keeps the checkbox, its clickability and useCoin in step. Passing false both unchecks
        // the box and locks it.
        viewHolder.getCoinSelectButton().setChecked(select);
        viewHolder.getCoinSelectButton().setClickable(select);
        useCoin = select;
    }

    /**
     * 余额支付时,判断用户余额是否足够
     *
     * @param pay
     * @return
     */
    @Override
    public boolean checkPayEnableWithBalance(String pay) {
        // Compares against the full balance, not the base balance. For example, pay "60" with
        // balance "50" shows the notice and returns false, while an equal amount passes.
        if (Double.valueOf(pay).compareTo(Double.valueOf(viewData.getBalance())) > 0) {
            new JMessageNotice(activity, activity.getResources().getString(R.string.balance_pay_enable)).show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * 默认选中余额支付
     */
    @Override
    public void updatePayWayWithBalance() {
        viewHolder.getFragment().setDefaultWay(PayWayType.BALANCE);
    }

    /**
     * 不使用优惠券时重置优惠券金额显示
     */
    @Override
    public void doNotUseCouponMoney() {
        if (viewData == null) {
            showNetError();
            activity.resetViewData();
            return;
        }
        // Written before the availability check, so the coupon preference is reset even when
        // coupons are disabled.
        SharePreferencesUtil.put(activity, "couponId", "000000");
        int type = (viewData.getUseableDiscount() & 1);
        if (type == 0) {
            viewHolder.getCouponMoney().setText("无可用");
            viewHolder.getCouponMoney().setTextColor(activity.getResources().getColor(R.color.hkr_color_3));
        } else {
            // Uses the coupon count stored in viewData, not any passed value, to choose between
            // the unavailable label and the prompt.
            if (viewData.getCouponCount() == 0) {
                viewHolder.getCouponMoney().setText("无可用");
                viewHolder.getCouponMoney().setTextColor(activity.getResources().getColor(R.color.hkr_color_3));
            } else {
                viewHolder.getCouponMoney().setTextColor(activity.getResources().getColor(R.color.hkr_color_23));
                viewHolder.getCouponMoney().setText("请选择优惠券");
            }
        }
    }

    /**
     * 不使用抵扣币时重置抵扣币金额显示
     */
    @Override
    public void doNotUseCoinMoney() {
        if (viewData == null) {
            showNetError();
            activity.resetViewData();
            return;
        }
        // Unchecks the coin box without changing its clickability, unlike resetCoinSelect.
        useCoin = false;
        viewHolder.getCoinSelectButton().setChecked(false);
        int type = (viewData.getUseableDiscount() & 2);
        if (type == 0) {
            viewHolder.getHkrCoinMoney().setText("无可用");
            viewHolder.getHkrCoinMoney().setTextColor(activity.getResources().getColor(R.color.hkr_color_3));
        } else {
            // coinCount is the value stored by updateCoin. A positive count shows a zero deduction
            // rather than the unavailable label.
            if (viewData.getCoinCount() > 0) {
                viewHolder.getHkrCoinMoney().setTextColor(activity.getResources().getColor(R.color.hkr_color_23));
                viewHolder.getHkrCoinMoney().setText("-￥0.00");
            } else {
                viewHolder.getHkrCoinMoney().setText("无可用");
                viewHolder.getHkrCoinMoney().setTextColor(activity.getResources().getColor(R.color.hkr_color_3));
            }
        }
    }

    /**
     * 试驾是否已评价,无数据时视为已评价
     *
     * @return
     */
    @Override
    public boolean isIssueRemarks() {
        if (null == viewData)
            return true;
        // A null comment flag also counts as commented.
        return viewData.getTestDriveCommented() != null ? viewData.getTestDriveCommented() : true;
    }

    /**
     * 获取订单类型
     *
     * @return
     */
    @Override
    public Integer getBusinessType() {
        if (null == viewData)
            return 1;
        // Falls back to type 1 when there is no data or the data has no type.
        return viewData.getBusinessType() != null ? viewData.getBusinessType() : 1;
    }

    private ConfirmDialog deepDriveRemarkDialog;

    /**
     * 展示深度试驾描述框
     *
     * @param event
     */
    @Override
    public void showDeepDriveRemarkDialog(JConfirmEvent event) {
        // A new dialog is built on every call and kept, so getDeepDriveRemarkDialog returns the
        // latest one. The title falls back to an empty string when the content is null.
        deepDriveRemarkDialog = new ConfirmDialog();
        deepDriveRemarkDialog.setEvent(this);
        deepDriveRemarkDialog.setTitle(viewData.getTestDriveConfirmDialogContent() == null ? "" : viewData.getTestDriveConfirmDialogContent());
        deepDriveRemarkDialog.setConfirm("去填写");
        deepDriveRemarkDialog.setCancel("继续支付");
        deepDriveRemarkDialog.setEvent(event);
        deepDriveRemarkDialog.show(activity.getSupportFragmentManager(), "");
    }

    @Override
    public ConfirmDialog getDeepDriveRemarkDialog() {
        return deepDriveRemarkDialog;
    }

    /**
     * 显示网络请求时的加载动画
     */
    @Override
    public void showLoading() {
        activity.addCover();
    }

    /**
     * 隐藏加载动画
     */
    @Override
    public void hideLoading() {
        activity.removeCover();
    }

    @Override
    public void toPayOrder(String orderId) {
        // A fresh random id is generated on each call, so every confirm carries its own payment
        // request id.
        String payRequestId = UUID.randomUUID().toString();
        // An empty id falls back to the order id saved in preferences.
        if (TextUtils.isEmpty(orderId))
            orderId = (String) SharePreferencesUtil.get(activity, "orderId", "");
        // Sends payMoney as last set by resetMoney, together with the current useCoin flag.
        viewHolder.getFragment().confirmOrder(orderId, payMoney, ORDERTYPE.RENTAL, useCoin, payRequestId);
    }


    /**
     * 跳转到消费明细界面
     */
    @Override
    public void toConsumptionsDetail() {
        // Copies the cost fields into a parcelable. The time slot, mileage cost and shared
        // deduction lists go in as Serializable extras, alongside the order id read from
        // preferences.
        ConsumptionDetailsViewData consumptionDetailsData = new ConsumptionDetailsViewData();
        consumptionDetailsData.setTimeCost(viewData.getTimeCost());
        consumptionDetailsData.setActualMileage(viewData.getActualMileage());
        consumptionDetailsData.setMileageCost(viewData.getMileageCost());
        consumptionDetailsData.setRentalCost(viewData.getRentalCost());
        consumptionDetailsData.setMinimumCharge(viewData.getMinimumCharge());
        consumptionDetailsData.setSharedDeductCost(viewData.getSharedDeductCost());
        Bundle bundle = new Bundle();
        String orderId = (String) SharePreferencesUtil.get(activity, "orderId", "");
        bundle.putParcelable("INTENT_REQUEST_CONSUMPTIONS_DATA", consumptionDetailsData);
        bundle.putSerializable("INTENT_REQUEST_CONSUMPTIONS_DATA_TIME_SLOT", (Serializable) viewData.getTimeSlotList());
        bundle.putSerializable("INTENT_REQUEST_CONSUMPTIONS_DATA_MILEAGECOSTDETAILS", (Serializable) viewData.getMileageCostDetails());
        bundle.putString("INTENT_REQUEST_ORDER_ID", orderId);
        bundle.putSerializable("SHARE_LIST", (Serializable) viewData.getSharedDeductDetailList());
        mActivityUtil.startActivity(activity, "ConsumptionsDetail", bundle);
    }

    /**
     * 显示支付加载动画
     */
    @Override
    public void showPayLoading() {
        activity.addPayCover();
    }

    /**
     * 跳转到优惠券选择界面
     */
    @Override
    public void toCouponPage() {
        if (viewData == null) {
            showNetError();
            activity.resetViewData();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("fromPage", "rental");
        // The flag is always sent, but the offer payload is added only when the flag is true,
        // since couponsOfferData is null otherwise.
        bundle.putBoolean("haveCouponsOfferInfoEnable", haveCouponsOfferInfoEnable);
        bundle.putDouble("minimumCharge", viewData.getMinimumCharge());
        if (haveCouponsOfferInfoEnable) {
            bundle.putSerializable("couponsOfferData", couponsOfferData);
        }
        mActivityUtil.startActivity(activity, "couponSelect", bundle);
    }

    @Override
    public void showNetError() {
        new JMessageNotice(activity, activity.getResources().getString(R.string.net_error)).show();
    }

    /**
     * 更新填充界面
     *
     * @param viewData
     */
    @Override
    public void showView(PayRentalOrderViewData viewData) {
        // Stored first because every other method reads this field.
        this.viewData = viewData;
        viewHolder.getConsumptionsDetail().setClickable(true);
        viewHolder.getTimeCostMoney().setText("￥" + viewData.getTimeCost());
        viewHolder.getMileageCostMoney().setText("￥" + viewData.getMileageCost());
        // totalTime is parsed as an integer before formatting, so a non-integer string throws
        // NumberFormatException. Mileage is formatted with no decimals.
        viewHolder.getActualUseTime().setText(" (" + FormatUtil.minuteToFormat(Integer.parseInt(viewData.getTotalTime())) + ")");
        viewHolder.getActualMileage().setText(" (" + FormatUtil.formate(viewData.getActualMileage(), "0") + "公里)");
        viewHolder.getConsumptions().setText("￥" + viewData.getRentalCost());
        String minimumConsumptionStr = "最低消费￥";
        // Label text from the app style, when present and non-empty, replaces the default prefix.
        if (AppContext.appStyleData != null && !TextUtils.isEmpty(AppContext.appStyleData.getMinChargeDetailRemindText())) {
            minimumConsumptionStr = AppContext.appStyleData.getMinChargeDetailRemindText() + "￥";
        }
        // A minimum charge above zero shows its row formatted to two decimals. For example, 15
        // becomes the prefix plus "15.00".
        if (viewData.getMinimumCharge() > 0) {
            DecimalFormat df = new DecimalFormat("0.00");
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            symbols.setDecimalSeparator('.');
            df.setDecimalFormatSymbols(symbols);
            viewHolder.getTvMinimumConsumption().setText(minimumConsumptionStr + df.format(viewData.getMinimumCharge()));
            viewHolder.getMinimumConsumptionLayout().setVisibility(View.VISIBLE);
        } else {
            viewHolder.getMinimumConsumptionLayout().setVisibility(View.GONE);
        }
        // The click listener is attached even when the row is hidden. The popup text likewise
        // prefers the app style text over the string resource, and the dialog is recreated if the
        // field is null.
        viewHolder.getMinimumConsumptionLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = activity.getResources().getString(R.string.minimum_consumption);
                if (AppContext.appStyleData != null && !TextUtils.isEmpty(AppContext.appStyleData.getMinChargePopText())) {
                    content = AppContext.appStyleData.getMinChargePopText();
                }
                if (minimumConsumptionDialog == null) {
                    minimumConsumptionDialog = new MinimumConsumptionHintDialog();
                }
                minimumConsumptionDialog.content(content).confirmText("知道了").show(activity.getSupportFragmentManager(), "");
            }
        });
        // Each extra fee with flag value 1 shows its row with a '+' amount and makes the shared
        // line layout visible. An unflagged row keeps whatever visibility it already had.
        if (viewData.getAerUsed() == 1) {
            viewHolder.getArePart().setVisibility(View.VISIBLE);
            DecimalFormat df = new DecimalFormat("0.00");
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            symbols.setDecimalSeparator('.');
            df.setDecimalFormatSymbols(symbols);
            viewHolder.getAreCost().setText("+￥" + df.format(Double.valueOf(viewData.getAerCost())));
            if (viewHolder.getLineLayout().getVisibility() != View.VISIBLE) {
                viewHolder.getLineLayout().setVisibility(View.VISIBLE);
            }
        }
        if (viewData.getDispatchRuleFlag() == 1) {
            viewHolder.getReturnDispatchCost().setVisibility(View.VISIBLE);
            DecimalFormat df = new DecimalFormat("0.00");
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            symbols.setDecimalSeparator('.');
            df.setDecimalFormatSymbols(symbols);
            viewHolder.getReturnDispatchCostTextView().setText("+￥" + df.format(Double.valueOf(viewData.getDispatchFee())));
            if (viewHolder.getLineLayout().getVisibility() != View.VISIBLE) {
                viewHolder.getLineLayout().setVisibility(View.VISIBLE);
            }
        }
        if (viewData.getFragranceCostFlag() == 1) {
            viewHolder.getFragranceSetPart().setVisibility(View.VISIBLE);
            DecimalFormat df = new DecimalFormat("0.00");
            DecimalFormatSymbols symbols = new DecimalFormatSymbols();
            symbols.setDecimalSeparator('.');
            df.setDecimalFormatSymbols(symbols);
            viewHolder.getFragranceCost().setText("+￥" + df.format(Double.valueOf(viewData.getFragranceCost())));
            if (viewHolder.getLineLayout().getVisibility() != View.VISIBLE) {
                viewHolder.getLineLayout().setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * 根据抵扣币勾选状态重新计算金额
     */
    @Override
    public void checkCoinSelect() {
        // Reads the checkbox after the user toggles it and asks the presenter to recalculate with
        // the matching useCoin value.
        if (viewHolder.getCoinSelectButton().isChecked()) {
            coinSelect();
        } else {
            coinUnSelect();
        }
    }

    /**
     * 选中抵扣币的处理动作
     */
    private void coinSelect() {
        useCoin = true;
        activity.getPresenter().requestCalculationAgain(useCoin);
    }

    /**
     * 取消选中的处理动作
     */
    private void coinUnSelect() {
        useCoin = false;
        activity.getPresenter().requestCalculationAgain(useCoin);
    }

    /**
     * 更新支付金额
     *
     * @param money
     */
    private void resetMoney(String money) {
        // The disbursement and total fee views show the same value, and payMoney mirrors it.
        viewHolder.getDisbursement().setText("￥" + money);
        viewHolder.getTotalFeeTextView().setText("￥" + money);
        payMoney = money;
    }

    /**
     * 显示余额支付信息框
     */
    private void showBalancePayHintDialog() {
        // Built once and reused. This instance receives its button events, so confirm and cancel
        // land in the execute methods below.
        if (null == balancePayHintDialog) {
            String balancePayHintString = activity.getResources().getString(R.string.balance_pay_dialog_hint);
            balancePayHintDialog = new ConfirmDialog();
            balancePayHintDialog.setEvent(this);
            balancePayHintDialog.setMultiLineContentCenterHorizontal(true);
            balancePayHintDialog.setTitle(balancePayHintString);
            balancePayHintDialog.setConfirm("确定");
            balancePayHintDialog.setCancel("更换支付方式");
        }
        balancePayHintDialog.show(activity.getSupportFragmentManager(), "layer");
    }

    @Override
    public void unUseCoin() {

    }

    @Override
    public void executeCancel() {
        // Cancel, shown as the option to change payment method, only dismisses the hint so the
        // user can pick another option.
        if (null != balancePayHintDialog)
            balancePayHintDialog.dismiss();
    }

    @Override
    public void executeConfirm() {
        // Confirm dismisses the hint and then hands the amount check to the activity through
        // requestPayEnableWithAmount.
        if (null != balancePayHintDialog)
            balancePayHintDialog.dismiss();
        activity.requestPayEnableWithAmount();
    }

    @Override
    public void executeMiddle() {
        // The middle button, like cancel, only dismisses the hint.
        if (null != balancePayHintDialog)
            balancePayHintDialog.dismiss();
    }
}
