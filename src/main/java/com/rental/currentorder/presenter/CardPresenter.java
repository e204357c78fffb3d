/*
 * Base state for presenters: fields for the order id, status, var holder and context. On
 * construction it creates one network manager, one countdown manager, one polling manager and one
 * overtime manager, and only the polling manager receives the context.
 */
package com.rental.currentorder.presenter;

import android.content.Context;

import com.rental.currentorder.view.holder.CurrentRentalOrderVarHolder;
import com.rental.theme.enu.RentalOrderStatus;

/**
 * presenter层的基类
 */

public class CardPresenter {

    protected String orderId;

    /**
     * Null until a subclass assigns a status.
     */
    protected RentalOrderStatus orderStatus = null;
    protected CurrentRentalOrderVarHolder varHolder;
    protected Context context;
    protected NetModelManager netModelManager;
    protected CutDownTimeManager timeManager;
    protected LoopManager loopManager;
    protected OverTimeManager overTimeManager;
    /**
     * NetModelManager, CutDownTimeManager and OverTimeManager start unconfigured, and each needs
     * its build call before use, because their model or var holder stays null until then.
     */
    public CardPresenter(Context context){
        this.context = context;
        this.netModelManager = new NetModelManager();
        this.timeManager = new CutDownTimeManager();
        this.loopManager = new LoopManager(context);
        this.overTimeManager = new OverTimeManager();
    }

}
