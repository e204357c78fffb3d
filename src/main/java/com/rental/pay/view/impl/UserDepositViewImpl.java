/*
 * Drives the user-deposit screen: it shows the deposit amount and detail list, sets the text and
 * clickability of the refund button, and opens confirm dialogs for refund, certification, current
 * or booked order, history order and unpaid orders. showContent passes the deposit data through a
 * chain of three managers, and they call this view's button setters. The same data feeds a new
 * list adapter. The dialogs are created once and reused, and their buttons all come back to
 * executeConfirm or executeCancel, which act on whichever dialogs are visible. setConfirmEvent
 * must be called before the refund-confirm or certification-cancel paths run, because they use
 * dialogConfirm with no null check.
 */
package com.rental.pay.view.impl;

import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chenenyu.router.Router;
import com.soltevio.netmodule.bean.user.DepositData;
import com.soltevio.netmodule.bean.user.DepositRecord;
import com.rental.pay.R;
import com.rental.pay.activity.UserDepositActivity;
import com.rental.pay.adapter.DepositDetailAdapter;
import com.rental.pay.data.DepositViewData;
import com.rental.pay.enu.DialogConfirmType;
import com.rental.pay.presenter.chain.DepositApplyManager;
import com.rental.pay.presenter.chain.DepositInAcceptManager;
import com.rental.pay.presenter.chain.DepositMoneyManager;
import com.rental.pay.view.IDialogConfirm;
import com.rental.pay.view.IUserDepositView;
import com.rental.pay.view.holder.UserDepositViewHolder;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.component.JRecycleView;
import com.rental.theme.component.PullToRefreshLayout;
import com.rental.theme.component.TConfirmDialog;
import com.rental.theme.component.TNoticeDialog;
import com.rental.theme.event.CloseWalletEvent;
import com.rental.theme.event.JConfirmEvent;
import com.rental.theme.event.ShowOrderEvent;
import com.rental.theme.setting.AppContext;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implementing JConfirmEvent lets each confirm dialog get this object through event(this), so one
 * pair of callbacks serves all of them.
 */
public class UserDepositViewImpl implements IUserDepositView, JConfirmEvent {

    /**
     * These constants are fragment tags passed to show(); unPaymentDialog is shown with
     * HISTORY_ORDER as well.
     */
    private static final String STANDARD_CERTIFICATION = "standard_certification";
    private static final String REFUND = "refund";
    private static final String CURRENT_ORDER = "current_order";
    /**
     * Only hasBookOrder(String) sets this to true, and nothing in this class sets it back, so from
     * then on confirming currentOrderDialog closes the page instead of opening the order view.
     */
    private boolean hasBookOrder = false;
    private static final String HISTORY_ORDER = "history_order";
    private UserDepositViewHolder viewHolder;
    private UserDepositActivity activity;
    private IDialogConfirm dialogConfirm;
    /**
     * refresh layout
     */
    private PullToRefreshLayout refreshLayout;
    private JRecycleView recycleView;
    //设置adapter
    private DepositDetailAdapter adapter;
    private TConfirmDialog standardCertificationDialog;
    private TConfirmDialog refundDialog;
    private TConfirmDialog currentOrderDialog;
    private TNoticeDialog historyOrderDialog;
    private TConfirmDialog unPaymentDialog;

