/*
 * Listens for pay-success hide-card events. When an event reports a successful payment, it clears
 * the order-click flag in the shared var holder, hides the order card's parent view and asks the
 * IHideCard to hide.
 */
package com.rental.currentorder.model.observer;

import android.view.View;

import com.rental.currentorder.view.holder.CurrentRentalOrderVarHolder;
import com.rental.currentorder.view.holder.CurrentRentalOrderViewHolder;
import com.rental.theme.event.PaySuccessHideCardEvent;
import com.rental.theme.view.IHideCard;

import rx.Observer;

public class PaySuccessCardObserver implements Observer<PaySuccessHideCardEvent> {

    private IHideCard hideCard;
    private CurrentRentalOrderVarHolder varHolder;
    private CurrentRentalOrderViewHolder viewHolder;

    public PaySuccessCardObserver(IHideCard hideCard, CurrentRentalOrderVarHolder varHolder, CurrentRentalOrderViewHolder viewHolder){
        this.hideCard = hideCard;
        this.varHolder = varHolder;
        this.viewHolder = viewHolder;
    }
    /**
     * Completion and errors are both ignored, so an error ends the subscription without any view
     * change.
     */
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(PaySuccessHideCardEvent cardEvent) {
        // A null event, or one whose payment did not succeed, leaves the flag and the card as they
        // were.
        if(cardEvent != null && cardEvent.isPaySuccess()){
            varHolder.setOrderClick(false);
            this.viewHolder.getParent().setVisibility(View.GONE);
            //当支付成功时
            this.hideCard.hide();
        }
    }
}
