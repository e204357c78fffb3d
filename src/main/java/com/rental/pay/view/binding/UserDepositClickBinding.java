/*
 * Wires the refund button on the deposit page as a fluent chain. build must run first, because it
 * creates the ViewBinding and the DepositControl that the other steps use. initCommand stores a
 * RefundCommand in slot 0, and view and viewHolder supply the targets. clickEvent must come last,
 * since it reads both mView and mViewHolder immediately.
 */
package com.rental.pay.view.binding;

import com.soltevio.framework.view.ViewBinding;
import com.rental.pay.command.DepositControl;
import com.rental.pay.command.RefundCommand;
import com.rental.pay.presenter.UserDepositPresenter;
import com.rental.pay.view.IUserDepositView;
import com.rental.pay.view.holder.UserDepositViewHolder;

import rx.functions.Action1;

/**
 * 绑定点击事件
 *
 */
public class UserDepositClickBinding {
    private IUserDepositView mView;

    private ViewBinding binding;
    private UserDepositViewHolder mViewHolder;

    private DepositControl control;

    /**
     * Creating a fresh control here discards any control set earlier through setControl.
     */
    public UserDepositClickBinding build() {
        binding = new ViewBinding();
        control = new DepositControl();
        return this;
    }

    public UserDepositClickBinding initCommand(UserDepositPresenter presenter) {
        // Slot 0 is the same index that the click handler presses, so the refund command runs on
        // each click.
        control.setControlCarCommand(0,new RefundCommand(presenter));
        return this;
    }

    /**
     * setView
     *
     * @param mView
     * @return
     */
    public UserDepositClickBinding view(IUserDepositView mView) {
        this.mView = mView;
        return this;
    }

    /**
     * viewHolder
     *
     * @param mViewHolder
     * @return
     */
    public UserDepositClickBinding viewHolder(UserDepositViewHolder mViewHolder) {
        this.mViewHolder = mViewHolder;
        return this;
    }

    /**
     * 点击事件
     *
     * @return
     */
    public UserDepositClickBinding clickEvent() {
        // On each click the view is first told to take its refund action, and then slot 0 of the
        // control fires. The handler reads the control field at click time, so a later setControl
        // takes effect on the next click.
        binding.clicks(mViewHolder.getRefundDeposit(), new Action1<Object>() {
            @Override
            public void call(Object o) {
                mView.clickRefundDepositActionDataDataGrab();
                control.buttonWasPressed(0);
            }
        });
        // The button starts disabled as soon as it is wired, and stays that way until the view
        // enables it through refundButtonClickAble(true).
        mView.refundButtonClickAble(false);
        return this;
    }

    /**
     * 控制中心
     */
    public void setControl(DepositControl control) {
        this.control = control;
    }
}