    /**
     * The cast requires a UserDepositActivity; any other FragmentActivity throws
     * ClassCastException here. The layout-manager setup is wrapped so that a failure is only
     * printed and construction still finishes.
     */
    public UserDepositViewImpl(FragmentActivity activity, UserDepositViewHolder viewHolder) {
        this.activity = (UserDepositActivity) activity;
        this.viewHolder = viewHolder;
        this.refreshLayout = viewHolder.getRefreshLayout();
        this.recycleView = viewHolder.getDepositDetail();
        this.standardCertificationDialog = new TConfirmDialog();
        this.refundDialog = new TConfirmDialog();
        this.currentOrderDialog = new TConfirmDialog();
        this.historyOrderDialog = new TNoticeDialog();
        this.unPaymentDialog = new TConfirmDialog();
        try {
            viewHolder.getDepositDetail().setLayoutManager(new LinearLayoutManager(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoading() {
        activity.addCover();
    }

    @Override
    public void hideLoading() {
        activity.removeCover();
    }

    @Override
    public void complete() {

    }

    @Override
    public void setDeposit(String deposit) {
        viewHolder.getUserDeposit().setText(deposit);
    }

    @Override
    public void setButtonInAccept() {
        //请耐心等待审核
        viewHolder.getRefundDeposit().setText(activity.getResources().getString(R.string.deposit_in_accept));
        refundButtonClickAble(false);
    }

    @Override
    public void setButtonApplyRefund() {
        //申请退押金
        viewHolder.getRefundDeposit().setText(activity.getResources().getString(R.string.deposit_apply_refund));
        refundButtonClickAble(true);
    }

    @Override
    public void setButtonApplyRefundWithoutClick() {
        //申请退押金,不允许点击
        viewHolder.getRefundDeposit().setText(activity.getResources().getString(R.string.deposit_apply_refund));
        refundButtonClickAble(false);
    }

    @Override
    public void showNetError(String errorMsg) {
        // A null or empty message falls back to the generic net_error string.
        if (TextUtils.isEmpty(errorMsg)) {
            new JMessageNotice(activity, activity.getResources().getString(R.string.net_error)).show();
        } else {
            new JMessageNotice(activity, errorMsg).show();
        }
    }

    @Override
    public void showNoticeMsg(String msg) {
        new JMessageNotice(activity, msg).show();
    }

    @Override
    public void setConfirmEvent(IDialogConfirm dialogConfirm) {
        this.dialogConfirm = dialogConfirm;
    }

    @Override
    public void showRefundDialog(String msg) {
        refundDialog.title(msg)
                .confirmText(activity.getResources().getString(R.string.deposit_refund_sure))
                .cancelText(activity.getResources().getString(R.string.deposit_wait_for_amount))
                .event(this)
                .show(activity.getSupportFragmentManager(), REFUND);
    }

    @Override
    public void showWaitRefundDialog(Spanned msg) {
        // This is the same refundDialog as in showRefundDialog, switched to HTML so the Spanned
        // title keeps its formatting.
        refundDialog.useHtml(true)
                .title(msg)
                .confirmText(activity.getResources().getString(R.string.deposit_refund_sure))
                .cancelText(activity.getResources().getString(R.string.deposit_wait_for_amount))
                .event(this)
                .show(activity.getSupportFragmentManager(), REFUND);
    }

    @Override
    public void showCertificationDialog(String msg) {
        standardCertificationDialog
                .title(msg)
                .confirmText(activity.getResources().getString(R.string.deposit_accelerate_sure))
                .cancelText(activity.getResources().getString(R.string.deposit_accelerate_cancel))
                .event(this)
                .show(activity.getSupportFragmentManager(), STANDARD_CERTIFICATION);
    }

    @Override
    public void submitSuccess() {
        //退押金申请提交成功
        new JMessageNotice(activity, activity.getResources().getString(R.string.deposit_submit_success)).show();
    }

    @Override
    public void hasCurrentOrder(String msg) {
        currentOrderDialog
                .title(msg)
                .confirmText(activity.getString(R.string.deposit_to_see_now))
                .cancelText(activity.getString(R.string.deposit_wait_for_amount))
                .event(this)
                .show(activity.getSupportFragmentManager(), CURRENT_ORDER);
    }

    @Override
    public void hasBookOrder(String msg) {
        // The flag is set before the shared currentOrderDialog is shown, so executeConfirm can
        // tell a booked order from a current one.
        hasBookOrder = true;
        currentOrderDialog
                .title(msg)
                .confirmText(activity.getString(R.string.deposit_to_see_now))
                .cancelText(activity.getString(R.string.deposit_wait_for_amount))
                .event(this)
                .show(activity.getSupportFragmentManager(), CURRENT_ORDER);
    }

    /**
     * 跳转到最近订单
     */
    private void toCurrentOrder() {
        // Asks for the order view and closes the wallet, then finishes this activity. The close
        // event is posted sticky so that a subscriber registering later still receives it.
        ShowOrderEvent showOrderEvent = new ShowOrderEvent();
        showOrderEvent.setShowOrder(true);
        EventBus.getDefault().post(showOrderEvent);
        CloseWalletEvent closeWalletEvent = new CloseWalletEvent();
        closeWalletEvent.setClosePage(true);
        EventBus.getDefault().postSticky(closeWalletEvent);
        activity.finish();
    }

    @Override
    public void hasHistoryOrder(String msg) {
        // No event(this) is set here, so this notice's button is not routed to executeConfirm.
        historyOrderDialog
                .title(msg)
                .confirmText(activity.getString(R.string.deposit_know_that))
                .show(activity.getSupportFragmentManager(), HISTORY_ORDER);
    }

    @Override
    public void showContent(DepositViewData depositViewData) {
        // Refresh is ended before the null check so the pull-to-refresh spinner stops even when
        // there is no data; with null the method returns and leaves the views as they were.
        refreshLayout.refreshFinish(true);
        adapter = null;
        if (depositViewData == null) {
            return;
        }
        updateDepositData(depositViewData.depositData);
        DepositRecord depositRecord = depositViewData.depositRecord;
        updateDetailListData(depositRecord);
    }

    @Override
    public void hasNoResult(String errorMsg) {
        // Reuses showContent(null) just to stop the refresh, then shows the message or the
        // fallback error.
        showContent(null);
        showNetError(errorMsg);
    }

    /**
     * 查看未支付订单
     */
    @Override
    public void hasPaymentInfo(String msg) {
        //您当前有未支付订单，支付后才可申请退押金。
        unPaymentDialog
                .title(activity.getResources().getString(R.string.dialog_unpayment_msg))
                .confirmText(activity.getResources().getString(R.string.dialog_see_now))
                .cancelText(activity.getResources().getString(R.string.dialog_wait_a_moment))
                .event(this)
                .show(activity.getSupportFragmentManager(), HISTORY_ORDER);
    }


    @Override
    public void clickRefundDepositActionDataDataGrab() {
        activity.clickRefundDepositActionDataDataGrab();
    }

    @Override
    public void refundButtonClickAble(boolean clickAble) {
        // Clickability and background are changed together, so a gray button is also a dead one.
        if (clickAble) {
            viewHolder.getRefundDeposit().setClickable(true);
            viewHolder.getRefundDeposit().setBackground(activity.getResources().getDrawable(R.drawable.button_green));
        } else {
            viewHolder.getRefundDeposit().setClickable(false);
            viewHolder.getRefundDeposit().setBackground(activity.getResources().getDrawable(R.drawable.button_gray_conner));
        }
    }

    /**
     * 更新用户押金的信息，更新显示的同时也会影响动作
     *
     * @param depositData 数据模型
     */
    private void updateDepositData(DepositData depositData) {
        if (depositData == null) return;
        // A new chain is built on every call: money handler, then apply handler, then in-accept
        // handler. Handling starts at the first one, with this view passed along so that the
        // handlers can set the refund button.
        DepositMoneyManager depositMoneyManager = new DepositMoneyManager();
        DepositApplyManager depositApplyManager = new DepositApplyManager();
        DepositInAcceptManager depositInAcceptManager = new DepositInAcceptManager();
        depositMoneyManager.setSuccessor(depositApplyManager);
        depositApplyManager.setSuccessor(depositInAcceptManager);
        depositMoneyManager.handleDeposit(depositData, this);
    }

    /**
     * 更新详情列表
     *
     * @param depositRecord model
     */
    private void updateDetailListData(DepositRecord depositRecord) {
        List<DepositRecord.PayloadBean> detailList;
        if (depositRecord != null) {
            detailList = depositRecord.getPayload();
        } else {
            detailList = null;
        }
        adapter = new DepositDetailAdapter(activity);
        // An empty payload is passed on as null, the same as a missing record. For example,
        // payload [] gives setDataList(null), and a null record also gives null.
        if (detailList != null && detailList.isEmpty()) {
            adapter.setDataList(null);
        } else {
            adapter.setDataList(detailList);
        }
        // The "no more" footer shows only when pull-up loading is disabled on the list.
        adapter.setShowNoMore(!recycleView.isPullUpEnable());
        recycleView.setAdapter(adapter);
    }


    @Override
    public void executeMiddle() {

    }

    @Override
    public void executeCancel() {
        // The checks are separate ifs, not else-ifs, so every dialog that is visible gets handled.
        // Cancelling the certification dialog still asks the presenter for QUERY_STATUS.
        if (refundDialog.isVisible()) {
            activity.clickRefundDialogWithCancelDataDataGrab();
            refundDialog.dismiss();
        }
        if (currentOrderDialog.isVisible()) {
            currentOrderDialog.dismiss();
        }
        if (unPaymentDialog.isVisible()) {
            unPaymentDialog.dismiss();
        }
        if (standardCertificationDialog.isVisible()) {
            this.dialogConfirm.confirm(DialogConfirmType.QUERY_STATUS);
            standardCertificationDialog.dismiss();
        }
    }

    @Override
    public void executeConfirm() {
        // The refund tracking call runs first, then APPLY_REFUND goes to the presenter, and only
        // then is the dialog dismissed.
        if (refundDialog.isVisible()) {
            activity.clickRefundDialogWithConfirmDataDataGrab();
            this.dialogConfirm.confirm(DialogConfirmType.APPLY_REFUND);
            refundDialog.dismiss();
        }
        if (currentOrderDialog.isVisible()) {
            // For a booked order the page is finished directly and the dialog is not dismissed
            // first.
            if (hasBookOrder) {
                activity.finishPage();
            } else {
                toCurrentOrder();
                currentOrderDialog.dismiss();
            }
        }
        if (standardCertificationDialog.isVisible()) {
            toCheckUserPage();
            standardCertificationDialog.dismiss();
        }
        if (unPaymentDialog.isVisible()) {
            // Opens the history-order route with a flag asking it to show payment info.
            Bundle bundle = new Bundle();
            bundle.putBoolean("INTENT_REQUEST_LOOK_PAYMENTINFO", true);
            Router.build("historyOrder").with(bundle).go(activity);
            unPaymentDialog.dismiss();
        }
    }

    /**
     * 进入用户验证界面
     */
    private void toCheckUserPage() {
        // The same bundle goes to the automatic or the manual identification route, depending on
        // the global AppContext.isAutoIdentify.
        boolean isAutoIdentify = AppContext.isAutoIdentify;
        Bundle bundle = new Bundle();
        bundle.putInt("TITLE_RIGHT_TEXT_TYPE", 4);
        if (isAutoIdentify) {
            Router.build("autoUserIdentifyAction").with(bundle).go(activity);
        } else {
            Router.build("artificialCardCertificationActivity").with(bundle).go(activity);
        }
    }

    /**
     * Each getter returns the single dialog instance made in the constructor.
     */
    public TConfirmDialog getRefundDialog() {
        return refundDialog;
    }

    public TConfirmDialog getCurrentOrderDialog() {
        return currentOrderDialog;
    }

    public TNoticeDialog getHistoryOrderDialog() {
        return historyOrderDialog;
    }

    public TConfirmDialog getUnPaymentDialog() {
        return unPaymentDialog;
    }
}
